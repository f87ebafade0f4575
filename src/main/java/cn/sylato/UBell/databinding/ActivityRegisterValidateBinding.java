/*
 * Holds typed references to the views of the register-validate screen so callers reach them
 * without repeated lookups. inflate builds R.layout.activity_register_validate and hands the new
 * root to bind, and bind can also be called on a root that was inflated elsewhere. bind searches
 * for each child by id in field order and stops at the first required view that is absent.
 * Otherwise it passes everything to the private constructor, so only imageView and logo can be
 * null in a finished instance.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRegisterValidateBinding {
  /**
   * Private and reached through getRoot; bind casts whatever root it receives to ConstraintLayout,
   * so a differently typed root throws ClassCastException once all lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final ImageView backBtn;

  public final ConstraintLayout constraintLayout3;

  // Optional view, may be null
  public final ImageView imageView;

  public final ConstraintLayout inputConstraintLayout;

  // Optional view, may be null
  public final ImageView logo;

  public final Button regValidateBtn;

  public final Button regValidateCountBtn;

  public final EditText regValidateEdit;

  public final TextView regValidateTipTv;

  private ActivityRegisterValidateBinding(ConstraintLayout rootView,
      ImageView backBtn, ConstraintLayout constraintLayout3,
      ImageView imageView, ConstraintLayout inputConstraintLayout,
      ImageView logo, Button regValidateBtn, Button regValidateCountBtn,
      EditText regValidateEdit, TextView regValidateTipTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.constraintLayout3 = constraintLayout3;
    this.imageView = imageView;
    this.inputConstraintLayout = inputConstraintLayout;
    this.logo = logo;
    this.regValidateBtn = regValidateBtn;
    this.regValidateCountBtn = regValidateCountBtn;
    this.regValidateEdit = regValidateEdit;
    this.regValidateTipTv = regValidateTipTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterValidateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterValidateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root rather than the
    // parent, which bind needs; the parent still supplies layout params. With attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_register_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterValidateBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing identifier, so if
    // back_btn is absent the error names it and no later lookup runs.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // No null check: this view is optional, so its absence leaves the field null instead of
      // failing; logo below is handled the same way.
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.input_constraintLayout;
      ConstraintLayout inputConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputConstraintLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.reg_validate_btn;
      Button regValidateBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (regValidateBtn == null) {
        break missingId;
      }

      id = R.id.reg_validate_count_btn;
      Button regValidateCountBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (regValidateCountBtn == null) {
        break missingId;
      }

      id = R.id.reg_validate_edit;
      EditText regValidateEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regValidateEdit == null) {
        break missingId;
      }

      id = R.id.reg_validate_tip_tv;
      TextView regValidateTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (regValidateTipTv == null) {
        break missingId;
      }

      return new ActivityRegisterValidateBinding((ConstraintLayout) rootView, backBtn,
          constraintLayout3, imageView, inputConstraintLayout, logo, regValidateBtn,
          regValidateCountBtn, regValidateEdit, regValidateTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
