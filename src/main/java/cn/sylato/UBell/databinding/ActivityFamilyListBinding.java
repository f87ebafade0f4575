/*
 * Binds six views of the activity_family_list layout, a ListView and the views placed around it,
 * to final fields of one object. inflate builds the tree and calls bind, which looks up each ID in
 * turn. bind then either constructs the binding or throws a NullPointerException naming the first
 * missing ID. The root view itself must be a LinearLayout.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFamilyListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final RelativeLayout familyAddLl;

  @NonNull
  public final LinearLayout familyEmptyLayout;

  @NonNull
  public final ConstraintLayout familyEmptyLl;

  @NonNull
  public final RelativeLayout familyListRl;

  @NonNull
  public final ListView familyLv;

  private ActivityFamilyListBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
      @NonNull RelativeLayout familyAddLl, @NonNull LinearLayout familyEmptyLayout,
      @NonNull ConstraintLayout familyEmptyLl, @NonNull RelativeLayout familyListRl,
      @NonNull ListView familyLv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.familyAddLl = familyAddLl;
    this.familyEmptyLayout = familyEmptyLayout;
    this.familyEmptyLl = familyEmptyLl;
    this.familyListRl = familyListRl;
    this.familyLv = familyLv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root that bind expects;
    // attaching, when asked for, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, add_tv first and family_lv last; id is updated before each one,
    // so a break leaves it holding the first ID that was not found.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.family_add_ll;
      RelativeLayout familyAddLl = ViewBindings.findChildViewById(rootView, id);
      if (familyAddLl == null) {
        break missingId;
      }

      id = R.id.family_empty_layout;
      LinearLayout familyEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyEmptyLayout == null) {
        break missingId;
      }

      id = R.id.family_empty_ll;
      ConstraintLayout familyEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (familyEmptyLl == null) {
        break missingId;
      }

      id = R.id.family_list_rl;
      RelativeLayout familyListRl = ViewBindings.findChildViewById(rootView, id);
      if (familyListRl == null) {
        break missingId;
      }

      id = R.id.family_lv;
      ListView familyLv = ViewBindings.findChildViewById(rootView, id);
      if (familyLv == null) {
        break missingId;
      }

      // The LinearLayout cast is the last requirement; a root of another type throws
      // ClassCastException even though every child was found.
      return new ActivityFamilyListBinding((LinearLayout) rootView, addTv, familyAddLl,
          familyEmptyLayout, familyEmptyLl, familyListRl, familyLv);
    }
    // For example, a missing family_lv yields a message ending in id/family_lv; if the ID were
    // unknown to the resources, getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
