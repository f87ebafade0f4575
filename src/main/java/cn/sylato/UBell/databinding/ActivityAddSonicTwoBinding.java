/*
 * Binds the activity_add_sonic_two layout, which holds three step headers, three numbered image
 * and text pairs, and an ImageView and a TextView looked up under iv_configure_anim and
 * ivRotateCircleProcess. inflate builds the tree and bind looks up all eleven views by id in a
 * fixed order. Each one is required, so a returned binding has no null fields, and the first
 * absent view raises a NullPointerException with its resource name. Callers may also pass bind any
 * LinearLayout-rooted tree that holds these ids.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddSonicTwoBinding {
  private final LinearLayout rootView;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView ivConfigureAnim;

  /**
   * Declared and cast as a TextView, so the view behind this id must be a TextView or a subclass
   * of it.
   */
  public final TextView ivRotateCircleProcess;

  public final LinearLayout stepOneTitle;

  public final LinearLayout stepThreeTitle;

  public final LinearLayout stepTwoTitle;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Called only from bind, once all eleven lookups succeeded.
   */
  private ActivityAddSonicTwoBinding(LinearLayout rootView, ImageView imageView1,
      ImageView imageView2, ImageView imageView3,
      ImageView ivConfigureAnim, TextView ivRotateCircleProcess,
      LinearLayout stepOneTitle, LinearLayout stepThreeTitle,
      LinearLayout stepTwoTitle, TextView textView1, TextView textView2,
      TextView textView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivConfigureAnim = ivConfigureAnim;
    this.ivRotateCircleProcess = ivRotateCircleProcess;
    this.stepOneTitle = stepOneTitle;
    this.stepThreeTitle = stepThreeTitle;
    this.stepTwoTitle = stepTwoTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no container layout params and stays unattached.
   */
  public static ActivityAddSonicTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddSonicTwoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens in the addView call below, so
    // with attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_sonic_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddSonicTwoBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed check share one exit. break leaves with id naming the
    // missing view and skips the lookups after it.
    missingId: {
      id = R.id.imageView_1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView_2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView_3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_configure_anim;
      ImageView ivConfigureAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfigureAnim == null) {
        break missingId;
      }

      // As with every lookup here, a wrong view type behind this id throws ClassCastException
      // instead of being reported as missing.
      id = R.id.ivRotateCircleProcess;
      TextView ivRotateCircleProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivRotateCircleProcess == null) {
        break missingId;
      }

      id = R.id.step_one_title;
      LinearLayout stepOneTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepOneTitle == null) {
        break missingId;
      }

      id = R.id.step_three_title;
      LinearLayout stepThreeTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepThreeTitle == null) {
        break missingId;
      }

      id = R.id.step_two_title;
      LinearLayout stepTwoTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTitle == null) {
        break missingId;
      }

      id = R.id.textView_1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the tree has another
      // root type.
      return new ActivityAddSonicTwoBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, ivConfigureAnim, ivRotateCircleProcess, stepOneTitle, stepThreeTitle,
          stepTwoTitle, textView1, textView2, textView3);
    }
    // Example: if only iv_configure_anim is missing, the three imageView checks pass and id is set
    // to R.id.iv_configure_anim. The break then lands here, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
