/*
 * Binds the dialog_friend_qrcode layout, a LinearLayout root holding an image and a text view, to
 * typed fields. inflate creates the tree from the resource and passes it to bind. bind resolves
 * both children or throws, so a returned binding always has both.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogFriendQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountQrcodeImg;

  @NonNull
  public final TextView tipTv;

  private DialogFriendQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountQrcodeImg, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.accountQrcodeImg = accountQrcodeImg;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false in the inflater call and handled afterwards by addView, which keeps the
    // parent's layout parameters on the root without adding it twice.
    View root = inflater.inflate(R.layout.dialog_friend_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The image is looked up first, so if both children are absent the error names
      // account_qrcode_img.
      id = R.id.account_qrcode_img;
      ImageView accountQrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (accountQrcodeImg == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded. The root is cast to LinearLayout and fails with
      // ClassCastException if it is another type.
      return new DialogFriendQrcodeBinding((LinearLayout) rootView, accountQrcodeImg, tipTv);
    }
    // id still holds whichever lookup broke out, and getResourceName renders it as a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
