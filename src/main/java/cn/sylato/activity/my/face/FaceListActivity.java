/*
 * Shows and manages the faces stored for one device, whose uid comes from the uid extra and whose
 * zoneid is read from DeviceDatabase in onCreate. Each onResume calls getFaceList, which fetches
 * the faces for that uid and zone and turns each entry into a FaceResult with a zone-dependent
 * thumbnail URL. It then switches between the list and empty layouts. Adapter callbacks act on
 * faceResultList by position: onDel deletes by face token and reloads on success, and onModify
 * opens FaceAddActivity with the chosen face.
 */
package cn.sylato.activity.my.face;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.cache.DeviceDatabase;
import cn.sylato.base.BaseActivity;
import cn.sylato.bean.FaceResult;
import cn.sylato.util.ActivityManager;
import cn.sylato.widget.FaceListAdapter;
import cn.sylato.xega.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import faceapi.FaceHttpService;

import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import app.api.TokenClient;

public class FaceListActivity extends BaseActivity implements FaceListAdapter.onSwipeListener {

	TokenClient httpClient = new TokenClient();
	FaceHttpService faceHttpService = FaceHttpService.getInstance(this);
	private String faceUid;
	@BindView(R.id.face_lv)
	public ListView faceLv;
	@BindView(R.id.face_add_btn)
	public Button addBtn;
	@BindView(R.id.MyprogressBar)
	public ProgressBar progressBar;
	private FaceListAdapter faceListAdapter;
	/**
	 * Cleared and refilled by each successful getFaceList; onDel and onModify index it by the
	 * adapter's row position.
	 */
	List<FaceResult> faceResultList = new ArrayList<FaceResult>();
	public static int MODIFY_CODE = 1;
	 int zoneId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityManager.getAppManager().addActivity(this);
		setContentView(R.layout.activity_face_list);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		faceUid = intent.getStringExtra("uid");
		// zoneId is fixed here for the activity's life; it is passed to every face request and
		// picks the thumbnail host.
		zoneId=new DeviceDatabase(FaceListActivity.this).getDevice(faceUid).deviceInfo.zoneid;
		Log.d("dev..face","uid:"+faceUid);
		initView();
	}

	/**
	 * 删除face
	 */
	private void delFace(String faceToken) {
		showWaitDialog();
		faceHttpService.deleteFace(faceUid,zoneId, faceToken, this, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, JSONObject error_response) {
				dismissWaitDialog();
				super.onFailure(error, error_response);
				Log.d("dev..face uploadface", "fail=" + error_response);
			}

			@Override
			public void onSuccess(JSONObject response) {
				try {
				dismissWaitDialog();
				String result = response.toString();
				Log.d("dev..face getFaceList", "返回=" + result + " 返回时间：" + System.currentTimeMillis());
				if (result != null) {
					// message is read before flag, so a reply without message lands in the catch
					// and the list is not reloaded.
					String message = response.getString("message");
					// flag 1 counts as success; the whole list is fetched again rather than
					// removing the row locally.
					if (response.optInt("flag") == 1) {
						getFaceList();
					} else {
						Toast.makeText(FaceListActivity.this, message, Toast.LENGTH_LONG).show();
					}
				}
				super.onSuccess(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取faceList
	 */
	private void getFaceList() {
		showWaitDialog();
		// The wait dialog and progress bar are both hidden again in either callback below.
		progressBar.setVisibility(View.VISIBLE);
		faceHttpService.requestFaceList(faceUid,zoneId, new JsonHttpResponseHandler() {
			@Override
			public void onFailure(Throwable error, JSONObject error_response) {
				dismissWaitDialog();
				super.onFailure(error, error_response);
				progressBar.setVisibility(View.GONE);
				showEmptyLayout(false, true);
				Log.d("dev..face uploadface", "fail=" + error_response);
			}

			@Override
			public void onSuccess(JSONObject response) {
				try {
				dismissWaitDialog();
				// Cleared before parsing, so a flag other than 1 or an empty data array leaves no
				// old entries behind.
				faceResultList.clear();
				String result = response.toString();
				Log.d("dev..face getFaceList", "返回=" + result + " 返回时间：" + System.currentTimeMillis());
				progressBar.setVisibility(View.GONE);
				if (result != null) {
					String message = response.getString("message");
					if (response.optInt("flag") == 1) {
						try {
							// Each entry needs facename, thumburl and facetoken. A missing key
							// ends the loop in the inner catch, which keeps the entries read so
							// far but switches no layout.
							JSONArray jsonArr = response.getJSONArray("data");
							for (int i = 0; i < jsonArr.length(); i++) {
								JSONObject res_person = jsonArr.getJSONObject(i);

								String name = res_person.getString("facename");
								Log.d("dev..face getFaceList", "facename=" + name);
								String faceThumburl = res_person.getString("thumburl");
								Log.d("dev..face getFaceList", "thumburl=" + faceThumburl);
								String faceToken = res_person.getString("facetoken");
								Log.d("dev..face getFaceList", "facetoken=" + faceToken);
								FaceResult faceResult = new FaceResult();
								faceResult.setFaceName(name);
								// The thumbnail host depends on the device's zone
								switch(zoneId){
								case 0:
								case 4:
									faceResult.setFaceThumburl(FaceHttpService.defaultBaseUrl + faceThumburl);
									break;
								default:
									faceResult.setFaceThumburl(FaceHttpService.alternateBaseUrl+ faceThumburl);
									break;
								}
								faceResult.setFaceToken(faceToken);
								faceResultList.add(faceResult);
							}
							// The adapter is set only when faces exist; an empty result just shows
							// the empty layout while the list view is hidden.
							if (faceResultList.size() == 0) {
								showEmptyLayout(false, true);
							} else {
								showEmptyLayout(false, false);
								faceListAdapter.setData(faceResultList);
								faceLv.setAdapter(faceListAdapter);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else{
						showEmptyLayout(false, true);
					}
				}
				super.onSuccess(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void initView() {
		setTitle(getString(R.string.face));
		faceListAdapter = new FaceListAdapter(this);
		faceListAdapter.setOnDelListener(this);
	}

	/**
	 * isEmptyFace swaps the empty block and the list block, and the add button is hidden only when
	 * both flags are true. Every call here passes false for isEmptyDeviceList, so in the empty
	 * case the button keeps its current visibility.
	 */
	private void showEmptyLayout(boolean isEmptyDeviceList, boolean isEmptyFace) {
		Log.d("dev..face", "isEmptyDeviceList:" + isEmptyDeviceList + ",isEmptyFace:" + isEmptyFace);

		if (isEmptyFace) {
			findViewById(R.id.face_empty_ll).setVisibility(View.VISIBLE);
			findViewById(R.id.face_list_rl).setVisibility(View.GONE);
			if (isEmptyDeviceList) {
				addBtn.setVisibility(View.GONE);
			}
		} else {
			findViewById(R.id.face_empty_ll).setVisibility(View.GONE);
			findViewById(R.id.face_list_rl).setVisibility(View.VISIBLE);
			addBtn.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		// Reloading here refreshes the faces whenever this screen returns, including after
		// FaceAddActivity.
		getFaceList();
		super.onResume();
	}

	/**
	 * Bound to both face_add_btn and face_add_btn2 by the view binding class.
	 */
	@OnClick
	public void gotoAddFace() {
		Intent intent = new Intent();
		intent.putExtra("faceUid", faceUid);
		intent.setClass(FaceListActivity.this, FaceAddActivity.class);
		FaceListActivity.this.startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDel(int position) {
		// The token from the tapped row's FaceResult identifies the face on the server.
		delFace(faceResultList.get(position).getFaceToken());
	}

	@Override
	public void onModify(int position) {
		FaceResult faceResult = faceResultList.get(position);
		Intent intent = new Intent(FaceListActivity.this, FaceAddActivity.class);
		Bundle b = new Bundle();
		// faceUid goes as a plain extra and the face as a serializable in the bundle; putExtras
		// merges both into the same intent.
		intent.putExtra("faceUid", faceUid);
		b.putSerializable("face", faceResult);
		intent.putExtras(b);
		startActivity(intent);
		
	}
}
