/*
 * Binds the activity_my_cloud_pay_record layout. inflate builds the tree and passes its root to
 * bind, which requires a list view under record_lv and an included title bar under ti, wrapping
 * the title bar in DetailTitleBinding.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_my_cloud_pay_record layout.
 */
public final class ActivityMyCloudPayRecordBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView recordLv;

  @NonNull
  public final DetailTitleBinding ti;

  private ActivityMyCloudPayRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView recordLv, @NonNull DetailTitleBinding ti) {
    this.rootView = rootView;
    this.recordLv = recordLv;
    this.ti = ti;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCloudPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCloudPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The explicit addView that follows does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_cloud_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCloudPayRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures. Every null result breaks out with
    // id still set to the ID just searched, and the code after the block turns that ID into its
    // resource name for the exception message.
    missingId: {
      id = R.id.record_lv;
      ListView recordLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (recordLv == null) {
        break missingId;
      }

      id = R.id.ti;
      View tiView = ViewBindings.findChildViewById(rootView, id);
      if (tiView == null) {
        break missingId;
      }
      DetailTitleBinding ti = DetailTitleBinding.bind(tiView);

      return new ActivityMyCloudPayRecordBinding((RelativeLayout) rootView, recordLv, ti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
