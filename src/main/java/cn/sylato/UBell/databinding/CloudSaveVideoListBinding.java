/*
 * Binds the cloud_save_video_list layout. inflate builds the tree from
 * R.layout.cloud_save_video_list, and bind walks a fixed chain of thirty child lookups, each of
 * which must find a view, before the private constructor stores the results in final public
 * fields. The root fills two fields, rootView and deviceSetRoot. The child under top_title is
 * passed to DetailTitleBinding.bind, so it arrives as a nested binding rather than a raw View.
 * Nothing is looked up again after construction, and the first missing ID ends binding with a
 * NullPointerException that names it.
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
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.sylato.UBell.R;

import com.haibin.calendarview.CalendarView;
import com.timeline.MyHorizontalScrollView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and is set only by the private constructor, and bind is the only method
 * that calls it, so a binding never changes after it is built.
 */
public final class CloudSaveVideoListBinding {
    /**
     * The field keeps the capitalised spelling of its ID, R.id.MyprogressBar, which is the first
     * ID bind checks.
     */
    public final ProgressBar MyprogressBar;
    public final RelativeLayout bottomRl;
    public final TextView calendarTitle;
    public final CalendarView calendarView;
    public final ImageView centerLine;
    public final ImageView centerLine2;
    public final RelativeLayout dateSelectRl;
    public final TextView deleteTv;
    /**
     * This is not a separate child view. bind passes the root RelativeLayout for this argument, so
     * deviceSetRoot and getRootLayout() return the same object, and anything set through one shows
     * on the other.
     */
    public final RelativeLayout deviceSetRoot;
    public final TextView downloadTv;
    public final LinearLayout eventCalLl;
    public final TextView eventDate;
    public final RelativeLayout eventDateRl;
    public final RelativeLayout eventListRl;
    public final ImageView fileHidden;
    public final ImageView lastDay;
    public final ImageView lastMonth;
    /**
     * This type comes from the com.timeline package, not the platform. bind casts the found view
     * to it, so the layout must declare that class, or a subclass of it, under
     * myHorizontalScrollView.
     */
    public final MyHorizontalScrollView myHorizontalScrollView;
    public final ImageView nextDay;
    public final ImageView nextMonth;
    public final LinearLayout noServiceLl;
    public final TextView openServiceTv;
    public final TextView selectAllTv;
    public final ImageView serviceImg;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout timelineView;
    public final RelativeLayout topRl;
    /**
     * This field is a nested binding, not a View. bind wraps the top_title child with
     * DetailTitleBinding.bind, so the title's own widgets are reached through this field.
     */
    public final DetailTitleBinding topTitle;
    public final LinearLayout videoEmptyLl;
    public final ListView videoList;
    public final TextView videoTipTxt;
    /**
     * This is the inflated root; getRoot and getRootLayout both return it, and deviceSetRoot
     * refers to the same object.
     */
    private final RelativeLayout rootView;

    /**
     * The constructor takes thirty-two positional arguments in the order bind passes them. Eight
     * of them are ImageView, so swapping two of those still compiles and only shows up at run time
     * as the wrong widget. The parameter myprogressBar feeds the field MyprogressBar.
     */
    private CloudSaveVideoListBinding(RelativeLayout rootView, ProgressBar myprogressBar, RelativeLayout bottomRl, TextView calendarTitle, CalendarView calendarView, ImageView centerLine, ImageView centerLine2, RelativeLayout dateSelectRl, TextView deleteTv, RelativeLayout deviceSetRoot, TextView downloadTv, LinearLayout eventCalLl, TextView eventDate, RelativeLayout eventDateRl, RelativeLayout eventListRl, ImageView fileHidden, ImageView lastDay, ImageView lastMonth, MyHorizontalScrollView myHorizontalScrollView, ImageView nextDay, ImageView nextMonth, LinearLayout noServiceLl, TextView openServiceTv, TextView selectAllTv, ImageView serviceImg, SwipeRefreshLayout swipeRefreshLayout, RelativeLayout timelineView, RelativeLayout topRl, DetailTitleBinding topTitle, LinearLayout videoEmptyLl, ListView videoList, TextView videoTipTxt) {
        this.rootView = rootView;
        this.MyprogressBar = myprogressBar;
        this.bottomRl = bottomRl;
        this.calendarTitle = calendarTitle;
        this.calendarView = calendarView;
        this.centerLine = centerLine;
        this.centerLine2 = centerLine2;
        this.dateSelectRl = dateSelectRl;
        this.deleteTv = deleteTv;
        this.deviceSetRoot = deviceSetRoot;
        this.downloadTv = downloadTv;
        this.eventCalLl = eventCalLl;
        this.eventDate = eventDate;
        this.eventDateRl = eventDateRl;
        this.eventListRl = eventListRl;
        this.fileHidden = fileHidden;
        this.lastDay = lastDay;
        this.lastMonth = lastMonth;
        this.myHorizontalScrollView = myHorizontalScrollView;
        this.nextDay = nextDay;
        this.nextMonth = nextMonth;
        this.noServiceLl = noServiceLl;
        this.openServiceTv = openServiceTv;
        this.selectAllTv = selectAllTv;
        this.serviceImg = serviceImg;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.timelineView = timelineView;
        this.topRl = topRl;
        this.topTitle = topTitle;
        this.videoEmptyLl = videoEmptyLl;
        this.videoList = videoList;
        this.videoTipTxt = videoTipTxt;
    }

    /**
     * The return type is RelativeLayout because bind casts the root to that type before it builds
     * the binding.
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRootLayout and deviceSetRoot, widened to View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Inflates with no parent and without attaching; the caller adds getRoot() to a container
     * later if it needs to.
     */
    public static CloudSaveVideoListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CloudSaveVideoListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The view is inflated detached and,
        // when asked, added with addView below, so bind always receives the new root itself. With
        // attachToParent true, a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.cloud_save_video_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root, not viewGroup, so its lookups never reach into the
        // parent's other children.
        return bind(inflate);
    }

    /**
     * bind accepts any already inflated view whose tree holds all thirty IDs, not only one
     * produced by inflate, but the root must be a RelativeLayout.
     */
    public static CloudSaveVideoListBinding bind(View view) {
        // The lookups run in a fixed order, and i is set to each ID just before its lookup, so on
        // the first null result the throw below reports that ID. Because of the nesting, a later
        // view is never searched once an earlier one is missing: with both calendar_title and
        // video_list absent, only calendar_title is named.
        int i = R.id.MyprogressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.MyprogressBar);
        if (progressBar != null) {
            i = R.id.bottom_rl;
            RelativeLayout bottomRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottom_rl);
            if (bottomRl != null) {
                i = R.id.calendar_title;
                TextView calendarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.calendar_title);
                if (calendarTitle != null) {
                    i = R.id.calendarView;
                    // This is the com.haibin.calendarview CalendarView, not
                    // android.widget.CalendarView. A view of another type under this ID fails the
                    // cast with ClassCastException rather than the NullPointerException used for
                    // missing views.
                    CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendarView);
                    if (calendarView != null) {
                        i = R.id.center_line;
                        ImageView centerLine = (ImageView) ViewBindings.findChildViewById(view, R.id.center_line);
                        if (centerLine != null) {
                            i = R.id.center_line2;
                            ImageView centerLine2 = (ImageView) ViewBindings.findChildViewById(view, R.id.center_line2);
                            if (centerLine2 != null) {
                                i = R.id.date_select_rl;
                                RelativeLayout dateSelectRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.date_select_rl);
                                if (dateSelectRl != null) {
                                    i = R.id.delete_tv;
                                    TextView deleteTv = (TextView) ViewBindings.findChildViewById(view, R.id.delete_tv);
                                    if (deleteTv != null) {
                                        // The root is cast here, after the first eight lookups and
                                        // before the rest. If the root is not a RelativeLayout,
                                        // ClassCastException is thrown at this step and the
                                        // remaining IDs are never checked. The same reference is
                                        // later passed for both rootView and deviceSetRoot.
                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                        i = R.id.download_tv;
                                        TextView downloadTv = (TextView) ViewBindings.findChildViewById(view, R.id.download_tv);
                                        if (downloadTv != null) {
                                            i = R.id.event_cal_ll;
                                            LinearLayout eventCalLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.event_cal_ll);
                                            if (eventCalLl != null) {
                                                i = R.id.event_date;
                                                TextView eventDate = (TextView) ViewBindings.findChildViewById(view, R.id.event_date);
                                                if (eventDate != null) {
                                                    i = R.id.event_date_rl;
                                                    RelativeLayout eventDateRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.event_date_rl);
                                                    if (eventDateRl != null) {
                                                        i = R.id.event_list_rl;
                                                        RelativeLayout eventListRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.event_list_rl);
                                                        if (eventListRl != null) {
                                                            i = R.id.file_hidden;
                                                            ImageView fileHidden = (ImageView) ViewBindings.findChildViewById(view, R.id.file_hidden);
                                                            if (fileHidden != null) {
                                                                i = R.id.last_day;
                                                                ImageView lastDay = (ImageView) ViewBindings.findChildViewById(view, R.id.last_day);
                                                                if (lastDay != null) {
                                                                    i = R.id.last_month;
                                                                    ImageView lastMonth = (ImageView) ViewBindings.findChildViewById(view, R.id.last_month);
                                                                    if (lastMonth != null) {
                                                                        i = R.id.myHorizontalScrollView;
                                                                        // The cast to MyHorizontalScrollView is checked at
                                                                        // run time, so a view of another class under this ID
                                                                        // throws ClassCastException here.
                                                                        MyHorizontalScrollView myHorizontalScrollView = (MyHorizontalScrollView) ViewBindings.findChildViewById(view, R.id.myHorizontalScrollView);
                                                                        if (myHorizontalScrollView != null) {
                                                                            i = R.id.next_day;
                                                                            ImageView nextDay = (ImageView) ViewBindings.findChildViewById(view, R.id.next_day);
                                                                            if (nextDay != null) {
                                                                                i = R.id.next_month;
                                                                                ImageView nextMonth = (ImageView) ViewBindings.findChildViewById(view, R.id.next_month);
                                                                                if (nextMonth != null) {
                                                                                    i = R.id.no_service_ll;
                                                                                    LinearLayout noServiceLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_service_ll);
                                                                                    if (noServiceLl != null) {
                                                                                        i = R.id.open_service_tv;
                                                                                        TextView openServiceTv = (TextView) ViewBindings.findChildViewById(view, R.id.open_service_tv);
                                                                                        if (openServiceTv != null) {
                                                                                            i = R.id.select_all_tv;
                                                                                            TextView selectAllTv = (TextView) ViewBindings.findChildViewById(view, R.id.select_all_tv);
                                                                                            if (selectAllTv != null) {
                                                                                                i = R.id.service_img;
                                                                                                ImageView serviceImg = (ImageView) ViewBindings.findChildViewById(view, R.id.service_img);
                                                                                                if (serviceImg != null) {
                                                                                                    i = R.id.swipe_refresh_layout;
                                                                                                    // Like every lookup in this chain, this ID is
                                                                                                    // searched among the root's descendants at any
                                                                                                    // depth, not only its direct children.
                                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                                                                                                    if (swipeRefreshLayout != null) {
                                                                                                        i = R.id.timelineView;
                                                                                                        RelativeLayout timelineView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.timelineView);
                                                                                                        if (timelineView != null) {
                                                                                                            i = R.id.top_rl;
                                                                                                            RelativeLayout topRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.top_rl);
                                                                                                            if (topRl != null) {
                                                                                                                i = R.id.top_title;
                                                                                                                // The child is fetched as a plain View because it is
                                                                                                                // not stored directly; only the binding built from
                                                                                                                // it is kept.
                                                                                                                View topTitleView = ViewBindings.findChildViewById(view, R.id.top_title);
                                                                                                                if (topTitleView != null) {
                                                                                                                    // The nested binding is built as soon as top_title
                                                                                                                    // is found, before video_empty_ll, video_list and
                                                                                                                    // video_tip_txt are checked. So
                                                                                                                    // DetailTitleBinding.bind runs even when binding
                                                                                                                    // later fails on one of those. If it throws, that
                                                                                                                    // exception surfaces instead of the one that would
                                                                                                                    // name a later ID.
                                                                                                                    DetailTitleBinding bind = DetailTitleBinding.bind(topTitleView);
                                                                                                                    i = R.id.video_empty_ll;
                                                                                                                    LinearLayout videoEmptyLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.video_empty_ll);
                                                                                                                    if (videoEmptyLl != null) {
                                                                                                                        i = R.id.video_list;
                                                                                                                        ListView videoList = (ListView) ViewBindings.findChildViewById(view, R.id.video_list);
                                                                                                                        // video_list is only found and cast to ListView; the
                                                                                                                        // binding sets no adapter or other state on it and
                                                                                                                        // leaves that to callers.
                                                                                                                        if (videoList != null) {
                                                                                                                            i = R.id.video_tip_txt;
                                                                                                                            TextView videoTipTxt = (TextView) ViewBindings.findChildViewById(view, R.id.video_tip_txt);
                                                                                                                            if (videoTipTxt != null) {
                                                                                                                                // The arguments follow the constructor order
                                                                                                                                // exactly. rootLayout appears twice, first as
                                                                                                                                // rootView and again in the tenth position as
                                                                                                                                // deviceSetRoot, and bind here is the nested
                                                                                                                                // top_title binding.
                                                                                                                                return new CloudSaveVideoListBinding(rootLayout, progressBar, bottomRl, calendarTitle, calendarView, centerLine, centerLine2, dateSelectRl, deleteTv, rootLayout, downloadTv, eventCalLl, eventDate, eventDateRl, eventListRl, fileHidden, lastDay, lastMonth, myHorizontalScrollView, nextDay, nextMonth, noServiceLl, openServiceTv, selectAllTv, serviceImg, swipeRefreshLayout, timelineView, topRl, bind, videoEmptyLl, videoList, videoTipTxt);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and i then holds that ID. For example,
        // with last_month absent, i was set to R.id.last_month just before the failed lookup, and
        // getResourceName expands it so the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
