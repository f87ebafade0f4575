/*
 * Overrides only the first steps of BoxWireReady: the two intro panels, the LAN search and the
 * moment the box is found. Every other click and device state goes to the parent. When the box is
 * reached, the state callback posts the name step to the UI thread.
 */
package cn.sylato.activity.adddevice.box;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import app.cache.LocalInfoStore;
import cn.sylato.bean.LocalInfo;
import cn.sylato.xega.R;

/**
 * Cable step of adding a box: the box is wired to the router, so the phone finds it on the LAN
 * with no Wi-Fi hand-over. Once found it is named and placed, then added to the server, set up,
 * and its bells are listed and paired by QR code, all as in BoxWireReady.
 */
public class BoxCableReady extends BoxWireReady {
	/** The box came online and the name step was shown; later reconnects leave the steps alone. */
	private boolean boxFound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		createSteps(savedInstanceState, R.layout.activity_add_box);
		rotation(searchTopImg);
		setTitle(getString(R.string.add_repeater));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				return;
			case R.id.next_btn_1:
				// the phone must be on the router's network to find the box
				findViewById(R.id.step_1_ll).setVisibility(View.GONE);
				findViewById(R.id.step_2a_ll).setVisibility(View.VISIBLE);
				return;
			case R.id.next_btn_2a:
				// search the LAN for the box
				findViewById(R.id.step_2a_ll).setVisibility(View.GONE);
				findViewById(R.id.step_2_ll).setVisibility(View.VISIBLE);
				showWaitDialog();
				invokeSearchRepeater(this);
				return;
		}
		// Ids not handled above, including the later steps' buttons, go to the parent.
		super.onClick(v);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the whole flow instead of stepping back one panel.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void DeviceStateCallbackToUiInterface(String uid, int state) {
		// States 3, 4 and 5 for the box's own uid count as the box being reached; other states and
		// other uids go to the parent.
		if ((state == 3 || state == 4 || state == 5) && uid.equals(getBoxUid(this))) {
			if (!boxFound) {
				// Set before posting, so repeated online states post the name step only once for
				// this screen.
				boxFound = true;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showNameStep();
					}
				});
			}
			return;
		}
		super.DeviceStateCallbackToUiInterface(uid, state);
	}

	/**
	 * The box is online: ask for its name and area; one area is chosen at once.
	 */
	private void showNameStep() {
		dismissWaitDialog();
		findViewById(R.id.step_2_ll).setVisibility(View.GONE);
		findViewById(R.id.step_3_ll).setVisibility(View.VISIBLE);
		List<LocalInfo> infos = new LocalInfoStore(this).queryAll();
		setLocalInfos(this, infos);
		// With no areas, or with several, nothing is preselected and the area is left for the user
		// to choose.
		if (infos.size() == 1) {
			areaTv.setText(infos.get(0).getLocalName());
			invokeSetArea(this, infos.get(0));
			setLocalInfo(this, infos.get(0));
		}
	}
}
