/*
 * Binds the dialog_area layout, whose only required child is a ListView. inflate builds the views
 * and passes the root to bind, which checks that one id and throws with its resource name when it
 * is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAreaBinding {
    private final LinearLayout rootView;

    public final ListView familyLv;

    private DialogAreaBinding(LinearLayout rootView, ListView familyLv) {
        this.rootView = rootView;
        this.familyLv = familyLv;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static DialogAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is added to it before
     * bind runs.
     */
    public static DialogAreaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAreaBinding bind(View rootView) {
        int id;
        // With a single lookup, reaching the code after this block means family_lv was the missing
        // view.
        missingId: {
            id = R.id.family_lv;
            ListView familyLv = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (familyLv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogAreaBinding((LinearLayout) rootView, familyLv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
