/*
 * Binds the item_select_list layout, a RelativeLayout root holding one ImageView and one TextView.
 * inflate creates the views and delegates to bind, which either returns both children or throws on
 * the first one missing.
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

public final class ItemSelectListBinding {
    private final RelativeLayout rootView;

    public final ImageView itemImg;

    public final TextView itemText;

    private ItemSelectListBinding(RelativeLayout rootView, ImageView itemImg, TextView itemText) {
        this.rootView = rootView;
        this.itemImg = itemImg;
        this.itemText = itemText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemSelectListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses the parent only for layout params. The view is attached by the
        // explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run image first, then text. The last id assigned before a null result is the one
     * reported. rootView must be a RelativeLayout for the final cast to succeed.
     */
    public static ItemSelectListBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.item_img;
            ImageView itemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemImg == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null, so every field of the binding is
            // set.
            return new ItemSelectListBinding((RelativeLayout) rootView, itemImg, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
