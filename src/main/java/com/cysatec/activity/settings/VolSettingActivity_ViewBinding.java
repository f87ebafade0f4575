/*
 * Connects six views from a layout to the fields of a VolSettingActivity: the constructor looks
 * each one up by id and assigns it, and unbind sets every one of those fields back to null.
 */
package com.cysatec.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sylato.xega.R;

public class VolSettingActivity_ViewBinding implements Unbinder {
  private VolSettingActivity target;

  public VolSettingActivity_ViewBinding(VolSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the source view, or a view of another class,
    // stops construction with an exception naming the field.
    target.outSeekBar = Utils.findRequiredViewAsType(source, R.id.vol_ao_seek, "field 'outSeekBar'", SeekBar.class);
    target.inSeekBar = Utils.findRequiredViewAsType(source, R.id.vol_io_seek, "field 'inSeekBar'", SeekBar.class);
    target.inTv = Utils.findRequiredViewAsType(source, R.id.vol_io_tv, "field 'inTv'", TextView.class);
    target.outTv = Utils.findRequiredViewAsType(source, R.id.vol_ao_tv, "field 'outTv'", TextView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.default_btn, "field 'defaultBtn'", Button.class);
  }

  @Override
  public void unbind() {
    VolSettingActivity target = this.target;
    // Unbind works only once; the stored target is nulled before the fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outSeekBar = null;
    target.inSeekBar = null;
    target.inTv = null;
    target.outTv = null;
    target.okBtn = null;
    target.defaultBtn = null;
  }
}
