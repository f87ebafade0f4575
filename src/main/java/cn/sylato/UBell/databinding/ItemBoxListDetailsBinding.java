/*
 * Binds the item_box_list_details layout: a RelativeLayout root with seven required children,
 * including a RecycleImageView thumbnail and an ImageView with the delete_iv ID, each stored in a
 * public final field. inflate builds the view tree and passes its root to bind. bind checks every
 * child in a fixed order and throws on the first one not found.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.RecycleImageView;

import androidx.viewbinding.ViewBindings;

/**
* BindingWrapper for 'item_box_list_details.xml'.
*/
public final class ItemBoxListDetailsBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout addRl;

  public final TextView addTv;

  /**
   * Declared as RecycleImageView, so the layout must use that widget class for
   * cameraListItemThumbnail. A plain ImageView there would fail the cast in bind.
   */
  public final RecycleImageView cameraListItemThumbnail;

  public final ImageView deleteIv;

  public final RelativeLayout deviceInfoRl;

  public final TextView deviceNameTv;

  public final TextView statusTv;

  private ItemBoxListDetailsBinding(RelativeLayout rootView, RelativeLayout addRl, TextView addTv,
      RecycleImageView cameraListItemThumbnail, ImageView deleteIv, RelativeLayout deviceInfoRl,
      TextView deviceNameTv, TextView statusTv) {
    this.rootView = rootView;
    this.addRl = addRl;
    this.addTv = addTv;
    this.cameraListItemThumbnail = cameraListItemThumbnail;
    this.deleteIv = deleteIv;
    this.deviceInfoRl = deviceInfoRl;
    this.deviceNameTv = deviceNameTv;
    this.statusTv = statusTv;
  }

  /**
   * Lookups search only below view, not view itself. They run in the order add_rl, add_tv,
   * cameraListItemThumbnail, delete_iv, device_info_rl, device_name_tv, status_tv, and the first
   * null stops the chain.
   */
  public static ItemBoxListDetailsBinding bind(View view) {
    int missingId;
    missingId: {
    missingId = R.id.add_rl;
    RelativeLayout addRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.add_rl);
    if (addRl == null) {
      break missingId;
    }
    missingId = R.id.add_tv;
    TextView addTv = (TextView) ViewBindings.findChildViewById(view, R.id.add_tv);
    if (addTv == null) {
      break missingId;
    }
    missingId = R.id.cameraListItemThumbnail;
    RecycleImageView cameraListItemThumbnail = (RecycleImageView) ViewBindings.findChildViewById(view, R.id.cameraListItemThumbnail);
    if (cameraListItemThumbnail == null) {
      break missingId;
    }
    missingId = R.id.delete_iv;
    ImageView deleteIv = (ImageView) ViewBindings.findChildViewById(view, R.id.delete_iv);
    if (deleteIv == null) {
      break missingId;
    }
    missingId = R.id.device_info_rl;
    RelativeLayout deviceInfoRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.device_info_rl);
    if (deviceInfoRl == null) {
      break missingId;
    }
    missingId = R.id.device_name_tv;
    TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(view, R.id.device_name_tv);
    if (deviceNameTv == null) {
      break missingId;
    }
    missingId = R.id.status_tv;
    TextView statusTv = (TextView) ViewBindings.findChildViewById(view, R.id.status_tv);
    if (statusTv == null) {
      break missingId;
    }
    return new ItemBoxListDetailsBinding((RelativeLayout) view, addRl, addTv, cameraListItemThumbnail, deleteIv, deviceInfoRl, deviceNameTv, statusTv);
    }
    // Reached only through a break, with missingId holding the ID of the absent child.
    // getResourceName turns it into a readable package:type/name string for the message.
    String resName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  public static ItemBoxListDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBoxListDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the outer root captured by bind, which is the same view that inflate produced.
   */
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public View getRoot() {
    return getRootLayout();
  }
}
