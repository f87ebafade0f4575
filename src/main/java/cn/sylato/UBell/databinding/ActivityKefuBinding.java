/*
 * Binds the activity_kefu layout, which has one child looked up by ID and wrapped in its own
 * DetailTitleBinding. bind finds that child, passes it to DetailTitleBinding.bind, and stores the
 * result in the field ti next to the LinearLayout root.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityKefuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailTitleBinding ti;

  private ActivityKefuBinding(@NonNull LinearLayout rootView, @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.ti = ti;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; with attachToParent true the
    // root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kefu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKefuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ti;
      // Looked up as a plain View because the nested binding, not this class, gives its contents
      // their types; a null result breaks to the error path with id still set to ti.
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      // Runs only once the child is known to be non-null; any exception thrown inside the nested
      // bind propagates out of this method.
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      return new ActivityKefuBinding((LinearLayout) rootView, binding_ti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
