/*
 * Binds the pay-result screen: two LinearLayout panels, pay_fail_ll and pay_success_ll, and three
 * buttons inside one ConstraintLayout root. inflate expands activity_pay_result and passes the
 * root to bind, which resolves the five children in a fixed order and stops at the first one
 * absent. Callers get either every field filled or an exception. Choosing which panel shows is
 * left to the code that uses the binding.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

public final class ActivityPayResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final LinearLayout payFailLl;

  @NonNull
  public final LinearLayout paySuccessLl;

  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button backBtn,
      @NonNull Button continueBtn, @NonNull Button okBtn, @NonNull LinearLayout payFailLl,
      @NonNull LinearLayout paySuccessLl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.continueBtn = continueBtn;
    this.okBtn = okBtn;
    this.payFailLl = payFailLl;
    this.paySuccessLl = paySuccessLl;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the inflated root is added to parent after inflation, so parent
   * must not be null in that case. With false, the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      // Lookups run back_btn, continue_btn, ok_btn, pay_fail_ll, pay_success_ll. If the first two
      // exist and ok_btn is absent, id still equals R.id.ok_btn at the break, and only ok_btn is
      // reported even when later views are also missing.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pay_fail_ll;
      LinearLayout payFailLl = ViewBindings.findChildViewById(rootView, id);
      if (payFailLl == null) {
        break missingId;
      }

      id = R.id.pay_success_ll;
      LinearLayout paySuccessLl = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessLl == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast needs a ConstraintLayout
      // root.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, backBtn, continueBtn, okBtn,
          payFailLl, paySuccessLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
