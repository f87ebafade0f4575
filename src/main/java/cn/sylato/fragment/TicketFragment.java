/*
 * Runs a support-ticket form in a fragment. The user fills in a title (from a server-supplied
 * list), a device uid (from the connected devices or a scan), an LED status and a description, and
 * can attach up to four images. Camera or gallery images are processed on worker threads, shown in
 * a grid, then uploaded. The returned URL is stored on the UploadImage at updateImgIndex. Submit
 * first resolves a ticket type id, then submitTicket validates the form and posts it with the
 * collected URLs. The uploadImages list, updateImgIndex and ledStatusPos are shared by the
 * dialogs, the activity-result threads and the submit path.
 */
package cn.sylato.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiClient;
import app.device.DeviceConnection;
import app.dialog.DialogManager;
import org.json.JSONObject;
import org.json.JSONException;
import manager.DeviceManager;
import dialog.BottomPayDialog;

import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.adddevice.CaptureActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.base.BaseFragment;
import cn.sylato.bean.DeviceInfo;
import cn.sylato.bean.UploadImage;
import cn.sylato.bean.json.sobot.ProductInfo;
import cn.sylato.bean.json.sobot.TicketBean;
import cn.sylato.bean.json.sobot.TicketTitleBean;
import cn.sylato.bean.json.sobot.UploadBean;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.SharedPreferencesMaganger;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.widget.LedStatusAdapter;
import cn.sylato.widget.UploadGridViewAdapter;
import cn.sylato.xega.R;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * A single onClick serves the form's icons, the submit button and the views inflated inside both
 * bottom dialogs, switching on the view id.
 */
public class TicketFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Starts as the camera's output target; after a capture or gallery pick it is replaced by the
     * saved (camera: also compressed) file that uploadFile sends.
     */
    private File photoFile; //上传图片文件
    private Unbinder unbinder;
    /**
     * Request codes matched in onActivityResult; the scan screen uses the literal 100 instead of a
     * named constant.
     */
    private final int CAMERA_RESULT_CODE = 1;
    private final int ALBUM_RESULT_CODE = 2;

    public TextView commectTv,mobileTv,emailTv,shopUrlTv;

    public EditText titleEt,uidEt,contentEt;

    public ImageView titleImg,uidImg, statusImg;

    public GifView statusGifImg;

    public LinearLayout shopUrlLl;

    public Button submitBtn;

    private GridView uploadImgGv,stateGv;
    private UploadGridViewAdapter uploadGridViewAdapter;
    private LedStatusAdapter ledStatusAdapter;
    private BottomPayDialog bottomUpdateDialog,bottomLedStatusDialog;
    /**
     * Set from the tapped grid cell's tag in showUploadBottomDialog; both the picked bitmap and
     * the URL returned by the upload are written to the slot at this index.
     */
    private int updateImgIndex;// 修改的图片序号


    ImageView[] updateImgs,uploadRemoveImgs;


    /**
     * Directory path ending in a slash; the full path of a re-saved image is this value with
     * updateFileName appended.
     */
    private String uploadFilePath;

    /**
     * onActivityResult replaces this initial value with a time-based name before each save, so
     * successive images get distinct files.
     */
    private String updateFileName;

    /**
     * Comes from the fragment arguments, the device picker or a scan result; getTickerInfo does
     * nothing while it is null.
     */
    private String uid;

    private ApiClient httpClient = ApiClient.getInstance();
    /**
     * token
     */
    private String sobotToken;

    /**
     * The position picked in the LED status dialog (ledStatusPos) indexes both this array, for the
     * GIF shown, and lightStautuValues, for the value sent, so both must keep the same length and
     * order.
     */
    int[] ledStatus = new int[]{R.drawable.led_status_1,R.drawable.led_status_2,R.drawable.led_status_3,
            R.drawable.led_status_4,R.drawable.led_status_5,R.drawable.led_status_6,R.drawable.led_status_7,R.drawable.led_status_8};

    /**
     * Starts empty so showDialog can run before any titles arrive; getTicketTitle fills it from
     * the cache and then from the server.
     */
    String[] titles = new String[0];
    /**
     * Values sent in the light-status extend field, one per entry of ledStatus in the same order.
     */
    String[] lightStautuValues = new String[]{"608519956863507","608519956865176","607572840569198","608519956867489","608519956869673","608519956860950","608724160264938","607572840566151"};
    /**
     * Defaults to 0, so confirming the status dialog without tapping a cell selects the first
     * state.
     */
    private int ledStatusPos;

    /**
     * Grid slots; initView seeds one entry with no bitmap, and showUploadImages appends a new
     * empty entry only while fewer than four exist.
     */
    List<UploadImage> uploadImages = new ArrayList<>();

    /**
     * Re-reads the token from shared preferences; called before each upload and after a failed
     * submit so the next request sees the latest stored value.
     */
    private void getSobotToken() {

        sobotToken = SharedPreferencesMaganger.getSobotToken(getActivity());

    }

    /**
     * Ticket type id sent by submitTicket; getTickerInfo sets it just before each submit.
     */
    private String ticketId ;

    /**
     * Picks the ticket type id, then calls submitTicket, in one of three ways: a fixed id when the
     * device lacks the ticket service and its product id is zero or less, the id cached for this
     * product id, or one fetched from the server and then cached. Nothing happens when uid is null
     * or no known device matches it. Example: pid "0" with hasTicketService false takes the fixed
     * id; pid "12" with nothing cached triggers the request.
     */
    private void getTickerInfo() {
        if(uid == null){
            return;
        }
        DeviceConnection deviceConnection = DeviceManager.getDevice(uid);

        if(deviceConnection !=null) {
            DeviceInfo deviceInfo = deviceConnection.deviceInfo;

            String pid = deviceInfo.productId;

            if(!deviceInfo.hasTicketService && Integer.parseInt(pid) <= 0){
                // The wait dialog opened here is closed by submitTicket, either on a validation
                // failure or in its response handlers.
                showWaitDialog(getActivity());
                ticketId = "cb7f408499a245babe29ef57b326c7b2";
                submitTicket();
            }else {
                if (StringUtils.isEmpty(SharedPreferencesMaganger.getTicketId(getActivity(), pid))) {
                    ProductInfo productInfo = new ProductInfo();
                    // The product lookup is authorised with the "TOKEN" config value, not with
                    // sobotToken.
                    productInfo.setToken(getHelper().getConfig("TOKEN"));
                    productInfo.setProduct_id(pid);
                    ApiClient.getInstance().getTicketProductInfo(getActivity(), productInfo, new AsyncHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            showWaitDialog(getActivity());
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {
                            Log.d("zed..", "getTicketProductInfo response:" + (new String(bytes)));
                            try {
                                JSONObject response = new JSONObject(new String(bytes));
                                // When the code is not 0, nothing is submitted and the wait dialog
                                // is closed.
                                if (response.getInt("code") == 0) {
                                    JSONObject jsonResponse = response.getJSONObject("data");
                                    ticketId = jsonResponse.getString("ticket_id");
                                    // Cached per product id, so later submits for a device with
                                    // the same pid skip this request and take the branch below.
                                    SharedPreferencesMaganger.setTicketId(getActivity(), pid, ticketId);

                                    submitTicket();
                                } else {
                                    dismissWaitDialog(getActivity());
                                    getHelper().showMessage(getString(R.string.kefu_submit_failed) + response.getInt("code"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                dismissWaitDialog(getActivity());
                            }
                        }


                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                            // A network failure only closes the dialog and logs; the user sees no
                            // message.
                            dismissWaitDialog(getActivity());
                            Log.d("zed..", "getTicketProductInfo onFailure:" + throwable.getMessage());
                        }
                    });
                } else {
                    // Cached path: no network call, so the wait dialog is opened here directly.
                    showWaitDialog(getActivity());
                    ticketId = SharedPreferencesMaganger.getTicketId(getActivity(), pid);

                    submitTicket();
                }
            }
        }
    }


    /**
     * Loads titles in two steps: first the cached comma-joined string, so the picker has rows at
     * once, then the server list, which on code 0 replaces the array and rewrites the cache.
     */
    private void getTicketTitle() {

        if(SharedPreferencesMaganger.getTicketTitle(getActivity()) != null){
            // A cached "A,B," splits back into {"A","B"}, because String.split drops trailing
            // empty strings.
            titles = SharedPreferencesMaganger.getTicketTitle(getActivity()).split(",");
        }


        TicketTitleBean titleBean = new TicketTitleBean();
        titleBean.setApp_type(1);
        // Language is "cn" when UbiaUtil.isCN reports so, otherwise "en"; app type is fixed at 1.
        String lang = UbiaUtil.isCN(getActivity()) ? "cn" : "en";
        titleBean.setLang(lang);
        httpClient.getTicketTitle(getActivity(), titleBean, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                try {
                super.onSuccess(statusCode, response);
                Log.d("zed..", "getTicketTitle response:" + (response.toString()));
                int code = response.getInt("code");
                if (code == 0) {
                    // Gson maps the whole response body onto TicketTitleBean.Resp; getData
                    // supplies the new titles array.
                    TicketTitleBean.Resp resp = new Gson().fromJson(response.toString(), TicketTitleBean.Resp.class);
                    // Before any titles load, the array is empty, so the title picker shows no
                    // rows.
                    titles = resp.getData();

                    StringBuilder stringBuilder = new StringBuilder();
                    // Each title is followed by a comma, giving the trailing-comma form that the
                    // split above expects.
                    for (String title:titles) {
                        stringBuilder.append(title).append(",");
                    }
                    SharedPreferencesMaganger.setTicketTitle(getActivity(),stringBuilder.toString());
                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                if (e != null) {
                    Log.d("zed..", "getTicketTitle onFailure:" + e.getMessage());
                }
                super.onFailure(e, errorResponse);
            }
        });
    }




    /**
     * Looks up the form views, sets up the image grid with one empty slot, reads the uid argument,
     * wires the click listeners and prepares the temporary image folder and camera output file.
     * onCreateView calls it only when it inflates a new root view.
     */
    private void initView() {

        commectTv = rootView.findViewById(R.id.contact_tv_3);
        emailTv = rootView.findViewById(R.id.contact_tv_1);
        mobileTv = rootView.findViewById(R.id.contact_tv_2);
        shopUrlTv = rootView.findViewById(R.id.shopurl_tv);
        shopUrlLl = rootView.findViewById(R.id.shop_ll);
        rootView.findViewById(R.id.contact_ll).setVisibility(View.VISIBLE);

        Log.d("zed..PhotoFragment", "initView.");
        uploadImgGv = rootView.findViewById(R.id.upload_img_gv);
        // The first listener opens the image source dialog for a cell and the second removes a
        // cell. Both read the cell position from the view tag as an int, so the adapter must tag
        // its views with their positions.
        uploadGridViewAdapter = new UploadGridViewAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUploadBottomDialog(view);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeUploadImages(v);
            }
        });
        uploadImgGv.setAdapter(uploadGridViewAdapter);

        // One empty entry gives the grid a single cell to tap before any image is added.
        UploadImage uploadImage = new UploadImage();
        uploadImages.add(uploadImage);
        uploadGridViewAdapter.setData(uploadImages);

        titleEt = rootView.findViewById(R.id.edit_title);
        uidEt = rootView.findViewById(R.id.edit_uid);
        statusImg = rootView.findViewById(R.id.image_status);
        contentEt = rootView.findViewById(R.id.edit_content);
        titleImg = rootView.findViewById(R.id.image_title);
        uidImg = rootView.findViewById(R.id.image_uid);
        statusGifImg = rootView.findViewById(R.id.image_led_status);
        submitBtn = rootView.findViewById(R.id.submit_btn);


        // The fragment must be created with arguments, since getString is called on them directly.
        // A missing "uid" leaves the field empty and getTickerInfo inert until a device is picked
        // or scanned.
        uid = getArguments().getString("uid");
        uidEt.setText(uid);

        uidImg.setOnClickListener(this);
        titleImg.setOnClickListener(this);
        statusImg.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // Both the status icon and its surrounding layout open the LED status dialog.
        rootView.findViewById(R.id.image_status_rl).setOnClickListener(this);

        updateImgs = new ImageView[]{(ImageView) rootView.findViewById(R.id.upload_img_1),
                (ImageView) rootView.findViewById(R.id.upload_img_2),
                (ImageView) rootView.findViewById(R.id.upload_img_3),
                (ImageView) rootView.findViewById(R.id.upload_img_4)};


        uploadRemoveImgs = new ImageView[]{(ImageView) rootView.findViewById(R.id.upload_remove_1),
                (ImageView) rootView.findViewById(R.id.upload_remove_2),
                (ImageView) rootView.findViewById(R.id.upload_remove_3),
                (ImageView) rootView.findViewById(R.id.upload_remove_4)};

        // The temporary folder sits under the DCIM directory of external storage; it is created
        // here so the camera can write photoFile into it.
        File dir = new File(Environment.getExternalStorageDirectory() +
                "/" + Environment.DIRECTORY_DCIM + "/Xega/temp/");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The time-stamped name keeps camera output files from different sessions apart.
        photoFile = new File(Environment.getExternalStorageDirectory() +
                "/" + Environment.DIRECTORY_DCIM + "/Xega/temp/", DateUtil.formatHttpParamStyle(System.currentTimeMillis())+"temp.jpg");
        // Same folder as dir above.
        uploadFilePath = Environment.getExternalStorageDirectory() + "/" +
                Environment.DIRECTORY_DCIM + "/Xega/temp/";
        updateFileName = "upload.jpg";        //上传的图片文件名

    }

    /**
     * Posted to the UI thread because the image worker threads call it. If the target slot is
     * still empty and fewer than four slots exist, a new empty slot is appended first, keeping one
     * free cell. Then the bitmap is placed at updateImgIndex. Example: [img, empty] with index 1
     * becomes [img, img, empty]; with four slots and index 3 nothing is added and the fourth slot
     * is filled.
     */
    private void showUploadImages(final Bitmap bitmap){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(uploadImages.size() < 4 && uploadImages.get(updateImgIndex).getBitmap() == null){
                    UploadImage uploadImage = new UploadImage();
                    uploadImages.add(uploadImage);
                }

                if(bitmap != null){
                    uploadImages.get(updateImgIndex).setBitmap(bitmap);
                }
                uploadGridViewAdapter.setData(uploadImages);

            }
        });
    }


    /**
     * Checks title, uid, content and that an LED status was confirmed, stopping at the first gap
     * with a message and closing the wait dialog. Otherwise it builds the ticket with two extend
     * fields (uid and light status) plus the uploaded image URLs and posts it.
     */
    private void submitTicket() {

        if(StringUtils.isEmpty(titleEt.getText().toString())){
            dismissWaitDialog(getActivity());
            getHelper().showMessage(R.string.kefu_input_question);
            return;
        }

        if(StringUtils.isEmpty(uidEt.getText().toString())){
            dismissWaitDialog(getActivity());
            getHelper().showMessage(R.string.kefu_input_uid);
            return;
        }

        if(StringUtils.isEmpty(contentEt.getText().toString())){
            dismissWaitDialog(getActivity());
            getHelper().showMessage(R.string.kefu_input_question_detail);
            return;
        }

        // The status GIF is made visible only by confirming the LED dialog, so GONE means no
        // status has been chosen.
        if(statusGifImg.getVisibility() == View.GONE){
            dismissWaitDialog(getActivity());
            getHelper().showMessage(R.string.kefu_light_status_tip);
            return;
        }

        TicketBean ticketBean = new TicketBean();
        ticketBean.setCompanyid(ContactActivity.Kefu_Companyid);
        // The partner id is the "USER_UUID" config value.
        String userUUID = getHelper().getConfig("USER_UUID");
        ticketBean.setPartnerid(userUUID);
        ticketBean.setTicket_typeid(ticketId);
        ticketBean.setTicket_from("4");
        ticketBean.setTicket_title(titleEt.getText().toString());
        ticketBean.setTicket_content(contentEt.getText().toString());

        List<TicketBean.ExtendFieldsBean> extendFieldsBeans = new ArrayList<>();
        TicketBean.ExtendFieldsBean extendFieldsBean = new TicketBean.ExtendFieldsBean();
        extendFieldsBean.setFieldid(ContactActivity.Kefu_fieldid_uid);
        extendFieldsBean.setField_value(uidEt.getText().toString());
        extendFieldsBeans.add(extendFieldsBean);

        TicketBean.ExtendFieldsBean extendFieldsBean2 = new TicketBean.ExtendFieldsBean();
        extendFieldsBean2.setFieldid(ContactActivity.Kefu_fieldid_light);
        // ledStatusPos selects the value matching the GIF the user confirmed.
        extendFieldsBean2.setField_value(lightStautuValues[ledStatusPos]);
        extendFieldsBeans.add(extendFieldsBean2);

        ticketBean.setExtend_fields(extendFieldsBeans);

        // Only slots whose upload returned a URL are included, each followed by a semicolon: URLs
        // u1 and u2 give "u1;u2;", and no uploads give an empty string.
        StringBuilder uploadImageBuilder = new StringBuilder();

        for (UploadImage uploadImage:uploadImages) {
            if(uploadImage.getUrl() != null){
                uploadImageBuilder.append(uploadImage.getUrl()).append(";");
            }
        }
        ticketBean.setFile_str(uploadImageBuilder.toString());

        JsonHttpResponseHandler jsonHttpResponseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, JSONObject response) {
                try {
                super.onSuccess(i, response);
                dismissWaitDialog(getActivity());
                Log.d("zed..", "submitTicket response:" + response.toString());
                String retCode = response.getString("ret_code");

                // The OK button casts the host to ContactActivity, so this fragment must be hosted
                // there. It reloads the list fragment, switches to the list and closes the dialog.
                if (retCode.equals("000000")) {
                    String msg = getString(R.string.kefu_submit_success);
                    DialogManager.getInstance().showSimpleTextDialog(getActivity(), msg, getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ContactActivity activity = (ContactActivity) getActivity();
                            activity.listFragment.loadView();
                            activity.showList();
                            DialogManager.getInstance().dismissDialog();
                        }
                    });
                } else {
                    // Any other ret_code re-reads the token and shows the failure text followed by
                    // the code.
                    getSobotToken();
                    getHelper().showMessage(getString(R.string.kefu_submit_failed) + retCode);
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                // A network failure closes the wait dialog without a message.
                dismissWaitDialog(getActivity());
                super.onFailure(e, errorResponse);
            }
        };


        // The token is read straight from shared preferences here, not from the sobotToken field.
        httpClient.submitTicket(getActivity(), SharedPreferencesMaganger.getSobotToken(getActivity()),ticketBean,jsonHttpResponseHandler);

    }




    /**
     * Uploads the current photoFile with a freshly read token. On ret_code "000000" the returned
     * file URL is stored on the slot at updateImgIndex so submitTicket can include it. A different
     * code, an unparsable body or a network failure shows a retry message, and that slot keeps its
     * bitmap but no URL, so it is left out of the submitted list.
     */
    private void uploadFile(){
        getSobotToken();
        httpClient.uploadTicketFile(photoFile, sobotToken, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response = new String(bytes);
                Log.d("zed..", "uploadTicketFile response:" + response);
                try{

                    JSONObject response1 = new JSONObject(response);
                    String retCode = response1.getString("ret_code");
                    if(retCode.equals("000000")){
                        UploadBean.Resp resp = new Gson().fromJson(response,UploadBean.Resp.class);
                        String url = resp.getItem().getFile_url();
                        uploadImages.get(updateImgIndex).setUrl(url);
                    } else {
                        showUploadFailed();
                    }

                }catch (Exception e){
                    showUploadFailed();
                }

                super.onSuccess(i, headers, bytes);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {


                showUploadFailed();
                super.onFailure(i, headers, bytes, throwable);
            }
        });

    }





    /**
     * Posted to the UI thread because upload callbacks and worker threads both call it.
     */
    private void showUploadFailed() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getHelper().showMessage(R.string.face_add_fail_again);
            }
        });
    }

    /**
     * Closes the image source dialog if one has been created; the cancel row in that dialog also
     * routes here through onClick.
     */
    @OnClick
    public void dismiss(){

        if(bottomUpdateDialog != null){
            bottomUpdateDialog.dismiss();
        }

    }


    /**
     * Ignores any result other than RESULT_OK. Camera and gallery results run on new threads
     * because decoding, rotating, saving and compressing bitmaps is slow; each ends by showing the
     * bitmap in the grid and starting its upload. Request code 100 returns from the scan screen
     * and its "result" extra becomes the uid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Log.d("zed..", "requestCode="+requestCode+",resultCode="+resultCode);
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // Each image branch below overwrites this name again before saving.
        updateFileName = DateUtil.formatToEventFileName(System.currentTimeMillis())+"_upload.jpg";
        switch (requestCode) {
            case CAMERA_RESULT_CODE:
                new Thread(){
                    @Override
                    public void run() {
                        try{
                            // The camera wrote its picture to photoFile, which openSysCamera
                            // passed as EXTRA_OUTPUT.
                            String uploadFileName = photoFile.getAbsolutePath();
                            updateFileName = DateUtil.formatHttpParamStyle(System.currentTimeMillis())+"upload.jpg";

                            // When readPictureDegree returns null, the whole branch is skipped
                            // without a message.
                            final Bitmap bitmap = BitmapUtil.readPictureDegree(uploadFileName);
                            if(bitmap != null){
                                // On API 30 and later the bitmap is saved through saveImage with a
                                // DCIM-relative folder; earlier versions use saveFile into
                                // uploadFilePath.
                                if(Build.VERSION.SDK_INT >= 30){
                                    BitmapUtil.saveImage(getActivity(),updateFileName,Environment.DIRECTORY_DCIM + "/Xega/temp/",
                                            bitmap);
                                }else {
                                    BitmapUtil.saveFile(getActivity(),uploadFilePath,updateFileName,
                                            bitmap);
                                }

                                uploadFileName = uploadFilePath+updateFileName;

                                // compressBitmap returns the path of the compressed file or null;
                                // null shows the retry message on the UI thread.
                                String savePath = BitmapUtil.compressBitmap(uploadFileName, getActivity());
                                if (savePath != null) {
                                    // photoFile must point at the compressed file before
                                    // uploadFile runs, because that is the file it sends.
                                    photoFile = new File(savePath);
                                    Log.d("zed..face", "相册图片：" + savePath);

                                    showUploadImages(bitmap);
                                    uploadFile();

                                } else {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getHelper().showMessage(R.string.face_add_fail_again);
                                        }
                                    });

                                }

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        super.run();
                    }
                }.start();


                break;
            case ALBUM_RESULT_CODE:
                new Thread() {
                    public void run() {
                        try {
                            Uri uri = data.getData();

                            // The picked URI is queried for its file path (DATA) and rotation
                            // (ORIENTATION). getColumnIndexOrThrow throws IllegalArgumentException
                            // when DATA is absent, which the catch below handles.
                            Cursor cn = getActivity().getContentResolver().query(uri, null, null, null, null);
                            if (cn != null) {
                                if (cn.moveToFirst()) {
                                    updateFileName = DateUtil.formatHttpParamStyle(System.currentTimeMillis())+"upload.jpg";

                                    String path = cn.getString(cn.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                    String orientation = cn.getString(cn.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                                    int degree = 0;
                                    if (null != orientation) {
                                        // An orientation of "90" rotates the decoded bitmap by 90
                                        // degrees; a null orientation keeps 0.
                                        degree = Integer.valueOf(orientation);
                                    }
                                    // decodeFile returns null for an unreadable file, which skips
                                    // the save and upload below.
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);

                                    bitmap = BitmapUtil.rotaingImageView(degree, bitmap);

                                    if (null != bitmap) {
                                        Log.d("zed..", "bitmap=" + bitmap.getHeight());
                                        if(Build.VERSION.SDK_INT >= 30){
                                            BitmapUtil.saveImage(getActivity(), updateFileName,
                                                    Environment.DIRECTORY_DCIM + "/Xega/temp/", bitmap);
                                        }else {
                                            BitmapUtil.saveFile(getActivity(), uploadFilePath, updateFileName,
                                                    bitmap);
                                        }

                                        // Gallery images are uploaded from the saved copy
                                        // directly, without the compress step used for camera
                                        // photos.
                                        String fileName = uploadFilePath + updateFileName;

                                        photoFile = new File(fileName);

                                        Log.d("zed..face", "相册图片：" + fileName);
                                        showUploadImages(bitmap);
                                        uploadFile();
                                    }

                                }
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        super.run();
                    }
                }.start();

                break;
            case 100:
                // A null "result" leaves the current uid unchanged.
                String result = data.getStringExtra("result");
                if(result != null){
                    uidEt.setText(result);
                    uid = result;
                }
                //设置返回内容
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the status icon and its layout open the same dialog.
            case R.id.image_status_rl:
            case R.id.image_status:
                showLedStatusBottomDialog();
                break;
            // Confirming shows the GIF for ledStatusPos, which also lets submitTicket's status
            // check pass.
            case R.id.status_submit_btn:
                statusGifImg.setVisibility(View.VISIBLE);
                statusGifImg.setGifResource(ledStatus[ledStatusPos]);
                if(bottomLedStatusDialog != null && bottomLedStatusDialog.isShowing()){
                    bottomLedStatusDialog.dismiss();
                }
                break;
            case R.id.camera_rl:
                openSysCamera();
                break;
            case R.id.album_rl:
                openSysAlbum();
                break;
            case R.id.cancel_rl:
                dismiss();
                break;
            // Submit goes through getTickerInfo, which resolves the ticket type id and then calls
            // submitTicket.
            case R.id.submit_btn:
                getTickerInfo();
                break;
            case R.id.image_title:
                showDialog(1,titles,R.id.edit_title);
                break;
            case R.id.image_uid:
                // Each row is "nickName - uid" (for example "Door - ABC"), with one extra last row
                // for scanning; showDialog relies on both the separator and that last position.
                List<DeviceConnection> deviceConnections = DeviceManager.devices;
                String[] strings = new String[deviceConnections.size()+1];
                for (int i = 0;i < deviceConnections.size();i++){
                    strings[i] = deviceConnections.get(i).deviceInfo.nickName + " - "+ deviceConnections.get(i).deviceUid;
                }
                strings[strings.length-1] = getString(R.string.kefu_scan_input_uid);
                showDialog(2,strings,R.id.edit_uid);
                break;
            default:
                break;
        }
    }


    /**
     * Reuses rootView if one was kept, detaching it from its old parent first; inflation and
     * initView happen only the first time. The token and titles are reloaded, and ButterKnife
     * bound, on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.activity_ticket, null);
            initView();
            Log.d("zed..PhotoFragment", "cloudListFragment ..onCreateView.");
        }

        getSobotToken();
        getTicketTitle();
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Releases the ButterKnife binding made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * For the camera permission request, closes the image source dialog and retries openSysCamera
     * only if the first result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == BaseActivity.CODE_FOR_CAMREA_PERMISSION) {
            bottomUpdateDialog.dismiss();

            // 如果请求被取消，那么结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openSysCamera();
            }
            return;
        }
    }

    /**
     * Opens the gallery picker for images; the result arrives under ALBUM_RESULT_CODE.
     */
    public void openSysAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_RESULT_CODE);
        if (bottomUpdateDialog != null) {
            bottomUpdateDialog.dismiss();
        }
    }

    public void openSysCamera() {

        // When requestPermission reports false, nothing is launched here;
        // onRequestPermissionsResult retries once the user answers.
        if (requestPermission(BaseActivity.CODE_FOR_CAMREA_PERMISSION)) {

            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Below API 24 a file URI is passed; later versions pass a FileProvider content URI
            // with the authority package name plus ".provider" and grant read access.
            if (Build.VERSION.SDK_INT < 24) {
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {


                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        getActivity(), getActivity().getPackageName() + ".provider", photoFile));


            }

            startActivityForResult(mIntent, CAMERA_RESULT_CODE);
            bottomUpdateDialog.dismiss();

        }
    }




    /**
     * Removes the slot at the position held in the view tag. When all four slots hold images no
     * empty slot exists, so one is appended first to keep a free cell. Example: [a,b,c,d] removing
     * 1 gives [a,b,c,d,empty] and then [a,c,d,empty]; [a,b,empty] removing 0 gives [b,empty].
     */
    public void removeUploadImages(View removeView){
        int position = (int) removeView.getTag();
        if(uploadImages.size() == 4 && uploadImages.get(uploadImages.size()-1).getBitmap() != null){
            UploadImage uploadImage = new UploadImage();
            uploadImages.add(uploadImage);
        }
        uploadImages.remove(position);
        uploadGridViewAdapter.setData(uploadImages);

    }

    /**
     * Shows the items in a drop-down list below the anchor view. Type 1 copies the chosen row into
     * the title. Any other type treats the last row as "scan" and starts CaptureActivity with
     * request 100; for other rows it takes the text two characters past the last "-" as the uid.
     */
    public void showDialog(int type ,String[] items , int anchor){

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_area, null);
        // Width comes from the x800 dimension and height wraps the list; the focusable flag lets
        // the list take touches.
        final PopupWindow popupWindow = new PopupWindow(layout,
                (int) getResources().getDimension(R.dimen.x800), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setContentView(layout);

        ListView listView = layout.findViewById(R.id.family_lv);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(type == 1){
                    titleEt.setText(items[position]);
                }else {

                    if (position == (items.length-1)){
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent,100);

                    }else {
                        // For "Door - ABC", lastIndexOf("-") is 5 and substring(7) yields "ABC".
                        int i = items[position].lastIndexOf("-");
                        uid = items[position].substring(i+2);
                        uidEt.setText(uid);
                    }
                }

                popupWindow.dismiss();
            }
        });

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(arrayAdapter);

        popupWindow.showAsDropDown(rootView.findViewById(anchor));

    }

    /**
     * Builds a fresh status grid on each call. A tap records the position in ledStatusPos and
     * marks it in the adapter, and the confirm button is routed to onClick as status_submit_btn.
     */
    public void showLedStatusBottomDialog(){
        View dialog = getLayoutInflater().inflate(R.layout.dialog_led_status, null);

        ledStatusAdapter = new LedStatusAdapter(getActivity(),ledStatus);
        stateGv = dialog.findViewById(R.id.status_gv);
        stateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ledStatusAdapter.select(position);
                ledStatusPos = position;

            }
        });
        stateGv.setAdapter(ledStatusAdapter);

        dialog.findViewById(R.id.status_submit_btn).setOnClickListener(this);

        bottomLedStatusDialog = new BottomPayDialog(getActivity());
        bottomLedStatusDialog.setView(dialog).setOffsetY(0)
                .setCancelable(true).setOffsetX(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCanceledOnTouchOutside(true).show();

    }

    /**
     * 显示底部选择图片对话框
     */
    public void showUploadBottomDialog(View view) {

        // Records which grid cell was tapped before the dialog opens, since the camera and gallery
        // results later fill that slot; the three dialog rows are routed through onClick.
        updateImgIndex = (int) view.getTag();
        View dialog = getLayoutInflater().inflate(R.layout.dialog_usephoto, null);
        dialog.findViewById(R.id.cancel_rl).setOnClickListener(this);
        dialog.findViewById(R.id.album_rl).setOnClickListener(this);
        dialog.findViewById(R.id.camera_rl).setOnClickListener(this);

        bottomUpdateDialog = new BottomPayDialog(getActivity());
        bottomUpdateDialog.setView(dialog).setOffsetY(0)
                .setOffsetX(0).setCancelable(true)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCanceledOnTouchOutside(true).show();

    }

}
