/*
 * Shows the signed-in account (name, nickname, stored avatar) and lets the user replace the
 * avatar. upload opens a bottom picker once storage permission is granted, and its camera or album
 * choice returns to onActivityResult. There the image is decoded and rotated on a new thread,
 * saved locally as uuid.jpg in the temp folder, and uploaded, with the outcome reported to
 * uiHandler. Password and safety pages are opened with request 99, and their RESULT_OK makes this
 * page finish with RESULT_OK too. photoFile is kept across recreation through the instance state,
 * since the camera writes into it.
 */
package cn.sylato.activity.my.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.BitmapUtil;
import cn.sylato.util.DateUtil;
import cn.sylato.util.StringUtils;
import cn.sylato.widget.DialogUtil;
import cn.sylato.xega.R;

import app.cache.DeviceDatabase;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import dialog.BottomPayDialog;

import java.io.File;

public class MyAccountActivity extends BaseActivity {
    String account;
    private BottomPayDialog bottomInterPasswordDialog;
    boolean isChecked = true;
    /**
     * Request codes that tell camera and album results apart in onActivityResult; sub-pages use
     * the literal 99.
     */
    private final int CAMERA_RESULT_CODE = 1;
    private final int ALBUM_RESULT_CODE = 2;
    private final int CROP_RESULT_CODE = 3;
    /**
     * Camera output target, created in initData and replaced in onCreate by the saved path when
     * the page is recreated.
     */
    private File photoFile;
    private DisplayImageOptions options;
    @BindView(R.id.account_logo_img)
    public ImageView faceImg;
    @BindView(R.id.account_tv)
    public TextView accountTv;

    @BindView(R.id.my_account_tv)
    public TextView accountBindTv;

    @BindView(R.id.nickname_tv)
    public TextView nickNameTv;

    @BindView(R.id.my_nickname_tv)
    public TextView myNickNameTv;

    private String uuid;
    /**
     * Folder and uuid-based file name of the copy that is uploaded; the same name is reused for
     * every upload by the same user, overwriting the previous file.
     */
    private String updateFilePath;
    private String updateFileName;

    /**
     * Upload outcome: what -1 shows failure and 0 success, both closing the wait dialog; other
     * values are ignored.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    getHelper().showMessage(R.string.my_account_upload_failed);
                    dismissWaitDialog();
                    break;
                case 0:
                    getHelper().showMessage(R.string.my_account_upload_success);
                    dismissWaitDialog();
                    break;
            }
            return false;
        }
    });
    @BindView(R.id.account_qrcode_img)
    public ImageView qrcode_img;

    @OnClick
    public void gotoEdit() {
        Intent intent = new Intent(this, AccountPasswordActivity.class);
        // Request 99 is shared with gotoSafe; a RESULT_OK from either page closes this one as
        // well.
        startActivityForResult(intent, 99);
    }


    @OnClick
    public void gotoNickName() {
        Intent intent = new Intent(this, MyAccountActivityUpdate.class);
        startActivity(intent);
    }

    @OnClick
    public void gotoSafe() {
        startActivityForResult(new Intent(this, MyAccountActivitySafe.class), 99);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_account);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.my_account));
        initData();
        // Runs after initData, so the saved capture path replaces the fresh timestamped one and a
        // camera result after recreation reads the file the camera actually wrote.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFile", photoFile.getAbsolutePath());
    }

    private void initData() {
        account = String.format(getString(R.string.my_account_bind),
                getHelper().getConfig("USER_NAME"));
        Log.d("dbg..", "initData=" + accountBindTv);
        accountBindTv.setText(getHelper().getConfig("USER_NAME"));
        accountTv.setText(getHelper().getConfig("USER_NAME"));
        uuid = getHelper().getConfig("USER_UUID");
        // The temp file name includes the current time, so each new launch of the page uses a new
        // capture file in the same folder; a recreated page keeps its saved file.
        photoFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment
                .DIRECTORY_DCIM + "/Camview/temp/",
                DateUtil.formatHttpParamStyle(System.currentTimeMillis()) + "temp.jpg");
        updateFilePath = Environment.getExternalStorageDirectory() + "/" + Environment
                .DIRECTORY_DCIM + "/Camview/temp/";
        // Creates the temp folder shared by the capture file and the upload copy if it does not
        // exist yet.
        File dir = new File(updateFilePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        updateFileName = uuid + ".jpg";
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.user_default)
                .resetViewBeforeLoading(false).delayBeforeLoading(0).cacheInMemory(false).cacheOnDisk(false)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)

                .bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer())
                .handler(new Handler()).build();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        Log.d("dbg..", "requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Only RESULT_OK is processed; any other result returns early without calling super.
        switch (resultCode) {
            case RESULT_OK:

                switch (requestCode) {
                    case ALBUM_RESULT_CODE:
                        // Decoding, rotating, saving and starting the upload run off the main
                        // thread; only setImageBitmap is posted back with runOnUiThread.
                        new Thread() {

                            @Override
                            public void run() {
                                Uri uri = data.getData();
                                // Resolves the picked content URI to a file path through the DATA
                                // column and reads the orientation column. If DATA is absent, the
                                // cursor is closed and nothing changes. Example: orientation "90"
                                // gives angle 90 for rotaingImageView, while a missing or null
                                // orientation leaves 0.
                                Cursor cursor = MyAccountActivity.this.getContentResolver().query
                                        (uri, null, null, null, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    int index = cursor.getColumnIndex(MediaStore.Images.Media
                                            .DATA);
                                    if (index < 0) {
                                        cursor.close();
                                        return;
                                    }
                                    final String path = cursor.getString(index);
                                    int orientationIndex = cursor.getColumnIndex("orientation");
                                    String orientation = orientationIndex < 0 ? null
                                            : cursor.getString(orientationIndex);
                                    int angle = 0;
                                    if (orientation != null) {
                                        angle = Integer.valueOf(orientation);
                                    }
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    Bitmap newBitmap = BitmapUtil.rotaingImageView(angle, bitmap);
                                    // Saves the rotated bitmap under the uuid with savePhoto and
                                    // writes uuid.jpg into the temp folder. uploadPhoto receives
                                    // the folder path and uses updateFileName as the name.
                                    BitmapUtil.savePhoto(MyAccountActivity.this, newBitmap,
                                            getUuid(MyAccountActivity.this));
                                    BitmapUtil.saveFile(MyAccountActivity.this, updateFilePath, updateFileName, newBitmap);
                                    uploadPhoto(updateFilePath);


                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            faceImg.setImageBitmap(newBitmap);
                                        }
                                    });


                                }
                                super.run();
                            }

                        }.start();

                        break;
                    case CAMERA_RESULT_CODE:

                        new Thread() {

                            @Override
                            public void run() {
                                // Reads back the file the camera wrote into photoFile;
                                // readPictureDegree returns the bitmap that is saved, uploaded and
                                // shown.
                                String path = getPhotoFile(MyAccountActivity.this).getAbsolutePath();
                                final Bitmap bitmap = BitmapUtil.readPictureDegree(path);

                                Log.d("dbg..", "path=" + path);
                                BitmapUtil.savePhoto(MyAccountActivity.this, bitmap,
                                        getUuid(MyAccountActivity.this));
                                BitmapUtil.saveFile(MyAccountActivity.this, updateFilePath, updateFileName, bitmap);
                                uploadPhoto(updateFilePath);
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        faceImg.setImageBitmap(bitmap);
                                    }
                                });


                                super.run();
                            }

                        }.start();

                        break;
                    case 99:
                        // A sub-page finished with RESULT_OK, so the result is passed on and this
                        // page closes.
                        setResult(RESULT_OK);
                        finish();

                        break;

                }

                break;

            default:
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void dismiss(View v) {
        bottomInterPasswordDialog.dismiss();
    }

    @OnClick
    public void showFriendQrcode(){
        DialogUtil.getInstance().showQrcodeDialog(this, getHelper().getConfig("USER_NAME"),
                getString(R.string.my_friend_scan));
    }


    private void showBottomDialog() {
        // If requestPermission returns false nothing is shown here; onRequestPermissionsResult
        // calls showBottomDialog again once write permission is granted.
        if ( requestPermission(CODE_FOR_WRITE_PERMISSION)) {

            View view = getLayoutInflater().inflate(R.layout.dialog_usephoto, null);
            bottomInterPasswordDialog = new BottomPayDialog(this);
            // Touches outside do not close the picker, so it closes only through its own actions
            // (dismiss, camera, album).
            bottomInterPasswordDialog.setView(view).setOffsetX(0).setOffsetY(0)
                    .setShowInterpolator(new
                            BounceInterpolator()).setDismissInterpolator(new AnticipateInterpolator())
                    .setCanceledOnTouchOutside(false).show();
        }
    }

    static File getPhotoFile(MyAccountActivity activity) {
        return activity.photoFile;
    }

    static String getUuid(MyAccountActivity activity) {
        return activity.uuid;
    }

    public void openSysCamera(View v) {
        // Same permission pattern as the picker: on a later grant, onRequestPermissionsResult
        // calls this method again with a null view.
        if ( requestPermission(CODE_FOR_CAMREA_PERMISSION)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT < 24) {
                // 是直接从文件里面获取图片
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                // 如果在Android7.0以上,使用FileProvider获取Uri
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            }
            startActivityForResult(intent, CAMERA_RESULT_CODE);
            // The picker is closed after the camera starts; the capture returns as
            // CAMERA_RESULT_CODE.
            bottomInterPasswordDialog.dismiss();
        }

    }

    @OnClick
    public void upload() {
        showBottomDialog();
    }

    public void openSysAlbum(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_RESULT_CODE);
        bottomInterPasswordDialog.dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_FOR_CAMREA_PERMISSION) {
            // The picker is dismissed whether or not camera permission was granted; if granted,
            // the camera opens directly.
            bottomInterPasswordDialog.dismiss();
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openSysCamera(null);
            }
        }

        if(requestCode == CODE_FOR_WRITE_PERMISSION){
            if(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                showBottomDialog();
            }
        }
    }


    private void loadFaceImg() {

        try {
            DeviceDatabase dataB = new DeviceDatabase(this);
            // Avatar bytes are read from the local DeviceDatabase by USER_UUID; any failure to
            // read or decode is caught and the current image stays.
            byte[] img = dataB.getSnapshot(getHelper().getConfig("USER_UUID"));
            Bitmap bitmap2 = BitmapFactory.decodeByteArray(img, 0, img.length);
            faceImg.setImageBitmap(bitmap2);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // Runs on every return to the page, so a nickname changed in MyAccountActivityUpdate or a
        // new avatar shows up.
        loadFaceImg();
        showNickName();
        super.onResume();
    }

    private void showNickName() {
        String name = getHelper().getConfig("USER_NICKNAME");
        // Without a nickname, the second label is hidden and the main label falls back to
        // USER_NAME.
        if (!StringUtils.isEmpty(name)) {
            nickNameTv.setVisibility(View.VISIBLE);
            nickNameTv.setText(name);
            myNickNameTv.setText(name);
        } else {
            nickNameTv.setVisibility(View.GONE);
            myNickNameTv.setText(getHelper().getConfig("USER_NAME"));
        }
    }

    private void uploadPhoto(String filepath) {
        String endpoint = "https://oss-us-west-1.aliyuncs.com";
        String bucket = "xega-us";
        Log.d("dbg..face", "uploadPhoto：" + updateFilePath + updateFileName);
        // The upload uses a fixed endpoint and bucket; uiHandler is passed so the outcome can be
        // reported, and it handles what 0 and -1.
        new ActivityHelper(this).initOSS(endpoint, bucket)

                .asyncPutIconImg(filepath, updateFileName, uiHandler);
    }

}
