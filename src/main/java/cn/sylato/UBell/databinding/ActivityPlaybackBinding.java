/*
 * Holds typed references to the views of the playback layout, so callers reach them as fields
 * instead of looking each one up. The inflate overloads build the tree from
 * R.layout.activity_playback and pass its root to bind. bind finds every child by id and stops at
 * the first one that is missing, throwing an exception; otherwise it hands all of them to the
 * private constructor. The root must be a LinearLayout and is stored both as rootView and as
 * deviceSetRoot. An instance exposes only what bind found and keeps no other state.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import com.cysatec.ijkPlayer.IjkVideoView;
import com.zftlive.android.library.imageloader.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: `activity_playback.xml`.
 */
public final class ActivityPlaybackBinding {
    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView currentTimeTxt;

    /**
     * This is the same object as rootView. bind assigns the root itself here instead of searching
     * for a child, so changes made through this field act on the whole layout root.
     */
    @NonNull
    public final LinearLayout deviceSetRoot;

    @NonNull
    public final ImageView downloadBtn;

    @NonNull
    public final RelativeLayout eventLl;

    @NonNull
    public final ListView eventLv;

    @NonNull
    public final PhotoView ivPhoto;

    @NonNull
    public final ImageView playBtn;

    @NonNull
    public final IjkVideoView playMonitor;

    @NonNull
    public final RelativeLayout playMonitorLl;

    @NonNull
    public final TextView playTimeTxt;

    @NonNull
    public final RelativeLayout playerLayout;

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

    @NonNull
    public final ProgressBar videoProgressBar;

    /**
     * Top of the inflated tree. bind has already cast it to LinearLayout, so getRootLayout can
     * return it without another cast.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ActivityPlaybackBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeBtn,
            @NonNull TextView currentTimeTxt,
            @NonNull LinearLayout deviceSetRoot,
            @NonNull ImageView downloadBtn,
            @NonNull RelativeLayout eventLl,
            @NonNull ListView eventLv,
            @NonNull PhotoView ivPhoto,
            @NonNull ImageView playBtn,
            @NonNull IjkVideoView playMonitor,
            @NonNull RelativeLayout playMonitorLl,
            @NonNull TextView playTimeTxt,
            @NonNull RelativeLayout playerLayout,
            @NonNull ImageView quanBtn,
            @NonNull LinearLayout sbParentLayout,
            @NonNull SeekBar timeSeek,
            @NonNull TextView totalTimeTxt,
            @NonNull RelativeLayout videoControlLl,
            @NonNull ProgressBar videoProgressBar) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.currentTimeTxt = currentTimeTxt;
        this.deviceSetRoot = deviceSetRoot;
        this.downloadBtn = downloadBtn;
        this.eventLl = eventLl;
        this.eventLv = eventLv;
        this.ivPhoto = ivPhoto;
        this.playBtn = playBtn;
        this.playMonitor = playMonitor;
        this.playMonitorLl = playMonitorLl;
        this.playTimeTxt = playTimeTxt;
        this.playerLayout = playerLayout;
        this.quanBtn = quanBtn;
        this.sbParentLayout = sbParentLayout;
        this.timeSeek = timeSeek;
        this.totalTimeTxt = totalTimeTxt;
        this.videoControlLl = videoControlLl;
        this.videoProgressBar = videoProgressBar;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers can use layout methods
     * without casting.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to turn the root's layout attributes into
     * parameters. Use the three-argument form when the tree will be placed into a known parent.
     */
    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root's layout attributes become parameters of
     * that parent's type. Attaching is done separately below, so parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching. That makes it return the layout's own
        // root rather than parent, and the root is what bind needs.
        @NonNull View root = inflater.inflate(R.layout.activity_playback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root matches this layout, whether freshly inflated or already on
     * screen. Each lookup writes its id into id before searching, so a break leaves id naming the
     * view that was not found. Example: if close_btn is found but current_time_txt is not, the
     * second break fires with id holding R.id.current_time_txt, and the exception names that
     * resource.
     */
    @NonNull
    public static ActivityPlaybackBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for every failed lookup. Success returns from inside
        // it, so the code after the block runs only after a break.
        missingId: {
            id = R.id.close_btn;
            // Searches the views under rootView. If a view has this id but a different class, the
            // cast throws ClassCastException instead of taking the missing-id path.
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.current_time_txt;
            TextView currentTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentTimeTxt == null) {
                break missingId;
            }

            // No lookup here: the root is reused directly. A root that is not a LinearLayout fails
            // at this cast with ClassCastException, before the remaining views are searched.
            LinearLayout deviceSetRoot = (LinearLayout) rootView;

            id = R.id.download_btn;
            ImageView downloadBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.event_ll;
            RelativeLayout eventLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (eventLl == null) {
                break missingId;
            }

            id = R.id.event_lv;
            ListView eventLv = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (eventLv == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            PhotoView ivPhoto = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.play_btn;
            ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playBtn == null) {
                break missingId;
            }

            id = R.id.play_monitor;
            IjkVideoView playMonitor = (IjkVideoView) ViewBindings.findChildViewById(rootView, id);
            if (playMonitor == null) {
                break missingId;
            }

            id = R.id.play_monitor_ll;
            RelativeLayout playMonitorLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playMonitorLl == null) {
                break missingId;
            }

            id = R.id.play_time_txt;
            TextView playTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playTimeTxt == null) {
                break missingId;
            }

            id = R.id.player_layout;
            RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.quan_btn;
            ImageView quanBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (quanBtn == null) {
                break missingId;
            }

            id = R.id.sb_parent_layout;
            LinearLayout sbParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sbParentLayout == null) {
                break missingId;
            }

            id = R.id.time_seek;
            SeekBar timeSeek = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (timeSeek == null) {
                break missingId;
            }

            id = R.id.total_time_txt;
            TextView totalTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeTxt == null) {
                break missingId;
            }

            id = R.id.video_control_ll;
            RelativeLayout videoControlLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoControlLl == null) {
                break missingId;
            }

            id = R.id.video_progressBar;
            ProgressBar videoProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (videoProgressBar == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed, so every field of the new binding
            // is non-null.
            return new ActivityPlaybackBinding((LinearLayout) rootView, closeBtn,
                    currentTimeTxt, deviceSetRoot, downloadBtn, eventLl, eventLv, ivPhoto,
                    playBtn, playMonitor, playMonitorLl, playTimeTxt, playerLayout, quanBtn,
                    sbParentLayout, timeSeek, totalTimeTxt, videoControlLl, videoProgressBar);
        }
        // getResourceName gives the full name in package:type/entry form, and the message carries
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns a partly filled binding; a layout without a required view always ends
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
