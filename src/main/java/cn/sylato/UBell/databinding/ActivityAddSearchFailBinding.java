/*
 * Holds typed references to the views of the activity_add_search_fail layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an existing view tree straight to bind. bind looks
 * up nineteen child views by id in a fixed order and builds an instance only when every one is
 * found. The first absent id stops the search and is reported by name in a NullPointerException.
 * The root view must be a LinearLayout, because bind casts it to one.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import com.cunoraz.gifview.library.GifView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable. Every field is set once in the private constructor from views that bind
 * has already checked for null.
 */
public final class ActivityAddSearchFailBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the view a caller hands to the window or
   * to a parent container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnChat2;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnOK2;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnapn;

  @NonNull
  public final LinearLayout chatLl;

  @NonNull
  public final LinearLayout chatLl2;

  @NonNull
  public final TextView contentText;

  /**
   * The only child here typed as a GifView from the gifview library. The layout must declare
   * image_led_status with that class, or findChildViewById returns a view of the wrong type and
   * the assignment fails with a ClassCastException.
   */
  @NonNull
  public final GifView imageLedStatus;

  @NonNull
  public final LinearLayout simLl;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView wifiImg;

  @NonNull
  public final LinearLayout wifiLl;

  @NonNull
  public final TextView wifiPwdTv;

  @NonNull
  public final TextView wifiText;

  @NonNull
  public final TextView wifiTv;

  /**
   * Private, so the only way to get an instance is through bind, which passes no null argument.
   */
  private ActivityAddSearchFailBinding(@NonNull LinearLayout rootView, @NonNull Button btnChat,
      @NonNull Button btnChat2, @NonNull LinearLayout btnLl, @NonNull Button btnNo,
      @NonNull Button btnOK, @NonNull Button btnOK2, @NonNull Button btnYes, @NonNull Button btnapn,
      @NonNull LinearLayout chatLl, @NonNull LinearLayout chatLl2, @NonNull TextView contentText,
      @NonNull GifView imageLedStatus, @NonNull LinearLayout simLl, @NonNull TextView titleText,
      @NonNull ImageView wifiImg, @NonNull LinearLayout wifiLl, @NonNull TextView wifiPwdTv,
      @NonNull TextView wifiText, @NonNull TextView wifiTv) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnChat2 = btnChat2;
    this.btnLl = btnLl;
    this.btnNo = btnNo;
    this.btnOK = btnOK;
    this.btnOK2 = btnOK2;
    this.btnYes = btnYes;
    this.btnapn = btnapn;
    this.chatLl = chatLl;
    this.chatLl2 = chatLl2;
    this.contentText = contentText;
    this.imageLedStatus = imageLedStatus;
    this.simLl = simLl;
    this.titleText = titleText;
    this.wifiImg = wifiImg;
    this.wifiLl = wifiLl;
    this.wifiPwdTv = wifiPwdTv;
    this.wifiText = wifiText;
    this.wifiTv = wifiTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSearchFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSearchFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below. Passing parent
    // still lets the inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_add_search_fail, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSearchFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw. For example, if btnChat and btnChat2 are found but btnLl is not, id still
    // holds R.id.btnLl when the block ends, so the message names that resource.
    missingId: {
      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, R.id.btnChat);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnChat2;
      Button btnChat2 = ViewBindings.findChildViewById(rootView, R.id.btnChat2);
      if (btnChat2 == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, R.id.btnLl);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, R.id.btnNo);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, R.id.btnOK);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnOK2;
      Button btnOK2 = ViewBindings.findChildViewById(rootView, R.id.btnOK2);
      if (btnOK2 == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, R.id.btnYes);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btnapn;
      Button btnapn = ViewBindings.findChildViewById(rootView, R.id.btnapn);
      if (btnapn == null) {
        break missingId;
      }

      id = R.id.chatLl;
      LinearLayout chatLl = ViewBindings.findChildViewById(rootView, R.id.chatLl);
      if (chatLl == null) {
        break missingId;
      }

      id = R.id.chatLl2;
      LinearLayout chatLl2 = ViewBindings.findChildViewById(rootView, R.id.chatLl2);
      if (chatLl2 == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image_led_status;
      GifView imageLedStatus = ViewBindings.findChildViewById(rootView, R.id.image_led_status);
      if (imageLedStatus == null) {
        break missingId;
      }

      id = R.id.sim_ll;
      LinearLayout simLl = ViewBindings.findChildViewById(rootView, R.id.sim_ll);
      if (simLl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      ImageView wifiImg = ViewBindings.findChildViewById(rootView, R.id.wifi_img);
      if (wifiImg == null) {
        break missingId;
      }

      id = R.id.wifi_ll;
      LinearLayout wifiLl = ViewBindings.findChildViewById(rootView, R.id.wifi_ll);
      if (wifiLl == null) {
        break missingId;
      }

      id = R.id.wifi_pwd_tv;
      TextView wifiPwdTv = ViewBindings.findChildViewById(rootView, R.id.wifi_pwd_tv);
      if (wifiPwdTv == null) {
        break missingId;
      }

      id = R.id.wifi_text;
      TextView wifiText = ViewBindings.findChildViewById(rootView, R.id.wifi_text);
      if (wifiText == null) {
        break missingId;
      }

      id = R.id.wifi_tv;
      TextView wifiTv = ViewBindings.findChildViewById(rootView, R.id.wifi_tv);
      if (wifiTv == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top element is not a
      // LinearLayout, even when all nineteen children were found.
      return new ActivityAddSearchFailBinding((LinearLayout) rootView, btnChat, btnChat2, btnLl,
          btnNo, btnOK, btnOK2, btnYes, btnapn, chatLl, chatLl2, contentText, imageLedStatus,
          simLl, titleText, wifiImg, wifiLl, wifiPwdTv, wifiText, wifiTv);
    }
    // Only reached after a break, so id is always the lookup that failed. getResourceName gives
    // the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
