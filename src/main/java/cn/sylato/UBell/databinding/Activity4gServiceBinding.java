/*
 * Wraps the activity_4g_service layout in typed fields, either by inflating it or by taking a root
 * view that already exists. Both inflate overloads end in bind, which finds each required child by
 * id, casts it and passes all of them to the private constructor. If any child is absent, bind
 * throws instead, so a returned binding never holds a null field.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class Activity4gServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iccidTv;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final RelativeLayout openBtnLl;

  @NonNull
  public final ListView serviceLv;

  /**
   * Holds a nested binding made from the included view, not the view itself, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final DetailTitleBinding ti;

  private Activity4gServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView iccidTv,
      @NonNull Button openBtn, @NonNull RelativeLayout openBtnLl, @NonNull ListView serviceLv,
      @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.iccidTv = iccidTv;
    this.openBtn = openBtn;
    this.openBtnLl = openBtnLl;
    this.serviceLv = serviceLv;
    this.ti = ti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity4gServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with false so it only supplies layout params to the new root; the root
   * joins it through addView, and only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static Activity4gServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_4g_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity4gServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw with id
    // still set; lookups run in the written order, so only the first missing view is reported.
    missingId: {
      id = R.id.iccid_tv;
      TextView iccidTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iccidTv == null) {
        break missingId;
      }

      id = R.id.open_btn;
      Button openBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.open_btn_ll;
      RelativeLayout openBtnLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (openBtnLl == null) {
        break missingId;
      }

      id = R.id.service_lv;
      ListView serviceLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (serviceLv == null) {
        break missingId;
      }

      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      // DetailTitleBinding.bind runs only after the included root is found, and nothing here
      // catches a failure inside it.
      DetailTitleBinding tiBinding = DetailTitleBinding.bind(ti);

      return new Activity4gServiceBinding((RelativeLayout) rootView, iccidTv, openBtn, openBtnLl,
          serviceLv, tiBinding);
    }
    // Example: if open_btn is absent, id stays R.id.open_btn and the message ends in id/open_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
