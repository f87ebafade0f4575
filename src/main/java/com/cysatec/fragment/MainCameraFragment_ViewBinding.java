/*
 * Attaches the camera list screen's eight views, among them the list, the swipe refresh layout and
 * the progress bar, to a MainCameraFragment's fields, and releases them in unbind so those eight
 * fields hold no views afterwards.
 */
package com.cysatec.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sylato.xega.R;

public class MainCameraFragment_ViewBinding implements Unbinder {
  private MainCameraFragment target;

  public MainCameraFragment_ViewBinding(MainCameraFragment target, View source) {
    this.target = target;

    // Each view is required; if the id is absent from the source view or the found view is not of
    // the given class, construction stops with an exception that names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.rightIco = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightIco'", ImageView.class);
    target.addNote = Utils.findRequiredViewAsType(source, R.id.add_note, "field 'addNote'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn_ll, "field 'addBtn'", RelativeLayout.class);
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.back, "field 'homeBtn'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadPb = Utils.findRequiredViewAsType(source, R.id.load_pb, "field 'loadPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MainCameraFragment target = this.target;
    // Only the first unbind succeeds: it nulls the stored target before clearing the fields, so
    // any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rightIco = null;
    target.addNote = null;
    target.addTv = null;
    target.addBtn = null;
    target.homeBtn = null;
    target.swipeRefreshLayout = null;
    target.loadPb = null;
  }
}
