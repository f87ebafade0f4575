/*
 * Binds the activity_box_list layout, whose RelativeLayout root is also exposed as aboutLayout,
 * together with an expandable list, a text view and a nested binding from DetailTitleBinding.
 * Inflation always goes through bind, which throws instead of returning a partly filled object.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBoxListBinding {
  public final RelativeLayout aboutLayout;

  public final ExpandableListView boxLv;

  public final TextView emptyTipTv;

  public final DetailTitleBinding ti;

  private ActivityBoxListBinding(RelativeLayout rootView,
      RelativeLayout aboutLayout, ExpandableListView boxLv,
      TextView emptyTipTv, DetailTitleBinding ti) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.boxLv = boxLv;
    this.emptyTipTv = emptyTipTv;
    this.ti = ti;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  public static ActivityBoxListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBoxListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBoxListBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // aboutLayout is the root itself, so it and getRoot() return the same object. If the root is
      // not a RelativeLayout, this cast fails before any ID is checked.
      RelativeLayout aboutLayout = (RelativeLayout) rootView;

      id = R.id.box_lv;
      ExpandableListView boxLv = ViewBindings.findChildViewById(rootView, id);
      if (boxLv == null) {
        break missingId;
      }

      id = R.id.empty_tip_tv;
      TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.ti;
      // Only a plain View is fetched, because it is handed to DetailTitleBinding.bind and that
      // result, not the view, is stored.
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      return new ActivityBoxListBinding((RelativeLayout) rootView, aboutLayout, boxLv, emptyTipTv,
          binding_ti);
    }
    // Here id can only be box_lv, empty_tip_tv or ti, since aboutLayout involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
