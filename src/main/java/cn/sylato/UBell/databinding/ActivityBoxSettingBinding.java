/*
 * Wraps the view tree of the activity_box_setting layout in an object that holds one typed, final
 * reference per identified view, so callers reach widgets through fields instead of repeated
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind finds
 * every required child by ID, casts it to its declared type and stops at the first missing one,
 * before the private constructor ever runs. The root LinearLayout is stored twice: as the private
 * rootView returned by getRoot and getRootLayout, and as the public deviceSetRoot field. The class
 * has no static state, and nothing in it caches or reuses bindings.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for activity_box_setting.xml.
 */
public final class ActivityBoxSettingBinding {

    /**
     * Root of the bound tree. bind passes the same LinearLayout here and to deviceSetRoot, and
     * bind is the constructor's only caller, so the two fields always refer to one object.
     */
    private final LinearLayout rootView;

    /**
     * Apart from deviceSetRoot, each public field holds the child whose ID is the field name with
     * underscores removed and the following letter upper-cased. For example, cloud_tv becomes
     * cloudTv, right14_img becomes right14Img and setting_deviceversion_4g_rl becomes
     * settingDeviceversion4gRl. bind guarantees that every field is non-null.
     */
    public final TextView cloudTv;
    /**
     * Not looked up by ID: this is the root view itself, cast in bind, and the same object as
     * rootView.
     */
    public final LinearLayout deviceSetRoot;
    public final ScrollView deviceofflineScrollview;
    public final ScrollView deviceonlineScrollview;
    public final ImageView httpoperateIv;
    public final TextView iccidTv;
    public final ImageView right14Img;
    public final ImageView right15Img;
    public final ImageView right16Img;
    public final ImageView right17Img;
    public final ImageView right18Img;
    /**
     * Comes from its own ID, right222_img, distinct from right22_img behind the next field, so the
     * two are easy to mix up when editing.
     */
    public final ImageView right222Img;
    public final ImageView right22Img;
    /**
     * Each RelativeLayout field ending in Rl and the TextView ending in Tv with the same stem are
     * separate lookups. bind does not check that the text view actually sits inside that row.
     */
    public final RelativeLayout settingCallRl;
    public final TextView settingCallTv;
    /**
     * Declared as CircleImageView from the hdodenhof circleimageview library, so bind's cast
     * requires the view with ID setting_checkversion_iv to be that class or a subclass.
     */
    public final CircleImageView settingCheckversionIv;
    public final RelativeLayout settingCheckversionRl;
    public final RelativeLayout settingCloudRl;
    /**
     * Typed as Button, unlike the RelativeLayout fields whose names also end in Rl, so bind's cast
     * needs the view with ID setting_delete_rl to be a Button.
     */
    public final Button settingDeleteRl;
    public final RelativeLayout settingDeviceidRl;
    public final TextView settingDeviceidTv;
    public final RelativeLayout settingDevicemodeRl;
    public final TextView settingDevicemodeTv;
    public final RelativeLayout settingDevicenameRl;
    public final TextView settingDevicenameTv;
    public final RelativeLayout settingDeviceproductsRl;
    public final TextView settingDeviceproductsTv;
    public final RelativeLayout settingDeviceversion4gRl;
    public final TextView settingDeviceversion4gTv;
    public final RelativeLayout settingDeviceversionRl;
    public final TextView settingDeviceversionTv;
    public final RelativeLayout settingFlowRl;
    public final RelativeLayout settingNameRl;
    public final TextView settingNameTv;
    public final RelativeLayout settingOfflineEditNameRl;
    public final TextView settingOfflineEditNameTv;
    public final RelativeLayout settingShareRl;
    public final RelativeLayout settingSystemVersionRl;
    public final TextView settingSystemVersionTv;
    public final TextView shareTv;
    /**
     * Typed as TextView, so only TextView methods are reachable here. The layout may use any
     * TextView subclass, Button included, for update_btn.
     */
    public final TextView updateBtn;
    public final TextView updateInfoTv;

    /**
     * Private so that instances come only from bind, which has already checked every argument. The
     * parameter order must match the call in bind: many parameters share a type, so reordering one
     * side alone would still compile but silently swap views, for example two of the right*Img
     * images.
     */
    private ActivityBoxSettingBinding(
            LinearLayout rootView,
            TextView cloudTv,
            LinearLayout deviceSetRoot,
            ScrollView deviceofflineScrollview,
            ScrollView deviceonlineScrollview,
            ImageView httpoperateIv,
            TextView iccidTv,
            ImageView right14Img,
            ImageView right15Img,
            ImageView right16Img,
            ImageView right17Img,
            ImageView right18Img,
            ImageView right222Img,
            ImageView right22Img,
            RelativeLayout settingCallRl,
            TextView settingCallTv,
            CircleImageView settingCheckversionIv,
            RelativeLayout settingCheckversionRl,
            RelativeLayout settingCloudRl,
            Button settingDeleteRl,
            RelativeLayout settingDeviceidRl,
            TextView settingDeviceidTv,
            RelativeLayout settingDevicemodeRl,
            TextView settingDevicemodeTv,
            RelativeLayout settingDevicenameRl,
            TextView settingDevicenameTv,
            RelativeLayout settingDeviceproductsRl,
            TextView settingDeviceproductsTv,
            RelativeLayout settingDeviceversion4gRl,
            TextView settingDeviceversion4gTv,
            RelativeLayout settingDeviceversionRl,
            TextView settingDeviceversionTv,
            RelativeLayout settingFlowRl,
            RelativeLayout settingNameRl,
            TextView settingNameTv,
            RelativeLayout settingOfflineEditNameRl,
            TextView settingOfflineEditNameTv,
            RelativeLayout settingShareRl,
            RelativeLayout settingSystemVersionRl,
            TextView settingSystemVersionTv,
            TextView shareTv,
            TextView updateBtn,
            TextView updateInfoTv) {
        this.rootView = rootView;
        this.cloudTv = cloudTv;
        this.deviceSetRoot = deviceSetRoot;
        this.deviceofflineScrollview = deviceofflineScrollview;
        this.deviceonlineScrollview = deviceonlineScrollview;
        this.httpoperateIv = httpoperateIv;
        this.iccidTv = iccidTv;
        this.right14Img = right14Img;
        this.right15Img = right15Img;
        this.right16Img = right16Img;
        this.right17Img = right17Img;
        this.right18Img = right18Img;
        this.right222Img = right222Img;
        this.right22Img = right22Img;
        this.settingCallRl = settingCallRl;
        this.settingCallTv = settingCallTv;
        this.settingCheckversionIv = settingCheckversionIv;
        this.settingCheckversionRl = settingCheckversionRl;
        this.settingCloudRl = settingCloudRl;
        this.settingDeleteRl = settingDeleteRl;
        this.settingDeviceidRl = settingDeviceidRl;
        this.settingDeviceidTv = settingDeviceidTv;
        this.settingDevicemodeRl = settingDevicemodeRl;
        this.settingDevicemodeTv = settingDevicemodeTv;
        this.settingDevicenameRl = settingDevicenameRl;
        this.settingDevicenameTv = settingDevicenameTv;
        this.settingDeviceproductsRl = settingDeviceproductsRl;
        this.settingDeviceproductsTv = settingDeviceproductsTv;
        this.settingDeviceversion4gRl = settingDeviceversion4gRl;
        this.settingDeviceversion4gTv = settingDeviceversion4gTv;
        this.settingDeviceversionRl = settingDeviceversionRl;
        this.settingDeviceversionTv = settingDeviceversionTv;
        this.settingFlowRl = settingFlowRl;
        this.settingNameRl = settingNameRl;
        this.settingNameTv = settingNameTv;
        this.settingOfflineEditNameRl = settingOfflineEditNameRl;
        this.settingOfflineEditNameTv = settingOfflineEditNameTv;
        this.settingShareRl = settingShareRl;
        this.settingSystemVersionRl = settingSystemVersionRl;
        this.settingSystemVersionTv = settingSystemVersionTv;
        this.shareTv = shareTv;
        this.updateBtn = updateBtn;
        this.updateInfoTv = updateInfoTv;
    }

    /**
     * Builds the binding over an already-inflated tree. Each required child is found with
     * ViewBindings.findChildViewById, which searches the descendants of view when it is a
     * ViewGroup, and is then cast to its field type. Lookups run in field order, and the first
     * null aborts with a NullPointerException, so later IDs go unchecked and no partial binding
     * escapes. A view of the wrong class fails its cast with ClassCastException instead.
     */
    public static ActivityBoxSettingBinding bind(View view) {
        TextView cloudTv = (TextView) ViewBindings.findChildViewById(view, R.id.cloud_tv);
        // The resource name is resolved only on this failure path, so a successful bind does no
        // name lookups. The message is the fixed prefix followed by a name in package:id/entry
        // form ending in id/cloud_tv, which points at the layout entry to restore.
        if (cloudTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.cloud_tv));
        // The root itself becomes deviceSetRoot, and a root that is not a LinearLayout throws
        // ClassCastException here. This cast runs only after cloud_tv has been found, so a wrong
        // tree that also lacks cloud_tv reports the missing ID first.
        LinearLayout deviceSetRoot = (LinearLayout) view;
        // Both ScrollViews are mandatory; bind makes no allowance for either being absent from the
        // layout.
        ScrollView deviceofflineScrollview = (ScrollView) ViewBindings.findChildViewById(view, R.id.deviceoffline_scrollview);
        if (deviceofflineScrollview == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.deviceoffline_scrollview));
        ScrollView deviceonlineScrollview = (ScrollView) ViewBindings.findChildViewById(view, R.id.deviceonline_scrollview);
        if (deviceonlineScrollview == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.deviceonline_scrollview));
        ImageView httpoperateIv = (ImageView) ViewBindings.findChildViewById(view, R.id.httpoperate_iv);
        if (httpoperateIv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.httpoperate_iv));
        TextView iccidTv = (TextView) ViewBindings.findChildViewById(view, R.id.iccid_tv);
        if (iccidTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iccid_tv));
        // The seven right*Img lookups are independent of one another; each needs its own ID in the
        // layout, and each is cast to plain ImageView.
        ImageView right14Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right14_img);
        if (right14Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right14_img));
        ImageView right15Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right15_img);
        if (right15Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right15_img));
        ImageView right16Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right16_img);
        if (right16Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right16_img));
        ImageView right17Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right17_img);
        if (right17Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right17_img));
        ImageView right18Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right18_img);
        if (right18Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right18_img));
        ImageView right222Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right222_img);
        if (right222Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right222_img));
        ImageView right22Img = (ImageView) ViewBindings.findChildViewById(view, R.id.right22_img);
        if (right22Img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.right22_img));
        RelativeLayout settingCallRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_call_rl);
        if (settingCallRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_call_rl));
        TextView settingCallTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_call_tv);
        if (settingCallTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_call_tv));
        // Cast to the library type, so an ordinary ImageView with this ID would throw
        // ClassCastException here rather than a NullPointerException.
        CircleImageView settingCheckversionIv = (CircleImageView) ViewBindings.findChildViewById(view, R.id.setting_checkversion_iv);
        if (settingCheckversionIv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_checkversion_iv));
        RelativeLayout settingCheckversionRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_checkversion_rl);
        if (settingCheckversionRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_checkversion_rl));
        RelativeLayout settingCloudRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_cloud_rl);
        if (settingCloudRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_cloud_rl));
        // Cast to Button to match the field, so a RelativeLayout with this ID would fail here with
        // ClassCastException.
        Button settingDeleteRl = (Button) ViewBindings.findChildViewById(view, R.id.setting_delete_rl);
        if (settingDeleteRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_delete_rl));
        RelativeLayout settingDeviceidRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_deviceid_rl);
        if (settingDeviceidRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceid_rl));
        TextView settingDeviceidTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_deviceid_tv);
        if (settingDeviceidTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceid_tv));
        RelativeLayout settingDevicemodeRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_devicemode_rl);
        if (settingDevicemodeRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_devicemode_rl));
        TextView settingDevicemodeTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_devicemode_tv);
        if (settingDevicemodeTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_devicemode_tv));
        RelativeLayout settingDevicenameRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_devicename_rl);
        if (settingDevicenameRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_devicename_rl));
        TextView settingDevicenameTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_devicename_tv);
        if (settingDevicenameTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_devicename_tv));
        RelativeLayout settingDeviceproductsRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_deviceproducts_rl);
        if (settingDeviceproductsRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceproducts_rl));
        TextView settingDeviceproductsTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_deviceproducts_tv);
        if (settingDeviceproductsTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceproducts_tv));
        RelativeLayout settingDeviceversion4gRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_deviceversion_4g_rl);
        if (settingDeviceversion4gRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceversion_4g_rl));
        TextView settingDeviceversion4gTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_deviceversion_4g_tv);
        if (settingDeviceversion4gTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceversion_4g_tv));
        RelativeLayout settingDeviceversionRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_deviceversion_rl);
        if (settingDeviceversionRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceversion_rl));
        TextView settingDeviceversionTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_deviceversion_tv);
        if (settingDeviceversionTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_deviceversion_tv));
        RelativeLayout settingFlowRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_flow_rl);
        if (settingFlowRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_flow_rl));
        RelativeLayout settingNameRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_name_rl);
        if (settingNameRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_name_rl));
        TextView settingNameTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_name_tv);
        if (settingNameTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_name_tv));
        // R.id.setting_offline_editName_rl keeps the ID's mixed case, while the field name
        // upper-cases the letter after each underscore, giving settingOfflineEditNameRl.
        RelativeLayout settingOfflineEditNameRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_offline_editName_rl);
        if (settingOfflineEditNameRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_offline_editName_rl));
        TextView settingOfflineEditNameTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_offline_editName_tv);
        if (settingOfflineEditNameTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_offline_editName_tv));
        RelativeLayout settingShareRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_share_rl);
        if (settingShareRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_share_rl));
        RelativeLayout settingSystemVersionRl = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_system_version_rl);
        if (settingSystemVersionRl == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_system_version_rl));
        TextView settingSystemVersionTv = (TextView) ViewBindings.findChildViewById(view, R.id.setting_system_version_tv);
        if (settingSystemVersionTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.setting_system_version_tv));
        TextView shareTv = (TextView) ViewBindings.findChildViewById(view, R.id.share_tv);
        if (shareTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.share_tv));
        // update_btn is read as a TextView, matching the field's declared type rather than its
        // name.
        TextView updateBtn = (TextView) ViewBindings.findChildViewById(view, R.id.update_btn);
        if (updateBtn == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.update_btn));
        TextView updateInfoTv = (TextView) ViewBindings.findChildViewById(view, R.id.update_info_tv);
        if (updateInfoTv == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.update_info_tv));
        // deviceSetRoot is passed twice, once for rootView and once for the deviceSetRoot field.
        // Every lookup has succeeded by this point, so no argument is null.
        return new ActivityBoxSettingBinding(deviceSetRoot, cloudTv, deviceSetRoot, deviceofflineScrollview, deviceonlineScrollview, httpoperateIv, iccidTv, right14Img, right15Img, right16Img, right17Img, right18Img, right222Img, right22Img, settingCallRl, settingCallTv, settingCheckversionIv, settingCheckversionRl, settingCloudRl, settingDeleteRl, settingDeviceidRl, settingDeviceidTv, settingDevicemodeRl, settingDevicemodeTv, settingDevicenameRl, settingDevicenameTv, settingDeviceproductsRl, settingDeviceproductsTv, settingDeviceversion4gRl, settingDeviceversion4gTv, settingDeviceversionRl, settingDeviceversionTv, settingFlowRl, settingNameRl, settingNameTv, settingOfflineEditNameRl, settingOfflineEditNameTv, settingShareRl, settingSystemVersionRl, settingSystemVersionTv, shareTv, updateBtn, updateInfoTv);
    }

    /**
     * Shortcut for a detached tree: with no parent, the inflated root gets no parent-generated
     * LayoutParams and stays unattached until the caller adds it somewhere.
     */
    public static ActivityBoxSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, the addView call
     * below needs a real parent.
     */
    public static ActivityBoxSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so that LayoutInflater returns the layout's own root,
        // which bind must receive, rather than parent. parent is still used to generate the root's
        // LayoutParams.
        View rootView = inflater.inflate(R.layout.activity_box_setting, parent, false);
        if (attachToParent) {
            // Adding the root by hand after inflation attaches it while keeping the returned root
            // correct for bind.
            parent.addView(rootView);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(rootView);
    }

    /**
     * Returns the root with its concrete LinearLayout type; it is the same object as
     * deviceSetRoot.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Returns the same root widened to View, for callers that need only a View.
     */
    public View getRoot() {
        return getRootLayout();
    }
}
