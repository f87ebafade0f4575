/*
 * Holds typed references to the views of the cloud video file row, whose root is a
 * SwipeMenuLayout. Callers get an instance either from inflate, which builds the layout and hands
 * its root to bind, or from bind alone on a row that is already inflated. bind looks up twenty-two
 * child views by id in a fixed order. It then either passes them all to the private constructor or
 * throws on the first one it cannot find. Once built, every field is final and points into the
 * same view tree that getRoot returns.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ItemCloudVideoFileBinding {
  /**
   * Root of the row, kept private and reached only through getRoot and getRootLayout; it is the
   * same object that swipeLayout holds.
   */
  private final SwipeMenuLayout rootView;

  public final Button btnDelete;

  public final TextView deviceNameTv;

  public final ImageView downloadFlagIv;

  public final ProgressBar downloadPb;

  public final RingProgressBar downloadProgressBar;

  public final TextView downloadProgressTv;

  public final TextView duration;

  public final LinearLayout eventCloudLl;

  public final TextView eventLengthTv;

  public final TextView eventNameTv;

  public final LinearLayout eventSdLl;

  public final TextView friendNameTv;

  public final RelativeLayout infoRl;

  public final RelativeLayout item;

  public final RelativeLayout leftLl;

  public final ImageView playIcon;

  public final RelativeLayout relativeLayout;

  public final RelativeLayout rightLl;

  public final ImageView selectCb;

  public final CircleImageView splitDot;

  /**
   * Not looked up by id: bind fills it with the root itself, so it always equals rootView and can
   * never be the view reported as missing.
   */
  public final SwipeMenuLayout swipeLayout;

  public final ImageView thumbnailImg;

  public final TextView timeTxt;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCloudVideoFileBinding(SwipeMenuLayout rootView, Button btnDelete,
      TextView deviceNameTv, ImageView downloadFlagIv,
      ProgressBar downloadPb, RingProgressBar downloadProgressBar,
      TextView downloadProgressTv, TextView duration,
      LinearLayout eventCloudLl, TextView eventLengthTv,
      TextView eventNameTv, LinearLayout eventSdLl, TextView friendNameTv,
      RelativeLayout infoRl, RelativeLayout item, RelativeLayout leftLl,
      ImageView playIcon, RelativeLayout relativeLayout,
      RelativeLayout rightLl, ImageView selectCb,
      CircleImageView splitDot, SwipeMenuLayout swipeLayout,
      ImageView thumbnailImg, TextView timeTxt) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.deviceNameTv = deviceNameTv;
    this.downloadFlagIv = downloadFlagIv;
    this.downloadPb = downloadPb;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressTv = downloadProgressTv;
    this.duration = duration;
    this.eventCloudLl = eventCloudLl;
    this.eventLengthTv = eventLengthTv;
    this.eventNameTv = eventNameTv;
    this.eventSdLl = eventSdLl;
    this.friendNameTv = friendNameTv;
    this.infoRl = infoRl;
    this.item = item;
    this.leftLl = leftLl;
    this.playIcon = playIcon;
    this.relativeLayout = relativeLayout;
    this.rightLl = rightLl;
    this.selectCb = selectCb;
    this.splitDot = splitDot;
    this.swipeLayout = swipeLayout;
    this.thumbnailImg = thumbnailImg;
    this.timeTxt = timeTxt;
  }

  /**
   * Returns the root typed as a plain View; it is the same object that getRootLayout returns with
   * its SwipeMenuLayout type.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public SwipeMenuLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent the row is not attached anywhere and gets no layout parameters from a
   * container.
   */
  public static ItemCloudVideoFileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated with attachToRoot false, so the parent only supplies layout parameters. It
   * is then added by hand when attachToParent is true, and in that case parent must be non-null or
   * addView throws.
   */
  public static ItemCloudVideoFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws even though the row has already been
    // added to parent.
    return bind(root);
  }

  public static ItemCloudVideoFileBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is rewritten before each lookup, so when a break fires it holds exactly the id that was
    // not found. For example, if download_pb is absent, btnDelete through download_flag_iv
    // succeed, id is left as R.id.download_pb, and the later views are never searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.download_flag_iv;
      ImageView downloadFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadFlagIv == null) {
        break missingId;
      }

      id = R.id.download_pb;
      ProgressBar downloadPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadPb == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      RingProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_progress_tv;
      TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.event_cloud_ll;
      LinearLayout eventCloudLl = ViewBindings.findChildViewById(rootView, id);
      if (eventCloudLl == null) {
        break missingId;
      }

      id = R.id.event_length_tv;
      TextView eventLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (eventLengthTv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.event_sd_ll;
      LinearLayout eventSdLl = ViewBindings.findChildViewById(rootView, id);
      if (eventSdLl == null) {
        break missingId;
      }

      id = R.id.friend_name_tv;
      TextView friendNameTv = ViewBindings.findChildViewById(rootView, id);
      if (friendNameTv == null) {
        break missingId;
      }

      id = R.id.info_rl;
      RelativeLayout infoRl = ViewBindings.findChildViewById(rootView, id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.left_ll;
      RelativeLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.right_ll;
      RelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.select_cb;
      ImageView selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.split_dot;
      CircleImageView splitDot = ViewBindings.findChildViewById(rootView, id);
      if (splitDot == null) {
        break missingId;
      }

      // The root itself serves as swipeLayout. The cast runs here, before the thumbnail and time
      // lookups, so a root of another type throws ClassCastException instead of the missing-view
      // exception.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.thumbnail_img;
      ImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = R.id.time_txt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new ItemCloudVideoFileBinding((SwipeMenuLayout) rootView, btnDelete, deviceNameTv,
          downloadFlagIv, downloadPb, downloadProgressBar, downloadProgressTv, duration,
          eventCloudLl, eventLengthTv, eventNameTv, eventSdLl, friendNameTv, infoRl, item, leftLl,
          playIcon, relativeLayout, rightLl, selectCb, splitDot, swipeLayout, thumbnailImg,
          timeTxt);
    }
    // Runs only after a break, turning the numeric id left by the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
