/*
 * Fills ShareConfigActivity's view fields from the views with matching ids in its layout, and
 * clears them again on unbind. Each lookup requires the view to exist and to have the field's
 * type.
 */
package cn.sylato.activity.share;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class ShareConfigActivity_ViewBinding implements Unbinder {
    private ShareConfigActivity target;

    /**
     * Uses the activity's decor view as the search root, so the layout must already be set when
     * this runs.
     */
    public ShareConfigActivity_ViewBinding(ShareConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareConfigActivity_ViewBinding(ShareConfigActivity target, View source) {
        this.target = target;

        // A missing or mistyped view makes findRequiredViewAsType throw, quoting the field
        // description in the error.
        target.shareAdminBtn = Utils.findRequiredViewAsType(source, R.id.share_admin_btn, "field 'shareAdminBtn'", LinearLayout.class);
        target.shareFamilyBtn = Utils.findRequiredViewAsType(source, R.id.share_family_btn, "field 'shareFamilyBtn'", LinearLayout.class);
        target.shareVisitorBtn = Utils.findRequiredViewAsType(source, R.id.share_visitor_btn, "field 'shareVisitorBtn'", LinearLayout.class);
        target.shareCustomBtn = Utils.findRequiredViewAsType(source, R.id.share_custom_btn, "field 'shareCustomBtn'", LinearLayout.class);
        target.shareNextBtn = Utils.findRequiredViewAsType(source, R.id.share_next_btn, "field 'shareNextBtn'", Button.class);
        target.shareAccountEt = Utils.findRequiredViewAsType(source, R.id.share_account_et, "field 'shareAccountEt'", EditText.class);
        target.shareUserTv = Utils.findRequiredViewAsType(source, R.id.share_user_tip, "field 'shareUserTv'", TextView.class);
        target.friendLv = Utils.findRequiredViewAsType(source, R.id.friend_lv, "field 'friendLv'", ListView.class);
    }

    @Override
    public void unbind() {
        ShareConfigActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.shareAdminBtn = null;
        target.shareFamilyBtn = null;
        target.shareVisitorBtn = null;
        target.shareCustomBtn = null;
        target.shareNextBtn = null;
        target.shareAccountEt = null;
        target.shareUserTv = null;
        target.friendLv = null;
    }
}
