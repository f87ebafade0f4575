/*
 * Binds the dialog_flow_2_tip layout to typed fields. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind, which looks up six required children and
 * stores them with the root in a new instance. Callers can either inflate a fresh tree or bind one
 * that is already inflated. No instance ever holds a null child, because bind throws when a view
 * is missing.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogFlow2TipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView flowOkTv;

  @NonNull
  public final TextView flowRechargeTv;

  @NonNull
  public final TextView leftFlowTv;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView startDateTv;

  private DialogFlow2TipBinding(@NonNull LinearLayout rootView, @NonNull TextView endDateTv,
      @NonNull TextView flowOkTv, @NonNull TextView flowRechargeTv, @NonNull TextView leftFlowTv,
      @NonNull ImageView separator, @NonNull TextView startDateTv) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.flowOkTv = flowOkTv;
    this.flowRechargeTv = flowRechargeTv;
    this.leftFlowTv = leftFlowTv;
    this.separator = separator;
    this.startDateTv = startDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlow2TipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlow2TipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root can take layout parameters from it.
    // Attaching is left false here and done by addView below, so the root is added no more than
    // once.
    View root = inflater.inflate(R.layout.dialog_flow_2_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlow2TipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.end_date_tv;
      // Lookups run in this fixed order and stop at the first miss. If both flow_ok_tv and
      // separator are absent, the exception names flow_ok_tv.
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.flow_ok_tv;
      TextView flowOkTv = ViewBindings.findChildViewById(rootView, id);
      if (flowOkTv == null) {
        break missingId;
      }

      id = R.id.flow_recharge_tv;
      TextView flowRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (flowRechargeTv == null) {
        break missingId;
      }

      id = R.id.left_flow_tv;
      TextView leftFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (leftFlowTv == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogFlow2TipBinding((LinearLayout) rootView, endDateTv, flowOkTv,
          flowRechargeTv, leftFlowTv, separator, startDateTv);
    }
    // Reached only through a break. getResourceName turns the last id tried into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
