/*
 * Binds the activity_my_guide layout, whose only required child is a RelativeLayout under
 * guide_more_rl. inflate builds the tree, and bind wraps the root, which must be a LinearLayout.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_my_guide layout.
 */
public final class ActivityMyGuideBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout guideMoreRl;

  private ActivityMyGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout guideMoreRl) {
    this.rootView = rootView;
    this.guideMoreRl = guideMoreRl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed just for layout parameters. With attachToParent true the root is added
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_my_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGuideBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so any failure reaches the throw with id equal to
    // R.id.guide_more_rl, and the message always names that ID.
    missingId: {
      id = R.id.guide_more_rl;
      RelativeLayout guideMoreRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideMoreRl == null) {
        break missingId;
      }

      return new ActivityMyGuideBinding((LinearLayout) rootView, guideMoreRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
