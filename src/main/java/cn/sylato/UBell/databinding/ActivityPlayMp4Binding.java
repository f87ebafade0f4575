/*
 * Binds the MP4 playback screen: a RelativeLayout root holding an IjkVideoView, a SeekBar with
 * time labels, the ImageViews close_btn, play_btn and quan_btn, control containers and an included
 * title section. inflate expands activity_play_mp4 and passes the root to bind, which looks up
 * each child in a fixed order and builds the binding only when all are found. The included section
 * is handed to DetailTitleBinding.bind, so its contents are bound by that class. The root is
 * exposed both by getRoot and by deviceSetRoot. A missing child stops binding with a
 * NullPointerException naming it.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

import com.cysatec.ijkPlayer.IjkVideoView;

public final class ActivityPlayMp4Binding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView currentTimeTxt;

  /**
   * Holds the nested binding for the view found at de_ti rather than that view itself; the
   * included section's children are reached through it.
   */
  @NonNull
  public final DetailTitleBinding deTi;

  /**
   * Not a lookup: bind stores the root view here, so it is the same RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout deviceSetRoot;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final IjkVideoView playMonitor;

  @NonNull
  public final RelativeLayout playMonitorLl;

  @NonNull
  public final TextView playTimeTxt;

  @NonNull
  public final ImageView quanBtn;

  @NonNull
  public final LinearLayout sbParentLayout;

  @NonNull
  public final SeekBar timeSeek;

  @NonNull
  public final TextView totalTimeTxt;

  @NonNull
  public final RelativeLayout videoControlLl;

  /**
   * deTi expects the nested binding object, and deviceSetRoot receives the same object as
   * rootView.
   */
  private ActivityPlayMp4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView currentTimeTxt, @NonNull DetailTitleBinding deTi,
      @NonNull RelativeLayout deviceSetRoot, @NonNull ImageView playBtn,
      @NonNull IjkVideoView playMonitor, @NonNull RelativeLayout playMonitorLl,
      @NonNull TextView playTimeTxt, @NonNull ImageView quanBtn,
      @NonNull LinearLayout sbParentLayout, @NonNull SeekBar timeSeek,
      @NonNull TextView totalTimeTxt, @NonNull RelativeLayout videoControlLl) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.currentTimeTxt = currentTimeTxt;
    this.deTi = deTi;
    this.deviceSetRoot = deviceSetRoot;
    this.playBtn = playBtn;
    this.playMonitor = playMonitor;
    this.playMonitorLl = playMonitorLl;
    this.playTimeTxt = playTimeTxt;
    this.quanBtn = quanBtn;
    this.sbParentLayout = sbParentLayout;
    this.timeSeek = timeSeek;
    this.totalTimeTxt = totalTimeTxt;
    this.videoControlLl = videoControlLl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned root is the layout's own.
   * attachToParent true then adds it to parent, which must be non-null.
   */
  @NonNull
  public static ActivityPlayMp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_mp4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMp4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.current_time_txt;
      TextView currentTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTxt == null) {
        break missingId;
      }

      id = R.id.de_ti;
      // Looked up as a plain View because only its presence is checked here. Whatever checks
      // DetailTitleBinding.bind makes on its own children happen inside that call, before the
      // remaining lookups below run.
      View deTi = ViewBindings.findChildViewById(rootView, id);
      if (deTi == null) {
        break missingId;
      }
      DetailTitleBinding binding_deTi = DetailTitleBinding.bind(deTi);

      // The root is cast mid-sequence, so a root that is not a RelativeLayout throws
      // ClassCastException only after close_btn, current_time_txt and de_ti were found.
      RelativeLayout deviceSetRoot = (RelativeLayout) rootView;

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_monitor;
      IjkVideoView playMonitor = ViewBindings.findChildViewById(rootView, id);
      if (playMonitor == null) {
        break missingId;
      }

      id = R.id.play_monitor_ll;
      RelativeLayout playMonitorLl = ViewBindings.findChildViewById(rootView, id);
      if (playMonitorLl == null) {
        break missingId;
      }

      id = R.id.play_time_txt;
      TextView playTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTxt == null) {
        break missingId;
      }

      id = R.id.quan_btn;
      ImageView quanBtn = ViewBindings.findChildViewById(rootView, id);
      if (quanBtn == null) {
        break missingId;
      }

      id = R.id.sb_parent_layout;
      LinearLayout sbParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbParentLayout == null) {
        break missingId;
      }

      // If time_seek is absent while all earlier views exist, id holds R.id.time_seek at the break
      // and the message names time_seek. total_time_txt and video_control_ll are then never
      // checked.
      id = R.id.time_seek;
      SeekBar timeSeek = ViewBindings.findChildViewById(rootView, id);
      if (timeSeek == null) {
        break missingId;
      }

      id = R.id.total_time_txt;
      TextView totalTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTxt == null) {
        break missingId;
      }

      id = R.id.video_control_ll;
      RelativeLayout videoControlLl = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLl == null) {
        break missingId;
      }

      // Reached only after all twelve id lookups succeed and the title binding is built; rootView
      // and deviceSetRoot are the same object.
      return new ActivityPlayMp4Binding((RelativeLayout) rootView, closeBtn, currentTimeTxt,
          binding_deTi, deviceSetRoot, playBtn, playMonitor, playMonitorLl, playTimeTxt, quanBtn,
          sbParentLayout, timeSeek, totalTimeTxt, videoControlLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
