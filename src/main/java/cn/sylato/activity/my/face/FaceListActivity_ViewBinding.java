/*
 * Connects FaceListActivity's fields and clicks to its layout: face_add_btn fills addBtn, and
 * face_lv and MyprogressBar fill faceLv and progressBar. Both face_add_btn and face_add_btn2 call
 * gotoAddFace through debounced listeners. Views are looked up in the decor view unless a root is
 * given. unbind nulls the three fields, removes both click listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package cn.sylato.activity.my.face;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceListActivity_ViewBinding implements Unbinder {
  private FaceListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this button.
   */
  private View addBtnView;

  /**
   * Kept only so unbind can remove the click listener from the second add button.
   */
  private View addBtn2View;

  public FaceListActivity_ViewBinding(FaceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceListActivity_ViewBinding(final FaceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.face_add_btn, "field 'addBtn' and method 'gotoAddFace'");
    target.addBtn = Utils.castView(view, R.id.face_add_btn, "field 'addBtn'", Button.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAddFace();
      }
    });
    target.faceLv = Utils.findRequiredViewAsType(source, R.id.face_lv, "field 'faceLv'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.MyprogressBar, "field 'progressBar'", ProgressBar.class);
    // face_add_btn2 has no field; only its click is wired, to the same method as the first button.
    view = Utils.findRequiredView(source, R.id.face_add_btn2, "method 'gotoAddFace'");
    addBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAddFace();
      }
    });
  }

  @Override
  public void unbind() {
    FaceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addBtn = null;
    target.faceLv = null;
    target.progressBar = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
    addBtn2View.setOnClickListener(null);
    addBtn2View = null;

    this.target = null;
  }
}
