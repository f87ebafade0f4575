/*
 * Wraps the views of the activity_add_sonic_one layout in typed final fields, so callers reach
 * them without casting or looking up ids. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind can also be called directly on a tree inflated elsewhere.
 * It looks up each child view by id and passes them all to the private constructor. A missing
 * required view ends bind with a NullPointerException that names it, while seven key, eye and lock
 * views may be absent and are left as null fields.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.EditTextDrawable;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddSonicOneBinding {
  /**
   * The same view bind received, cast to LinearLayout and kept so getRoot can return it.
   */
  private final LinearLayout rootView;

  public final Button btnQr;

  public final TextView btnSonic;

  /**
   * Null when the tree has no view with this id, because bind does not check it; the same holds
   * for edtKey and edtKeyConfirm.
   */
  public final EditText editKey;

  public final EditTextDrawable edtKey;

  public final EditText edtKeyConfirm;

  public final EditText edtSSID;

  /**
   * May be null, like eyeImgConfirm, lockImg and lockImg1, so callers must check before using it.
   */
  public final ImageView eyeImg;

  public final ImageView eyeImgConfirm;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView lockImg;

  public final ImageView lockImg1;

  public final TextView moreBtn;

  public final LinearLayout stepOneTitle;

  public final LinearLayout stepThreeTitle;

  public final LinearLayout stepTwoTitle;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Only bind calls this, after every required lookup succeeded, so every field except the seven
   * optional ones is non-null.
   */
  private ActivityAddSonicOneBinding(LinearLayout rootView, Button btnQr,
      TextView btnSonic, EditText editKey, EditTextDrawable edtKey,
      EditText edtKeyConfirm, EditText edtSSID, ImageView eyeImg,
      ImageView eyeImgConfirm, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView lockImg,
      ImageView lockImg1, TextView moreBtn, LinearLayout stepOneTitle,
      LinearLayout stepThreeTitle, LinearLayout stepTwoTitle,
      TextView textView1, TextView textView2, TextView textView3) {
    this.rootView = rootView;
    this.btnQr = btnQr;
    this.btnSonic = btnSonic;
    this.editKey = editKey;
    this.edtKey = edtKey;
    this.edtKeyConfirm = edtKeyConfirm;
    this.edtSSID = edtSSID;
    this.eyeImg = eyeImg;
    this.eyeImgConfirm = eyeImgConfirm;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lockImg = lockImg;
    this.lockImg1 = lockImg1;
    this.moreBtn = moreBtn;
    this.stepOneTitle = stepOneTitle;
    this.stepThreeTitle = stepThreeTitle;
    this.stepTwoTitle = stepTwoTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays unattached.
   */
  public static ActivityAddSonicOneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params for the root from that parent,
   * and attaching is left to the addView call below. With attachToParent true, parent must not be
   * null.
   */
  public static ActivityAddSonicOneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_sonic_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddSonicOneBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which view
    // was missing when a check breaks out.
    int id;
    // Every break out of this block skips the constructor call and lands on the exception code
    // below; the block only ends normally through the return.
    missingId: {
      id = R.id.btnQr;
      Button btnQr = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnQr == null) {
        break missingId;
      }

      id = R.id.btnSonic;
      TextView btnSonic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSonic == null) {
        break missingId;
      }

      // These key input views are optional and may be null
      EditText editKey = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_key);

      // There is no null check here and id is not updated, because a missing optional view never
      // leads to the exception.
      EditTextDrawable edtKey = (EditTextDrawable) ViewBindings.findChildViewById(rootView, R.id.edtKey);

      EditText edtKeyConfirm = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtKey_confirm);

      // Required again, so from here a missing view ends bind.
      id = R.id.edtSSID;
      EditText edtSSID = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSSID == null) {
        break missingId;
      }

      // Optional, may be null
      ImageView eyeImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.eye_img);

      ImageView eyeImgConfirm = (ImageView) ViewBindings.findChildViewById(rootView, R.id.eye_img_confirm);

      id = R.id.imageView_1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView_2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView_3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // Optional, may be null
      ImageView lockImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lock_img);

      ImageView lockImg1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lock_img1);

      id = R.id.more_btn;
      TextView moreBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.step_one_title;
      LinearLayout stepOneTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepOneTitle == null) {
        break missingId;
      }

      id = R.id.step_three_title;
      LinearLayout stepThreeTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeTitle == null) {
        break missingId;
      }

      id = R.id.step_two_title;
      LinearLayout stepTwoTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTitle == null) {
        break missingId;
      }

      id = R.id.textView_1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree rooted in another view type causes a
      // ClassCastException instead.
      return new ActivityAddSonicOneBinding((LinearLayout) rootView, btnQr, btnSonic, editKey,
          edtKey, edtKeyConfirm, edtSSID, eyeImg, eyeImgConfirm, imageView1, imageView2, imageView3,
          lockImg, lockImg1, moreBtn, stepOneTitle, stepThreeTitle, stepTwoTitle, textView1,
          textView2, textView3);
    }
    // Example: if both btnQr and edtSSID are missing, the first break happens at btnQr. id still
    // holds R.id.btnQr, so the message names that view and not edtSSID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
