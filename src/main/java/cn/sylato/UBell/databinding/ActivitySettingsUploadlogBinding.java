/*
 * Binds the activity_settings_uploadlog layout's views to final fields. These are two ImageView
 * and RelativeLayout pairs under ali_ and amz_ names, two buttons, a TextView, and the
 * R.id.title_layout view wrapped in a DetailTitleBinding. inflate forwards the inflated root to
 * bind. bind looks up eight views by ID, throws on the first absent one, and otherwise builds the
 * instance.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/** @noinspection ALL*/
public final class ActivitySettingsUploadlogBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so the layout's top view must
   * be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliCheckImg;

  @NonNull
  public final RelativeLayout aliRl;

  @NonNull
  public final ImageView amzCheckImg;

  @NonNull
  public final RelativeLayout amzRl;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView payAmountTv;

  /**
   * Built by DetailTitleBinding.bind from the title_layout view; the view itself is not kept here.
   */
  @NonNull
  public final DetailTitleBinding titleLayout;

  private ActivitySettingsUploadlogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aliCheckImg, @NonNull RelativeLayout aliRl, @NonNull ImageView amzCheckImg,
      @NonNull RelativeLayout amzRl, @NonNull Button cancelBtn, @NonNull Button okBtn,
      @NonNull TextView payAmountTv, @NonNull DetailTitleBinding titleLayout) {
    this.rootView = rootView;
    this.aliCheckImg = aliCheckImg;
    this.aliRl = aliRl;
    this.amzCheckImg = amzCheckImg;
    this.amzRl = amzRl;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.payAmountTv = payAmountTv;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsUploadlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUploadlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. parent, when
    // given, only shapes its layout parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_uploadlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUploadlogBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out with id still set to that view's ID; with ali_rl and pay_amount_tv
    // both absent, ali_rl is reported because lookups run in alphabetical order.
    missingId: {
      id = R.id.ali_check_img;
      ImageView aliCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (aliCheckImg == null) {
        break missingId;
      }

      id = R.id.ali_rl;
      RelativeLayout aliRl = ViewBindings.findChildViewById(rootView, id);
      if (aliRl == null) {
        break missingId;
      }

      id = R.id.amz_check_img;
      ImageView amzCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (amzCheckImg == null) {
        break missingId;
      }

      id = R.id.amz_rl;
      RelativeLayout amzRl = ViewBindings.findChildViewById(rootView, id);
      if (amzRl == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // R.id.ok_btn is one constant shared with any other layout that uses the name. The search
      // covers only rootView's descendants, so a button in another tree is never returned.
      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pay_amount_tv;
      TextView payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      DetailTitleBinding binding_titleLayout = DetailTitleBinding.bind(titleLayout);

      // The LinearLayout cast runs only after all eight lookups and the nested bind have passed.
      return new ActivitySettingsUploadlogBinding((LinearLayout) rootView, aliCheckImg, aliRl,
          amzCheckImg, amzRl, cancelBtn, okBtn, payAmountTv, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
