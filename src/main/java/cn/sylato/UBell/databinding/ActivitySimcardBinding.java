/*
 * Binds the activity_simcard layout's views to final fields: eighteen descendants of a
 * LinearLayout root, with no nested binding. They are twelve TextViews, three RelativeLayouts, a
 * FrameLayout, an ImageView and a ScrollView. inflate builds the layout and hands its root to
 * bind. bind looks each view up by ID in alphabetical order of resource names and throws a
 * NullPointerException naming the first one absent. Otherwise it passes all of them to the private
 * constructor, and getRoot then returns the tree the instance was bound from.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/** @noinspection ALL*/
public final class ActivitySimcardBinding {
  /**
   * Private and exposed by getRoot; holds the very view passed to bind, after its cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchDateTip;

  @NonNull
  public final TextView batchIspTip;

  @NonNull
  public final RelativeLayout cameraSaveqrRl;

  @NonNull
  public final TextView endNote;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final TextView expireTip;

  @NonNull
  public final TextView flowNote;

  @NonNull
  public final TextView flowTv;

  @NonNull
  public final ImageView fqCodeIv;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView qrIccidTip;

  @NonNull
  public final RelativeLayout querySiminfoRl;

  @NonNull
  public final TextView querySiminfoTv;

  @NonNull
  public final TextView rechargeSiminfoTv;

  /**
   * Unlike the other fields, this one carries its resource name unchanged, since scrollView1 has
   * no underscores to convert.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final RelativeLayout simFlowInfoRl;

  @NonNull
  public final TextView startNote;

  @NonNull
  public final TextView startTv;

  /**
   * Nineteen parameters: the root followed by the eighteen views in field order. bind must pass
   * them in that order, and views of the same type, such as the TextViews, would still compile if
   * swapped.
   */
  private ActivitySimcardBinding(@NonNull LinearLayout rootView, @NonNull TextView batchDateTip,
      @NonNull TextView batchIspTip, @NonNull RelativeLayout cameraSaveqrRl,
      @NonNull TextView endNote, @NonNull TextView endTv, @NonNull TextView expireTip,
      @NonNull TextView flowNote, @NonNull TextView flowTv, @NonNull ImageView fqCodeIv,
      @NonNull FrameLayout qrCodeFl, @NonNull TextView qrIccidTip,
      @NonNull RelativeLayout querySiminfoRl, @NonNull TextView querySiminfoTv,
      @NonNull TextView rechargeSiminfoTv, @NonNull ScrollView scrollView1,
      @NonNull RelativeLayout simFlowInfoRl, @NonNull TextView startNote, @NonNull TextView startTv) {
    this.rootView = rootView;
    this.batchDateTip = batchDateTip;
    this.batchIspTip = batchIspTip;
    this.cameraSaveqrRl = cameraSaveqrRl;
    this.endNote = endNote;
    this.endTv = endTv;
    this.expireTip = expireTip;
    this.flowNote = flowNote;
    this.flowTv = flowTv;
    this.fqCodeIv = fqCodeIv;
    this.qrCodeFl = qrCodeFl;
    this.qrIccidTip = qrIccidTip;
    this.querySiminfoRl = querySiminfoRl;
    this.querySiminfoTv = querySiminfoTv;
    this.rechargeSiminfoTv = rechargeSiminfoTv;
    this.scrollView1 = scrollView1;
    this.simFlowInfoRl = simFlowInfoRl;
    this.startNote = startNote;
    this.startTv = startTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here; attaching happens by hand below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_simcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimcardBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id still holding that view's ID, skipping the
    // return so the throw after it runs; views already found into locals are then dropped.
    missingId: {
      // Because the order is alphabetical, with both scrollView1 and start_tv absent the exception
      // names scrollView1, and with batch_isp_tip also absent it names batch_isp_tip.
      id = R.id.batch_date_tip;
      TextView batchDateTip = ViewBindings.findChildViewById(rootView, id);
      if (batchDateTip == null) {
        break missingId;
      }

      id = R.id.batch_isp_tip;
      TextView batchIspTip = ViewBindings.findChildViewById(rootView, id);
      if (batchIspTip == null) {
        break missingId;
      }

      id = R.id.camera_saveqr_rl;
      RelativeLayout cameraSaveqrRl = ViewBindings.findChildViewById(rootView, id);
      if (cameraSaveqrRl == null) {
        break missingId;
      }

      id = R.id.end_note;
      TextView endNote = ViewBindings.findChildViewById(rootView, id);
      if (endNote == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.expire_tip;
      TextView expireTip = ViewBindings.findChildViewById(rootView, id);
      if (expireTip == null) {
        break missingId;
      }

      id = R.id.flow_note;
      TextView flowNote = ViewBindings.findChildViewById(rootView, id);
      if (flowNote == null) {
        break missingId;
      }

      id = R.id.flow_tv;
      TextView flowTv = ViewBindings.findChildViewById(rootView, id);
      if (flowTv == null) {
        break missingId;
      }

      id = R.id.fq_code_iv;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under fq_code_iv throws ClassCastException here instead of being reported as missing.
      ImageView fqCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (fqCodeIv == null) {
        break missingId;
      }

      id = R.id.qr_code_fl;
      FrameLayout qrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.qr_iccid_tip;
      TextView qrIccidTip = ViewBindings.findChildViewById(rootView, id);
      if (qrIccidTip == null) {
        break missingId;
      }

      id = R.id.query_siminfo_rl;
      RelativeLayout querySiminfoRl = ViewBindings.findChildViewById(rootView, id);
      if (querySiminfoRl == null) {
        break missingId;
      }

      id = R.id.query_siminfo_tv;
      TextView querySiminfoTv = ViewBindings.findChildViewById(rootView, id);
      if (querySiminfoTv == null) {
        break missingId;
      }

      id = R.id.recharge_siminfo_tv;
      TextView rechargeSiminfoTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSiminfoTv == null) {
        break missingId;
      }

      // Looked up by the resource name scrollView1 as written, so an error for it ends with
      // ":id/scrollView1".
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.sim_flow_info_rl;
      RelativeLayout simFlowInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (simFlowInfoRl == null) {
        break missingId;
      }

      id = R.id.start_note;
      TextView startNote = ViewBindings.findChildViewById(rootView, id);
      if (startNote == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eighteen lookups succeed, so a missing
      // view is reported before a root of the wrong class.
      return new ActivitySimcardBinding((LinearLayout) rootView, batchDateTip, batchIspTip,
          cameraSaveqrRl, endNote, endTv, expireTip, flowNote, flowTv, fqCodeIv, qrCodeFl,
          qrIccidTip, querySiminfoRl, querySiminfoTv, rechargeSiminfoTv, scrollView1,
          simFlowInfoRl, startNote, startTv);
    }
    // getResourceName returns the package:type/entry form, so the message ends with the entry, for
    // example ":id/start_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
