package cn.sylato.activity.my.face;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import z1.b_2;
import z1.c_2;

/**
 * Wires the views and click handlers of FaceAddActivity: the photo button calls addPhone and the
 * submit button calls uploadFace.
 */
public class FaceAddActivity_ViewBinding implements Unbinder {
  private FaceAddActivity target;

  private View addPhoneBtnView;

  private View addFaceBtnView;

  public FaceAddActivity_ViewBinding(FaceAddActivity target) {
    // With no explicit root, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceAddActivity_ViewBinding(final FaceAddActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.add_phone_btn, "field 'addPhoneBtn' and method 'addPhone'");
    target.addPhoneBtn = c_2.a(view, R.id.add_phone_btn, "field 'addPhoneBtn'", ImageView.class);
    addPhoneBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.addPhone();
      }
    });
    target.faceNameEt = c_2.c(source, R.id.face_name_et, "field 'faceNameEt'", EditText.class);
    view = c_2.b(source, R.id.add_face_btn, "field 'addFaceBtn' and method 'uploadFace'");
    target.addFaceBtn = c_2.a(view, R.id.add_face_btn, "field 'addFaceBtn'", Button.class);
    addFaceBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.uploadFace();
      }
    });
    target.mRingProgressBar = c_2.c(source, R.id.ring_progress_bar, "field 'mRingProgressBar'", RingProgressBar.class);
  }

  @Override
  public void unbind() {
    FaceAddActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPhoneBtn = null;
    target.faceNameEt = null;
    target.addFaceBtn = null;
    target.mRingProgressBar = null;

    // Clearing the listeners drops their references to the activity, so it is not kept alive after
    // unbind.
    addPhoneBtnView.setOnClickListener(null);
    addPhoneBtnView = null;
    addFaceBtnView.setOnClickListener(null);
    addFaceBtnView = null;
  }
}
