/*
 * Wraps the views of the device settings layout in one object, with a public final field for each
 * named view, so callers can use them without repeated id lookups. Callers usually start with
 * inflate, which inflates R.layout.activity_device_setting, optionally adds it to a parent, and
 * hands the new view to bind. bind can also be called directly on a view inflated elsewhere. bind
 * looks up 127 child views by id, one after another, and casts the root itself to LinearLayout.
 * Only when every lookup finds a view does it pass them all to the private constructor, so each
 * looked-up field of a returned binding is non-null, and a missing id throws a
 * NullPointerException that names it.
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
 * An instance holds only final references into one view tree and copies no view state, so reading
 * a field always gives the live view. A new tree needs a new binding from bind or inflate. Fields
 * are declared in the alphabetical order of the resource ids they come from. The constructor
 * parameters and the argument list built in bind follow that same order, which is what keeps each
 * view paired with the right field.
 */
public final class ActivityDeviceSettingBinding {

    /**
     * The root of the bound tree, which bind gets by casting the view it was given rather than by
     * an id lookup. Unlike every other field it is private, so outside code reaches it only
     * through getRootLayout, typed as LinearLayout, or getRoot, typed as plain View. It is the
     * same object stored in deviceSetRoot.
     */
    private final LinearLayout rootView;
    /**
     * First of the looked-up fields. Like every field after it, it is final and set once in the
     * constructor. A RelativeLayout field here is always non-null in a returned binding, because
     * bind throws before constructing when its id is missing.
     */
    public final RelativeLayout alexaLl;
    public final TextView cloudTv;
    public final TextView dateTv;
    /**
     * Holds the same object as rootView, because bind passes its one root cast into both
     * constructor slots. It is public, so it gives direct field access to the root that rootView
     * keeps private. Changing padding, visibility or children through this field changes the root
     * returned by getRoot and getRootLayout.
     */
    public final LinearLayout deviceSetRoot;
    /**
     * bind requires both this ScrollView and the next one. A layout variant that drops either of
     * them makes bind throw, naming deviceoffline_scrollview or deviceonline_scrollview, even if
     * the calling code only ever uses the other one.
     */
    public final ScrollView deviceofflineScrollview;
    public final ScrollView deviceonlineScrollview;
    public final ImageView dstImg;
    public final TextView envTv;
    public final TextView evTv;
    public final TextView flipTitleTv;
    public final TextView flowTv;
    public final TextView iccidTv;
    public final TextView lockPwdTv;
    /**
     * Starts a run of 28 numbered ImageView fields, followed by rightCarImg. The numbers skip
     * values, and the run is sorted by id text, not by number. That is why right10Img through
     * right19Img come before right1Img, and right2Img comes after right22Img.
     */
    public final ImageView right10Img;
    public final ImageView right11Img;
    public final ImageView right12Img;
    public final ImageView right15Img;
    public final ImageView right16Img;
    public final ImageView right17Img;
    public final ImageView right18Img;
    public final ImageView right19Img;
    /**
     * right1Img sits after right19Img because the comparison runs on the id strings right19_img
     * and right1_img. After the shared "right1", the character '9' (code 0x39) sorts before '_'
     * (code 0x5F), so right19_img comes first. The same rule places right2Img after right22Img.
     */
    public final ImageView right1Img;
    /**
     * right20Img is bound from R.id.right20_img, and the next field, right20img, from
     * R.id.right20img. They are two separate views whose field names differ only in the case of
     * one letter, so choosing the wrong one still compiles and silently targets the other view.
     */
    public final ImageView right20Img;
    public final ImageView right20img;
    /**
     * Same pairing as the right20 fields: right21Img comes from R.id.right21_img and right21img
     * from R.id.right21img. The field with the underscore-based id sorts first, because '_' (0x5F)
     * is lower than 'i' (0x69).
     */
    public final ImageView right21Img;
    public final ImageView right21img;
    public final ImageView right22Img;
    public final ImageView right2Img;
    public final ImageView right31Img;
    public final ImageView right34Img;
    public final ImageView right3Img;
    public final ImageView right40Img;
    public final ImageView right48Img;
    public final ImageView right4Img;
    public final ImageView right58Img;
    public final ImageView right5Img;
    public final ImageView right68Img;
    public final ImageView right6Img;
    public final ImageView right7Img;
    public final ImageView right8Img;
    public final ImageView right9Img;
    /**
     * Last ImageView of the run, bound from R.id.right_car_img. It sorts after right9_img because
     * '_' is higher than every digit, and it is passed to the constructor as imageView30.
     */
    public final ImageView rightCarImg;
    /**
     * From here the fields follow the setting_ ids. Most of them come as a RelativeLayout ending
     * in Rl, paired with a TextView ending in Tv from the same stem. Some stems have only the Rl,
     * such as settingApRl, settingAsytimeRl and settingCloudRl, and one has only the Tv,
     * settingDevicenameTv.
     */
    public final RelativeLayout settingAlarmRl;
    public final TextView settingAlarmTv;
    public final RelativeLayout settingApRl;
    public final RelativeLayout settingAsytimeRl;
    public final RelativeLayout settingAsytimezoneRl;
    public final RelativeLayout settingCarrierRl;
    public final TextView settingCarrierTv;
    /**
     * Declared as the third-party CircleImageView class, so bind casts the found view to that
     * class. The element under setting_checkversion_iv must be a CircleImageView or a subclass.
     * Otherwise bind fails with ClassCastException at the cast, not with the missing-id
     * NullPointerException.
     */
    public final CircleImageView settingCheckversionIv;
    public final RelativeLayout settingCheckversionRl;
    public final RelativeLayout settingCloudRl;
    public final RelativeLayout settingDefenceRl;
    public final TextView settingDefenceTv;
    /**
     * Typed Button even though its name ends in Rl like the RelativeLayout rows around it. The
     * element under R.id.setting_delete_rl must be a Button or a subclass for the cast in bind to
     * succeed. Callers get Button methods on it, not RelativeLayout ones.
     */
    public final Button settingDeleteRl;
    public final RelativeLayout settingDeviceidRl;
    public final TextView settingDeviceidTv;
    public final RelativeLayout settingDevicemodeRl;
    public final TextView settingDevicemodeTv;
    /**
     * The one setting_ text field with no matching Rl field. Its position between
     * settingDevicemodeTv and settingDeviceproductsRl follows from the id string
     * setting_devicename_tv sorting between setting_devicemode_tv and setting_deviceproducts_rl.
     */
    public final TextView settingDevicenameTv;
    public final RelativeLayout settingDeviceproductsRl;
    public final TextView settingDeviceproductsTv;
    /**
     * The 4g pair sorts before the plain deviceversion pair because the ids compare
     * setting_deviceversion_4g_... against setting_deviceversion_rl. At the first difference, '4'
     * sorts before 'r'.
     */
    public final RelativeLayout settingDeviceversion4gRl;
    public final TextView settingDeviceversion4gTv;
    public final RelativeLayout settingDeviceversionRl;
    public final TextView settingDeviceversionTv;
    public final RelativeLayout settingDstRl;
    public final RelativeLayout settingDtRl;
    /**
     * settingDtTitle and settingDtTv are two TextView fields next to settingDtRl, bound from
     * setting_dt_title and setting_dt_tv. This stem is the only one in the setting_ section with a
     * second text field ending in Title. The title id sorts before the tv id, so the constructor
     * receives it first, as textView18.
     */
    public final TextView settingDtTitle;
    public final TextView settingDtTv;
    public final RelativeLayout settingEnvRl;
    public final TextView settingEnvTv;
    public final RelativeLayout settingEvRl;
    public final TextView settingEvTv;
    public final RelativeLayout settingFlipRl;
    public final TextView settingFlipTv;
    /**
     * settingFlowRl has no Tv field of its own, though a separate top-level flowTv exists. The two
     * are bound from unrelated ids, setting_flow_rl and flow_tv, so they are not guaranteed to be
     * parent and child in the layout.
     */
    public final RelativeLayout settingFlowRl;
    public final RelativeLayout settingIpRl;
    public final TextView settingIpTv;
    public final RelativeLayout settingIrRl;
    public final TextView settingIrTv;
    public final RelativeLayout settingLedRl;
    public final TextView settingLedTv;
    public final RelativeLayout settingLightingRl;
    public final TextView settingLightingTv;
    /**
     * settingLockpwdRl has no matching setting_ text field. The top-level lockPwdTv comes from its
     * own id, lock_pwd_tv, and sits much earlier in the order.
     */
    public final RelativeLayout settingLockpwdRl;
    public final RelativeLayout settingLogRl;
    public final TextView settingLogTv;
    public final RelativeLayout settingMacRl;
    public final TextView settingMacTv;
    public final RelativeLayout settingMdRl;
    public final TextView settingMdTv;
    public final RelativeLayout settingNameRl;
    /**
     * Bound from R.id.setting_namepwd_tv and paired by position with settingNameRl. Its stem
     * differs from the row's, so the field names alone do not say that these two belong together.
     */
    public final TextView settingNamepwdTv;
    /**
     * The ids for this row and its text use mixed case, setting_offline_editName_rl and
     * setting_offline_editName_tv, and that is the only reason the field names keep a capital N.
     * Renaming either id to all lower case would change the generated field name to ...Editname...
     * and break every caller that uses the current spelling.
     */
    public final RelativeLayout settingOfflineEditNameRl;
    public final TextView settingOfflineEditNameTv;
    public final RelativeLayout settingPiralarmRl;
    public final TextView settingPiralarmTv;
    public final RelativeLayout settingPlugoutRl;
    public final TextView settingPlugoutTv;
    public final RelativeLayout settingPowerRl;
    public final TextView settingPowerTv;
    public final RelativeLayout settingRecordRl;
    public final TextView settingRecordTv;
    /**
     * settingRestartRl has no text partner, while settingRetryRl, next to it, has settingRetryTv.
     * The constructor takes two RelativeLayouts in a row here, relativeLayout35 and
     * relativeLayout36, then textView36.
     */
    public final RelativeLayout settingRestartRl;
    public final RelativeLayout settingRetryRl;
    public final TextView settingRetryTv;
    public final RelativeLayout settingSdRl;
    public final TextView settingSdTv;
    public final RelativeLayout settingShareRl;
    public final RelativeLayout settingShareqrRl;
    public final TextView settingShareqrTv;
    public final RelativeLayout settingTimeoutRl;
    public final TextView settingTimeoutTv;
    public final RelativeLayout settingTimezoneRl;
    public final TextView settingTimezoneTv;
    /**
     * settingUidRl has no setting_ text partner. The top-level uidTv is bound from uid_tv, which
     * sorts near the end of the list.
     */
    public final RelativeLayout settingUidRl;
    public final RelativeLayout settingVolRl;
    public final TextView settingVolTv;
    public final RelativeLayout settingWifiRl;
    public final RelativeLayout settingWifinameRl;
    public final TextView settingWifinameTv;
    /**
     * The last six fields come from ids without the setting_ prefix: share_tv, uid_tv, update_btn,
     * update_info_tv, version_4g and wifi_tv. They sort after every setting_ id because 's'
     * followed by 'h' is higher than 's' followed by 'e', and the rest start with letters after
     * 's'.
     */
    public final TextView shareTv;
    public final TextView uidTv;
    /**
     * Typed TextView although its id is update_btn. Only TextView methods are available through
     * this field. Since Button extends TextView, the layout element may be either and still pass
     * the cast in bind.
     */
    public final TextView updateBtn;
    public final TextView updateInfoTv;
    /**
     * Bound from R.id.version_4g. It breaks the Tv suffix pattern only because its id has no
     * suffix, and it is still required by bind like every other field.
     */
    public final TextView version4g;
    /**
     * Bound by the last lookup in bind. A layout missing only this view still runs all 126 earlier
     * lookups before bind throws, naming wifi_tv.
     */
    public final TextView wifiTv;

    /**
     * Takes all 129 views by position, in field declaration order. Many neighbouring parameters
     * share a type, so an argument moved at the one call in bind would still compile and quietly
     * give a field the wrong view. The constructor is private, so an instance can only come from
     * bind, which is what guarantees the non-null fields.
     */
    private ActivityDeviceSettingBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, ScrollView scrollView, ScrollView scrollView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29, ImageView imageView30, RelativeLayout relativeLayout2, TextView textView9, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, TextView textView10, CircleImageView circleImageView, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, TextView textView11, Button button, RelativeLayout relativeLayout10, TextView textView12, RelativeLayout relativeLayout11, TextView textView13, TextView textView14, RelativeLayout relativeLayout12, TextView textView15, RelativeLayout relativeLayout13, TextView textView16, RelativeLayout relativeLayout14, TextView textView17, RelativeLayout relativeLayout15, RelativeLayout relativeLayout16, TextView textView18, TextView textView19, RelativeLayout relativeLayout17, TextView textView20, RelativeLayout relativeLayout18, TextView textView21, RelativeLayout relativeLayout19, TextView textView22, RelativeLayout relativeLayout20, RelativeLayout relativeLayout21, TextView textView23, RelativeLayout relativeLayout22, TextView textView24, RelativeLayout relativeLayout23, TextView textView25, RelativeLayout relativeLayout24, TextView textView26, RelativeLayout relativeLayout25, RelativeLayout relativeLayout26, TextView textView27, RelativeLayout relativeLayout27, TextView textView28, RelativeLayout relativeLayout28, TextView textView29, RelativeLayout relativeLayout29, TextView textView30, RelativeLayout relativeLayout30, TextView textView31, RelativeLayout relativeLayout31, TextView textView32, RelativeLayout relativeLayout32, TextView textView33, RelativeLayout relativeLayout33, TextView textView34, RelativeLayout relativeLayout34, TextView textView35, RelativeLayout relativeLayout35, RelativeLayout relativeLayout36, TextView textView36, RelativeLayout relativeLayout37, TextView textView37, RelativeLayout relativeLayout38, RelativeLayout relativeLayout39, TextView textView38, RelativeLayout relativeLayout40, TextView textView39, RelativeLayout relativeLayout41, TextView textView40, RelativeLayout relativeLayout42, RelativeLayout relativeLayout43, TextView textView41, RelativeLayout relativeLayout44, RelativeLayout relativeLayout45, TextView textView42, TextView textView43, TextView textView44, TextView textView45, TextView textView46, TextView textView47, TextView textView48) {
        // rootView and deviceSetRoot, four assignments below, receive the first and fifth
        // arguments. bind passes the same linearLayout object in both slots.
        this.rootView = linearLayout;
        this.alexaLl = relativeLayout;
        this.cloudTv = textView;
        this.dateTv = textView2;
        // linearLayout2 is the root again, not a separate child. bind has no lookup for a view
        // with this field's role; it reuses the cast root.
        this.deviceSetRoot = linearLayout2;
        this.deviceofflineScrollview = scrollView;
        this.deviceonlineScrollview = scrollView2;
        this.dstImg = imageView;
        this.envTv = textView3;
        this.evTv = textView4;
        this.flipTitleTv = textView5;
        this.flowTv = textView6;
        this.iccidTv = textView7;
        this.lockPwdTv = textView8;
        // imageView2 through imageView29 fill the numbered right fields in id sort order, not
        // numeric order. For example, imageView2 goes to right10Img, while right1Img gets
        // imageView10 and right2Img gets imageView16.
        this.right10Img = imageView2;
        this.right11Img = imageView3;
        this.right12Img = imageView4;
        this.right15Img = imageView5;
        this.right16Img = imageView6;
        this.right17Img = imageView7;
        this.right18Img = imageView8;
        this.right19Img = imageView9;
        this.right1Img = imageView10;
        // imageView11 and imageView12 go to two different views, right20_img and right20img.
        // imageView13 and imageView14 likewise go to right21_img and right21img.
        this.right20Img = imageView11;
        this.right20img = imageView12;
        this.right21Img = imageView13;
        this.right21img = imageView14;
        this.right22Img = imageView15;
        this.right2Img = imageView16;
        this.right31Img = imageView17;
        this.right34Img = imageView18;
        this.right3Img = imageView19;
        this.right40Img = imageView20;
        this.right48Img = imageView21;
        this.right4Img = imageView22;
        this.right58Img = imageView23;
        this.right5Img = imageView24;
        this.right68Img = imageView25;
        this.right6Img = imageView26;
        this.right7Img = imageView27;
        this.right8Img = imageView28;
        this.right9Img = imageView29;
        this.rightCarImg = imageView30;
        // From here RelativeLayout and TextView parameters alternate in id order, so their numbers
        // drift apart. For example, settingAlarmRl takes relativeLayout2 while settingAlarmTv
        // takes textView9, because eight TextViews were used earlier and only one RelativeLayout.
        this.settingAlarmRl = relativeLayout2;
        this.settingAlarmTv = textView9;
        this.settingApRl = relativeLayout3;
        this.settingAsytimeRl = relativeLayout4;
        this.settingAsytimezoneRl = relativeLayout5;
        this.settingCarrierRl = relativeLayout6;
        this.settingCarrierTv = textView10;
        // The single CircleImageView parameter lands between the carrier and checkversion entries
        // because setting_checkversion_iv sorts before setting_checkversion_rl ('i' before 'r').
        this.settingCheckversionIv = circleImageView;
        this.settingCheckversionRl = relativeLayout7;
        this.settingCloudRl = relativeLayout8;
        this.settingDefenceRl = relativeLayout9;
        this.settingDefenceTv = textView11;
        // The single Button parameter fills settingDeleteRl. No other parameter shares its type,
        // so this slot cannot be swapped with a neighbour without a compile error.
        this.settingDeleteRl = button;
        this.settingDeviceidRl = relativeLayout10;
        this.settingDeviceidTv = textView12;
        this.settingDevicemodeRl = relativeLayout11;
        this.settingDevicemodeTv = textView13;
        this.settingDevicenameTv = textView14;
        this.settingDeviceproductsRl = relativeLayout12;
        this.settingDeviceproductsTv = textView15;
        this.settingDeviceversion4gRl = relativeLayout13;
        this.settingDeviceversion4gTv = textView16;
        this.settingDeviceversionRl = relativeLayout14;
        this.settingDeviceversionTv = textView17;
        this.settingDstRl = relativeLayout15;
        this.settingDtRl = relativeLayout16;
        // textView18 and textView19 are the dt title and dt text, in that order, both following
        // relativeLayout16.
        this.settingDtTitle = textView18;
        this.settingDtTv = textView19;
        this.settingEnvRl = relativeLayout17;
        this.settingEnvTv = textView20;
        this.settingEvRl = relativeLayout18;
        this.settingEvTv = textView21;
        this.settingFlipRl = relativeLayout19;
        this.settingFlipTv = textView22;
        this.settingFlowRl = relativeLayout20;
        this.settingIpRl = relativeLayout21;
        this.settingIpTv = textView23;
        this.settingIrRl = relativeLayout22;
        this.settingIrTv = textView24;
        this.settingLedRl = relativeLayout23;
        this.settingLedTv = textView25;
        this.settingLightingRl = relativeLayout24;
        this.settingLightingTv = textView26;
        this.settingLockpwdRl = relativeLayout25;
        this.settingLogRl = relativeLayout26;
        this.settingLogTv = textView27;
        this.settingMacRl = relativeLayout27;
        this.settingMacTv = textView28;
        this.settingMdRl = relativeLayout28;
        this.settingMdTv = textView29;
        this.settingNameRl = relativeLayout29;
        this.settingNamepwdTv = textView30;
        this.settingOfflineEditNameRl = relativeLayout30;
        this.settingOfflineEditNameTv = textView31;
        this.settingPiralarmRl = relativeLayout31;
        this.settingPiralarmTv = textView32;
        this.settingPlugoutRl = relativeLayout32;
        this.settingPlugoutTv = textView33;
        this.settingPowerRl = relativeLayout33;
        this.settingPowerTv = textView34;
        this.settingRecordRl = relativeLayout34;
        this.settingRecordTv = textView35;
        // relativeLayout35 and relativeLayout36 are consecutive because the restart row has no
        // text field. The next TextView, textView36, belongs to the retry row.
        this.settingRestartRl = relativeLayout35;
        this.settingRetryRl = relativeLayout36;
        this.settingRetryTv = textView36;
        this.settingSdRl = relativeLayout37;
        this.settingSdTv = textView37;
        this.settingShareRl = relativeLayout38;
        this.settingShareqrRl = relativeLayout39;
        this.settingShareqrTv = textView38;
        this.settingTimeoutRl = relativeLayout40;
        this.settingTimeoutTv = textView39;
        this.settingTimezoneRl = relativeLayout41;
        this.settingTimezoneTv = textView40;
        this.settingUidRl = relativeLayout42;
        this.settingVolRl = relativeLayout43;
        this.settingVolTv = textView41;
        this.settingWifiRl = relativeLayout44;
        this.settingWifinameRl = relativeLayout45;
        // textView42 to textView48 fill the wifiname text and then the six top-level fields from
        // shareTv to wifiTv. The last assignment uses textView48, the highest TextView parameter.
        this.settingWifinameTv = textView42;
        this.shareTv = textView43;
        this.uidTv = textView44;
        this.updateBtn = textView45;
        this.updateInfoTv = textView46;
        this.version4g = textView47;
        this.wifiTv = textView48;
    }

    /**
     * Checks the required ids in a fixed order with one nested if per view. As soon as a lookup
     * returns null, control skips every deeper block and falls out to the throw at the end. Before
     * each lookup, i is set to that id, so at the throw it names exactly the view that failed;
     * views already found are discarded. Each lookup searches the descendants of the given view.
     * Each cast assumes the element type used in the layout, and a mismatch raises
     * ClassCastException at that cast instead of the missing-id exception.
     */
    public static ActivityDeviceSettingBinding bind(View view) {
        // The first lookup. If even this id is absent, i still holds R.id.alexa_ll when control
        // reaches the throw, and the message names it.
        int i = R.id.alexa_ll;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (relativeLayout != null) {
            i = R.id.cloud_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.date_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root is cast without an id lookup or null check. Its place after date_tv
                    // matches deviceSetRoot's place in the alphabetical field order. A root that
                    // is not a LinearLayout fails here with ClassCastException, after three
                    // successful lookups.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.deviceoffline_scrollview;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                    if (scrollView != null) {
                        i = R.id.deviceonline_scrollview;
                        ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, i);
                        if (scrollView2 != null) {
                            i = R.id.dst_img;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.id.env_tv;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    i = R.id.ev_tv;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = R.id.flip_title_tv;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.flow_tv;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                i = R.id.iccid_tv;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    i = R.id.lock_pwd_tv;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView8 != null) {
                                                        // Begins the 28 numbered right lookups. They run in
                                                        // the same text-sorted order as the fields, so a
                                                        // missing right1_img is reported only after
                                                        // right10_img through right19_img have all been
                                                        // found.
                                                        i = R.id.right10_img;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView2 != null) {
                                                            i = R.id.right11_img;
                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView3 != null) {
                                                                i = R.id.right12_img;
                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView4 != null) {
                                                                    i = R.id.right15_img;
                                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView5 != null) {
                                                                        i = R.id.right16_img;
                                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imageView6 != null) {
                                                                            i = R.id.right17_img;
                                                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView7 != null) {
                                                                                i = R.id.right18_img;
                                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (imageView8 != null) {
                                                                                    i = R.id.right19_img;
                                                                                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (imageView9 != null) {
                                                                                        i = R.id.right1_img;
                                                                                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (imageView10 != null) {
                                                                                            i = R.id.right20_img;
                                                                                            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                            if (imageView11 != null) {
                                                                                                // A separate lookup from right20_img just above.
                                                                                                // Both ids must exist in the layout, and a missing
                                                                                                // one is reported under its own exact name.
                                                                                                i = R.id.right20img;
                                                                                                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView12 != null) {
                                                                                                // Nesting keeps going from here even though the
                                                                                                // indentation stops growing. Each if still encloses
                                                                                                // every later lookup down to the return, so a new
                                                                                                // lookup must go inside the innermost block, at its
                                                                                                // sorted position, or the non-null guarantee no
                                                                                                // longer holds.
                                                                                                i = R.id.right21_img;
                                                                                                ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView13 != null) {
                                                                                                i = R.id.right21img;
                                                                                                ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView14 != null) {
                                                                                                i = R.id.right22_img;
                                                                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView15 != null) {
                                                                                                i = R.id.right2_img;
                                                                                                ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView16 != null) {
                                                                                                i = R.id.right31_img;
                                                                                                ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView17 != null) {
                                                                                                i = R.id.right34_img;
                                                                                                ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView18 != null) {
                                                                                                i = R.id.right3_img;
                                                                                                ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView19 != null) {
                                                                                                i = R.id.right40_img;
                                                                                                ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView20 != null) {
                                                                                                i = R.id.right48_img;
                                                                                                ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView21 != null) {
                                                                                                i = R.id.right4_img;
                                                                                                ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView22 != null) {
                                                                                                i = R.id.right58_img;
                                                                                                ImageView imageView23 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView23 != null) {
                                                                                                i = R.id.right5_img;
                                                                                                ImageView imageView24 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView24 != null) {
                                                                                                i = R.id.right68_img;
                                                                                                ImageView imageView25 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView25 != null) {
                                                                                                i = R.id.right6_img;
                                                                                                ImageView imageView26 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView26 != null) {
                                                                                                i = R.id.right7_img;
                                                                                                ImageView imageView27 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView27 != null) {
                                                                                                i = R.id.right8_img;
                                                                                                ImageView imageView28 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView28 != null) {
                                                                                                i = R.id.right9_img;
                                                                                                ImageView imageView29 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView29 != null) {
                                                                                                // right_car_img is checked after all the numbered
                                                                                                // right ids, and right_car_img is the last ImageView
                                                                                                // lookup.
                                                                                                i = R.id.right_car_img;
                                                                                                ImageView imageView30 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (imageView30 != null) {
                                                                                                // Start of the setting_ lookups. They mostly
                                                                                                // alternate an Rl and a Tv per stem, each checked
                                                                                                // before the next one, so the message always names
                                                                                                // the first missing view in this order.
                                                                                                i = R.id.setting_alarm_rl;
                                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout2 != null) {
                                                                                                i = R.id.setting_alarm_tv;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView9 != null) {
                                                                                                i = R.id.setting_ap_rl;
                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout3 != null) {
                                                                                                i = R.id.setting_asytime_rl;
                                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout4 != null) {
                                                                                                i = R.id.setting_asytimezone_rl;
                                                                                                RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout5 != null) {
                                                                                                i = R.id.setting_carrier_rl;
                                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout6 != null) {
                                                                                                i = R.id.setting_carrier_tv;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView10 != null) {
                                                                                                // Casts to the third-party CircleImageView. If the
                                                                                                // layout element under setting_checkversion_iv is a
                                                                                                // plain ImageView, this cast throws
                                                                                                // ClassCastException even though the id exists.
                                                                                                i = R.id.setting_checkversion_iv;
                                                                                                CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
                                                                                                if (circleImageView != null) {
                                                                                                i = R.id.setting_checkversion_rl;
                                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout7 != null) {
                                                                                                i = R.id.setting_cloud_rl;
                                                                                                RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout8 != null) {
                                                                                                i = R.id.setting_defence_rl;
                                                                                                RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout9 != null) {
                                                                                                i = R.id.setting_defence_tv;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView11 != null) {
                                                                                                // Cast to Button, matching the settingDeleteRl
                                                                                                // field. A RelativeLayout under this id would fail
                                                                                                // the cast despite the Rl in the id.
                                                                                                i = R.id.setting_delete_rl;
                                                                                                Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                                                                if (button != null) {
                                                                                                i = R.id.setting_deviceid_rl;
                                                                                                RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout10 != null) {
                                                                                                i = R.id.setting_deviceid_tv;
                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView12 != null) {
                                                                                                i = R.id.setting_devicemode_rl;
                                                                                                RelativeLayout relativeLayout11 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout11 != null) {
                                                                                                i = R.id.setting_devicemode_tv;
                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView13 != null) {
                                                                                                i = R.id.setting_devicename_tv;
                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView14 != null) {
                                                                                                i = R.id.setting_deviceproducts_rl;
                                                                                                RelativeLayout relativeLayout12 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout12 != null) {
                                                                                                i = R.id.setting_deviceproducts_tv;
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView15 != null) {
                                                                                                i = R.id.setting_deviceversion_4g_rl;
                                                                                                RelativeLayout relativeLayout13 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout13 != null) {
                                                                                                i = R.id.setting_deviceversion_4g_tv;
                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView16 != null) {
                                                                                                i = R.id.setting_deviceversion_rl;
                                                                                                RelativeLayout relativeLayout14 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout14 != null) {
                                                                                                i = R.id.setting_deviceversion_tv;
                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView17 != null) {
                                                                                                i = R.id.setting_dst_rl;
                                                                                                RelativeLayout relativeLayout15 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout15 != null) {
                                                                                                // The dt stem is the only setting_ stem with three
                                                                                                // lookups in a row: setting_dt_rl, setting_dt_title
                                                                                                // and setting_dt_tv, in that order.
                                                                                                i = R.id.setting_dt_rl;
                                                                                                RelativeLayout relativeLayout16 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout16 != null) {
                                                                                                i = R.id.setting_dt_title;
                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView18 != null) {
                                                                                                i = R.id.setting_dt_tv;
                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView19 != null) {
                                                                                                i = R.id.setting_env_rl;
                                                                                                RelativeLayout relativeLayout17 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout17 != null) {
                                                                                                i = R.id.setting_env_tv;
                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView20 != null) {
                                                                                                i = R.id.setting_ev_rl;
                                                                                                RelativeLayout relativeLayout18 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout18 != null) {
                                                                                                i = R.id.setting_ev_tv;
                                                                                                TextView textView21 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView21 != null) {
                                                                                                i = R.id.setting_flip_rl;
                                                                                                RelativeLayout relativeLayout19 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout19 != null) {
                                                                                                i = R.id.setting_flip_tv;
                                                                                                TextView textView22 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView22 != null) {
                                                                                                i = R.id.setting_flow_rl;
                                                                                                RelativeLayout relativeLayout20 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout20 != null) {
                                                                                                i = R.id.setting_ip_rl;
                                                                                                RelativeLayout relativeLayout21 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout21 != null) {
                                                                                                i = R.id.setting_ip_tv;
                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView23 != null) {
                                                                                                i = R.id.setting_ir_rl;
                                                                                                RelativeLayout relativeLayout22 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout22 != null) {
                                                                                                i = R.id.setting_ir_tv;
                                                                                                TextView textView24 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView24 != null) {
                                                                                                i = R.id.setting_led_rl;
                                                                                                RelativeLayout relativeLayout23 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout23 != null) {
                                                                                                i = R.id.setting_led_tv;
                                                                                                TextView textView25 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView25 != null) {
                                                                                                i = R.id.setting_lighting_rl;
                                                                                                RelativeLayout relativeLayout24 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout24 != null) {
                                                                                                i = R.id.setting_lighting_tv;
                                                                                                TextView textView26 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView26 != null) {
                                                                                                i = R.id.setting_lockpwd_rl;
                                                                                                RelativeLayout relativeLayout25 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout25 != null) {
                                                                                                i = R.id.setting_log_rl;
                                                                                                RelativeLayout relativeLayout26 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout26 != null) {
                                                                                                i = R.id.setting_log_tv;
                                                                                                TextView textView27 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView27 != null) {
                                                                                                i = R.id.setting_mac_rl;
                                                                                                RelativeLayout relativeLayout27 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout27 != null) {
                                                                                                i = R.id.setting_mac_tv;
                                                                                                TextView textView28 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView28 != null) {
                                                                                                i = R.id.setting_md_rl;
                                                                                                RelativeLayout relativeLayout28 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout28 != null) {
                                                                                                i = R.id.setting_md_tv;
                                                                                                TextView textView29 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView29 != null) {
                                                                                                i = R.id.setting_name_rl;
                                                                                                RelativeLayout relativeLayout29 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout29 != null) {
                                                                                                i = R.id.setting_namepwd_tv;
                                                                                                TextView textView30 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView30 != null) {
                                                                                                // These two ids are spelled with a capital N,
                                                                                                // setting_offline_editName_rl and
                                                                                                // setting_offline_editName_tv. They must match the
                                                                                                // layout's android:id exactly, case included, to
                                                                                                // resolve to the generated R constants.
                                                                                                i = R.id.setting_offline_editName_rl;
                                                                                                RelativeLayout relativeLayout30 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout30 != null) {
                                                                                                i = R.id.setting_offline_editName_tv;
                                                                                                TextView textView31 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView31 != null) {
                                                                                                i = R.id.setting_piralarm_rl;
                                                                                                RelativeLayout relativeLayout31 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout31 != null) {
                                                                                                i = R.id.setting_piralarm_tv;
                                                                                                TextView textView32 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView32 != null) {
                                                                                                i = R.id.setting_plugout_rl;
                                                                                                RelativeLayout relativeLayout32 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout32 != null) {
                                                                                                i = R.id.setting_plugout_tv;
                                                                                                TextView textView33 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView33 != null) {
                                                                                                i = R.id.setting_power_rl;
                                                                                                RelativeLayout relativeLayout33 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout33 != null) {
                                                                                                i = R.id.setting_power_tv;
                                                                                                TextView textView34 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView34 != null) {
                                                                                                i = R.id.setting_record_rl;
                                                                                                RelativeLayout relativeLayout34 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout34 != null) {
                                                                                                i = R.id.setting_record_tv;
                                                                                                TextView textView35 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView35 != null) {
                                                                                                // Two RelativeLayout lookups in a row,
                                                                                                // setting_restart_rl and then setting_retry_rl,
                                                                                                // because the restart row has no text lookup.
                                                                                                i = R.id.setting_restart_rl;
                                                                                                RelativeLayout relativeLayout35 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout35 != null) {
                                                                                                i = R.id.setting_retry_rl;
                                                                                                RelativeLayout relativeLayout36 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout36 != null) {
                                                                                                i = R.id.setting_retry_tv;
                                                                                                TextView textView36 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView36 != null) {
                                                                                                i = R.id.setting_sd_rl;
                                                                                                RelativeLayout relativeLayout37 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout37 != null) {
                                                                                                i = R.id.setting_sd_tv;
                                                                                                TextView textView37 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView37 != null) {
                                                                                                i = R.id.setting_share_rl;
                                                                                                RelativeLayout relativeLayout38 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout38 != null) {
                                                                                                i = R.id.setting_shareqr_rl;
                                                                                                RelativeLayout relativeLayout39 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout39 != null) {
                                                                                                i = R.id.setting_shareqr_tv;
                                                                                                TextView textView38 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView38 != null) {
                                                                                                i = R.id.setting_timeout_rl;
                                                                                                RelativeLayout relativeLayout40 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout40 != null) {
                                                                                                i = R.id.setting_timeout_tv;
                                                                                                TextView textView39 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView39 != null) {
                                                                                                i = R.id.setting_timezone_rl;
                                                                                                RelativeLayout relativeLayout41 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout41 != null) {
                                                                                                i = R.id.setting_timezone_tv;
                                                                                                TextView textView40 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView40 != null) {
                                                                                                i = R.id.setting_uid_rl;
                                                                                                RelativeLayout relativeLayout42 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout42 != null) {
                                                                                                i = R.id.setting_vol_rl;
                                                                                                RelativeLayout relativeLayout43 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout43 != null) {
                                                                                                i = R.id.setting_vol_tv;
                                                                                                TextView textView41 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView41 != null) {
                                                                                                i = R.id.setting_wifi_rl;
                                                                                                RelativeLayout relativeLayout44 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout44 != null) {
                                                                                                i = R.id.setting_wifiname_rl;
                                                                                                RelativeLayout relativeLayout45 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                                if (relativeLayout45 != null) {
                                                                                                i = R.id.setting_wifiname_tv;
                                                                                                TextView textView42 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView42 != null) {
                                                                                                // The remaining lookups cover the top-level ids
                                                                                                // after the setting_ section. These six views are
                                                                                                // required just like the rows above.
                                                                                                i = R.id.share_tv;
                                                                                                TextView textView43 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView43 != null) {
                                                                                                i = R.id.uid_tv;
                                                                                                TextView textView44 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView44 != null) {
                                                                                                // Cast to TextView although the id reads update_btn.
                                                                                                // This works for a Button in the layout too, since
                                                                                                // Button extends TextView.
                                                                                                i = R.id.update_btn;
                                                                                                TextView textView45 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView45 != null) {
                                                                                                i = R.id.update_info_tv;
                                                                                                TextView textView46 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView46 != null) {
                                                                                                i = R.id.version_4g;
                                                                                                TextView textView47 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView47 != null) {
                                                                                                // Last lookup. Only when it succeeds does control
                                                                                                // reach the constructor call, after 127 non-null
                                                                                                // checks.
                                                                                                i = R.id.wifi_tv;
                                                                                                TextView textView48 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView48 != null) {
                                                                                                // Reached only when all 127 checks have passed.
                                                                                                // linearLayout is passed first for rootView and
                                                                                                // fifth for deviceSetRoot; everything else goes in
                                                                                                // field declaration order. To add a view, add a
                                                                                                // lookup with its own nested check, a constructor
                                                                                                // parameter and an argument here at the same
                                                                                                // position as the parameter.
                                                                                                return new ActivityDeviceSettingBinding(linearLayout, relativeLayout, textView, textView2, linearLayout, scrollView, scrollView2, imageView, textView3, textView4, textView5, textView6, textView7, textView8, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20, imageView21, imageView22, imageView23, imageView24, imageView25, imageView26, imageView27, imageView28, imageView29, imageView30, relativeLayout2, textView9, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, textView10, circleImageView, relativeLayout7, relativeLayout8, relativeLayout9, textView11, button, relativeLayout10, textView12, relativeLayout11, textView13, textView14, relativeLayout12, textView15, relativeLayout13, textView16, relativeLayout14, textView17, relativeLayout15, relativeLayout16, textView18, textView19, relativeLayout17, textView20, relativeLayout18, textView21, relativeLayout19, textView22, relativeLayout20, relativeLayout21, textView23, relativeLayout22, textView24, relativeLayout23, textView25, relativeLayout24, textView26, relativeLayout25, relativeLayout26, textView27, relativeLayout27, textView28, relativeLayout28, textView29, relativeLayout29, textView30, relativeLayout30, textView31, relativeLayout31, textView32, relativeLayout32, textView33, relativeLayout33, textView34, relativeLayout34, textView35, relativeLayout35, relativeLayout36, textView36, relativeLayout37, textView37, relativeLayout38, relativeLayout39, textView38, relativeLayout40, textView39, relativeLayout41, textView40, relativeLayout42, relativeLayout43, textView41, relativeLayout44, relativeLayout45, textView42, textView43, textView44, textView45, textView46, textView47, textView48);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested check finds null. For example, if the layout lacked
        // setting_vol_tv, every lookup through setting_vol_rl succeeds, i becomes
        // R.id.setting_vol_tv, and that lookup returns null. Control then leaves all the enclosing
        // blocks, and the message reads "Missing required view with ID: " followed by the full
        // name from getResourceName in package:type/entry form, such as
        // <package>:id/setting_vol_tv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     * The caller is responsible for placing the returned root, for example with
     * setContentView(binding.getRoot()).
     */
    public static ActivityDeviceSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, typed as View. It is also the object in
     * deviceSetRoot, so all three give the single root of the bound tree.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards, so it returns the
     * inflated layout rather than the parent. When viewGroup is non-null, the inflater uses it to
     * build the root's layout params even if z is false. When z is true, viewGroup must be
     * non-null, since addView is called on it.
     */
    public static ActivityDeviceSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, LayoutInflater returns the inflated root itself instead of the
        // parent. That is the view bind expects, since bind casts it to LinearLayout and looks up
        // the children below it.
        View inflate = layoutInflater.inflate(R.layout.activity_device_setting, viewGroup, false);
        // The root is added to the parent before bind runs. If bind then throws for a missing id,
        // the new view stays in viewGroup even though no binding is returned.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Any id missing from the inflated layout surfaces here as bind's NullPointerException. A
        // wrong element type surfaces here as a ClassCastException.
        return bind(inflate);
    }

    /**
     * Returns the private rootView as its concrete LinearLayout type. The constructor sets it
     * once, and it stays the root for the life of the binding.
     */
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
