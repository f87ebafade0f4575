/*
 * Binds the activity_add_box layout's root LinearLayout and its named children to public final
 * fields. That includes a nested layout bound through CameraAddFootBinding. inflate creates the
 * view tree and passes its root to bind. bind searches for every required child by id in a fixed
 * order, casts it to its declared type and passes the whole set to the private constructor. The
 * first missing child ends the search and raises a NullPointerException naming its resource, so no
 * field of a returned binding is null. The class only holds references and changes no view's
 * state, text or visibility.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddBoxBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind casts the given root to LinearLayout, so a
   * different top element in the layout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addAreaLl;

  @NonNull
  public final TextView addAreaTv;

  @NonNull
  public final ListView bellLv;

  @NonNull
  public final EditText deviceNameEt;

  @NonNull
  public final RelativeLayout deviceNameLl;

  /**
   * Declared as TextView, so the layout element only has to be a TextView or a subclass of it; any
   * other type makes the cast in bind throw ClassCastException. The same holds for the nextBtn
   * fields below.
   */
  @NonNull
  public final TextView finishBtn;

  /**
   * Holds the binding made from the included foot view rather than the view itself, so the foot's
   * children are reached through that object.
   */
  @NonNull
  public final CameraAddFootBinding foot;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView nameDown;

  @NonNull
  public final ImageView nameDown1;

  @NonNull
  public final TextView nextBtn1;

  @NonNull
  public final TextView nextBtn2a;

  @NonNull
  public final TextView nextBtn3;

  @NonNull
  public final TextView nextBtn4;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView qrTip;

  @NonNull
  public final LinearLayout qrTipLl;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final ImageView searchTopImg;

  @NonNull
  public final TextView settingWifiTv;

  /**
   * The step containers mix LinearLayout and RelativeLayout. Each field's type must match its
   * element in the layout or the cast in bind throws, so changing a container's type in the layout
   * means changing it here as well.
   */
  @NonNull
  public final LinearLayout step1Ll;

  @NonNull
  public final RelativeLayout step2Ll;

  @NonNull
  public final RelativeLayout step2aLl;

  @NonNull
  public final TextView step2aTipTv;

  @NonNull
  public final LinearLayout step3Ll;

  @NonNull
  public final LinearLayout step4Ll;

  @NonNull
  public final RelativeLayout step4aLl;

  @NonNull
  public final RelativeLayout step5Ll;

  @NonNull
  public final LinearLayout stepOneTitle;

  @NonNull
  public final LinearLayout stepThreeTitle;

  @NonNull
  public final LinearLayout stepTwoTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Receives every view after bind has checked it for null. Being private, it is reached only
   * through bind, which both inflate overloads call.
   */
  private ActivityAddBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addAreaLl, @NonNull TextView addAreaTv, @NonNull ListView bellLv,
      @NonNull EditText deviceNameEt, @NonNull RelativeLayout deviceNameLl,
      @NonNull TextView finishBtn, @NonNull CameraAddFootBinding foot, @NonNull ImageView i1,
      @NonNull ImageView i2, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView nameDown, @NonNull ImageView nameDown1,
      @NonNull TextView nextBtn1, @NonNull TextView nextBtn2a, @NonNull TextView nextBtn3,
      @NonNull TextView nextBtn4, @NonNull ImageView qrIv, @NonNull TextView qrTip,
      @NonNull LinearLayout qrTipLl, @NonNull TextView refreshTv, @NonNull ImageView searchTopImg,
      @NonNull TextView settingWifiTv, @NonNull LinearLayout step1Ll,
      @NonNull RelativeLayout step2Ll, @NonNull RelativeLayout step2aLl,
      @NonNull TextView step2aTipTv, @NonNull LinearLayout step3Ll, @NonNull LinearLayout step4Ll,
      @NonNull RelativeLayout step4aLl, @NonNull RelativeLayout step5Ll,
      @NonNull LinearLayout stepOneTitle, @NonNull LinearLayout stepThreeTitle,
      @NonNull LinearLayout stepTwoTitle, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addAreaLl = addAreaLl;
    this.addAreaTv = addAreaTv;
    this.bellLv = bellLv;
    this.deviceNameEt = deviceNameEt;
    this.deviceNameLl = deviceNameLl;
    this.finishBtn = finishBtn;
    this.foot = foot;
    this.i1 = i1;
    this.i2 = i2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.nameDown = nameDown;
    this.nameDown1 = nameDown1;
    this.nextBtn1 = nextBtn1;
    this.nextBtn2a = nextBtn2a;
    this.nextBtn3 = nextBtn3;
    this.nextBtn4 = nextBtn4;
    this.qrIv = qrIv;
    this.qrTip = qrTip;
    this.qrTipLl = qrTipLl;
    this.refreshTv = refreshTv;
    this.searchTopImg = searchTopImg;
    this.settingWifiTv = settingWifiTv;
    this.step1Ll = step1Ll;
    this.step2Ll = step2Ll;
    this.step2aLl = step2aLl;
    this.step2aTipTv = step2aTipTv;
    this.step3Ll = step3Ll;
    this.step4Ll = step4Ll;
    this.step4aLl = step4aLl;
    this.step5Ll = step5Ll;
    this.stepOneTitle = stepOneTitle;
    this.stepThreeTitle = stepThreeTitle;
    this.stepTwoTitle = stepTwoTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ActivityAddBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with false so it only supplies layout params; the root
   * joins it through addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityAddBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the failed id. The lookups run in the order written, so when several
    // views are absent only the first one in this sequence is reported.
    missingId: {
      id = R.id.add_area_ll;
      RelativeLayout addAreaLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addAreaLl == null) {
        break missingId;
      }

      id = R.id.add_area_tv;
      TextView addAreaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addAreaTv == null) {
        break missingId;
      }

      id = R.id.bell_lv;
      ListView bellLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (bellLv == null) {
        break missingId;
      }

      id = R.id.device_name_et;
      EditText deviceNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEt == null) {
        break missingId;
      }

      id = R.id.device_name_ll;
      RelativeLayout deviceNameLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLl == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      // The included view is fetched as a plain View, because only its binding class, not a widget
      // type, is needed to wrap it.
      id = R.id.foot;
      View foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }
      // This binding is created before the later lookups run; if one of them fails, it is dropped
      // and the NullPointerException is still thrown. Nothing here catches a failure inside
      // CameraAddFootBinding.bind.
      CameraAddFootBinding footBinding = CameraAddFootBinding.bind(foot);

      id = R.id.i1;
      ImageView i1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView i2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      // The ids keep an underscore (imageView_1) that the field names drop, so renaming the id in
      // the layout means changing this R.id reference, not the field.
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

      id = R.id.name_down;
      ImageView nameDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameDown == null) {
        break missingId;
      }

      id = R.id.name_down1;
      ImageView nameDown1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameDown1 == null) {
        break missingId;
      }

      id = R.id.next_btn_1;
      TextView nextBtn1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn1 == null) {
        break missingId;
      }

      id = R.id.next_btn_2a;
      TextView nextBtn2a = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn2a == null) {
        break missingId;
      }

      id = R.id.next_btn_3;
      TextView nextBtn3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn3 == null) {
        break missingId;
      }

      id = R.id.next_btn_4;
      TextView nextBtn4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn4 == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      id = R.id.qr_tip;
      TextView qrTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrTip == null) {
        break missingId;
      }

      id = R.id.qr_tip_ll;
      LinearLayout qrTipLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrTipLl == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.search_top_img;
      ImageView searchTopImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchTopImg == null) {
        break missingId;
      }

      id = R.id.setting_wifi_tv;
      TextView settingWifiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingWifiTv == null) {
        break missingId;
      }

      // Example of the order rule: if both step_2a_ll and step_5_ll are absent, the lookup of
      // step_2a_ll fails first and the message names it; step_5_ll is never searched.
      id = R.id.step_1_ll;
      LinearLayout step1Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (step1Ll == null) {
        break missingId;
      }

      id = R.id.step_2_ll;
      RelativeLayout step2Ll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (step2Ll == null) {
        break missingId;
      }

      id = R.id.step_2a_ll;
      RelativeLayout step2aLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (step2aLl == null) {
        break missingId;
      }

      id = R.id.step_2a_tip_tv;
      TextView step2aTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step2aTipTv == null) {
        break missingId;
      }

      id = R.id.step_3_ll;
      LinearLayout step3Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (step3Ll == null) {
        break missingId;
      }

      id = R.id.step_4_ll;
      LinearLayout step4Ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (step4Ll == null) {
        break missingId;
      }

      id = R.id.step_4a_ll;
      RelativeLayout step4aLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (step4aLl == null) {
        break missingId;
      }

      id = R.id.step_5_ll;
      RelativeLayout step5Ll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (step5Ll == null) {
        break missingId;
      }

      // The title containers are looked up after all the step containers, so their absence is
      // reported only when every earlier view was found.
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

      // Arguments are matched to constructor parameters by position, not name. Reordering this
      // list without the constructor would compile whenever the swapped views share a type, and
      // the fields would then hold the wrong views.
      return new ActivityAddBoxBinding((LinearLayout) rootView, addAreaLl, addAreaTv, bellLv,
          deviceNameEt, deviceNameLl, finishBtn, footBinding, i1, i2, imageView1, imageView2,
          imageView3, nameDown, nameDown1, nextBtn1, nextBtn2a, nextBtn3, nextBtn4, qrIv, qrTip,
          qrTipLl, refreshTv, searchTopImg, settingWifiTv, step1Ll, step2Ll, step2aLl, step2aTipTv,
          step3Ll, step4Ll, step4aLl, step5Ll, stepOneTitle, stepThreeTitle, stepTwoTitle,
          textView1, textView2, textView3);
    }
    // Example: if only textView_3 is absent, every earlier lookup succeeds, id remains
    // R.id.textView_3, and the message ends in id/textView_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
