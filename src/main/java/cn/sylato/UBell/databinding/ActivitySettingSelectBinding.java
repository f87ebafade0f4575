/*
 * Binds the views of the setting-select screen, one of which is itself a nested binding. bind
 * finds three plain views plus the title_layout container, hands that container to
 * DetailTitleBinding.bind, and stores the result.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingSelectBinding {
  private final RelativeLayout rootView;

  public final LinearLayout settingReversalCenterLayout;

  public final ListView settingSelectList;

  public final TextView tipTv;

  /**
   * Not a view but the nested binding built from the title_layout container, stored in place of
   * the raw container view.
   */
  public final DetailTitleBinding titleLayout;

  private ActivitySettingSelectBinding(RelativeLayout rootView,
      LinearLayout settingReversalCenterLayout, ListView settingSelectList,
      TextView tipTv, DetailTitleBinding titleLayout) {
    this.rootView = rootView;
    this.settingReversalCenterLayout = settingReversalCenterLayout;
    this.settingSelectList = settingSelectList;
    this.tipTv = tipTv;
    this.titleLayout = titleLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.setting_reversal_center_layout;
      LinearLayout settingReversalCenterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingReversalCenterLayout == null) {
        break missingId;
      }

      id = R.id.setting_select_list;
      ListView settingSelectList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (settingSelectList == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View with no cast, because it is only passed on to
      // DetailTitleBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the title_layout container itself was found; if the nested bind throws,
      // the exception leaves this method directly and bypasses the missingId message below.
      DetailTitleBinding binding_titleLayout = DetailTitleBinding.bind(titleLayout);

      return new ActivitySettingSelectBinding((RelativeLayout) rootView,
          settingReversalCenterLayout, settingSelectList, tipTv, binding_titleLayout);
    }
    // id holds whichever of the four lookups failed first, for example title_layout when the list
    // and tip views exist but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
