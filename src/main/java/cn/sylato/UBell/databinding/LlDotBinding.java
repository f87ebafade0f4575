/*
 * Binds the ll_dot layout, whose RelativeLayout root must contain one FrameLayout descendant. Both
 * inflate overloads create the tree and end in bind, which returns the wrapper or throws if that
 * view is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class LlDotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout foundFrameLayout;

  private LlDotBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout foundFrameLayout) {
    this.rootView = rootView;
    this.foundFrameLayout = foundFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached from parent; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ll_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlDotBinding bind(@NonNull View rootView) {
    // With a single required view, the missing-ID check throws directly instead of using a labeled
    // block.
    int id = R.id.foundFrameLayout;
    FrameLayout foundFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (foundFrameLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a RelativeLayout.
    return new LlDotBinding((RelativeLayout) rootView, foundFrameLayout);
  }
}
