/*
 * Gives typed access to the three EditText fields and one Button of the activity_account_password
 * layout. inflate turns the layout into views and passes the root to bind. bind finds each child
 * by id and either constructs the binding or throws a NullPointerException naming the first
 * missing id.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPwdEt;

  @NonNull
  public final Button modifyBtn;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final EditText oldPwdEt;

  private ActivityAccountPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPwdEt, @NonNull Button modifyBtn, @NonNull EditText newPwdEt,
      @NonNull EditText oldPwdEt) {
    this.rootView = rootView;
    this.confirmPwdEt = confirmPwdEt;
    this.modifyBtn = modifyBtn;
    this.newPwdEt = newPwdEt;
    this.oldPwdEt = oldPwdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root joins it through addView
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the written order, so if both new_pwd_et and old_pwd_et are absent, the throw
    // names new_pwd_et.
    missingId: {
      id = R.id.confirm_pwd_et;
      EditText confirmPwdEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdEt == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      Button modifyBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.new_pwd_et;
      EditText newPwdEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.old_pwd_et;
      EditText oldPwdEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (oldPwdEt == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityAccountPasswordBinding((LinearLayout) rootView, confirmPwdEt, modifyBtn,
          newPwdEt, oldPwdEt);
    }
    // getResourceName turns the saved int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
