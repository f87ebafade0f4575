/*
 * Binds the views of the activity_device_setting_defence layout to typed public fields, so callers
 * need no ID lookups of their own. Both inflate methods build the layout and pass its root to
 * bind; a caller that already has an inflated root can call bind directly. bind looks up 26 IDs
 * under the root in a fixed order and casts each result to its widget type. It builds an instance
 * only when every lookup succeeds; otherwise it throws a NullPointerException that names the first
 * absent ID. Once built, the instance never changes its fields.
 */
package cn.sylato.UBell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sylato.UBell.R;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL */
public final class ActivityDeviceSettingDefenceBinding {
  /**
   * This is the root of the layout, returned by getRoot. bind casts the root to LinearLayout
   * without checking its type, so a root of any other type ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView addTimeBtn;

  /**
   * This holds the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout deviceSetRoot;

  /**
   * This is one of four end-time text views numbered 1 to 4. Each one is a separate required
   * lookup in bind, and none may be absent.
   */
  @NonNull
  public final TextView endTime1;

  @NonNull
  public final TextView endTime2;

  @NonNull
  public final TextView endTime3;

  @NonNull
  public final TextView endTime4;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView startTime1;

  @NonNull
  public final TextView startTime2;

  @NonNull
  public final TextView startTime3;

  @NonNull
  public final TextView startTime4;

  @NonNull
  public final ListView taskLv;

  @NonNull
  public final RelativeLayout taskRl;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final LinearLayout timeLl1;

  @NonNull
  public final LinearLayout timeLl2;

  @NonNull
  public final LinearLayout timeLl3;

  @NonNull
  public final LinearLayout timeLl4;

  /**
   * weekCb1 to weekCb7 are seven separate, required check boxes. bind looks them up in order 1 to
   * 7, so when several are absent the lowest number is the one reported.
   */
  @NonNull
  public final CheckBox weekCb1;

  @NonNull
  public final CheckBox weekCb2;

  @NonNull
  public final CheckBox weekCb3;

  @NonNull
  public final CheckBox weekCb4;

  @NonNull
  public final CheckBox weekCb5;

  @NonNull
  public final CheckBox weekCb6;

  @NonNull
  public final CheckBox weekCb7;

  @NonNull
  public final LinearLayout weekLl;

  private ActivityDeviceSettingDefenceBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView addTimeBtn, @NonNull LinearLayout deviceSetRoot,
      @NonNull TextView endTime1, @NonNull TextView endTime2, @NonNull TextView endTime3,
      @NonNull TextView endTime4, @NonNull Button okBtn, @NonNull TextView startTime1,
      @NonNull TextView startTime2, @NonNull TextView startTime3, @NonNull TextView startTime4,
      @NonNull ListView taskLv, @NonNull RelativeLayout taskRl, @NonNull LinearLayout timeLl,
      @NonNull LinearLayout timeLl1, @NonNull LinearLayout timeLl2, @NonNull LinearLayout timeLl3,
      @NonNull LinearLayout timeLl4, @NonNull CheckBox weekCb1, @NonNull CheckBox weekCb2,
      @NonNull CheckBox weekCb3, @NonNull CheckBox weekCb4, @NonNull CheckBox weekCb5,
      @NonNull CheckBox weekCb6, @NonNull CheckBox weekCb7, @NonNull LinearLayout weekLl) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addTimeBtn = addTimeBtn;
    this.deviceSetRoot = deviceSetRoot;
    this.endTime1 = endTime1;
    this.endTime2 = endTime2;
    this.endTime3 = endTime3;
    this.endTime4 = endTime4;
    this.okBtn = okBtn;
    this.startTime1 = startTime1;
    this.startTime2 = startTime2;
    this.startTime3 = startTime3;
    this.startTime4 = startTime4;
    this.taskLv = taskLv;
    this.taskRl = taskRl;
    this.timeLl = timeLl;
    this.timeLl1 = timeLl1;
    this.timeLl2 = timeLl2;
    this.timeLl3 = timeLl3;
    this.timeLl4 = timeLl4;
    this.weekCb1 = weekCb1;
    this.weekCb2 = weekCb2;
    this.weekCb3 = weekCb3;
    this.weekCb4 = weekCb4;
    this.weekCb5 = weekCb5;
    this.weekCb6 = weekCb6;
    this.weekCb7 = weekCb7;
    this.weekLl = weekLl;
  }

  /**
   * Returns the root that bind received, which is the same object as deviceSetRoot.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityDeviceSettingDefenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityDeviceSettingDefenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. A non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_device_setting_defence, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. bind then runs on the attached root, so a
      // missing view throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException if a required ID is absent under rootView. Throws a
   * ClassCastException if rootView or a found view is not the expected type. In either case no
   * partial binding is returned.
   */
  @NonNull
  public static ActivityDeviceSettingDefenceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the throw below, with id still holding the
    // ID that failed. Only a failure reaches the code after this block, because passing every
    // check ends in the return.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself. It returns null when no view matches, which is the case each check below catches.
      Button addBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_time_btn;
      ImageView addTimeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addTimeBtn == null) {
        break missingId;
      }

      // There is no lookup here, so this entry never causes the missing-view exception. Because
      // the cast runs after the first two lookups, a non-LinearLayout root reports a missing
      // add_btn or add_time_btn first; otherwise it fails here with a ClassCastException.
      LinearLayout deviceSetRoot = (LinearLayout) rootView;

      id = R.id.end_time_1;
      TextView endTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime1 == null) {
        break missingId;
      }

      id = R.id.end_time_2;
      TextView endTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime2 == null) {
        break missingId;
      }

      id = R.id.end_time_3;
      TextView endTime3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime3 == null) {
        break missingId;
      }

      id = R.id.end_time_4;
      TextView endTime4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime4 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.start_time_1;
      TextView startTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime1 == null) {
        break missingId;
      }

      id = R.id.start_time_2;
      TextView startTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime2 == null) {
        break missingId;
      }

      id = R.id.start_time_3;
      TextView startTime3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime3 == null) {
        break missingId;
      }

      id = R.id.start_time_4;
      TextView startTime4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime4 == null) {
        break missingId;
      }

      id = R.id.task_lv;
      ListView taskLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (taskLv == null) {
        break missingId;
      }

      id = R.id.task_rl;
      RelativeLayout taskRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskRl == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.time_ll_1;
      LinearLayout timeLl1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLl1 == null) {
        break missingId;
      }

      id = R.id.time_ll_2;
      LinearLayout timeLl2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLl2 == null) {
        break missingId;
      }

      id = R.id.time_ll_3;
      LinearLayout timeLl3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLl3 == null) {
        break missingId;
      }

      id = R.id.time_ll_4;
      LinearLayout timeLl4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLl4 == null) {
        break missingId;
      }

      id = R.id.week_cb_1;
      CheckBox weekCb1 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb1 == null) {
        break missingId;
      }

      id = R.id.week_cb_2;
      CheckBox weekCb2 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb2 == null) {
        break missingId;
      }

      id = R.id.week_cb_3;
      CheckBox weekCb3 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb3 == null) {
        break missingId;
      }

      id = R.id.week_cb_4;
      CheckBox weekCb4 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb4 == null) {
        break missingId;
      }

      id = R.id.week_cb_5;
      CheckBox weekCb5 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb5 == null) {
        break missingId;
      }

      id = R.id.week_cb_6;
      CheckBox weekCb6 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb6 == null) {
        break missingId;
      }

      id = R.id.week_cb_7;
      CheckBox weekCb7 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (weekCb7 == null) {
        break missingId;
      }

      id = R.id.week_ll;
      LinearLayout weekLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (weekLl == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups above returned non-null views. rootView is cast
      // again for the rootView field and gives the same object as deviceSetRoot.
      return new ActivityDeviceSettingDefenceBinding((LinearLayout) rootView, addBtn, addTimeBtn,
          deviceSetRoot, endTime1, endTime2, endTime3, endTime4, okBtn, startTime1, startTime2,
          startTime3, startTime4, taskLv, taskRl, timeLl, timeLl1, timeLl2, timeLl3, timeLl4,
          weekCb1, weekCb2, weekCb3, weekCb4, weekCb5, weekCb6, weekCb7, weekLl);
    }
    // getResourceName turns the failing int ID back into its full name, of the form
    // package:id/entry. For example, if week_cb_3 were the first absent view, id holds
    // R.id.week_cb_3 and the message ends with id/week_cb_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
