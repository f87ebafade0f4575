/*
 * Binds the layout_toast_point layout, whose FrameLayout root holds a single required TextView.
 * Both inflate overloads inflate the layout and pass the result to bind, which checks that view
 * and wraps it together with the root.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutToastPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toastInfo;

  private LayoutToastPointBinding(@NonNull FrameLayout rootView, @NonNull TextView toastInfo) {
    this.rootView = rootView;
    this.toastInfo = toastInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_toast_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastPointBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed; the null check throws directly
    // with the resource name of toast_info.
    int id = R.id.toast_info;
    TextView toastInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (toastInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutToastPointBinding((FrameLayout) rootView, toastInfo);
  }
}
