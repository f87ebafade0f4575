/*
 * Wraps the views of the activity_face_list layout in one object of typed, final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up seven child views by ID and returns a binding only when
 * all of them are found; otherwise it throws a NullPointerException naming the first missing ID.
 * The root must be a LinearLayout, or the cast in bind fails.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceListBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar MyprogressBar;

  @NonNull
  public final Button faceAddBtn;

  @NonNull
  public final Button faceAddBtn2;

  @NonNull
  public final LinearLayout faceEmptyLayout;

  @NonNull
  public final ConstraintLayout faceEmptyLl;

  @NonNull
  public final RelativeLayout faceListRl;

  @NonNull
  public final ListView faceLv;

  private ActivityFaceListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar MyprogressBar, @NonNull Button faceAddBtn, @NonNull Button faceAddBtn2,
      @NonNull LinearLayout faceEmptyLayout, @NonNull ConstraintLayout faceEmptyLl,
      @NonNull RelativeLayout faceListRl, @NonNull ListView faceLv) {
    this.rootView = rootView;
    this.MyprogressBar = MyprogressBar;
    this.faceAddBtn = faceAddBtn;
    this.faceAddBtn2 = faceAddBtn2;
    this.faceEmptyLayout = faceEmptyLayout;
    this.faceEmptyLl = faceEmptyLl;
    this.faceListRl = faceListRl;
    this.faceLv = faceLv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent's layout params apply while
    // returning the layout's own root; attaching here would make inflate return the parent
    // instead, which bind cannot use. So a true attachToParent needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and breaks out of
    // the labeled block, id still names that view for the error message. Lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.MyprogressBar;
      ProgressBar MyprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (MyprogressBar == null) {
        break missingId;
      }

      id = R.id.face_add_btn;
      Button faceAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceAddBtn == null) {
        break missingId;
      }

      id = R.id.face_add_btn2;
      Button faceAddBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (faceAddBtn2 == null) {
        break missingId;
      }

      id = R.id.face_empty_layout;
      LinearLayout faceEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceEmptyLayout == null) {
        break missingId;
      }

      id = R.id.face_empty_ll;
      ConstraintLayout faceEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (faceEmptyLl == null) {
        break missingId;
      }

      id = R.id.face_list_rl;
      RelativeLayout faceListRl = ViewBindings.findChildViewById(rootView, id);
      if (faceListRl == null) {
        break missingId;
      }

      id = R.id.face_lv;
      ListView faceLv = ViewBindings.findChildViewById(rootView, id);
      if (faceLv == null) {
        break missingId;
      }

      return new ActivityFaceListBinding((LinearLayout) rootView, MyprogressBar, faceAddBtn,
          faceAddBtn2, faceEmptyLayout, faceEmptyLl, faceListRl, faceLv);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for example, a missing
    // face_lv gives a message ending in id/face_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
