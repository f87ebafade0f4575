/*
 * Holds the three TextViews of the dialog_delete_cloud layout, all_btn, cancel_btn and day_btn,
 * together with its LinearLayout root. bind is the single place that resolves them, and both
 * inflate overloads end there, so every construction path checks all three ids before an instance
 * exists.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeleteCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can set listeners or text on the view but cannot change which
   * view the binding points to.
   */
  @NonNull
  public final TextView allBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView dayBtn;

  private DialogDeleteCloudBinding(@NonNull LinearLayout rootView, @NonNull TextView allBtn,
      @NonNull TextView cancelBtn, @NonNull TextView dayBtn) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.cancelBtn = cancelBtn;
    this.dayBtn = dayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make the inflater return parent, not the layout root,
    // and bind would then search and cast the wrong view; hence false here and a manual addView.
    View root = inflater.inflate(R.layout.dialog_delete_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCloudBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order all_btn, cancel_btn, day_btn decides which id the exception names when more than
    // one is absent. For example, with cancel_btn and day_btn both missing, the message names
    // cancel_btn.
    missingId: {
      id = R.id.all_btn;
      TextView allBtn = ViewBindings.findChildViewById(rootView, R.id.all_btn);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.day_btn;
      TextView dayBtn = ViewBindings.findChildViewById(rootView, R.id.day_btn);
      if (dayBtn == null) {
        break missingId;
      }

      return new DialogDeleteCloudBinding((LinearLayout) rootView, allBtn, cancelBtn, dayBtn);
    }
    // getResourceName gives the readable package:type/entry form of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
