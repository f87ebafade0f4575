/*
 * Wraps the activity_apn_info layout in typed, final references to its add button, auth row and
 * the APN name, password, username and auth fields, so callers never search by ID or cast. Both
 * inflate overloads build the tree and pass the root to bind, which resolves every child once and
 * either returns a fully populated binding or throws.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityApnInfoBinding {
  public final Button addBtn;

  public final RelativeLayout authLl;

  public final TextView setApnAuthEt;

  public final EditText setApnNameEt;

  public final EditText setApnPasswordEt;

  public final AutoCompleteTextView setApnUsernameEt;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityApnInfoBinding(LinearLayout rootView, Button addBtn,
      RelativeLayout authLl, TextView setApnAuthEt,
      EditText setApnNameEt, EditText setApnPasswordEt,
      AutoCompleteTextView setApnUsernameEt) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.authLl = authLl;
    this.setApnAuthEt = setApnAuthEt;
    this.setApnNameEt = setApnNameEt;
    this.setApnPasswordEt = setApnPasswordEt;
    this.setApnUsernameEt = setApnUsernameEt;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  /**
   * Gives a tree with no parent; the caller attaches getRoot() itself.
   */
  public static ActivityApnInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityApnInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned View is the layout
    // root rather than parent, and addView attaches it explicitly. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_apn_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApnInfoBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup keeps it on the view being searched, so a break leaves the
      // failing ID for the message; e.g. if add_btn exists but auth_ll does not, id holds
      // R.id.auth_ll.
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.auth_ll;
      RelativeLayout authLl = ViewBindings.findChildViewById(rootView, id);
      if (authLl == null) {
        break missingId;
      }

      id = R.id.set_apn_auth_et;
      TextView setApnAuthEt = ViewBindings.findChildViewById(rootView, id);
      if (setApnAuthEt == null) {
        break missingId;
      }

      id = R.id.set_apn_name_et;
      EditText setApnNameEt = ViewBindings.findChildViewById(rootView, id);
      if (setApnNameEt == null) {
        break missingId;
      }

      id = R.id.set_apn_password_et;
      EditText setApnPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (setApnPasswordEt == null) {
        break missingId;
      }

      id = R.id.set_apn_username_et;
      AutoCompleteTextView setApnUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (setApnUsernameEt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityApnInfoBinding((LinearLayout) rootView, addBtn, authLl, setApnAuthEt,
          setApnNameEt, setApnPasswordEt, setApnUsernameEt);
    }
    // getResourceName turns the int ID into its readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
