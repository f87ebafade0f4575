/*
 * Binds the popo_device_sd_setting layout into typed fields: a confirm button, layouts and switch
 * images for cloud and SD video saving, and text views for device storage values. inflate inflates
 * the layout, attaches it to the parent when asked, and hands the tree to bind. bind looks up nine
 * children in a fixed order, stops at the first absent one, and otherwise passes every view to the
 * private constructor, so all fields are non-null once built.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/**
 * popo_device_sd_setting.xml
 */
public final class PopoDeviceSdSettingBinding {
    /**
     * The same object as deviceSetRoot; the private copy backs getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This uses id btn_ok_pwd, the same id that PopoDevicePwdErrorSettingBinding looks up. Lookups
     * search only under the given root, so the two layouts do not interfere.
     */
    @NonNull
    public final Button btnOkPwd;

    @NonNull
    public final RelativeLayout cloudSaveRlayout;

    @NonNull
    public final ImageView cloudSaveSwitchImg;

    /**
     * Not found by id; it is the root cast to LinearLayout, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout deviceSetRoot;

    @NonNull
    public final ImageView sdVideoSwitchImg;

    @NonNull
    public final LinearLayout sdcardSaveLlayout;

    @NonNull
    public final RelativeLayout seVideoRl;

    @NonNull
    public final TextView settingDevicefreeTv;

    @NonNull
    public final RelativeLayout settingDevicetotalRl;

    @NonNull
    public final TextView settingDevicetotalTv;

    /**
     * Called only from bind, after each required view has been found.
     */
    private PopoDeviceSdSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOkPwd,
            @NonNull RelativeLayout cloudSaveRlayout, @NonNull ImageView cloudSaveSwitchImg,
            @NonNull LinearLayout deviceSetRoot, @NonNull ImageView sdVideoSwitchImg,
            @NonNull LinearLayout sdcardSaveLlayout, @NonNull RelativeLayout seVideoRl,
            @NonNull TextView settingDevicefreeTv, @NonNull RelativeLayout settingDevicetotalRl,
            @NonNull TextView settingDevicetotalTv) {
        this.rootView = rootView;
        this.btnOkPwd = btnOkPwd;
        this.cloudSaveRlayout = cloudSaveRlayout;
        this.cloudSaveSwitchImg = cloudSaveSwitchImg;
        this.deviceSetRoot = deviceSetRoot;
        this.sdVideoSwitchImg = sdVideoSwitchImg;
        this.sdcardSaveLlayout = sdcardSaveLlayout;
        this.seVideoRl = seVideoRl;
        this.settingDevicefreeTv = settingDevicefreeTv;
        this.settingDevicetotalRl = settingDevicetotalRl;
        this.settingDevicetotalTv = settingDevicetotalTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout with no parent and without attaching it.
     */
    @NonNull
    public static PopoDeviceSdSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Because the inflater is told not to attach,
     * the view is added only once, by the addView call.
     */
    @NonNull
    public static PopoDeviceSdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.popo_device_sd_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopoDeviceSdSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; id holds the one reported when a lookup fails.
        int id;
        // Success returns inside this block; a null lookup breaks out to the throw below, carrying
        // the id that failed.
        missingId: {
            // Assigning id before each lookup keeps the reported name in step with the lookup that
            // just failed.
            id = R.id.btn_ok_pwd;
            Button btnOkPwd = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_ok_pwd);
            if (btnOkPwd == null) {
                break missingId;
            }

            id = R.id.cloud_save_rlayout;
            RelativeLayout cloudSaveRlayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cloud_save_rlayout);
            if (cloudSaveRlayout == null) {
                break missingId;
            }

            id = R.id.cloud_save_switch_img;
            ImageView cloudSaveSwitchImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cloud_save_switch_img);
            if (cloudSaveSwitchImg == null) {
                break missingId;
            }

            // Taken directly from the root, so there is no id to record and no null check.
            LinearLayout deviceSetRoot = (LinearLayout) rootView;

            // Lookup results are cast to the declared widget type; a view with the right id but
            // the wrong class throws ClassCastException instead of the missing-view error.
            id = R.id.sd_video_switch_img;
            ImageView sdVideoSwitchImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sd_video_switch_img);
            if (sdVideoSwitchImg == null) {
                break missingId;
            }

            id = R.id.sdcard_save_llayout;
            LinearLayout sdcardSaveLlayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sdcard_save_llayout);
            if (sdcardSaveLlayout == null) {
                break missingId;
            }

            id = R.id.se_video_rl;
            RelativeLayout seVideoRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.se_video_rl);
            if (seVideoRl == null) {
                break missingId;
            }

            id = R.id.setting_devicefree_tv;
            TextView settingDevicefreeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_devicefree_tv);
            if (settingDevicefreeTv == null) {
                break missingId;
            }

            id = R.id.setting_devicetotal_rl;
            RelativeLayout settingDevicetotalRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.setting_devicetotal_rl);
            if (settingDevicetotalRl == null) {
                break missingId;
            }

            id = R.id.setting_devicetotal_tv;
            TextView settingDevicetotalTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_devicetotal_tv);
            if (settingDevicetotalTv == null) {
                break missingId;
            }

            // All nine looked-up views are non-null at this point.
            return new PopoDeviceSdSettingBinding((LinearLayout) rootView, btnOkPwd, cloudSaveRlayout,
                    cloudSaveSwitchImg, deviceSetRoot, sdVideoSwitchImg, sdcardSaveLlayout, seVideoRl,
                    settingDevicefreeTv, settingDevicetotalRl, settingDevicetotalTv);
        }
        // Only the failure path reaches this point. For example, if se_video_rl is absent, id
        // holds R.id.se_video_rl and the exception text ends in id/se_video_rl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
