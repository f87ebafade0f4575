/*
 * Binds the popo_device_setting layout, which is a LinearLayout root holding one ListView. inflate
 * builds the view tree and calls bind. bind treats the root as deviceSetRoot and requires the list
 * child, throwing with that id's name if it is absent.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * popo_device_setting.xml
 */
public final class PopoDeviceSettingBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root itself, cast to LinearLayout, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout deviceSetRoot;

    @NonNull
    public final ListView list;

    private PopoDeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deviceSetRoot,
            @NonNull ListView list) {
        this.rootView = rootView;
        this.deviceSetRoot = deviceSetRoot;
        this.list = list;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopoDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopoDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; when attachToParent is true, the addView
        // below attaches the root, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.popo_device_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopoDeviceSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        missingId: {
            // The root cast needs no id. A root that is not a LinearLayout throws
            // ClassCastException before any lookup runs.
            LinearLayout deviceSetRoot = (LinearLayout) rootView;

            id = R.id.list;
            ListView list = (ListView) ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                break missingId;
            }

            // Reached only when the list was found.
            return new PopoDeviceSettingBinding((LinearLayout) rootView, deviceSetRoot, list);
        }
        // Reached only by the break; the id is then R.id.list, so the message ends in id/list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
