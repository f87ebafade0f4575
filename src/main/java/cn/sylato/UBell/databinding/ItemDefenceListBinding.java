/*
 * Wraps the defence list row, a RelativeLayout holding a CheckBox and three TextViews, as typed
 * final fields. inflate builds the row and passes its root to bind. bind finds the four children
 * by id in order, then either constructs the binding or throws naming the first id it could not
 * find.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDefenceListBinding {
  private final RelativeLayout rootView;

  public final CheckBox alarmCb;

  public final TextView dateTv;

  public final TextView timeTitle;

  public final TextView timeTv;

  private ItemDefenceListBinding(RelativeLayout rootView, CheckBox alarmCb,
      TextView dateTv, TextView timeTitle, TextView timeTv) {
    this.rootView = rootView;
    this.alarmCb = alarmCb;
    this.dateTv = dateTv;
    this.timeTitle = timeTitle;
    this.timeTv = timeTv;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static ItemDefenceListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so nothing is added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemDefenceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout parameters; attaching is done separately by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_defence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDefenceListBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run alarm_cb, date_tv, time_title, time_tv in that order; if only date_tv is
      // absent, id stays R.id.date_tv and the exception names it.
      id = R.id.alarm_cb;
      CheckBox alarmCb = ViewBindings.findChildViewById(rootView, id);
      if (alarmCb == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ItemDefenceListBinding((RelativeLayout) rootView, alarmCb, dateTv, timeTitle,
          timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
