/*
 * Holds typed references to the views of the activity_my layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * pass the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one not found, and throws with
 * that id's resource name; otherwise it builds the binding through the private constructor. The
 * title bar under R.id.ti is wrapped in its own DetailTitleBinding instead of being held as a
 * plain view. Each bind call returns a new, independent object.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sylato.UBell.R;
import cn.sylato.widget.ImageTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, which rejects a null result for every looked-up child, so each
 * view field of a returned binding refers to a view found under the root.
 */
public final class ActivityMyBinding {
    public final RelativeLayout aboutLl;
    public final LinearLayout accountLl;
    public final TextView accountTv;
    public final TextView authTv;
    public final RelativeLayout checknetLl;
    public final RelativeLayout cloudLl;
    public final CircleImageView dotFriendImg;
    public final RelativeLayout faceLl;
    public final RelativeLayout faqLl;
    public final RelativeLayout friendLl;
    public final RelativeLayout guideLl;
    /**
     * Bound as ImageTextView in this layout, so the view tagged kefu_icon in activity_my must be
     * of that class or the cast in bind fails.
     */
    public final ImageTextView kefuIcon;
    public final RelativeLayout kefuLl;
    public final ImageView logoImg;
    public final Button logoutBtn;
    public final TextView nicknameTv;
    public final RelativeLayout pushSettingLl;
    public final ImageView right2Img;
    public final ScrollView scrollView;
    public final RelativeLayout settingLl;
    public final ImageTextView textView4;
    public final ImageTextView textView6;
    public final ImageTextView textView66;
    /**
     * Nested binding for the included title bar; its inner views are reached through this object,
     * not through fields of this class.
     */
    public final DetailTitleBinding ti;
    public final RelativeLayout wxLl;
    /**
     * The layout's top view; bind casts the given root to LinearLayout, so a root of another class
     * fails with ClassCastException, and only after all children were found.
     */
    private final LinearLayout rootView;

    /**
     * Only stores its arguments; every lookup and check has already happened in bind.
     */
    private ActivityMyBinding(LinearLayout rootView, RelativeLayout aboutLl,
            LinearLayout accountLl, TextView accountTv, TextView authTv,
            RelativeLayout checknetLl, RelativeLayout cloudLl,
            CircleImageView dotFriendImg, RelativeLayout faceLl,
            RelativeLayout faqLl, RelativeLayout friendLl,
            RelativeLayout guideLl, ImageTextView kefuIcon,
            RelativeLayout kefuLl, ImageView logoImg, Button logoutBtn,
            TextView nicknameTv, RelativeLayout pushSettingLl,
            ImageView right2Img, ScrollView scrollView,
            RelativeLayout settingLl, ImageTextView textView4,
            ImageTextView textView6, ImageTextView textView66,
            DetailTitleBinding ti, RelativeLayout wxLl) {
        this.rootView = rootView;
        this.aboutLl = aboutLl;
        this.accountLl = accountLl;
        this.accountTv = accountTv;
        this.authTv = authTv;
        this.checknetLl = checknetLl;
        this.cloudLl = cloudLl;
        this.dotFriendImg = dotFriendImg;
        this.faceLl = faceLl;
        this.faqLl = faqLl;
        this.friendLl = friendLl;
        this.guideLl = guideLl;
        this.kefuIcon = kefuIcon;
        this.kefuLl = kefuLl;
        this.logoImg = logoImg;
        this.logoutBtn = logoutBtn;
        this.nicknameTv = nicknameTv;
        this.pushSettingLl = pushSettingLl;
        this.right2Img = right2Img;
        this.scrollView = scrollView;
        this.settingLl = settingLl;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.textView66 = textView66;
        this.ti = ti;
        this.wxLl = wxLl;
    }

    /**
     * Returns the same object as getRootView, typed as plain View for callers that need nothing
     * more specific.
     */
    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the XML root are not applied and
     * the returned root is left detached for the caller to add.
     */
    public static ActivityMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than the parent; the parent is still passed so the root gets layout parameters built for
        // that container.
        View root = inflater.inflate(R.layout.activity_my, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the layout root; when attachToParent is
            // true, parent must not be null or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to a view tree the caller already has; each id is searched for among rootView's
     * descendants, and the same root may be bound more than once, each call giving a separate
     * object.
     */
    public static ActivityMyBinding bind(View rootView) {
        int id;
        // The labeled block gives every failed lookup one exit; the label and the later local
        // String share a name but live in separate namespaces.
        missingId: {
            // id is assigned before each search so that after a break it still holds the id that
            // was not found; since the order is fixed, if both about_ll and logout_btn were absent
            // the error would name about_ll.
            id = R.id.about_ll;
            // Casting null is allowed, so a missing view reaches the null check below, while a
            // view with this id but of another class throws ClassCastException instead of the
            // missing-view error.
            RelativeLayout aboutLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (aboutLl == null) {
                break missingId;
            }

            id = R.id.account_ll;
            LinearLayout accountLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountLl == null) {
                break missingId;
            }

            id = R.id.account_tv;
            TextView accountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.auth_tv;
            TextView authTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authTv == null) {
                break missingId;
            }

            id = R.id.checknet_ll;
            RelativeLayout checknetLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (checknetLl == null) {
                break missingId;
            }

            id = R.id.cloud_ll;
            RelativeLayout cloudLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cloudLl == null) {
                break missingId;
            }

            id = R.id.dot_friend_img;
            CircleImageView dotFriendImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (dotFriendImg == null) {
                break missingId;
            }

            id = R.id.face_ll;
            RelativeLayout faceLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (faceLl == null) {
                break missingId;
            }

            id = R.id.faq_ll;
            RelativeLayout faqLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (faqLl == null) {
                break missingId;
            }

            id = R.id.friend_ll;
            RelativeLayout friendLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (friendLl == null) {
                break missingId;
            }

            id = R.id.guide_ll;
            RelativeLayout guideLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (guideLl == null) {
                break missingId;
            }

            id = R.id.kefu_icon;
            ImageTextView kefuIcon = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (kefuIcon == null) {
                break missingId;
            }

            id = R.id.kefu_ll;
            RelativeLayout kefuLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (kefuLl == null) {
                break missingId;
            }

            id = R.id.logo_img;
            ImageView logoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.logout_btn;
            Button logoutBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (logoutBtn == null) {
                break missingId;
            }

            id = R.id.nickname_tv;
            TextView nicknameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nicknameTv == null) {
                break missingId;
            }

            id = R.id.push_setting_ll;
            RelativeLayout pushSettingLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pushSettingLl == null) {
                break missingId;
            }

            id = R.id.right2_img;
            ImageView right2Img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (right2Img == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.setting_ll;
            RelativeLayout settingLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingLl == null) {
                break missingId;
            }

            id = R.id.textView4;
            ImageTextView textView4 = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView6;
            ImageTextView textView6 = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView66;
            ImageTextView textView66 = (ImageTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView66 == null) {
                break missingId;
            }

            id = R.id.ti;
            // Kept as a plain View because it is handed to DetailTitleBinding.bind, which takes
            // the included layout's root.
            View ti = ViewBindings.findChildViewById(rootView, id);
            if (ti == null) {
                break missingId;
            }
            // Runs before wx_ll is looked up, so anything this nested bind throws surfaces ahead
            // of a missing wx_ll.
            DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

            id = R.id.wx_ll;
            RelativeLayout wxLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (wxLl == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast happens here, after all
            // child checks.
            return new ActivityMyBinding((LinearLayout) rootView, aboutLl, accountLl, accountTv,
                    authTv, checknetLl, cloudLl, dotFriendImg, faceLl, faqLl, friendLl, guideLl,
                    kefuIcon, kefuLl, logoImg, logoutBtn, nicknameTv, pushSettingLl, right2Img,
                    scrollView, settingLl, textView4, textView6, textView66, binding_ti, wxLl);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the view's id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // With only wx_ll absent, the message reads "Missing required view with ID: " followed by
        // a name ending in id/wx_ll.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
