/*
 * Binds the activity_setting_vol layout's views to final fields: two buttons, two SeekBars, four
 * TextViews and the R.id.ti view wrapped in a DetailTitleBinding. inflate builds the layout and
 * forwards its root to bind. bind looks the views up by ID in alphabetical order of their names
 * and stops at the first that is absent. Otherwise it passes all nine to the private constructor,
 * in field order.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.sylato.UBell.R;

/** @noinspection ALL*/
public final class ActivitySettingVolBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * A nested binding from DetailTitleBinding.bind, not a view; the title's own fields are reached
   * through it.
   */
  @NonNull
  public final DetailTitleBinding ti;

  @NonNull
  public final SeekBar volAoSeek;

  @NonNull
  public final TextView volAoTv;

  @NonNull
  public final SeekBar volIoSeek;

  @NonNull
  public final TextView volIoTv;

  private ActivitySettingVolBinding(@NonNull LinearLayout rootView, @NonNull Button defaultBtn,
      @NonNull Button okBtn, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull DetailTitleBinding ti, @NonNull SeekBar volAoSeek, @NonNull TextView volAoTv,
      @NonNull SeekBar volIoSeek, @NonNull TextView volIoTv) {
    this.rootView = rootView;
    this.defaultBtn = defaultBtn;
    this.okBtn = okBtn;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.ti = ti;
    this.volAoSeek = volAoSeek;
    this.volAoTv = volAoTv;
    this.volIoSeek = volIoSeek;
    this.volIoTv = volIoTv;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, never attaching; addView below does the
    // attaching, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_setting_vol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVolBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.default_btn;
      Button defaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The resource name is textView_1 while the field is textView1, so an error message for this
      // view shows textView_1.
      id = R.id.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // ti sorts before the vol_ names, so it is found and bound here, mid-sequence; if
      // DetailTitleBinding.bind throws, that exception surfaces even when vol_ao_seek is also
      // absent.
      id = R.id.ti;
      View ti = ViewBindings.findChildViewById(rootView, id);
      if (ti == null) {
        break missingId;
      }
      DetailTitleBinding binding_ti = DetailTitleBinding.bind(ti);

      // The SeekBar type is enforced by the cast at this assignment: a view of another class under
      // vol_ao_seek throws ClassCastException instead of being reported as missing.
      id = R.id.vol_ao_seek;
      SeekBar volAoSeek = ViewBindings.findChildViewById(rootView, id);
      if (volAoSeek == null) {
        break missingId;
      }

      id = R.id.vol_ao_tv;
      TextView volAoTv = ViewBindings.findChildViewById(rootView, id);
      if (volAoTv == null) {
        break missingId;
      }

      id = R.id.vol_io_seek;
      SeekBar volIoSeek = ViewBindings.findChildViewById(rootView, id);
      if (volIoSeek == null) {
        break missingId;
      }

      id = R.id.vol_io_tv;
      TextView volIoTv = ViewBindings.findChildViewById(rootView, id);
      if (volIoTv == null) {
        break missingId;
      }

      return new ActivitySettingVolBinding((LinearLayout) rootView, defaultBtn, okBtn, textView1,
          textView2, binding_ti, volAoSeek, volAoTv, volIoSeek, volIoTv);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null; with
    // ok_btn and vol_io_tv both absent, it names ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
