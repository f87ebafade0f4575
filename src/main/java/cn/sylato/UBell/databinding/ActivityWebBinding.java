/*
 * Gives typed access to a web page screen: a nested binding for the included title bar and a
 * ProgressWebView, both found under the LinearLayout root of R.layout.activity_web. inflate builds
 * the tree and hands its root to bind, which either returns a complete binding or throws naming
 * the first missing ID.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;
import cn.sylato.widget.ProgressWebView;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  /**
   * A binding object rather than a view; its own fields give access to the title bar's children.
   */
  @NonNull
  public final DetailTitleBinding titleBar;

  @NonNull
  public final ProgressWebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull DetailTitleBinding titleBar, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    LinearLayout aboutLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is wrapped as soon as it is found, so its binding is built before
      // the web view is checked.
      DetailTitleBinding binding_titleBar = DetailTitleBinding.bind(titleBar);

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, aboutLayout, binding_titleBar,
          webView);
    }
    // id still holds title_bar or web_view, whichever lookup failed, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
