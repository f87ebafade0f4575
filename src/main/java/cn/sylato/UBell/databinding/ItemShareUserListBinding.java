/*
 * Binds the item_share_user_list layout, a RelativeLayout root holding two RelativeLayouts, one
 * ImageView and four TextViews. inflate creates the views and always ends in bind. bind resolves
 * the seven children by id in a fixed order. It returns a binding only when all are present;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class ItemShareUserListBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout relativeLayout;

    public final RelativeLayout rightLl;

    public final ImageView roleFlagIv;

    public final TextView shareAliasTv;

    public final TextView sharePauseTv;

    public final TextView shareRoleTv;

    public final TextView shareTimeTv;

    private ItemShareUserListBinding(RelativeLayout rootView, RelativeLayout relativeLayout,
            RelativeLayout rightLl, ImageView roleFlagIv, TextView shareAliasTv,
            TextView sharePauseTv, TextView shareRoleTv, TextView shareTimeTv) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.rightLl = rightLl;
        this.roleFlagIv = roleFlagIv;
        this.shareAliasTv = shareAliasTv;
        this.sharePauseTv = sharePauseTv;
        this.shareRoleTv = shareRoleTv;
        this.shareTimeTv = shareTimeTv;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemShareUserListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemShareUserListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent for layout params only. A separate addView does the
        // attaching, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_share_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the seven lookups first records its id. If a lookup returns null, the break carries
     * that id to the message below. rootView must itself be a RelativeLayout, apart from the two
     * RelativeLayout children found here.
     */
    public static ItemShareUserListBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // This id is searched for among rootView's children, so it refers to a nested
            // RelativeLayout, not the root.
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.right_ll;
            RelativeLayout rightLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightLl == null) {
                break missingId;
            }

            id = R.id.role_flag_iv;
            ImageView roleFlagIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (roleFlagIv == null) {
                break missingId;
            }

            id = R.id.share_alias_tv;
            TextView shareAliasTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareAliasTv == null) {
                break missingId;
            }

            id = R.id.share_pause_tv;
            TextView sharePauseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sharePauseTv == null) {
                break missingId;
            }

            id = R.id.share_role_tv;
            TextView shareRoleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareRoleTv == null) {
                break missingId;
            }

            id = R.id.share_time_tv;
            TextView shareTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareTimeTv == null) {
                break missingId;
            }

            // Every lookup succeeded, so all seven child fields are non-null in the returned
            // binding.
            return new ItemShareUserListBinding((RelativeLayout) rootView, relativeLayout, rightLl,
                    roleFlagIv, shareAliasTv, sharePauseTv, shareRoleTv, shareTimeTv);
        }
        // Uses rootView's resources to turn the failing numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
