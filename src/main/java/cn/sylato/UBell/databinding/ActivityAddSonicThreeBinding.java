/*
 * Binds the activity_add_sonic_three layout, which holds two RelativeLayout rows, a text field, a
 * button, three step headers and numbered image and text views. inflate builds the tree from that
 * layout. bind then checks eighteen ids in a fixed order and casts each found view to its field
 * type. All eighteen are required, so one missing view stops bind with a NullPointerException that
 * names it, and any binding returned has every field set. The step header ids are also looked up
 * by other bindings in this package, but each lookup runs against its own root.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddSonicThreeBinding {
  /**
   * The same view bind received, kept so getRoot can return it.
   */
  private final LinearLayout rootView;

  /**
   * Typed RelativeLayout, unlike the step headers. A change of type in the layout must be mirrored
   * here, in the constructor and in bind's cast.
   */
  public final RelativeLayout addAreaLl;

  public final TextView addAreaTv;

  public final Button addBtn;

  public final EditText deviceNameEt;

  public final RelativeLayout deviceNameLl;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView nameDown;

  public final ImageView nameDown2;

  public final LinearLayout stepOneTitle;

  public final LinearLayout stepThreeTitle;

  public final LinearLayout stepTwoTitle;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Private, so an instance can only come from bind, which passes no null argument.
   */
  private ActivityAddSonicThreeBinding(LinearLayout rootView,
      RelativeLayout addAreaLl, TextView addAreaTv, Button addBtn,
      EditText deviceNameEt, RelativeLayout deviceNameLl,
      ImageView icon1, ImageView icon2, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView nameDown,
      ImageView nameDown2, LinearLayout stepOneTitle,
      LinearLayout stepThreeTitle, LinearLayout stepTwoTitle,
      TextView textView1, TextView textView2, TextView textView3) {
    this.rootView = rootView;
    this.addAreaLl = addAreaLl;
    this.addAreaTv = addAreaTv;
    this.addBtn = addBtn;
    this.deviceNameEt = deviceNameEt;
    this.deviceNameLl = deviceNameLl;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.nameDown = nameDown;
    this.nameDown2 = nameDown2;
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

  public static ActivityAddSonicThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but false gives the root layout params suited to that parent without
   * adding it. Adding happens only when attachToParent is true, which needs a non-null parent.
   */
  public static ActivityAddSonicThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_sonic_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a tree inflated elsewhere, as long as it holds every required id and its root
   * is a LinearLayout.
   */
  public static ActivityAddSonicThreeBinding bind(View rootView) {
    int id;
    // Each null check breaks out of this labeled block, jumping past the return to the exception
    // code while id keeps the failing lookup's id.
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

      id = R.id.add_btn;
      Button addBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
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

      id = R.id.icon_1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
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

      id = R.id.name_down;
      ImageView nameDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameDown == null) {
        break missingId;
      }

      id = R.id.name_down2;
      ImageView nameDown2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameDown2 == null) {
        break missingId;
      }

      // The step headers are checked in one, three, two order. If both step_two_title and
      // step_three_title are absent, the error names step_three_title because it is checked first.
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

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, so a swap would still compile but bind the wrong views.
      return new ActivityAddSonicThreeBinding((LinearLayout) rootView, addAreaLl, addAreaTv, addBtn,
          deviceNameEt, deviceNameLl, icon1, icon2, imageView1, imageView2, imageView3, nameDown,
          nameDown2, stepOneTitle, stepThreeTitle, stepTwoTitle, textView1, textView2, textView3);
    }
    // Example: a tree lacking only device_name_et passes the three checks before it, fails there
    // and breaks out with id set to R.id.device_name_et, so the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
