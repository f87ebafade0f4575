/*
 * Butter Knife binder for AdvancedSettingActivity. The constructor resolves each view id in
 * source, casts it to the declared type and assigns it to the matching activity field, and unbind
 * sets those same fields back to null. It binds fields only and attaches no click listeners, so
 * any row click handling has to be set up by the activity itself. Bind and unbind are a one-shot
 * pair: the first unbind clears the target reference, and a second call throws
 * IllegalStateException.
 */
package com.cysatec.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.sylato.xega.R;

import butterknife.internal.Utils;

public class AdvancedSettingActivity_ViewBinding implements Unbinder {
    private com.cysatec.activity.settings.AdvancedSettingActivity target;

    public AdvancedSettingActivity_ViewBinding(com.cysatec.activity.settings.AdvancedSettingActivity target, View source) {
        this.target = target;

        // Most rows pair a RelativeLayout container (…Rl) with a TextView showing its value (…Tv).
        // The description string only feeds the error Butter Knife throws when an id is missing or
        // has another view type, so the layout must contain every id listed here with a matching
        // type.
        target.settingEnvRl = Utils.findRequiredViewAsType(source, R.id.setting_env_rl, "field 'settingEnvRl'", RelativeLayout.class);
        target.settingEnvTv = Utils.findRequiredViewAsType(source, R.id.setting_env_tv, "field 'settingEnvTv'", TextView.class);
        target.settingTimeoutRl = Utils.findRequiredViewAsType(source, R.id.setting_timeout_rl, "field 'settingTimeoutRl'", RelativeLayout.class);
        target.settingTimeoutTv = Utils.findRequiredViewAsType(source, R.id.setting_timeout_tv, "field 'settingTimeoutTv'", TextView.class);
        target.settingRetryRl = Utils.findRequiredViewAsType(source, R.id.setting_retry_rl, "field 'settingRetryRl'", RelativeLayout.class);
        target.settingRetryTv = Utils.findRequiredViewAsType(source, R.id.setting_retry_tv, "field 'settingRetryTv'", TextView.class);
        target.settingEvRl = Utils.findRequiredViewAsType(source, R.id.setting_ev_rl, "field 'settingEvRl'", RelativeLayout.class);
        target.settingEvTv = Utils.findRequiredViewAsType(source, R.id.setting_ev_tv, "field 'settingEvTv'", TextView.class);
        // The fields say Pir, but the ids are setting_ir_rl and setting_ir_tv, so search the
        // layout by id rather than by field name.
        target.settingPirRl = Utils.findRequiredViewAsType(source, R.id.setting_ir_rl, "field 'settingPirRl'", RelativeLayout.class);
        target.settingPirTv = Utils.findRequiredViewAsType(source, R.id.setting_ir_tv, "field 'settingPirTv'", TextView.class);
        // settingRestartRl is bound as a row only, with no value TextView.
        target.settingRestartRl = Utils.findRequiredViewAsType(source, R.id.setting_restart_rl, "field 'settingRestartRl'", RelativeLayout.class);
        // version4gTv (id version_4g) is a separate view from settingVersion4gTv further down
        // (setting_deviceversion_4g_tv), so setting one does not update the other.
        target.version4gTv = Utils.findRequiredViewAsType(source, R.id.version_4g, "field 'version4gTv'", TextView.class);
        target.settingFlipRl = Utils.findRequiredViewAsType(source, R.id.setting_flip_rl, "field 'settingFlipRl'", RelativeLayout.class);
        target.settingFlipTv = Utils.findRequiredViewAsType(source, R.id.setting_flip_tv, "field 'settingFlipTv'", TextView.class);
        target.settingDtRl = Utils.findRequiredViewAsType(source, R.id.setting_dt_rl, "field 'settingDtRl'", RelativeLayout.class);
        target.settingDtTv = Utils.findRequiredViewAsType(source, R.id.setting_dt_tv, "field 'settingDtTv'", TextView.class);
        // The dt row has a third view, its title TextView, so the activity can change the label as
        // well as the value.
        target.settingDtTitle = Utils.findRequiredViewAsType(source, R.id.setting_dt_title, "field 'settingDtTitle'", TextView.class);
        // The wifi row has no value view of its own.
        target.settingWifiRl = Utils.findRequiredViewAsType(source, R.id.setting_wifi_rl, "field 'settingWifiRl'", RelativeLayout.class);
        target.settingDefenceRl = Utils.findRequiredViewAsType(source, R.id.setting_defence_rl, "field 'settingDefenceRl'", RelativeLayout.class);
        target.settingDefenceTv = Utils.findRequiredViewAsType(source, R.id.setting_defence_tv, "field 'settingDefenceTv'", TextView.class);
        target.settingLedRl = Utils.findRequiredViewAsType(source, R.id.setting_led_rl, "field 'settingLedRl'", RelativeLayout.class);
        target.settingLedTv = Utils.findRequiredViewAsType(source, R.id.setting_led_tv, "field 'settingLedTv'", TextView.class);
        target.settingMdRl = Utils.findRequiredViewAsType(source, R.id.setting_md_rl, "field 'settingMdRl'", RelativeLayout.class);
        target.settingMdTv = Utils.findRequiredViewAsType(source, R.id.setting_md_tv, "field 'settingMdTv'", TextView.class);
        // The alarm TextView is bound before its row. Order here has no effect, because each
        // lookup is independent.
        target.settingAlarmTv = Utils.findRequiredViewAsType(source, R.id.setting_alarm_tv, "field 'settingAlarmTv'", TextView.class);
        target.settingAlarmRl = Utils.findRequiredViewAsType(source, R.id.setting_alarm_rl, "field 'settingAlarmRl'", RelativeLayout.class);
        // The ids are setting_record_rl and setting_record_tv, while the fields say RecordMode.
        target.settingRecordModeRl = Utils.findRequiredViewAsType(source, R.id.setting_record_rl, "field 'settingRecordModeRl'", RelativeLayout.class);
        target.settingRecordModeTv = Utils.findRequiredViewAsType(source, R.id.setting_record_tv, "field 'settingRecordModeTv'", TextView.class);
        target.settingPowerRl = Utils.findRequiredViewAsType(source, R.id.setting_power_rl, "field 'settingPowerRl'", RelativeLayout.class);
        target.settingPowerTv = Utils.findRequiredViewAsType(source, R.id.setting_power_tv, "field 'settingPowerTv'", TextView.class);
        // This row's value view is named pirAlarmTv, without the setting prefix; wifiNameTv, ipTv
        // and macTv below follow the same pattern.
        target.settingPirAlarmRl = Utils.findRequiredViewAsType(source, R.id.setting_piralarm_rl, "field 'settingPirAlarmRl'", RelativeLayout.class);
        target.pirAlarmTv = Utils.findRequiredViewAsType(source, R.id.setting_piralarm_tv, "field 'pirAlarmTv'", TextView.class);
        target.settingWifiNameRl = Utils.findRequiredViewAsType(source, R.id.setting_wifiname_rl, "field 'settingWifiNameRl'", RelativeLayout.class);
        target.wifiNameTv = Utils.findRequiredViewAsType(source, R.id.setting_wifiname_tv, "field 'wifiNameTv'", TextView.class);
        target.settingIpRl = Utils.findRequiredViewAsType(source, R.id.setting_ip_rl, "field 'settingIpRl'", RelativeLayout.class);
        target.ipTv = Utils.findRequiredViewAsType(source, R.id.setting_ip_tv, "field 'ipTv'", TextView.class);
        target.settingMacRl = Utils.findRequiredViewAsType(source, R.id.setting_mac_rl, "field 'settingMacRl'", RelativeLayout.class);
        target.macTv = Utils.findRequiredViewAsType(source, R.id.setting_mac_tv, "field 'macTv'", TextView.class);
        // The ids use "lighting" while the fields use "Light".
        target.settingLightRl = Utils.findRequiredViewAsType(source, R.id.setting_lighting_rl, "field 'settingLightRl'", RelativeLayout.class);
        target.settingLightTv = Utils.findRequiredViewAsType(source, R.id.setting_lighting_tv, "field 'settingLightTv'", TextView.class);
        target.settingTimezoneRl = Utils.findRequiredViewAsType(source, R.id.setting_timezone_rl, "field 'settingTimezoneRl'", RelativeLayout.class);
        target.settingTimezoneTv = Utils.findRequiredViewAsType(source, R.id.setting_timezone_tv, "field 'settingTimezoneTv'", TextView.class);
        // The asytimezone and asytime rows, like the dst, ap, name, vol, log and lockpwd rows,
        // have no …Tv bound next to them.
        target.settingAsyTimeZoneRl = Utils.findRequiredViewAsType(source, R.id.setting_asytimezone_rl, "field 'settingAsyTimeZoneRl'", RelativeLayout.class);
        target.settingAsyTimeRl = Utils.findRequiredViewAsType(source, R.id.setting_asytime_rl, "field 'settingAsyTimeRl'", RelativeLayout.class);
        target.settingDstRl = Utils.findRequiredViewAsType(source, R.id.setting_dst_rl, "field 'settingDstRl'", RelativeLayout.class);
        // The dst row shows its state through an ImageView from id dst_img instead of a TextView.
        target.settingDstImg = Utils.findRequiredViewAsType(source, R.id.dst_img, "field 'settingDstImg'", ImageView.class);
        target.settingApRl = Utils.findRequiredViewAsType(source, R.id.setting_ap_rl, "field 'settingApRl'", RelativeLayout.class);
        target.settingNameRl = Utils.findRequiredViewAsType(source, R.id.setting_name_rl, "field 'settingNameRl'", RelativeLayout.class);
        target.settingVolRl = Utils.findRequiredViewAsType(source, R.id.setting_vol_rl, "field 'settingVolRl'", RelativeLayout.class);
        target.settingCarrierRl = Utils.findRequiredViewAsType(source, R.id.setting_carrier_rl, "field 'settingCarrierRl'", RelativeLayout.class);
        target.settingCarrierTv = Utils.findRequiredViewAsType(source, R.id.setting_carrier_tv, "field 'settingCarrierTv'", TextView.class);
        target.settingLogRl = Utils.findRequiredViewAsType(source, R.id.setting_log_rl, "field 'settingLogRl'", RelativeLayout.class);
        // The lock password value lives in lock_pwd_tv, bound a few lookups later as lockPwdTv
        // rather than next to its row.
        target.settingLockPwdRl = Utils.findRequiredViewAsType(source, R.id.setting_lockpwd_rl, "field 'settingLockPwdRl'", RelativeLayout.class);
        // redDotImg comes from setting_checkversion_iv, the image inside the check-version row.
        // updateInfoTv and updateBtn are bound separately from settingCheckVersionRl.
        target.redDotImg = Utils.findRequiredViewAsType(source, R.id.setting_checkversion_iv, "field 'redDotImg'", ImageView.class);
        target.updateInfoTv = Utils.findRequiredViewAsType(source, R.id.update_info_tv, "field 'updateInfoTv'", TextView.class);
        target.lockPwdTv = Utils.findRequiredViewAsType(source, R.id.lock_pwd_tv, "field 'lockPwdTv'", TextView.class);
        target.settingPlugoutRl = Utils.findRequiredViewAsType(source, R.id.setting_plugout_rl, "field 'settingPlugoutRl'", RelativeLayout.class);
        target.settingPlugoutTv = Utils.findRequiredViewAsType(source, R.id.setting_plugout_tv, "field 'settingPlugoutTv'", TextView.class);
        target.settingCheckVersionRl = Utils.findRequiredViewAsType(source, R.id.setting_checkversion_rl, "field 'settingCheckVersionRl'", RelativeLayout.class);
        target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", TextView.class);
        target.settingSdRl = Utils.findRequiredViewAsType(source, R.id.setting_sd_rl, "field 'settingSdRl'", RelativeLayout.class);
        target.settingSdTv = Utils.findRequiredViewAsType(source, R.id.setting_sd_tv, "field 'settingSdTv'", TextView.class);
        // The name row's value is settingNameTv from setting_devicename_tv. The id, mode, version
        // and products TextViews bound with it have no row field of their own.
        target.settingNameTv = Utils.findRequiredViewAsType(source, R.id.setting_devicename_tv, "field 'settingNameTv'", TextView.class);
        target.settingIdTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceid_tv, "field 'settingIdTv'", TextView.class);
        target.settingModeTv = Utils.findRequiredViewAsType(source, R.id.setting_devicemode_tv, "field 'settingModeTv'", TextView.class);
        target.settingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceversion_tv, "field 'settingVersionTv'", TextView.class);
        target.settingVersion4gTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceversion_4g_tv, "field 'settingVersion4gTv'", TextView.class);
        // settingVersion4gRL ends in upper-case RL, unlike the other rows; use the name as
        // spelled.
        target.settingVersion4gRL = Utils.findRequiredViewAsType(source, R.id.setting_deviceversion_4g_rl, "field 'settingVersion4gRL'", RelativeLayout.class);
        target.settingProductsTv = Utils.findRequiredViewAsType(source, R.id.setting_deviceproducts_tv, "field 'settingProductsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled before clearing, so a second unbind finds null and
        // throws.
        com.cysatec.activity.settings.AdvancedSettingActivity target = this.target;
        if (target != null) {
            this.target = null;

            // Fields are cleared in bind order. No listeners were attached, so only the activity's
            // references are dropped, and any code reading these fields after unbind gets null.
            target.settingEnvRl = null;
            target.settingEnvTv = null;
            target.settingTimeoutRl = null;
            target.settingTimeoutTv = null;
            target.settingRetryRl = null;
            target.settingRetryTv = null;
            target.settingEvRl = null;
            target.settingEvTv = null;
            target.settingPirRl = null;
            target.settingPirTv = null;
            target.settingRestartRl = null;
            target.version4gTv = null;
            target.settingFlipRl = null;
            target.settingFlipTv = null;
            target.settingDtRl = null;
            target.settingDtTv = null;
            target.settingDtTitle = null;
            target.settingWifiRl = null;
            target.settingDefenceRl = null;
            target.settingDefenceTv = null;
            target.settingLedRl = null;
            target.settingLedTv = null;
            target.settingMdRl = null;
            target.settingMdTv = null;
            target.settingAlarmTv = null;
            target.settingAlarmRl = null;
            target.settingRecordModeRl = null;
            target.settingRecordModeTv = null;
            target.settingPowerRl = null;
            target.settingPowerTv = null;
            target.settingPirAlarmRl = null;
            target.pirAlarmTv = null;
            target.settingWifiNameRl = null;
            target.wifiNameTv = null;
            target.settingIpRl = null;
            target.ipTv = null;
            target.settingMacRl = null;
            target.macTv = null;
            target.settingLightRl = null;
            target.settingLightTv = null;
            target.settingTimezoneRl = null;
            target.settingTimezoneTv = null;
            target.settingAsyTimeZoneRl = null;
            target.settingAsyTimeRl = null;
            target.settingDstRl = null;
            target.settingDstImg = null;
            target.settingApRl = null;
            target.settingNameRl = null;
            target.settingVolRl = null;
            target.settingCarrierRl = null;
            target.settingCarrierTv = null;
            target.settingLogRl = null;
            target.settingLockPwdRl = null;
            target.redDotImg = null;
            target.updateInfoTv = null;
            target.lockPwdTv = null;
            target.settingPlugoutRl = null;
            target.settingPlugoutTv = null;
            target.settingCheckVersionRl = null;
            target.updateBtn = null;
            target.settingSdRl = null;
            target.settingSdTv = null;
            target.settingNameTv = null;
            target.settingIdTv = null;
            target.settingModeTv = null;
            target.settingVersionTv = null;
            target.settingVersion4gTv = null;
            target.settingVersion4gRL = null;
            target.settingProductsTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
