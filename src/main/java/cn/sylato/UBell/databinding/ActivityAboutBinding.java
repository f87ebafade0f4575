/*
 * Wraps the activity_about layout's root LinearLayout and the views beneath it in typed fields.
 * inflate builds the layout and hands its root to bind, which fetches each child by id and builds
 * the binding through the private constructor. bind stops at the first absent child and throws a
 * NullPointerException naming its resource.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind takes it from the root by a cast
   * rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final ImageView right1Img;

  @NonNull
  public final ImageView right2Img;

  @NonNull
  public final ImageView right3Img;

  @NonNull
  public final RelativeLayout settingDeviceidRl;

  @NonNull
  public final TextView txtVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull ImageView right1Img, @NonNull ImageView right2Img, @NonNull ImageView right3Img,
      @NonNull RelativeLayout settingDeviceidRl, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.right1Img = right1Img;
    this.right2Img = right2Img;
    this.right3Img = right3Img;
    this.settingDeviceidRl = settingDeviceidRl;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attachToParent true needs a non-null
   * parent, since the root is then added to it by addView.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // holding the lookup that failed.
    missingId: {
      // No lookup or null check is needed because the root is this view itself; if the root is not
      // a LinearLayout, the cast throws ClassCastException before any child is searched.
      LinearLayout aboutLayout = (LinearLayout) rootView;

      id = R.id.right1_img;
      ImageView right1Img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (right1Img == null) {
        break missingId;
      }

      id = R.id.right2_img;
      ImageView right2Img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (right2Img == null) {
        break missingId;
      }

      id = R.id.right3_img;
      ImageView right3Img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (right3Img == null) {
        break missingId;
      }

      id = R.id.setting_deviceid_rl;
      RelativeLayout settingDeviceidRl =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceidRl == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutLayout, right1Img, right2Img,
          right3Img, settingDeviceidRl, txtVersion);
    }
    // Example: with txtVersion absent, the four earlier lookups pass, id is left at
    // R.id.txtVersion and the message ends in id/txtVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
