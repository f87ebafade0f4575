/*
 * Binds the dialog_flow_tip layout to four typed child fields plus its LinearLayout root. inflate
 * builds the tree and delegates to bind, which finds each required child under the root or throws
 * NullPointerException naming the first id it could not find. The finished binding holds only
 * non-null views.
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

public final class DialogFlowTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView leftFlowTv;

  @NonNull
  public final TextView startDateTv;

  private DialogFlowTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView endDateTv, @NonNull TextView leftFlowTv, @NonNull TextView startDateTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.endDateTv = endDateTv;
    this.leftFlowTv = leftFlowTv;
    this.startDateTv = startDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlowTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to produce layout parameters and never attaches the root
    // itself. The explicit addView below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.dialog_flow_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlowTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break it holds exactly the id that
      // failed. A layout missing only left_flow_tv reports left_flow_tv even though two lookups
      // have already succeeded.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.left_flow_tv;
      TextView leftFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (leftFlowTv == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; another type throws
      // ClassCastException.
      return new DialogFlowTipBinding((LinearLayout) rootView, cancelBtn, endDateTv, leftFlowTv,
          startDateTv);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // read in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
