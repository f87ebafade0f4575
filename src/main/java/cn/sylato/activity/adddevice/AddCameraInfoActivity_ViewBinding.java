/*
 * Wires the activity's annotated fields and click handlers to views, and undoes that on unbind.
 * The constructor looks up each required view, assigns it to the target field and attaches a
 * debouncing click listener that calls the matching method. unbind clears the fields and
 * listeners, and it can run only once.
 */
package cn.sylato.activity.adddevice;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCameraInfoActivity_ViewBinding implements Unbinder {
  private AddCameraInfoActivity target;

  private View areaTvView;

  private View addBtnView;

  private View areaLlView;

  private View nameDownView;

  /**
   * Binds against the activity's decor view, so the content view must already be set when this
   * runs.
   */
  public AddCameraInfoActivity_ViewBinding(AddCameraInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCameraInfoActivity_ViewBinding(final AddCameraInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'nameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.add_area_tv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    // The area text and the area row both call onViewClicked, so tapping either one opens the area
    // list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'addCamera'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_area_ll, "field 'areaLL' and method 'onViewClicked'");
    target.areaLL = Utils.castView(view, R.id.add_area_ll, "field 'areaLL'", RelativeLayout.class);
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The arrow gets no field; only its click is bound, to showDeviceName.
    view = Utils.findRequiredView(source, R.id.name_down, "method 'showDeviceName'");
    nameDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDeviceName();
      }
    });
  }

  @Override
  public void unbind() {
    AddCameraInfoActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.areaTv = null;
    target.addBtn = null;
    target.areaLL = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    nameDownView.setOnClickListener(null);
    nameDownView = null;
  }
}
