/*
 * Builds and shows the app's dialogs and full-screen popups: confirmations, text entry, option
 * lists, access point and lock password forms, SD card and cloud-save settings, and a QR code
 * view. Results go back to the caller through small callback interfaces. Callers reach everything
 * through the shared instance from getInstance, so the fields below persist from one call to the
 * next: the latest full-screen Dialog and PopupWindow, the password field and eye icons used by
 * the show/hide toggle, a ProgressDialog cached per context, and the cloud-save switch state. The
 * full-screen forms size their window to the display in pixels, which requires the passed context
 * to be an Activity. Nested confirmations go through showYesOrNoDialog.
 */
package cn.sylato.widget;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylato.UbiaApplication;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import app.device.DeviceConnection;
import app.dialog.DialogManager;

public class DialogUtil {
	/**
	 * Lazily created shared instance returned by getInstance; every caller shares the state fields
	 * below through it.
	 */
	static DialogUtil mDialogUtil;
	/**
	 * Most recent popup, either opened by a choice list here or registered with setPopupWindow;
	 * hidePopupWindow, the back key handler and the back buttons of the full-screen dialogs
	 * dismiss it.
	 */
	PopupWindow popupWindow = null;
	/**
	 * Most recent full-screen dialog (AP info, name/password, SD info or link account). Each of
	 * those calls overwrites it, so getDialog and the back buttons only reach the latest one.
	 */
	Dialog dialog = null;
	/**
	 * Eye icons and password field are set by showApInfoDialo and read by toggleShowpsd, so the
	 * toggle only works after that dialog has been built.
	 */
	private Drawable showpsdOn;
	private Drawable showpsdOff;
	EditTextDrawable devpwd;
	/**
	 * QR bitmap size in pixels, also used as the row stride of the pixel array; 640 x 640
	 * ARGB_8888 takes 640*640*4 = 1,638,400 bytes.
	 */
	private int QR_WIDTH = 640;
	private int QR_HEIGHT = 640;
	/**
	 * Cached spinner dialog together with the context it was built for; showProgressDialog
	 * compares progressContext to decide whether to reuse it.
	 */
	private ProgressDialog progressDialog;
	private Context progressContext;

	/**
	 * True while the AP password is shown as plain text. It is a field, so it keeps its value from
	 * one AP dialog to the next, and the first tap on a new dialog continues from the last state.
	 */
	private boolean flag_showpsd = false;

	/**
	 * Cloud-save switch state in the SD info dialog. It is set when the dialog opens and flipped
	 * by the switch listener.
	 */
	private boolean isCloudSave = false;

	/**
	 * The method itself is synchronized, so callers are already serialized before the inner block
	 * runs; the first call creates the instance and every later call returns the same one.
	 */
	public static synchronized DialogUtil getInstance() {
		if (mDialogUtil == null) {
			synchronized (DialogUtil.class) {
				if (mDialogUtil == null) {
					mDialogUtil = new DialogUtil();
				}
			}
		}
		return mDialogUtil;
	}

	/**
	 * Multiplies by screen density and adds 0.5 before the int cast, rounding positive results
	 * half up; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Inverse of dip2px, using the application context's density; for example, 28 px at density
	 * 2.75 gives 10.18 + 0.5, which truncates to 10 dp.
	 */
	public static int px2dip(float pxValue) {
		final float scale = UbiaApplication.getInstance().getApplicationContext()
				.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Replaces only the right-hand compound drawable (index 2) and keeps the left, top and bottom
	 * ones. It also switches between the plain and masked transformation, driven by flag_showpsd,
	 * which the caller flips first.
	 */
	private void toggleShowpsd() {
		if (flag_showpsd) {
			devpwd.setCompoundDrawables(devpwd.getCompoundDrawables()[0],
					devpwd.getCompoundDrawables()[1], showpsdOn,
					devpwd.getCompoundDrawables()[3]); // 设置显示图标
			devpwd.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
		} else {
			devpwd.setCompoundDrawables(devpwd.getCompoundDrawables()[0],
					devpwd.getCompoundDrawables()[1], showpsdOff,
					devpwd.getCompoundDrawables()[3]);
			devpwd
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		}
		devpwd.setSelection(devpwd.getText().length()); // 将游标移至文字最后
	}


	/**
	 * Shared result interface. commit(String) carries text from the dialog ("1"/"0" flags, an
	 * entered name, or "name,password"), commit() is a plain yes, and cancel() is a no or a close.
	 * Each dialog calls only a subset of the three.
	 */
	public interface DialogCallback {
		void commit(String newName);

		void commit();

		void cancel();
	}

	/**
	 * Used by the lock section of showNamePwdDialog; only commit(old, new) is called from this
	 * class.
	 */
	public interface DialogcallPasswordback {
		void commit(String oldPassword, String newPassword);

		void commit();

		void cancel();
	}

	/**
	 * Receives a zero-based list position, or in showDeleteCloudDialog the fixed codes 0 (all) and
	 * 1 (day).
	 */
	public interface DialogChooseItemcallback {
		void chooseItem(int position);
	}
	public interface DialogChooseItemStringcallback {
		void chooseItemString(String  time);
	}

	public interface DialogChooseCloudSaveDateCallback {
		void chooseDate(String date);
	}

	/**
	 * Encodes the url as a 640 x 640 QR matrix with UTF-8 as the character set, turns each cell
	 * into an opaque black or white pixel, and puts the bitmap into the view. On a WriterException
	 * the trace is printed and the view is left untouched.
	 */
	public void createQRImage(String url, ImageView qrView) {
		try {
			// A null or empty url returns before any encoding, leaving the image view as it was,
			// hidden or otherwise.
			if (url == null || "".equals(url) || url.length() < 1) {
				return;
			}
			Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix bitMatrix = new QRCodeWriter().encode(url,
					BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
			// Pixels are stored row by row at index y*width + x; for example, x=5, y=2 gives 2*640
			// + 5 = 1285. The loops use width for y and height for x, which matches only because
			// both are 640.
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			for (int y = 0; y < QR_WIDTH; y++) {
				for (int x = 0; x < QR_HEIGHT; x++) {
					if (bitMatrix.get(x, y)) {
						// Set cells become opaque black (alpha ff) and clear cells opaque white.
						pixels[y * QR_WIDTH + x] = 0xff000000;
					} else {
						pixels[y * QR_WIDTH + x] = 0xffffffff;
					}

				}
			}

			Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
					Bitmap.Config.ARGB_8888);
			// Copies the whole array from offset 0 with a stride of one row, so the array layout
			// must match the index formula above.
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			qrView.setImageBitmap(bitmap);
			// The view is made visible only after a bitmap exists, so a failed or skipped encode
			// leaves its visibility unchanged.
			qrView.setVisibility(View.VISIBLE);
		} catch (WriterException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Single-choice list adapter for the setting popups. Each row shows one string and shows the
	 * check icon only on selectedIndex. setItems must run before the adapter is attached, because
	 * it stores the data without notifying the list.
	 */
	class ChoiceAdapter extends BaseAdapter {
		boolean highlightSelected;
		String[] items;
		int selectedIndex;
		Context context;

		public void setItems(String[] items, int selectedIndex,
				boolean highlightSelected, Context context) {
			this.items = items;
			this.selectedIndex = selectedIndex;
			this.highlightSelected = highlightSelected;
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null array counts as an empty list, so the ListView shows no rows instead of
			// failing.
			return items == null ? 0 : items.length;
		}

		@Override
		public Object getItem(int position) {
			// Indexes the array directly, so a position outside 0..length-1 throws
			// ArrayIndexOutOfBoundsException.
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// New rows are inflated with the application context and their views cached in a
			// ViewHolder tag; recycled rows reuse that holder and skip findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(UbiaApplication.getInstance()
						.getApplicationContext(),
						R.layout.select_setting_item, null);
				viewHolder.label = (TextView) convertView
						.findViewById(R.id.setting_item_tv);
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.setting_item_iv);
				// The highlight colours every label red, not just the selected one. It is applied
				// only when a row is first inflated. Both callers here pass false.
				if (highlightSelected) {
					viewHolder.label.setTextColor(context.getResources()
							.getColor(R.color.red));
				}
				convertView.setBackgroundResource(R.color.white);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String item = items[position];
			// Concatenating with "" turns a null entry into the text "null" instead of throwing.
			viewHolder.label.setText("" + item);

			// A selectedIndex outside the item range, for example -1, leaves every check icon
			// hidden.
			if (position == selectedIndex) {
				viewHolder.icon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.icon.setVisibility(View.GONE);
			}

			return convertView;
		}

		class ViewHolder {
			TextView label;
			ImageView icon;
		}

	}

	/**
	 * Daylight saving prompt. The checkbox starts checked when UbiaUtil.isDaylightTime() is true.
	 * OK commits "1" when it is checked and "0" otherwise, and Cancel calls cancel(). Both buttons
	 * dismiss before calling back.
	 */
	public void daylightDialog(Context context, final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_setting_synctime, null);
		// Touches outside do not close it, so the two buttons are the normal way out.
		mDialog.setCanceledOnTouchOutside(false);
		TextView mCancelBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_cancel);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_comfirm);
		final CheckBox daylightCb = (CheckBox) dialogView.findViewById(R.id.daylight_cb);
		if (UbiaUtil.isDaylightTime()) {
			daylightCb.setChecked(true);
		}
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					if (daylightCb.isChecked()) {
						dialogCallback.commit("1");
					} else {
						dialogCallback.commit("0");
					}
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
	}
	/**
	 * Delete confirmation with an optional "clean" checkbox. OK commits "1" when the box is
	 * checked and "0" otherwise, and Cancel calls cancel(). The result is read from the box even
	 * when it is hidden.
	 */
	public void deleteDeviceDialog(Context context, int deviceId,
								   int cloudState,final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_delete_device, null);
		mDialog.setCanceledOnTouchOutside(false);
		final CheckBox mCleanCb = (CheckBox) dialogView.findViewById(R.id.clean_cb);
		// The box stays visible only when deviceId is 1 and cloudState is not 1; for example, (1,
		// 0) shows it, while (2, 0) and (1, 1) hide it.
		if ( deviceId != 1 || cloudState == 1) {
			mCleanCb.setVisibility(View.GONE);
		}
		TextView mCancelBtn = (TextView) dialogView
		.findViewById(R.id.comfirm_del_device_cancel);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_comfirm);
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				// Without braces, the null check guards the whole if/else below as one statement.
				if (dialogCallback != null)
					if (mCleanCb.isChecked()) {
						dialogCallback.commit("1");
					} else {
						dialogCallback.commit("0");
					}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
	}
	/**
	 * Returns the last full-screen dialog assigned to the field; it may already be dismissed or
	 * null.
	 */
	public Dialog getDialog() {
		return dialog;
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	/**
	 * Dismisses but keeps the reference, so getPopupWindow still returns the closed popup
	 * afterwards.
	 */
	public void hidePopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Reacts only to the back key, by closing the registered popup; it returns nothing, so the
	 * caller still decides whether the event is consumed.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (popupWindow != null)
				popupWindow.dismiss();
			break;
		}
	}

	/**
	 * Lets a caller register its own popup so that hidePopupWindow, the back key and the
	 * full-screen dialogs' back buttons close it.
	 */
	public void setPopupWindow(PopupWindow mainControlPopupWindow) {
		popupWindow = mainControlPopupWindow;
	}

	/**
	 * Attached to the AP password field. A tap on its right drawable flips the visibility flag and
	 * then applies it; left taps are ignored.
	 */
	EditTextDrawable.DrawableListener drawableListener = new EditTextDrawable.DrawableListener() {

		@Override
		public void onRight() {
			flag_showpsd = !flag_showpsd;
			toggleShowpsd();
		}

		@Override
		public void onLeft() {

		}
	};

	/**
	 * One-button message whose text gravity and colour come from the caller. The button shows the
	 * ok label but reports cancel(), and "" + message shows "null" for a null message.
	 */
	public void showAdvancedTextTipDialog(Context context, String message,
			String ok, final DialogCallback dialogCallback, int textColor,
			int gravity) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_text_tip, null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView mnewName = (TextView) dialogView
				.findViewById(R.id.text_title);
		mnewName.setGravity(gravity);
		mnewName.setText("" + message);
		mnewName.setTextColor(textColor);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.cancel_btn);
		mOkBtn.setText(ok);
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
	}
	/**
	 * Full-screen AP form. The AP name is split into a fixed prefix label and an editable suffix,
	 * and the password field has a show/hide eye. Done validates and commits "suffix,password"
	 * without closing the dialog; only the back button closes it. For example, apinfo "CAM_1234"
	 * with pw "abcdefgh" shows "CAM_" and "1234" and, unedited, commits "1234,abcdefgh".
	 */
	public void showApInfoDialo(final Context context, String apinfo,
			String pw, final DialogCallback dialogCallback) {
		dialog = new Dialog(context , R.style.Theme_Transparent);
		LayoutInflater inflater = dialog.getLayoutInflater();
		View view = inflater.inflate(R.layout.popo_device_apinfo_setting, null);
		dialog.setContentView(view);
		TextView AP = (TextView)view.findViewById(R.id.setting_apprefix);
		final EditText apName = (EditText)view.findViewById(R.id.setting_apname_et);
		// The prefix is everything before the first "_" plus the underscore; if apinfo has no "_"
		// the prefix becomes the whole string plus "_", which is longer than apinfo, and the
		// editable part below is then empty.
		final String prefix = apinfo.split("_")[0]+"_";
		// Math.min keeps the start index in range: "CAM_1234" gives a prefix of length 4 and the
		// suffix "1234", while "CAM" gives prefix "CAM_" of length 4 > 3, so substring(3, 3) is
		// "". A null apinfo throws NullPointerException at split.
		String last = apinfo.substring(Math.min(prefix.length(), apinfo.length()), apinfo.length());
		InputFilter[] inputFilters = new InputFilter[1];
		// Limits the suffix by byte length in the platform default charset to 31 minus the prefix
		// length, with the prefix counted in chars. An insert that would exceed the limit is
		// dropped entirely, not truncated; for example, with prefix "CAM_" the limit is 27 bytes,
		// so 25 existing bytes plus a 3-byte character are refused.
		inputFilters[0] = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// The whole current text is measured, and the replaced range dstart..dend is not
				// subtracted, so text being overwritten still counts toward the limit.
				int destLen = dest.toString().getBytes().length;
				int sourceLen = source.toString().getBytes().length;
				if (destLen + sourceLen > 31 - prefix.length()) {
					return "";
				}
				return source;
			}
		};
		// The filter is installed before setText, so the initial suffix also goes through the byte
		// limit.
		apName.setFilters(inputFilters);
		AP.setText(prefix);
		apName.setText(last);
		final EditTextDrawable pwd = (EditTextDrawable)view.findViewById(R.id.setting_appwd_et);
		pwd.setDrawableListener(drawableListener);
		// Points the toggle at this dialog's field; the icons it swaps in are loaded just below.
		devpwd = pwd;
		pwd.setText(pw);
		Selection.setSelection(apName.getText(), last.length());
		showpsdOn = context.getResources().getDrawable(
				R.mipmap.add_icon_seen_press);
		showpsdOff = context.getResources().getDrawable(
				R.mipmap.add_icon_seen);
		// setCompoundDrawables draws with each drawable's own bounds, so the icons get their
		// intrinsic size here before toggleShowpsd uses them.
		showpsdOn.setBounds(0, 0, showpsdOn.getIntrinsicWidth(),
				showpsdOn.getIntrinsicHeight());
		showpsdOff.setBounds(0, 0, showpsdOff.getIntrinsicWidth(),
				showpsdOff.getIntrinsicHeight());
		View done = view
				.findViewById(R.id.btn_ok_pwd);
		done.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Either field empty gives the password_null toast and nothing is committed.
				if (apName.getText().toString().equals("") || pwd.getText().toString().equals("")) {
					Toast.makeText(context,
							R.string.password_null, Toast.LENGTH_LONG).show();
				} else {
					if (pwd.getText().toString().equals("")
							|| pwd.getText().toString().equals("")) {
						Toast.makeText(context,
								R.string.page7_tips_camera_name, Toast.LENGTH_LONG).show();
					} else {
						// Passwords shorter than 8 UTF-16 chars are rejected; for example,
						// "abc1234" (7 chars) shows the too-short toast.
						if (pwd.getText().toString().length() < 8) {
							Toast.makeText(context,
									R.string.password_tooshort_8, Toast.LENGTH_LONG).show();
						} else {
							if (dialogCallback != null) {
								// Joins suffix and password with a comma; the prefix is not
								// included, and commas inside either value are passed on as typed.
								dialogCallback.commit(apName.getText().toString() + "," + pwd.getText().toString());
							}
						}
					}
				}
			}
		});
		ImageView back  = (ImageView)view.findViewById(R.id.back);
		back.setBackgroundResource(R.mipmap.ic_action_left);
		back.setVisibility(View.VISIBLE);
		TextView titleTv = (TextView)view.findViewById(R.id.title);
		titleTv.setText(context.getText(R.string.setting_AP));
	    back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes the registered popup as well as whatever the shared dialog field holds,
				// which is this dialog unless another full-screen dialog has replaced it since.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		// Window attributes are set after show. The width and height come from the display metrics
		// in pixels, and the cast needs an Activity context or it throws ClassCastException.
		// ColorDrawable(0) makes the window background fully transparent.
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
		LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = metric.widthPixels;
		lp.height = metric.heightPixels;
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * Full-screen single-choice popup. Picking position 3 (the fourth item) first asks for
	 * confirmation: only Yes reports the position and closes the popup, and No leaves the popup
	 * open. Any other position is reported and closes the popup at once.
	 */
	public void showChoseDormancyTimeDialo(final Context context,
			final String[] items, final int selectedIndex,
			final String title, final DialogChooseItemcallback itemcallback) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popo_device_setting, null);

		final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popup.setContentView(view);
		// Registered in the shared field so that hidePopupWindow and the back key can close it.
		popupWindow = popup;
		popup.setBackgroundDrawable(new BitmapDrawable());

		ImageView gobackbtn = (ImageView) view
				.findViewById(R.id.back);
		gobackbtn.setBackgroundResource(R.mipmap.ic_action_left);
		gobackbtn.setVisibility(View.VISIBLE);

		TextView titleView = (TextView) view.findViewById(R.id.title);
		titleView.setText("" + title);

		ChoiceAdapter adapter = new ChoiceAdapter();
		adapter.setItems(items, selectedIndex, false, context);
		ListView listView = (ListView) view.findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, final int position,
					long id) {
				if (position == 3) {
					// getInstance() returns this same shared object, so the confirmation dialog is
					// built by the same instance.
					getInstance().showYesOrNoDialog(
							context,
							""
									+ context
											.getString(R.string.setting_dormancytime_1s),
							""
									+ context
											.getString(R.string.setting_dormancytime_tip),
							new DialogCallback() {

								@Override
								public void commit(String newName) {
								}

								@Override
								public void commit() {
									if (itemcallback != null) {
										itemcallback.chooseItem(position);
									}
									popup.dismiss();
								}

								@Override
								public void cancel() {

								}
							});
				} else {
					if (itemcallback != null) {
						itemcallback.chooseItem(position);
					}
					popup.dismiss();
				}

			}
		});

		gobackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		popup.showAsDropDown(view);
	}

	/**
	 * Same full-screen choice popup as the dormancy list, but every pick is reported and closes
	 * the popup at once, with no confirmation step.
	 */
	public void showChosePiviewDialo(final Context context,
			final String[] items, final int selectedIndex, final String title, final DialogChooseItemcallback itemcallback) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popo_device_setting, null);

		final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popup.setContentView(view);
		popupWindow = popup;
		popup.setBackgroundDrawable(new BitmapDrawable());

		ImageView gobackbtn = (ImageView) view
				.findViewById(R.id.back);
		gobackbtn.setBackgroundResource(R.mipmap.ic_action_left);
		gobackbtn.setVisibility(View.VISIBLE);

		TextView titleView = (TextView) view.findViewById(R.id.title);
		titleView.setText("" + title);

		ChoiceAdapter adapter = new ChoiceAdapter();
		adapter.setItems(items, selectedIndex, false, context);
		ListView listView = (ListView) view.findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				if (itemcallback != null) {
					itemcallback.chooseItem(position);
				}
				popup.dismiss();
			}
		});

		gobackbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					popup.dismiss();
			}
		});
		popup.showAsDropDown(view);
	}

	/**
	 * Cloud recording delete chooser. "All" and "day" each close this dialog and open a
	 * confirmation; on Yes they report 0 or 1, and on No nothing is reported. itemcallback is
	 * called without a null check, so it must be non-null.
	 */
	public void showDeleteCloudDialog(final Context context, final DialogChooseItemcallback itemcallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_delete_cloud,null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView dayBtn = (TextView)dialogView.findViewById(R.id.day_btn);
		TextView allBtn = (TextView) dialogView.findViewById(R.id.all_btn);
		TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel_btn);
		allBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
                DialogUtil.this
                        .showYesOrNoDialog(context, ""+context.getString(R.string.page26_ctxRemoveCamera), ""+ context.getString(R.string.delete_file_tip), new DialogUtil.DialogCallback() {

                            @Override
                            public void commit(String newName) {
                            }

                            @Override
                            public void commit() {
                                itemcallback.chooseItem(0);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
			}
		});
		dayBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
                DialogUtil.this
                        .showYesOrNoDialog(context, ""+context.getString(R.string.page26_ctxRemoveCamera), ""+ context.getString(R.string.delete_file_tip), new DialogUtil.DialogCallback() {

                            @Override
                            public void commit(String newName) {
                            }

                            @Override
                            public void commit() {
                                itemcallback.chooseItem(1);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
			}
		});
		cancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();

		Window dialogWindow = mDialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		// 100 px of horizontal padding on a match-parent window insets the content on both sides;
		// for example, a 1080 px wide screen leaves 880 px. The padding is raw pixels, not dp.
		dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
		lp.gravity = Gravity.CENTER;
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		mDialog.getWindow().setAttributes(lp);
	}
	/**
	 * Single-line text prompt, prefilled with oldName when it is not null. OK commits the text as
	 * typed, including empty text, and Cancel calls cancel(); both dismiss first.
	 */
	public void showEditTipDialog(Context context, String message, String oldName,
			final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_edit_tip, null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView mnewName = (TextView) dialogView
				.findViewById(R.id.text_title);
		final EditText meditView = (EditText) dialogView
				.findViewById(R.id.edit_view);
		// Overrides any input type in the layout with plain text.
		meditView.setInputType(InputType.TYPE_CLASS_TEXT);
		TextView mCancelBtn = (TextView) dialogView
				.findViewById(R.id.cancel_btn);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_btn);
		mnewName.setText(message);
		if(oldName!= null){
		meditView.setText(oldName);}
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.commit(meditView.getText().toString());
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
		// Focus is requested after show, once the field belongs to a visible window.
		meditView.setFocusable(true);
		meditView.requestFocus();
		meditView.setFocusableInTouchMode(true);
	}

	/**
	 * Link-account prompt kept in the shared dialog field. Cancel only dismisses, with no
	 * callback. OK never dismisses and calls dialogCallback without a null check, so the callback
	 * must be non-null.
	 */
	public void showLinkAuthAccount(Context context, String account,
			final DialogCallback dialogCallback) {
		 dialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = dialog.getLayoutInflater().inflate(
				R.layout.dialog_edit_link, null);
		dialog.setCanceledOnTouchOutside(false);
		final EditText passwordEt = (EditText) dialogView
				.findViewById(R.id.password_et);
		final EditText passwordEt2 = (EditText) dialogView
				.findViewById(R.id.password_et_2);
		TextView titleTV = (TextView) dialogView
				.findViewById(R.id.text_title);
		TextView mCancelBtn = (TextView) dialogView
				.findViewById(R.id.cancel_btn);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.ok_btn);
		titleTV.setText(account +"\n"+context.getString(R.string.account_already_exists_whether_to_link));
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Matching non-empty passwords commit the password, two empty fields call
				// cancel(), and anything else calls commit(). For example, "abc"/"abc" gives
				// commit("abc"), ""/"" gives cancel(), and "abc"/"abd" or "abc"/"" gives commit().
				if(passwordEt.getText().toString().equals(passwordEt2.getText().toString())&&!StringUtils.isEmpty(passwordEt.getText().toString())){
					dialogCallback.commit(passwordEt.getText().toString());
				}else if (StringUtils.isEmpty(passwordEt.getText().toString())&&StringUtils.isEmpty(passwordEt2.getText().toString())) {
					dialogCallback.cancel();
				}else{
					dialogCallback.commit();
				}

			}
		});
		dialog.setContentView(dialogView);
		dialog.show();
	}


	/**
	 * Reuses the edit-tip layout with the open-lock and cancel labels, with no prefill and the
	 * input type left as the layout sets it. OK commits the entered text and Cancel calls
	 * cancel(), each after dismissing.
	 */
	public void showLockPwdEditTipDialog(Context context, String message,
			final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_edit_tip, null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView mnewName = (TextView) dialogView
				.findViewById(R.id.text_title);
		final EditText meditView = (EditText) dialogView
				.findViewById(R.id.edit_view);
		TextView mCancelBtn = (TextView) dialogView
				.findViewById(R.id.cancel_btn);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_btn);
		mOkBtn.setText(R.string.live_lock_open);
		mCancelBtn.setText(R.string.cancel);
		mnewName.setText(message);
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.commit(meditView.getText().toString());
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
		meditView.setFocusable(true);
		meditView.requestFocus();
		meditView.setFocusableInTouchMode(true);
	}

	/**
	 * Full-screen form showing either the name section or the lock password section, chosen by
	 * editName, which also sets the title. dialogCallbackName is not used here. Neither done
	 * button closes the dialog; back does.
	 */
	public void showNamePwdDialog(final Context context, boolean editName,
								  final DialogCallback dialogCallback, final DialogCallback dialogCallbackName, final DialogcallPasswordback dialogcallPasswordback) {
		dialog = new Dialog(context, R.style.Theme_Transparent);
		LayoutInflater inflater = dialog.getLayoutInflater();
		View view = inflater.inflate(R.layout.popo_device_nameinfo_setting, null);
		dialog.setContentView(view);
		ImageView back  = (ImageView)view.findViewById(R.id.back);
		back.setBackgroundResource(R.mipmap.ic_action_left);
		back.setVisibility(View.VISIBLE);
		TextView sd = (TextView)view.findViewById(R.id.title);
		if (editName) {
			sd.setText(context.getString(R.string.page10_devicenamepwd));
		} else {
			sd.setText(context.getString(R.string.setting_lock_pwd_title));
		}
		final EditText lockName = (EditText)view.findViewById(R.id.setting_devicename_et);
		if (editName) {
			view.findViewById(R.id.lock_layout).setVisibility(View.GONE);
			view.findViewById(R.id.name_layout).setVisibility(View.VISIBLE);
		} else {
			view.findViewById(R.id.lock_layout).setVisibility(View.VISIBLE);
			view.findViewById(R.id.name_layout).setVisibility(View.GONE);
		}
		final EditText lockOldPassword = (EditText)view.findViewById(R.id.setting_lock_oldpwd_et);
		final EditText lockNewPassword = (EditText)view.findViewById(R.id.setting_lock_newpwd_et);
		final EditText lockConfirmPassword = (EditText)view.findViewById(R.id.setting_lock_confimpwd_et);
		View doneName = view
				.findViewById(R.id.btn_ok_name);
		doneName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null dialogCallback the name button does nothing, not even the empty-name
				// toast.
				if (dialogCallback != null) {
					if (!lockName.getText().toString().equals("")) {
						dialogCallback.commit(lockName.getText()+"");
					} else {
						Toast.makeText(context,
								context.getText(R.string.page12_p11_name_new_hit), Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		View doneLock = view
				.findViewById(R.id.btn_ok_lock);
		doneLock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty old or new password gives the password_null toast. An empty
				// confirmation is caught by the mismatch check below, since the new password is
				// known to be non-empty at that point.
				if (lockOldPassword.getText().toString().equals("") || lockNewPassword.getText().toString().equals("")) {
					Toast.makeText(context,
							context.getText(R.string.password_null), Toast.LENGTH_LONG).show();
				} else {
					if (lockNewPassword.getText().toString().equals(lockConfirmPassword.getText().toString())) {
						// The 32-byte limit is checked on the name field's text, not on the
						// passwords. Above it the click does nothing and shows no toast.
						if ((lockName.getText().toString().getBytes().length <= 32)) {
							if (dialogcallPasswordback != null) {
								dialogcallPasswordback.commit(lockOldPassword.getText().toString(), lockNewPassword.getText().toString());
							}
						}
					} else {
						Toast.makeText(context,
								context.getText(R.string.password_confirm_password_toast), Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		dialog.show();
		android.view.Window dialogWindow = dialog.getWindow();
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
		LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = metric.widthPixels;
		lp.height = metric.heightPixels;
		dialog.getWindow().setAttributes(lp);
	}
	/**
	 * Confirm dialog showing only the third content line, with a caller-supplied cancel label and
	 * notify_tip_yes on OK. With a title, the message is left-aligned with 30 px of left padding.
	 * With an empty or null title, the title row is hidden and the message keeps the layout's
	 * alignment.
	 */
	public void showNotificationDialog(Context context, String title, String message, String cancel,
			final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_comfirm, null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView content_view = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_content);
		TextView content_view2 = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_content2);
		content_view.setVisibility(View.GONE);
		content_view2.setVisibility(View.GONE);
		TextView content_view3 = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_content3);
		TextView mCancelBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_cancel);
		mCancelBtn.setText(cancel);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_comfirm);
		mOkBtn.setText(R.string.notify_tip_yes);
		content_view3.setVisibility(View.VISIBLE);
		TextView titleTv = (TextView) dialogView.findViewById(R.id.text_title);
		titleTv.setText(title);
		if (TextUtils.isEmpty(title)) {
			titleTv.setVisibility(View.GONE);
		} else {
			content_view3.setPadding(30, 0, 0, 0);
			content_view3.setGravity(Gravity.LEFT);
		}
		content_view3.setText(message);
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.commit();
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
	}

	public ProgressDialog showProgressDialog(Context context, String title) {
		// The dialog is reused while the context stays the same, and a new context gets a new
		// dialog; the message is set to the title on every call. The caller must call show() on it.
		if(progressDialog == null || progressContext != context){
		progressContext = context;
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.setMessage(title);
		return progressDialog;
	}

	/**
	 * Works on the dialog passed in, not the field; null or not-showing dialogs are ignored, and
	 * the cached field stays for reuse by showProgressDialog.
	 */
	public void dismissProgressDialog(ProgressDialog progressDialog){
		if (progressDialog!=null&&progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Shows the QR for url with a tip line, inset 100 px per side. An empty url leaves the image
	 * as the layout defines it. Outside-touch cancelling is not turned off here.
	 */
	public void showQrcodeDialog(Context context, String url, String tip) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_friend_qrcode, null);
		ImageView qrImg = (ImageView) dialogView
				.findViewById(R.id.account_qrcode_img);
		TextView tipTv =  (TextView) dialogView.findViewById(R.id.tip_tv);
		tipTv.setText(tip);
		createQRImage(url, qrImg);
		mDialog.setContentView(dialogView);
		mDialog.show();
		android.view.Window dialogWindow = mDialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.getDecorView().setPadding(100, 0, 100, 0);
		lp.gravity = Gravity.CENTER;
		lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		mDialog.getWindow().setAttributes(lp);
	}

	/**
	 * Full-screen SD card and cloud-save settings. It shows storage, an optional video switch, a
	 * cloud switch for owners and a format button, and its actions call connection.player
	 * directly. Dismissal always calls dialogCallback.cancel(), so the callback must be non-null.
	 */
	public void showSDInfoDialog(final Context context,
								 final DeviceConnection connection, int cloudSaveState, String cloudTimeText, final int total, int free, int recordLenght, int videoSwitchCode, int sdPercent, final DeviceInfo deviceInfo, final DialogCallback dialogCallback) {
		// When cloud saving is not allowed for the device, recording is switched back to type 0 if
		// it was on, and the dialog opens with the cloud switch off.
		if (null != deviceInfo && deviceInfo.no_cloud == 1) {
			if (cloudSaveState == 1) {
				connection.player.setCloudRecordType(0);
			}
			isCloudSave = false;
			cloudSaveState = 0;
		} else {
			isCloudSave = cloudSaveState == 1;
		}
		dialog = new Dialog(context, R.style.Theme_Transparent);
		LayoutInflater inflater = dialog.getLayoutInflater();
		View view = inflater.inflate(R.layout.popo_device_sd_setting, null);
		dialog.setContentView(view);
		ImageView back = (ImageView) view.findViewById(R.id.back);
		back.setBackgroundResource(R.mipmap.ic_action_left);
		back.setVisibility(View.VISIBLE);
		TextView sd = (TextView) view.findViewById(R.id.title);
		sd.setText(cloudTimeText);
		// Reads newMagic from connection.deviceInfo, not from the deviceInfo parameter, so
		// connection must be non-null here.
		if (connection.deviceInfo.newMagic == 1) {
			view.findViewById(R.id.se_video_rl).setVisibility(View.VISIBLE);
			final ImageView videoSwitchImg = (ImageView) view.findViewById(R.id.sd_video_switch_img);
			// Code 0 shows the "on" icon and any other value shows "off". The tag keeps the
			// current code, and each tap sends the opposite value to the player and stores it.
			if (videoSwitchCode == 0) {
				videoSwitchImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_on));
			} else {
				videoSwitchImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_off));
			}
			videoSwitchImg.setTag(videoSwitchCode);
			videoSwitchImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if ((int) v.getTag() == 1) {
						videoSwitchImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_on));
						connection.player.setSdVideoSwitch(0);
						connection.player.sdVideoSwitch = 0;
						v.setTag(0);
					} else {
						videoSwitchImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_off));
						connection.player.setSdVideoSwitch(1);
						connection.player.sdVideoSwitch = 1;
						v.setTag(1);
					}
				}
			});
		}

		TextView total_Tv = (TextView) view.findViewById(R.id.setting_devicetotal_tv);
		TextView free_Tv = (TextView) view.findViewById(R.id.setting_devicefree_tv);
		// With recordLenght 0 both total and free are shown in GB; otherwise the total row is
		// hidden and free is shown as a percentage of total.
		if (recordLenght == 0) {
			// Integer division means only totals of 129*1024 = 132096 or more count as over 128;
			// for example, 132095 / 1024 = 128 still passes. Negative total and free together also
			// show the unformatted text.
			if (total / 1024 > 128 || (total < 0 && free < 0)) {
				total_Tv.setText(R.string.setting_sdcord_noformat);
				free_Tv.setText(R.string.setting_sdcord_noformat);
			} else {
				if (total == 0 || free == 0) {
					total_Tv.setText(R.string.page26_btnFormat_noSd);
					free_Tv.setText(R.string.page26_btnFormat_noSd);
				} else {
					// Divides by 1024 and formats with two decimals in the default locale; for
					// example, 30436 gives "29.72 GB", and some locales use a decimal comma.
					total_Tv.setText(String.format("%.2f", ((float) total) / 1024) + " GB");
					free_Tv.setText(String.format("%.2f", ((float) free) / 1024) + " GB");
				}
			}
		} else {
			view.findViewById(R.id.setting_devicetotal_rl).setVisibility(View.GONE);

			if (total / 1024 > 128 || (total < 0 && free < 0)) {
				free_Tv.setText(R.string.setting_sdcord_noformat);
			} else {
				if (total == 0 || free == 0) {
					free_Tv.setText(R.string.page26_btnFormat_noSd);
				} else {
					// The percentage is truncated; for example, free 7000 of 30000 is 23.33, which
					// shows "23%".
					free_Tv.setText((int)(((double) free / (double) total) * 100) + "%");
				}
			}
		}
		final ImageView cloudSaveImg =  (ImageView) view.findViewById(R.id.cloud_save_switch_img);
		final LinearLayout sdcardsaveLl =  (LinearLayout) view.findViewById(R.id.sdcard_save_llayout);
		// Both branches show the SD save layout; only the switch icon differs.
		if (cloudSaveState == 1) {
			cloudSaveImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_on));
			sdcardsaveLl.setVisibility(View.VISIBLE);
		} else {
			cloudSaveImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_off));
			sdcardsaveLl.setVisibility(View.VISIBLE);
		}
		// Without deviceInfo the cloud save row is hidden, as it is for non-owners.
		if (null != deviceInfo && deviceInfo.owner == 1) {
			cloudSaveImg .setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Turning the switch off sends type 0. Turning it on sends type 1, unless
					// cloud saving is not allowed for the device, in which case a notice is shown
					// and the switch stays off.
					if (isCloudSave) {
						connection.player.setCloudRecordType(0);
						cloudSaveImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_off));
						sdcardsaveLl.setVisibility(View.VISIBLE);
						isCloudSave = false;
					} else {
						if (null != deviceInfo && deviceInfo.no_cloud == 1) {
							// 法律不支持开启云存储
							DialogManager.getInstance().showSimpleTextDialog(context, context.getString(R.string.no_support_cloudvideo_by_law), context.getString(R.string.ok), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									DialogManager.getInstance().dismissDialog();
								}
							});

						} else {
							if (connection != null) {
								connection.player.setCloudRecordType(1);
							}
							cloudSaveImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.live_btn_switch_on));
							sdcardsaveLl.setVisibility(View.VISIBLE);
							isCloudSave = true;
						}
					}
				}
			});
		} else {
			view.findViewById(R.id.cloud_save_rlayout).setVisibility(View.GONE);
		}

		// Runs on every dismissal, including the back button, and calls cancel() without a null
		// check.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				dialogCallback.cancel();
			}
		});
		View format = view.findViewById(R.id.btn_ok_pwd);
		format.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a total of exactly 0 counts as "no card". Any other value asks for
				// confirmation; Yes calls commit() first and then formats the card through the
				// player.
				if (total == 0) {
					Toast.makeText(context,
							context.getText(R.string.page26_btnFormat_noSd), Toast.LENGTH_LONG).show();
				} else {
					DialogUtil.this.showYesOrNoDialog(
							context,
							"",
							""
									+ context
									.getString(R.string.page10_tips_format_sdcard_confirm),
							new DialogCallback() {

								@Override
								public void commit(String newName) {

								}

								@Override
								public void commit() {
									if (dialogCallback != null) {
										dialogCallback.commit();
									}
									connection.player.formatSdCard();
								}

								@Override
								public void cancel() {

								}
							});
				}
			}
		});
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
		// Same full-screen sizing as the other forms: the size comes from the display in pixels,
		// and the cast requires an Activity context.
		dialog.show();
		android.view.Window dialogWindow = dialog.getWindow();
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
		LayoutParams lp = dialogWindow.getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = metric.widthPixels;
		lp.height = metric.heightPixels;
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * One-button message with left-aligned text and 50 px of left padding. The button shows the ok
	 * label but reports cancel().
	 */
	public void showTextTipDialog(Context context, String title, String ok,
			final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_text_tip, null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView mnewName = (TextView) dialogView
				.findViewById(R.id.text_title);
		mnewName.setGravity(Gravity.LEFT);
		mnewName.setPadding(50, 0, 0, 0);
		mnewName.setText("" + title);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.cancel_btn);
		mOkBtn.setText(ok);
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
	}

	/**
	 * Generic yes/no confirm used by several methods here for nested confirmation. An empty or
	 * null title hides the title row. Both buttons dismiss before calling back, so a callback can
	 * open another dialog at once.
	 */
	public void showYesOrNoDialog(Context context, String title, String message,
			final DialogCallback dialogCallback) {
		final Dialog mDialog = new Dialog(context, R.style.Theme_Transparent);
		View dialogView = mDialog.getLayoutInflater().inflate(
				R.layout.dialog_comfirm, null);
		mDialog.setCanceledOnTouchOutside(false);
		TextView content_view = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_content);
		TextView content_view2 = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_content2);
		TextView content_view3 = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_content3);
		TextView mCancelBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_cancel);
		TextView mOkBtn = (TextView) dialogView
				.findViewById(R.id.comfirm_del_device_comfirm);
		content_view.setVisibility(View.GONE);
		content_view2.setVisibility(View.GONE);
		content_view3.setVisibility(View.VISIBLE);
		TextView titleTv = (TextView) dialogView.findViewById(R.id.text_title);
		titleTv.setText(title);
		if (TextUtils.isEmpty(title)) {
			titleTv.setVisibility(View.GONE);
		}
		content_view3.setText(message);
		mCancelBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.cancel();
				}
			}
		});
		mOkBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				if (dialogCallback != null) {
					dialogCallback.commit();
				}
			}
		});
		mDialog.setContentView(dialogView);
		mDialog.show();
	}
}
