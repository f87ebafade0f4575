/*
 * Binds the payment record screen: a LinearLayout root containing a ListView with id history_lv.
 * inflate expands activity_pay_record and forwards the root to bind. bind returns a binding
 * holding both views, or throws a NullPointerException carrying the resource name of the absent
 * list.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

public final class ActivityPayRecordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyLv;

  private ActivityPayRecordBinding(@NonNull LinearLayout rootView, @NonNull ListView historyLv) {
    this.rootView = rootView;
    this.historyLv = historyLv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.history_lv;
      ListView historyLv = ViewBindings.findChildViewById(rootView, id);
      if (historyLv == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; getRoot later returns this
      // same object.
      return new ActivityPayRecordBinding((LinearLayout) rootView, historyLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
