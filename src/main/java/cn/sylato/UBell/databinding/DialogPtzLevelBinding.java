/*
 * Binds the dialog_ptz_level layout, a LinearLayout root with four TextViews, to final fields.
 * Both inflate overloads end in bind, which searches the root's subtree for cancel_btn,
 * ptz_high_tv, ptz_low_tv and ptz_medium_tv in that order. The first id it cannot find stops the
 * search and is named in a NullPointerException; otherwise it builds the binding through the
 * private constructor.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPtzLevelBinding {
  /**
   * Root passed to bind, cast to LinearLayout; getRoot returns it so callers can add the tree to a
   * dialog or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView ptzHighTv;

  @NonNull
  public final TextView ptzLowTv;

  @NonNull
  public final TextView ptzMediumTv;

  private DialogPtzLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView ptzHighTv, @NonNull TextView ptzLowTv, @NonNull TextView ptzMediumTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ptzHighTv = ptzHighTv;
    this.ptzLowTv = ptzLowTv;
    this.ptzMediumTv = ptzMediumTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPtzLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPtzLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false. A true attachToParent
    // adds the root afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_ptz_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPtzLevelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break out of this block reports the id that failed.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ptz_high_tv;
      TextView ptzHighTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ptzHighTv == null) {
        break missingId;
      }

      id = R.id.ptz_low_tv;
      TextView ptzLowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ptzLowTv == null) {
        break missingId;
      }

      id = R.id.ptz_medium_tv;
      TextView ptzMediumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ptzMediumTv == null) {
        break missingId;
      }

      return new DialogPtzLevelBinding((LinearLayout) rootView, cancelBtn, ptzHighTv, ptzLowTv,
          ptzMediumTv);
    }
    // For example, if cancel_btn and ptz_high_tv are found but ptz_low_tv is not, id is
    // R.id.ptz_low_tv, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
