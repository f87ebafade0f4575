/*
 * Builds and drives the account tab hosted by MainActivity. onCreateView inflates the menu, wires
 * the clickable rows and registers this fragment with WxBindDispatcher, so a WeChat login code
 * comes back through wxBindResultCallback into bindWx. Each time the tab resumes it refreshes the
 * nickname, the friend red dot, the email-auth row and the avatar snapshot. Logout runs from the
 * confirm dialog to quit and then logoutBack, which opens LoginActivity. MyGuideActivity returns
 * through onActivityResult, which calls showGuide for the step overlay gated by the GUIDE_MY
 * preference. The layout field is read by most methods and is only set in onCreateView.
 */
package cn.sylato.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sylato.UbiaApplication;
import cn.sylato.activity.AboutActivity;
import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.LoginActivity;
import cn.sylato.activity.MainActivity;
import cn.sylato.activity.WebActivity;
import cn.sylato.activity.my.MyCheckNetActivity;
import cn.sylato.activity.my.MyGuideActivity;
import cn.sylato.activity.my.MySettingActivity;
import cn.sylato.activity.my.PushSettingActivity;
import cn.sylato.activity.my.account.MyAccountActivity;
import cn.sylato.activity.my.cloudservice.DeviceServiceListActivity;
import cn.sylato.activity.my.face.FaceDeviceListActivity;
import cn.sylato.activity.my.friend.MyFriendActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.json.UserAuthBean;
import cn.sylato.bean.json.WxBindBean;
import cn.sylato.ubox.wxapi.WxModule;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import com.cysatec.fragment.MainCameraFragment;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Locale;

import app.api.ApiClient;
import app.callback.WxBindCallback;
import app.callback.WxBindDispatcher;
import app.cache.DeviceDatabase;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import org.json.JSONObject;
import guide.GuideDialog;
import guide.GuideStep;
import manager.DeviceManager;

public class MyFragment extends BaseFragment implements View.OnClickListener ,WxBindCallback{

	/**
	 * Request code for MyAccountActivity. Only a RESULT_OK return from it finishes the host and
	 * opens LoginActivity.
	 */
	public static final int LOGOUT = 99;

	/**
	 * Request code for MyGuideActivity. Any result, including a cancel, runs showGuide.
	 */
	public static final int GUIDE = 100;

	/**
	 * Root view set in onCreateView. It is null before then, which is why showRedDot checks it
	 * first.
	 */
	private View layout;

	/**
	 * Scrolled back to the top at the start of showGuide.
	 */
	private ScrollView scrollView;
	/**
	 * Set to true when the user confirms the dialog for a 20009 or 20010 reply, so the code from
	 * the second WeChat login is sent with checked set to true.
	 */
	private boolean isAlreadyBindWx;
	
	/**
	 * Avatar view filled by loadFaceImg. It is also the target of the first guide step.
	 */
	private ImageView faceImg;


	/**
	 * Sends the WeChat auth code with the stored TOKEN, app "xega" and hasBound as the checked
	 * field. Replies are handled by code: 0 shows the success toast, 10009 shows the server's msg
	 * text, and 20009 or 20010 asks for confirmation and then starts a new wxLogin. Any other code
	 * shows the generic failure toast. Parse errors are swallowed.
	 */
	public void bindWx(String code,final boolean hasBound) {
		String token = new ActivityHelper(getActivity()).getConfig("TOKEN");
		WxBindBean bean = new WxBindBean();
		bean.setApp("xega");
		bean.setCode(code);
		bean.setToken(token);
		bean.setChecked(hasBound);
		ApiClient.getInstance().bindWxAccount(getActivity(), bean, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				Log.d("dbg..", "bindWx response="+response.toString());
				// Closes the wait dialog opened by the 20009/20010 confirm path before the reply
				// is parsed.
				dismissWaitDialog(getActivity());
				try {
					JSONObject entity = new JSONObject(response.toString());
					int code = entity.getInt("code");
					String msg = "";
					switch(code){
					case 0:
						new ActivityHelper(getActivity()).showMessage(getString(R.string.my_account_wx_success));
						break;
					case 10009:
						entity = new JSONObject(response.toString());
						msg = entity.getString("msg");
						new ActivityHelper(getActivity()).showMessage(msg);
						break;
					case 20009:
					case 20010:
						// Confirming starts a second login whose code returns through
						// wxBindResultCallback. Because isAlreadyBindWx is set first, that call
						// sends checked=true.
						DialogManager.getInstance().showConfirm(getActivity(), null, getString(R.string.ok), getString(R.string.my_account_wx_already), new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								showWaitDialog(getActivity());
								WxModule.getInstance().wxLogin();
								isAlreadyBindWx = true;
								DialogManager.getInstance().dismissDialog();
							}
						});
						
						break;
					default:
						new ActivityHelper(getActivity()).showMessage(getString(R.string.my_account_wx_fail));
						break;
					}
				} catch (Exception e) {
					
				}
				
			}
		});
	}

	/**
	 * Only commit() acts, by calling quit. Cancel and the code variant of commit do nothing.
	 */
	public void logout() {
		DialogUtil.getInstance().showYesOrNoDialog(getActivity(), getString(R.string.my_logout), getString(R.string.my_logout_sure), new DialogUtil.DialogCallback() {
			
			@Override
			public void commit() {
				quit();
			}
			
			@Override
			public void cancel() {
				
			}
			
			@Override
			public void commit(String code) {
				
			}
		});
	}

	/**
	 * MainActivity.logoutBack runs first. The thread only navigates when
	 * MainCameraFragment.instance is non-null: it clears it, resets isBackgroundRun, starts
	 * LoginActivity and finishes the host. If the instance is already null, nothing leaves this
	 * screen from here.
	 */
	public void logoutBack() {
		MainActivity.logoutBack();
		new Thread() {
			public void run() {
				if (MainCameraFragment.instance != null) {
					MainCameraFragment.instance = null;
					UbiaApplication.isBackgroundRun = false;
					Log.i("IOTCamera","MainCameraFragment.mainCameraFragment is finish");
					startActivity(new Intent(getActivity(),LoginActivity.class));
					getActivity().finish();
				}
			}
		}.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case LOGOUT:
			// A back press from the account screen gives a non-OK result and leaves the tab as it
			// is.
			if(resultCode==Activity.RESULT_OK){
				getActivity().finish();
				startActivity(new Intent(getActivity(),LoginActivity.class));
			}
			break;
		case GUIDE:
			showGuide();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Rows are dispatched by view id. Only the ids wired in onCreateView can arrive here, so
		// the face and auth cases depend on those rows having been enabled.
		switch (v.getId()) {
		case R.id.account_ll:
			startActivityForResult(new Intent(getActivity(),MyAccountActivity.class),LOGOUT);
			break;
		case R.id.guide_ll:
			startActivityForResult(new Intent(getActivity(),MyGuideActivity.class),GUIDE);
			break;
		case R.id.checknet_ll:
			startActivity(new Intent(getActivity(),MyCheckNetActivity.class));
			break;
		case R.id.logout_btn:
			logout();
			break;
		case R.id.about_ll:
			startActivity(new Intent(getActivity(),AboutActivity.class));
			break;
		case R.id.faq_ll:
			String url = new String();
			// The FAQ address comes from the faq_url string resource with "xega" substituted into
			// its format placeholder.
			url = String.format(getString(R.string.faq_url), "xega");
			Intent intent = new Intent(getActivity(), WebActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", getString(R.string.my_faq));
			startActivity(intent);

			break;
		case R.id.cloud_ll:
			// Cloud service needs at least one device. With an empty DeviceManager.devices, the
			// user sees a message and nothing opens.
			if(DeviceManager.devices.size()==0){
				getHelper().showMessage(R.string.no_device);
			}else{
				startActivity(new Intent(getActivity(), DeviceServiceListActivity.class));
			}
			
			break;
		case R.id.face_ll:
			startActivity(new Intent(getActivity(), FaceDeviceListActivity.class));
			break;
		case R.id.wx_ll://绑定微信
			// The bind result arrives asynchronously through wxBindResultCallback and carries
			// whatever isAlreadyBindWx holds at that moment.
			if(WxModule.getInstance().isInstalled())
				WxModule.getInstance().wxLogin();
			else{
				new ActivityHelper(getActivity()).showMessage(R.string.install_wexin);
			}
			break;
		case R.id.auth_tv:
			userAuthMail();
			break;
		case R.id.friend_ll:
			startActivity(new Intent(getActivity(),MyFriendActivity.class));
			// Opening the friend list also clears the red dot, the stored badge flag and the tab
			// badge.
			showRedDot(false);
			break;
		case R.id.kefu_ll:
			startActivity(new Intent(getActivity(), ContactActivity.class));
			break;
		case R.id.setting_ll:
			startActivity(new Intent(getActivity(), MySettingActivity.class));
			break;
		case R.id.push_setting_ll:
			startActivity(new Intent(getActivity(), PushSettingActivity.class));
			break;
		default:
			break;
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("dbg..MyFragment","onCreate");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.activity_my, null);
		faceImg = (ImageView) layout.findViewById(R.id.logo_img);
		scrollView = (ScrollView) layout.findViewById(R.id.scrollView);
			// The face row becomes visible and clickable only if a device has owner==1 and
			// noAI==0, and the loop stops at the first match. The list is read once here, so a
			// qualifying device added later shows the row only after the view is recreated.
			for(DeviceConnection c:DeviceManager.devices){
				DeviceInfo info = c.deviceInfo;
				if(info.owner==1 && info.noAI==0){
					layout.findViewById(R.id.face_ll).setVisibility(View.VISIBLE);
					layout.findViewById(R.id.face_ll).setOnClickListener(this);
					break;
				}
			}
		// Registers this fragment as the receiver of WeChat login codes. Without it, wxLogin
		// results would never reach bindWx.
		WxBindDispatcher.getInstance().setCallback(this);
		layout.findViewById(R.id.cloud_ll).setOnClickListener(this);
		layout.findViewById(R.id.friend_ll).setOnClickListener(this);
		layout.findViewById(R.id.account_ll).setOnClickListener(this);
		layout.findViewById(R.id.guide_ll).setOnClickListener(this);
		layout.findViewById(R.id.checknet_ll).setOnClickListener(this);
		// The auth row is wired only when USER_NAME validates as an email. onResume may still hide
		// it once the stored auth status is 1.
		if(UbiaUtil.validateEmail(getHelper().getConfig("USER_NAME"))){
			layout.findViewById(R.id.auth_tv).setVisibility(View.VISIBLE);
			layout.findViewById(R.id.auth_tv).setOnClickListener(this);
		}

		layout.findViewById(R.id.setting_ll).setOnClickListener(this);
		layout.findViewById(R.id.kefu_ll).setVisibility(View.VISIBLE);
		layout.findViewById(R.id.kefu_ll).setOnClickListener(this);
		// Outside CN the WeChat row is GONE, which also removes its step from showGuide.
		if(UbiaUtil.isCN(getActivity()))
			layout.findViewById(R.id.wx_ll).setOnClickListener(this);
		else
			layout.findViewById(R.id.wx_ll).setVisibility(View.GONE);
		layout.findViewById(R.id.faq_ll).setOnClickListener(this);
		layout.findViewById(R.id.about_ll).setOnClickListener(this);
		layout.findViewById(R.id.logout_btn).setOnClickListener(this);
		((TextView)layout.findViewById(R.id.title)).setText(getString(R.string.tab_my_tip));
		((TextView)layout.findViewById(R.id.account_tv)).setText(getHelper().getConfig("USER_NAME"));
		
		// The shared title bar's back control is hidden and its listeners cleared, since this view
		// is a tab root.
		layout.findViewById(R.id.back).setVisibility(View.GONE);
		layout.findViewById(R.id.back).setOnClickListener(null);
		layout.findViewById(R.id.left_ll).setOnClickListener(null);
		layout.findViewById(R.id.push_setting_ll).setOnClickListener(this);
		Log.d("dbg..MyFragment","onCreateView");
		return layout;
	}
	
	@Override
	public void onResume() {
		Log.d("dbg..MyFragment","onResume");
		showNickName();
		dismissWaitDialog(getActivity());
		// Assumes the host is MainActivity. Its isShowBadge flag decides whether the friend dot is
		// shown or cleared.
		if(((MainActivity)getActivity()).isShowBadge)
			showRedDot(true);
		else
			showRedDot(false);
		
		// A stored status of 1 hides the row without a network call. Otherwise, for email
		// accounts, userAuth asks the server and the row stays visible until a reply reports 1.
		if(SharedPreferencesMaganger.getUserAuth(getActivity(), getHelper().getConfig("USER_NAME"))==1){
			layout.findViewById(R.id.auth_tv).setVisibility(View.GONE);
		}else if(UbiaUtil.validateEmail(getHelper().getConfig("USER_NAME"))){
			userAuth();
			layout.findViewById(R.id.auth_tv).setVisibility(View.VISIBLE);
		}
		
		loadFaceImg();

		super.onResume();
	}

	/**
	 * The token is read before logoutBack starts leaving the screen. The server logout reply is
	 * only logged, and a failure does not stop the local logout.
	 */
	public void quit() {
		String token = getHelper().getConfig("TOKEN");
		logoutBack();
		ApiClient.getInstance().logout(getActivity(), token, new JsonHttpResponseHandler(){

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				super.onFailure(e, errorResponse);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				Log.d("dbg..", "loginOut response:" + response.toString());

			}
			
		});
	}

	/**
	 * Rebuilt on each showGuide run that gets past the GUIDE_MY check.
	 */
	private GuideDialog.Builder builder;

	public void showGuide() {
		if (scrollView != null) {
			scrollView.scrollTo(0, 0);
		}
		// Posted to a Handler, so the guide is built on a later pass of the looper, after the
		// scrollTo call above.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				try {
					// The flag is written before any step is built. If building then throws, the
					// catch prints the error and the guide is not offered again.
					if(!SharedPreferencesMaganger.isNeedGuile(getActivity(), "GUIDE_MY")){
						return;
					}
					builder = new GuideDialog.Builder();
					SharedPreferencesMaganger.setGuilded(getActivity(), "GUIDE_MY");
					// Each step gets its own inflated tip view from the same layout, because a
					// view can sit in only one parent.
					View guideBottom = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom0 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom1 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom2 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom5 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom6 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom7 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom12 = View.inflate(getActivity(), R.layout.guideview_bottom, null);
					View guideBottom13 = View.inflate(getActivity(), R.layout.guideview_bottom, null);

					// A 10dp inset converted to pixels and used around the avatar step.
					int padding = DialogUtil.dip2px(getActivity(), 10);
					RelativeLayout faceLayout = (RelativeLayout) layout.findViewById(R.id.face_ll);
					RelativeLayout cloudLayout = (RelativeLayout) layout.findViewById(R.id.cloud_ll);
					RelativeLayout friendLayout = (RelativeLayout) layout.findViewById(R.id.friend_ll);
					RelativeLayout settingLayout = (RelativeLayout) layout.findViewById(R.id.setting_ll);
					RelativeLayout faqLayout = (RelativeLayout) layout.findViewById(R.id.faq_ll);
					RelativeLayout kefuLayout = (RelativeLayout) layout.findViewById(R.id.kefu_ll);
					RelativeLayout aboutLayout = (RelativeLayout) layout.findViewById(R.id.about_ll);
					RelativeLayout wxLayout = (RelativeLayout) layout.findViewById(R.id.wx_ll);
					
					
					
					MainActivity activity = (MainActivity) getActivity();
					// Steps run in this order: avatar, cloud, optional face, friend, setting,
					// optional WeChat, FAQ, contact, about.
					builder
					
					.addStep(new GuideStep.Builder()
							.setTarget(faceImg)
							.setShape(1)
							.setTipWithText(guideBottom, guideBottom.findViewById(R.id.textView), getString(R.string.guild_main_my_info_tips))
							.setClickable(true)
							.alignTo(padding,faceImg)
							.setPadding(padding, padding, padding, padding)
							.setPosition(4)
							.build())
							
					.addStep(new GuideStep.Builder()
							.setTarget(cloudLayout)
							.setShape(1)
							.setTipWithText(guideBottom1, guideBottom1.findViewById(R.id.textView), getString(R.string.guild_main_my_cloud_tips))
							.setClickable(true)
							.alignCenter(getActivity(), padding)
							.setPadding(0, 0, 0, 0)
							.setPosition(4)
							.build())
							;
					
							// The face step is added only when onCreateView made that row visible,
							// so the guide never points at a hidden row.
							if(layout.findViewById(R.id.face_ll).getVisibility()==View.VISIBLE){
								builder.addStep(new GuideStep.Builder()
											.setTarget(faceLayout)
											.setShape(1)
											.setTipWithText(guideBottom0, 
													guideBottom0.findViewById(R.id.textView), getString(R.string.guild_main_my_face_tips))
											.setClickable(true)
											.alignCenter(getActivity(), padding)
											.setPadding(0, 0, 0, 0)
											.setPosition(4)
											.build());
									}
							builder
							.addStep(new GuideStep.Builder()
								.setTarget(friendLayout)
								.setShape(1)
								.setTipWithText(guideBottom2, guideBottom2.findViewById(R.id.textView), getString(R.string.guild_main_my_firends_tips))
								.setClickable(true)
								.alignCenter(getActivity(), padding)
								.setPadding(0, 0, 0, 0)
								.setPosition(4)
								.build())
							.addStep(new GuideStep.Builder()
								.setTarget(settingLayout)
								.setShape(1)
								.setTipWithText(guideBottom6, guideBottom6.findViewById(R.id.textView), getString(R.string.guild_main_my_setting_tips))
								.setClickable(true)
								.alignCenter(getActivity(), padding)
								.setPadding(0, 0, 0, 0)
								.setPosition(4)
								.build());
							// The WeChat row is GONE outside CN, so this step is skipped there.
							if(layout.findViewById(R.id.wx_ll).getVisibility()==View.VISIBLE){
								builder.addStep(new GuideStep.Builder()
									.setTarget(wxLayout)
									.setShape(1)
									.setTipWithText(guideBottom12, guideBottom12.findViewById(R.id.textView), getString(R.string.guild_main_my_bindwx_tips))
									.setClickable(true)
									.alignCenter(getActivity(), padding)
									.setPadding(0, 0, 0, 0)
									.setPosition(4)
									.build());
								}
							builder.addStep(new GuideStep.Builder()
								.setTarget(faqLayout)
								.setShape(1)
								.setTipWithText(guideBottom5, guideBottom5.findViewById(R.id.textView), getString(R.string.guild_main_my_faq_tips))
								.setClickable(true)
								.alignCenter(getActivity(), padding)
								.setPadding(0, 0, 0, 0)
								.setPosition(4)
								.build())
							.addStep(new GuideStep.Builder()
								.setTarget(kefuLayout)
								.setShape(1)
								.setTipWithText(guideBottom7, guideBottom7.findViewById(R.id.textView), getString(R.string.guild_main_my_kefu_tips))
								.setClickable(true)
								.alignCenter(getActivity(), padding)
								.setPadding(0, 0, 0, 0)
								.setPosition(4)
								.build())
							.addStep(new GuideStep.Builder()
								.setTarget(aboutLayout)
								.setShape(1)
								.setTipWithText(guideBottom13, guideBottom13.findViewById(R.id.textView), getString(R.string.guild_main_my_app_tips))
								.setClickable(true)
								.alignCenter(getActivity(), padding)
								.setPadding(0, 0, 0, 0)
								.setPosition(4)
								.build());
							// Shown through MainActivity's support fragment manager under the tag
							// "hit".
							builder
							.build()
							.show(activity.getSupportFragmentManager(), "hit");
								

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	
	

	/**
	 * An empty nickname hides the label. The text is still set either way.
	 */
	private void showNickName() {
		String name = getHelper().getConfig("USER_NICKNAME");
		Log.d("dbg..", "nickName="+name);
		if(StringUtils.isEmpty(name))
			layout.findViewById(R.id.nickname_tv).setVisibility(View.GONE);
		else
			layout.findViewById(R.id.nickname_tv).setVisibility(View.VISIBLE);
		((TextView)layout.findViewById(R.id.nickname_tv)).setText(name);
		
	}
	
	/**
	 * Decodes the snapshot stored under USER_UUID into the avatar. Any exception, such as a null
	 * byte array, is caught and the current image stays. Undecodable bytes give a null bitmap,
	 * which clears the image.
	 */
	private void loadFaceImg(){
		
		try {
			DeviceDatabase db = new DeviceDatabase(getActivity());
			byte[] in = db.getSnapshot(getHelper().getConfig("USER_UUID"));
			Bitmap bitmap = BitmapFactory.decodeByteArray(in, 0, in.length);
			faceImg.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Fetches the account's email-auth status using the stored TOKEN.
	 */
	private void userAuth(){
		UserAuthBean bean = new UserAuthBean();
		bean.setToken(getHelper().getConfig("TOKEN"));
		ApiClient.getInstance().registerUser(getActivity(), bean, new JsonHttpResponseHandler(){

			@Override
			public void onFailure(Throwable e, JSONObject errorResponse) {
				super.onFailure(e, errorResponse);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				String  content = response.toString();
				Log.d("dbg..", "userAuth response:" + content);
				
				// Only a code 0 reply is parsed. Its email_auth value is saved under USER_NAME, so
				// later onResume calls can skip this request when it is 1.
				if(content!=null && response.optInt("code")==0){
					try {
						Gson gson = new Gson();
						UserAuthBean.Resp resp = gson.fromJson(content, UserAuthBean.Resp.class);
						UserAuthBean.Data data = resp.getData();
						int status = data.getEmail_auth();
						SharedPreferencesMaganger.setUserAuth(getActivity(), getHelper().getConfig("USER_NAME"), status);
						if(status==1)
							layout.findViewById(R.id.auth_tv).setVisibility(View.GONE);
						else
							layout.findViewById(R.id.auth_tv).setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
		});
	}

	/**
	 * Receives the WeChat login code and binds it, passing the current rebinding flag.
	 */
	@Override
	public void wxBindResultCallback(String code) {
		bindWx(code,isAlreadyBindWx);
	}
	
	
	/**
	 * Shows the auth-mail tip with USER_NAME filled in. On OK it requests the verification mail,
	 * closes the dialog and sends the user to the home screen without waiting for the reply.
	 */
	private void userAuthMail(){
		String mail = getHelper().getConfig("USER_NAME");
		String tip = String.format(getString(R.string.my_account_authmail_tip), mail);
		DialogManager.getInstance().showSimpleTextDialog(getActivity(), tip, getString(R.string.ok), new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				UserAuthBean bean = new UserAuthBean();
				bean.setToken(getHelper().getConfig("TOKEN"));
				// Examples: "zh-tw" and "zh-hant-hk" give "zht", while "zh-cn" or "en-us" give
				// "zhs". Any locale without tw, hk or hant is sent as "zhs".
				String lan = Locale.getDefault().toLanguageTag().toLowerCase();
				String zhs ="zhs";
				if(lan.contains("tw") || lan.contains("hk") || lan.contains("hant"))
					zhs = "zht";
				bean.setLang(zhs);
				ApiClient.getInstance().registerByEmail(getActivity(), bean, new JsonHttpResponseHandler(){
					
					@Override
					public void onFailure(Throwable e, JSONObject errorResponse) {
						super.onFailure(e, errorResponse);
					}
					
					@Override
					public void onStart() {
						super.onStart();
					}
					
					@Override
					public void onSuccess(int statusCode, JSONObject response) {
						super.onSuccess(statusCode, response);
					}
					
				});
				DialogManager.getInstance().dialog.dismiss();
				Intent launcherIntent = new Intent();
				launcherIntent.setAction(Intent.ACTION_MAIN);
				launcherIntent.addCategory(Intent.CATEGORY_HOME);
				startActivity(launcherIntent);
			}
			
		});
	}
	
	
	/**
	 * Shows or clears the friend-list red dot and stores the matching badge flag under USER_NAME.
	 */
	public void showRedDot(boolean isShow){
		// Calls that arrive before onCreateView return here, with no view change and no stored
		// badge change.
		if(layout==null)
			return;
		View view = layout.findViewById(R.id.dot_friend_img);
		// Showing only touches this view and the preference. Hiding also clears MainActivity's
		// badge at tab index 3 and its isShowBadge flag, so onResume will not show the dot again.
		if(isShow){
			view.setVisibility(View.VISIBLE);
			SharedPreferencesMaganger.setBadge(getActivity(), getHelper().getConfig("USER_NAME"), true);
		}else{
			SharedPreferencesMaganger.setBadge(getActivity(), getHelper().getConfig("USER_NAME"), false);
			MainActivity act = (MainActivity) getActivity();
			act.getTabbar().hideBadge(3);
			act.isShowBadge = false;
			layout.findViewById(R.id.dot_friend_img).setVisibility(View.GONE);
			SharedPreferencesMaganger.setBadge(getActivity(), getHelper().getConfig("USER_NAME"), false);
		}
	}
	
	
	
}
