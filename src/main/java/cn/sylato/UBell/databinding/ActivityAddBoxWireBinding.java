/*
 * Builds a typed holder for the views of the activity_add_box_wire layout, so callers reach each
 * widget through a field instead of repeated id lookups. Either inflate call creates the root view
 * and hands it to bind, which is the only place an instance is made. bind looks up each required
 * id in a fixed order and casts it to its widget type. It also wraps the included foot view in its
 * own binding class. An instance is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first id that was absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every reference is set once in the private constructor and no method
 * reassigns it.
 */
public final class ActivityAddBoxWireBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to LinearLayout, so
   * a root of another type fails with ClassCastException before the constructor runs.
   */
  private final LinearLayout rootView;

  public final RelativeLayout addAreaLl;

  public final TextView addAreaTv;

  public final ListView bellLv;

  public final EditText deviceNameEt;

  public final RelativeLayout deviceNameLl;

  public final EditText edtKey;

  public final TextView finishBtn;

  /**
   * Unlike the other fields this holds a nested binding rather than a view; it wraps the view
   * found under the foot id.
   */
  public final CameraAddFootBinding foot;

  public final ImageView i1;

  public final ImageView i2;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView nameDown1;

  public final ImageView nameDown2;

  public final TextView nextBtn1;

  public final TextView nextBtn2a;

  public final TextView nextBtn3;

  public final TextView nextBtn3b;

  public final Button nextBtn3c;

  public final TextView nextBtn4;

  public final Button noBtn3c;

  public final ImageView qrIv;

  public final TextView qrTip;

  public final LinearLayout qrTipLl;

  public final TextView refreshTv;

  public final TextView refreshWifiTv;

  public final ImageView searchTopImg;

  public final ImageView searchTopImg1;

  public final TextView settingWifiTv;

  public final LinearLayout step1Ll;

  public final RelativeLayout step2Ll;

  public final RelativeLayout step2aLl;

  public final TextView step2aTipTv;

  public final LinearLayout step3Ll;

  public final TextView step3TipTv;

  public final RelativeLayout step3aLl;

  public final LinearLayout step3bLl;

  public final TextView step3bTipTv;

  public final LinearLayout step3cLl;

  public final TextView step3cTipTv;

  public final LinearLayout step3dLl;

  public final LinearLayout step4Ll;

  public final RelativeLayout step4aLl;

  public final RelativeLayout step5Ll;

  public final LinearLayout stepOneTitle;

  public final LinearLayout stepThreeTitle;

  public final LinearLayout stepTwoTitle;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final ListView wifiLv;

  /**
   * Private so that bind is the only way in; bind calls it only after every lookup returned a
   * non-null view, so each public field of a built instance is non-null. The argument order must
   * match the call in bind exactly, since many parameters share a type and a swap would still
   * compile.
   */
  private ActivityAddBoxWireBinding(LinearLayout rootView, RelativeLayout addAreaLl,
      TextView addAreaTv, ListView bellLv, EditText deviceNameEt, RelativeLayout deviceNameLl,
      EditText edtKey, TextView finishBtn, CameraAddFootBinding foot, ImageView i1,
      ImageView i2, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView nameDown1, ImageView nameDown2, TextView nextBtn1, TextView nextBtn2a,
      TextView nextBtn3, TextView nextBtn3b, Button nextBtn3c, TextView nextBtn4, Button noBtn3c,
      ImageView qrIv, TextView qrTip, LinearLayout qrTipLl, TextView refreshTv,
      TextView refreshWifiTv, ImageView searchTopImg, ImageView searchTopImg1,
      TextView settingWifiTv, LinearLayout step1Ll, RelativeLayout step2Ll,
      RelativeLayout step2aLl, TextView step2aTipTv, LinearLayout step3Ll, TextView step3TipTv,
      RelativeLayout step3aLl, LinearLayout step3bLl, TextView step3bTipTv, LinearLayout step3cLl,
      TextView step3cTipTv, LinearLayout step3dLl, LinearLayout step4Ll, RelativeLayout step4aLl,
      RelativeLayout step5Ll, LinearLayout stepOneTitle, LinearLayout stepThreeTitle,
      LinearLayout stepTwoTitle, TextView textView1, TextView textView2, TextView textView3,
      ListView wifiLv) {
    this.rootView = rootView;
    this.addAreaLl = addAreaLl;
    this.addAreaTv = addAreaTv;
    this.bellLv = bellLv;
    this.deviceNameEt = deviceNameEt;
    this.deviceNameLl = deviceNameLl;
    this.edtKey = edtKey;
    this.finishBtn = finishBtn;
    this.foot = foot;
    this.i1 = i1;
    this.i2 = i2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.nameDown1 = nameDown1;
    this.nameDown2 = nameDown2;
    this.nextBtn1 = nextBtn1;
    this.nextBtn2a = nextBtn2a;
    this.nextBtn3 = nextBtn3;
    this.nextBtn3b = nextBtn3b;
    this.nextBtn3c = nextBtn3c;
    this.nextBtn4 = nextBtn4;
    this.noBtn3c = noBtn3c;
    this.qrIv = qrIv;
    this.qrTip = qrTip;
    this.qrTipLl = qrTipLl;
    this.refreshTv = refreshTv;
    this.refreshWifiTv = refreshWifiTv;
    this.searchTopImg = searchTopImg;
    this.searchTopImg1 = searchTopImg1;
    this.settingWifiTv = settingWifiTv;
    this.step1Ll = step1Ll;
    this.step2Ll = step2Ll;
    this.step2aLl = step2aLl;
    this.step2aTipTv = step2aTipTv;
    this.step3Ll = step3Ll;
    this.step3TipTv = step3TipTv;
    this.step3aLl = step3aLl;
    this.step3bLl = step3bLl;
    this.step3bTipTv = step3bTipTv;
    this.step3cLl = step3cLl;
    this.step3cTipTv = step3cTipTv;
    this.step3dLl = step3dLl;
    this.step4Ll = step4Ll;
    this.step4aLl = step4aLl;
    this.step5Ll = step5Ll;
    this.stepOneTitle = stepOneTitle;
    this.stepThreeTitle = stepThreeTitle;
    this.stepTwoTitle = stepTwoTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.wifiLv = wifiLv;
  }

  /**
   * Returns the view given to bind, which is the view inflate created when the instance came from
   * inflate.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root
   * has no parent and the caller must add it or set it as content.
   */
  public static ActivityAddBoxWireBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot as true needs a non-null parent, because the view is then added with
   * parent.addView; with a null parent that call throws NullPointerException.
   */
  public static ActivityAddBoxWireBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Inflates with the attach flag fixed to false, so the returned View is the layout's own root
    // rather than the parent; a given parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_add_box_wire, parent, false);
    // Attaching is done by hand after inflation so that bind always receives the layout root; the
    // root becomes the parent's last child.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants; a found view of the wrong widget type fails
   * with ClassCastException at its cast instead of reaching the null check.
   */
  public static ActivityAddBoxWireBinding bind(View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The labeled block stands in for a chain of nested ifs: each failed lookup jumps past the
    // block with id still holding the id that failed, and only a full pass reaches the return
    // inside it.
    missingId: {
      id = R.id.add_area_ll;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches; each null check below relies on that null.
      RelativeLayout addAreaLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addAreaLl == null) {
        break missingId;
      }

      id = R.id.add_area_tv;
      // Example: if add_area_ll was found but this lookup returns null, the block is left with id
      // equal to R.id.add_area_tv, and the message reports that id's resource name even if later
      // ids are also absent.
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

      id = R.id.edtKey;
      EditText edtKey = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtKey == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.foot;
      // Kept as a plain View because it is handed to a nested binding instead of being cast to a
      // widget type.
      View foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }
      // The nested binding is created as soon as foot is found, so any exception it throws leaves
      // bind before the ids below are checked.
      CameraAddFootBinding footBinding = CameraAddFootBinding.bind(foot);

      // The locals icon1 and icon2 hold the views for the i1 and i2 ids and are passed to the
      // constructor in those fields' positions.
      id = R.id.i1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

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

      id = R.id.name_down1;
      ImageView nameDown1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameDown1 == null) {
        break missingId;
      }

      id = R.id.name_down2;
      ImageView nameDown2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameDown2 == null) {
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

      id = R.id.next_btn_3b;
      TextView nextBtn3b = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn3b == null) {
        break missingId;
      }

      // This and no_btn_3c are cast to Button while the other next_btn ids are cast to TextView,
      // so the layout must declare these two as Button or a subclass.
      id = R.id.next_btn_3c;
      Button nextBtn3c = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn3c == null) {
        break missingId;
      }

      id = R.id.next_btn_4;
      TextView nextBtn4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn4 == null) {
        break missingId;
      }

      id = R.id.no_btn_3c;
      Button noBtn3c = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noBtn3c == null) {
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

      id = R.id.refresh_wifi_tv;
      TextView refreshWifiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshWifiTv == null) {
        break missingId;
      }

      id = R.id.search_top_img;
      ImageView searchTopImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchTopImg == null) {
        break missingId;
      }

      id = R.id.search_top_img1;
      ImageView searchTopImg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchTopImg1 == null) {
        break missingId;
      }

      id = R.id.setting_wifi_tv;
      TextView settingWifiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingWifiTv == null) {
        break missingId;
      }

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

      id = R.id.step_3_tip_tv;
      TextView step3TipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step3TipTv == null) {
        break missingId;
      }

      id = R.id.step_3a_ll;
      RelativeLayout step3aLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (step3aLl == null) {
        break missingId;
      }

      id = R.id.step_3b_ll;
      LinearLayout step3bLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (step3bLl == null) {
        break missingId;
      }

      id = R.id.step_3b_tip_tv;
      TextView step3bTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step3bTipTv == null) {
        break missingId;
      }

      id = R.id.step_3c_ll;
      LinearLayout step3cLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (step3cLl == null) {
        break missingId;
      }

      id = R.id.step_3c_tip_tv;
      TextView step3cTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step3cTipTv == null) {
        break missingId;
      }

      id = R.id.step_3d_ll;
      LinearLayout step3dLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (step3dLl == null) {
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

      // Last lookup; reaching the return below means every required id resolved, and the check
      // order only decides which id is reported when several are absent.
      id = R.id.wifi_lv;
      ListView wifiLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (wifiLv == null) {
        break missingId;
      }

      // rootView itself is cast here, after all children were found, so a root that is not a
      // LinearLayout is detected only once every child lookup has passed.
      return new ActivityAddBoxWireBinding((LinearLayout) rootView, addAreaLl, addAreaTv, bellLv,
          deviceNameEt, deviceNameLl, edtKey, finishBtn, footBinding, icon1, icon2, imageView1,
          imageView2, imageView3, nameDown1, nameDown2, nextBtn1, nextBtn2a, nextBtn3, nextBtn3b,
          nextBtn3c, nextBtn4, noBtn3c, qrIv, qrTip, qrTipLl, refreshTv, refreshWifiTv,
          searchTopImg, searchTopImg1, settingWifiTv, step1Ll, step2Ll, step2aLl, step2aTipTv,
          step3Ll, step3TipTv, step3aLl, step3bLl, step3bTipTv, step3cLl, step3cTipTv, step3dLl,
          step4Ll, step4aLl, step5Ll, stepOneTitle, stepThreeTitle, stepTwoTitle, textView1,
          textView2, textView3, wifiLv);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
