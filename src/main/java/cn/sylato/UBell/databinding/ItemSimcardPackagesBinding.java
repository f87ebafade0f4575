/*
 * Wraps the item_simcard_packages layout so callers reach its nine descendant views through typed
 * final fields instead of repeated lookups. Callers start from one of the inflate overloads, which
 * build the view tree and hand its root to bind, or they call bind directly on a tree they already
 * hold. bind looks up each child in a fixed order and either returns a fully populated instance or
 * throws, so every field of a returned object is non-null. The root must be a ConstraintLayout,
 * since bind casts it to that type.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSimcardPackagesBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the interface's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cloudSaveLl;

  @NonNull
  public final RelativeLayout cloudSaveSelLl;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final RelativeLayout ll2;

  @NonNull
  public final ImageView serviceCheckImg;

  @NonNull
  public final TextView serviceNameTv;

  @NonNull
  public final TextView serviceNoteTv;

  @NonNull
  public final TextView serviceOpTv;

  @NonNull
  public final TextView servicePriceTv;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check
   * there; the parameter order must match the call in bind.
   */
  private ItemSimcardPackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cloudSaveLl, @NonNull RelativeLayout cloudSaveSelLl,
      @NonNull RelativeLayout ll1, @NonNull RelativeLayout ll2,
      @NonNull ImageView serviceCheckImg, @NonNull TextView serviceNameTv,
      @NonNull TextView serviceNoteTv, @NonNull TextView serviceOpTv,
      @NonNull TextView servicePriceTv) {
    this.rootView = rootView;
    this.cloudSaveLl = cloudSaveLl;
    this.cloudSaveSelLl = cloudSaveSelLl;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.serviceCheckImg = serviceCheckImg;
    this.serviceNameTv = serviceNameTv;
    this.serviceNoteTv = serviceNoteTv;
    this.serviceOpTv = serviceOpTv;
    this.servicePriceTv = servicePriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimcardPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimcardPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps the view
    // detached; attachment happens below only when requested.
    View root = inflater.inflate(R.layout.item_simcard_packages, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimcardPackagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID for the error message.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips construction and
    // falls through to the throw after the block.
    missingId: {
      // Each ID is stored before its lookup, so after a break id names the view that was missing.
      // For example, if service_note_tv is absent, the lookups stop there and the message names
      // that ID, while service_op_tv and service_price_tv are never checked.
      id = R.id.cloud_save_ll;
      LinearLayout cloudSaveLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cloudSaveLl == null) {
        break missingId;
      }

      id = R.id.cloud_save_sel_ll;
      RelativeLayout cloudSaveSelLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cloudSaveSelLl == null) {
        break missingId;
      }

      id = R.id.ll_1;
      RelativeLayout ll1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      RelativeLayout ll2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.service_check_img;
      ImageView serviceCheckImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckImg == null) {
        break missingId;
      }

      id = R.id.service_name_tv;
      TextView serviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTv == null) {
        break missingId;
      }

      id = R.id.service_note_tv;
      TextView serviceNoteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceNoteTv == null) {
        break missingId;
      }

      id = R.id.service_op_tv;
      TextView serviceOpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceOpTv == null) {
        break missingId;
      }

      id = R.id.service_price_tv;
      TextView servicePriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (servicePriceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ItemSimcardPackagesBinding((ConstraintLayout) rootView, cloudSaveLl,
          cloudSaveSelLl, ll1, ll2, serviceCheckImg, serviceNameTv, serviceNoteTv, serviceOpTv,
          servicePriceTv);
    }
    // getResourceName turns the last stored numeric ID into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
