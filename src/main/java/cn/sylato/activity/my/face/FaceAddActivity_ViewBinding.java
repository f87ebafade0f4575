/*
 * Looks up FaceAddActivity's four views by id and assigns them to its fields. It routes clicks on
 * add_phone_btn to addPhone and clicks on add_face_btn to uploadFace. unbind later clears those
 * fields and listeners.
 */
package cn.sylato.activity.my.face;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceAddActivity_ViewBinding implements Unbinder {
  private FaceAddActivity target;

  private View addPhoneBtnView;

  private View addFaceBtnView;

  public FaceAddActivity_ViewBinding(FaceAddActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FaceAddActivity_ViewBinding(final FaceAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so that error message points at the binding.
    view = Utils.findRequiredView(source, R.id.add_phone_btn, "field 'addPhoneBtn' and method 'addPhone'");
    target.addPhoneBtn = Utils.castView(view, R.id.add_phone_btn, "field 'addPhoneBtn'", ImageView.class);
    addPhoneBtnView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPhone();
      }
    });
    target.faceNameEt = Utils.findRequiredViewAsType(source, R.id.face_name_et, "field 'faceNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_face_btn, "field 'addFaceBtn' and method 'uploadFace'");
    target.addFaceBtn = Utils.castView(view, R.id.add_face_btn, "field 'addFaceBtn'", Button.class);
    addFaceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadFace();
      }
    });
    target.mRingProgressBar = Utils.findRequiredViewAsType(source, R.id.ring_progress_bar, "field 'mRingProgressBar'", RingProgressBar.class);
  }

  @Override
  public void unbind() {
    FaceAddActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPhoneBtn = null;
    target.faceNameEt = null;
    target.addFaceBtn = null;
    target.mRingProgressBar = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    addPhoneBtnView.setOnClickListener(null);
    addPhoneBtnView = null;
    addFaceBtnView.setOnClickListener(null);
    addFaceBtnView = null;
  }
}
