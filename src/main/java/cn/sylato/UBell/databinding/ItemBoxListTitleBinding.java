/*
 * Binds the item_box_list_title layout: a RelativeLayout root holding a SwipeMenuLayout, a name
 * TextView and three ImageViews. bind resolves the six children by ID in sequence and either
 * builds the binding or throws NullPointerException with the resource name of the first one
 * missing. Both inflate overloads end in bind.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

/**
* BindingWrapper for 'item_box_list_title.xml'.
*/
public final class ItemBoxListTitleBinding {
  private final RelativeLayout rootView;

  public final ImageView arrowImg;

  public final ImageView deleteBtn;

  public final TextView nameTv;

  /**
   * A child looked up by R.id.root_layout, separate from rootView. getRootLayout and getRoot
   * return rootView, not this field.
   */
  public final RelativeLayout rootLayout;

  public final ImageView settingBtn;

  /**
   * bind casts this child to SwipeMenuLayout, so the layout must declare that class for sm_layout.
   */
  public final SwipeMenuLayout smLayout;

  private ItemBoxListTitleBinding(RelativeLayout rootView, ImageView arrowImg, ImageView deleteBtn,
      TextView nameTv, RelativeLayout rootLayout, ImageView settingBtn,
      SwipeMenuLayout smLayout) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.deleteBtn = deleteBtn;
    this.nameTv = nameTv;
    this.rootLayout = rootLayout;
    this.settingBtn = settingBtn;
    this.smLayout = smLayout;
  }

  public static ItemBoxListTitleBinding bind(View view) {
    int missingId;
    // Each step stores the ID before searching, so breaking out of the block leaves the ID to
    // report. For example, a layout lacking setting_btn reaches the throw with missingId equal to
    // R.id.setting_btn after the first four lookups succeed.
    missingId: {
    missingId = R.id.arrow_img;
    ImageView arrowImg = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_img);
    if (arrowImg == null) {
      break missingId;
    }
    missingId = R.id.delete_btn;
    ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.delete_btn);
    if (deleteBtn == null) {
      break missingId;
    }
    missingId = R.id.name_tv;
    TextView nameTv = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
    if (nameTv == null) {
      break missingId;
    }
    missingId = R.id.root_layout;
    RelativeLayout rootLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.root_layout);
    if (rootLayout == null) {
      break missingId;
    }
    missingId = R.id.setting_btn;
    ImageView settingBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.setting_btn);
    if (settingBtn == null) {
      break missingId;
    }
    missingId = R.id.sm_layout;
    SwipeMenuLayout smLayout = (SwipeMenuLayout) ViewBindings.findChildViewById(view, R.id.sm_layout);
    if (smLayout == null) {
      break missingId;
    }
    return new ItemBoxListTitleBinding((RelativeLayout) view, arrowImg, deleteBtn, nameTv, rootLayout, settingBtn, smLayout);
    }
    String resName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  public static ItemBoxListTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBoxListTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached here even when attachToParent is true, so root is always
    // the new layout root and bind can cast it. The parent only gains the view through addView.
    View root = inflater.inflate(R.layout.item_box_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }
}
