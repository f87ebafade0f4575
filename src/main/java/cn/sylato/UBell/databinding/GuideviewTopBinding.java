/*
 * Wraps an inflated guideview_top layout, whose root is a LinearLayout, and holds its single
 * required child TextView. Callers either go through inflate, which inflates the layout and then
 * calls bind, or hand an existing root straight to bind.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
* BindingWrapper for 'guideview_top.xml'.
*/
public final class GuideviewTopBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private GuideviewTopBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static GuideviewTopBinding bind(View view) {
    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
    if (textView == null) {
      String missingId = view.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // The root is cast without a check, so a root of any other type throws ClassCastException. A
    // missing textView child throws the NullPointerException above before this cast is reached.
    return new GuideviewTopBinding((LinearLayout) view, textView);
  }

  public static GuideviewTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideviewTopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guideview_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }
}
