/*
 * Binds the dialog_device_name layout, which holds three name rows and a cancel row, each a
 * RelativeLayout paired with a TextView: eight views in all under a LinearLayout root. The inflate
 * overloads produce the tree and defer to bind. bind checks the eight ids in row order and builds
 * the binding only if every one resolves. Rows and their texts are separate fields, so a caller
 * can act on a row container and change its text independently.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind searches for name1Tv from the root, not inside this row, so the binding makes no
   * assumption about how the rows and texts are nested.
   */
  @NonNull
  public final RelativeLayout name1Ll;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final RelativeLayout name2Ll;

  @NonNull
  public final TextView name2Tv;

  @NonNull
  public final RelativeLayout name3Ll;

  @NonNull
  public final TextView name3Tv;

  @NonNull
  public final RelativeLayout nameCancelLl;

  @NonNull
  public final TextView nameCancelTv;

  /**
   * Nine non-null arguments in row order; only bind calls this, after checking each one.
   */
  private DialogDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout name1Ll, @NonNull TextView name1Tv, @NonNull RelativeLayout name2Ll,
      @NonNull TextView name2Tv, @NonNull RelativeLayout name3Ll, @NonNull TextView name3Tv,
      @NonNull RelativeLayout nameCancelLl, @NonNull TextView nameCancelTv) {
    this.rootView = rootView;
    this.name1Ll = name1Ll;
    this.name1Tv = name1Tv;
    this.name2Ll = name2Ll;
    this.name2Tv = name2Tv;
    this.name3Ll = name3Ll;
    this.name3Tv = name3Tv;
    this.nameCancelLl = nameCancelLl;
    this.nameCancelTv = nameCancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent-based LayoutParams are
    // made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects; attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Eight lookups in pairs: row then text for rows 1, 2, 3 and cancel. If only name_2_tv is
    // absent, the first three succeed, id is R.id.name_2_tv when the break runs, and the exception
    // names it.
    missingId: {
      id = R.id.name_1_ll;
      // Typed as RelativeLayout. If the element with this id is a different ViewGroup, the
      // assignment throws ClassCastException instead of breaking to the missing-id path.
      RelativeLayout name1Ll = ViewBindings.findChildViewById(rootView, R.id.name_1_ll);
      if (name1Ll == null) {
        break missingId;
      }

      id = R.id.name_1_tv;
      TextView name1Tv = ViewBindings.findChildViewById(rootView, R.id.name_1_tv);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name_2_ll;
      RelativeLayout name2Ll = ViewBindings.findChildViewById(rootView, R.id.name_2_ll);
      if (name2Ll == null) {
        break missingId;
      }

      id = R.id.name_2_tv;
      TextView name2Tv = ViewBindings.findChildViewById(rootView, R.id.name_2_tv);
      if (name2Tv == null) {
        break missingId;
      }

      id = R.id.name_3_ll;
      RelativeLayout name3Ll = ViewBindings.findChildViewById(rootView, R.id.name_3_ll);
      if (name3Ll == null) {
        break missingId;
      }

      id = R.id.name_3_tv;
      TextView name3Tv = ViewBindings.findChildViewById(rootView, R.id.name_3_tv);
      if (name3Tv == null) {
        break missingId;
      }

      id = R.id.name_cancel_ll;
      RelativeLayout nameCancelLl = ViewBindings.findChildViewById(rootView, R.id.name_cancel_ll);
      if (nameCancelLl == null) {
        break missingId;
      }

      id = R.id.name_cancel_tv;
      TextView nameCancelTv = ViewBindings.findChildViewById(rootView, R.id.name_cancel_tv);
      if (nameCancelTv == null) {
        break missingId;
      }

      // All eight views are non-null here; the root is cast to LinearLayout.
      return new DialogDeviceNameBinding((LinearLayout) rootView, name1Ll, name1Tv, name2Ll,
          name2Tv, name3Ll, name3Tv, nameCancelLl, nameCancelTv);
    }
    // Reached only via a break; getResourceName turns the failing id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
