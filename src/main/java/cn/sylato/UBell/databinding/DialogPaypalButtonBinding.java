/*
 * Binds the dialog_paypal_button layout, a LinearLayout root wrapping one PayPalButton from the
 * PayPal checkout library, to typed fields. inflate creates the tree and delegates to bind. bind
 * finds the button or throws NullPointerException with its resource name.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import com.paypal.checkout.paymentbutton.PayPalButton;

import androidx.viewbinding.ViewBindings;

public final class DialogPaypalButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayPalButton payPalButton;

  private DialogPaypalButtonBinding(@NonNull LinearLayout rootView,
      @NonNull PayPalButton payPalButton) {
    this.rootView = rootView;
    this.payPalButton = payPalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaypalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaypalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to produce layout parameters, and addView attaches the
    // root once when requested.
    View root = inflater.inflate(R.layout.dialog_paypal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaypalButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // With a single lookup, any exception thrown by this method names payPalButton.
      id = R.id.payPalButton;
      PayPalButton payPalButton = ViewBindings.findChildViewById(rootView, id);
      if (payPalButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new DialogPaypalButtonBinding((LinearLayout) rootView, payPalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
