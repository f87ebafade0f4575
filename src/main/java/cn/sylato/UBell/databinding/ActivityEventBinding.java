/*
 * Binds the views of the activity_event layout to typed fields, including a SegmentedGroup from
 * the segmented-control library and two radio buttons. The inflate methods build the layout and
 * pass its root to bind. bind runs eleven lookups under the root and casts each result to its
 * field type. It throws a NullPointerException naming the first ID it cannot find. Unlike the
 * device-setting bindings, no field here is the root itself; every field except rootView comes
 * from a lookup.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL */
public final class ActivityEventBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView back2;

  @NonNull
  public final FrameLayout foundFrameLayout;

  @NonNull
  public final LinearLayout left2Ll;

  @NonNull
  public final LinearLayout leftLl;

  /**
   * bind casts whatever view carries R.id.mSegmentedGroup to SegmentedGroup, so that ID must sit
   * on a SegmentedGroup or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final SegmentedGroup mSegmentedGroup;

  /**
   * The radio buttons are found by their own IDs, independently of mSegmentedGroup. bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final RelativeLayout topLy;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked non-null.
   */
  private ActivityEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView back2, @NonNull FrameLayout foundFrameLayout,
      @NonNull LinearLayout left2Ll, @NonNull LinearLayout leftLl,
      @NonNull SegmentedGroup mSegmentedGroup, @NonNull RadioButton radioButtonOne,
      @NonNull RadioButton radioButtonTwo, @NonNull ImageView rightImage,
      @NonNull LinearLayout rightLl, @NonNull RelativeLayout topLy) {
    this.rootView = rootView;
    this.back = back;
    this.back2 = back2;
    this.foundFrameLayout = foundFrameLayout;
    this.left2Ll = left2Ll;
    this.leftLl = leftLl;
    this.mSegmentedGroup = mSegmentedGroup;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.rightImage = rightImage;
    this.rightLl = rightLl;
    this.topLy = topLy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root even when a parent is given. The
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical order of ID name, from back through top_ly. When several
    // views are absent, the one reported is the first by that order. For example, if both left_ll
    // and right_ll are missing, the message names left_ll.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back2;
      ImageView back2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.foundFrameLayout;
      FrameLayout foundFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (foundFrameLayout == null) {
        break missingId;
      }

      id = R.id.left2_ll;
      LinearLayout left2Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (left2Ll == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.mSegmentedGroup;
      SegmentedGroup mSegmentedGroup = (SegmentedGroup) ViewBindings.findChildViewById(rootView, id);
      if (mSegmentedGroup == null) {
        break missingId;
      }

      id = R.id.radioButtonOne;
      RadioButton radioButtonOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOne == null) {
        break missingId;
      }

      id = R.id.radioButtonTwo;
      RadioButton radioButtonTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwo == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.top_ly;
      RelativeLayout topLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded. The root cast happens only here,
      // so an ID missing from a non-LinearLayout root is reported before the cast can fail.
      return new ActivityEventBinding((LinearLayout) rootView, back, back2, foundFrameLayout,
          left2Ll, leftLl, mSegmentedGroup, radioButtonOne, radioButtonTwo, rightImage, rightLl,
          topLy);
    }
    // The int ID is converted back to its resource name. For example, a missing top_ly gives a
    // message ending with id/top_ly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
