/*
 * Lets the user take or pick a face photo, normalises it into face.jpg under a fixed external
 * folder, uploads it, and then registers a name for it on the device's zone. When an existing face
 * is passed in, it only renames that face. The add_phone_btn click opens a bottom dialog. Camera
 * or gallery results are rotated, saved and compressed on a worker thread, and then a confirm
 * dialog calls uploadPhone. The upload response fills imgName, isUploadSuccess and isModifyed,
 * which uploadFace and createFaceName check later. uiHandler shows and resets the ring progress
 * bar, and fileHandler empties the photo folder.
 */
package cn.sylato.activity.my.face;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.FaceResult;
import cn.sylato.util.ActivityHelper;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.BitmapUtil;
import cn.sylato.xega.R;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import app.cache.DeviceDatabase;

import app.dialog.DialogManager;

import faceapi.FaceHttpService;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.io.FileNotFoundException;

import app.api.TokenClient;

import org.apache.http.Header;

import dialog.BottomPayDialog;

public class FaceAddActivity extends BaseActivity {

    @BindView(R.id.add_face_btn)
    public Button addFaceBtn;
    @BindView(R.id.add_phone_btn)
    public ImageView addPhoneBtn;
    @BindView(R.id.face_name_et)
    public EditText faceNameEt;
    @BindView(R.id.ring_progress_bar)
    public RingProgressBar mRingProgressBar;
    private FaceResult faceResult;
    private String faceUid;
    private int zoneId;
    private String updateFilePath;
    private String updateFileName;
    private String ossFileName;
    private Boolean isUploadSuccess = false;
    private String uploadMessage;
    private String imgName;
    //照相默认File
    private File photoFile;
    /**
     * 上传的人脸图片file
     */
    private File uploadFile;
    private ProgressDialog progressDialog;
    private final int CAMERA_RESULT_CODE = 1;
    private final int ALBUM_RESULT_CODE = 2;
    private final int CROP_RESULT_CODE = 3;
    private String faceName;
    private boolean isModifyed;
    private BottomPayDialog bottomInterPasswordDialog;

    TokenClient httpClient = TokenClient.getInstance();
    FaceHttpService faceHttpService = FaceHttpService.getInstance(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_face_add);
        setTitle(getString(R.string.face));
        // setContentView comes first so the layout exists, and initData comes after super.onCreate
        // because it reads the @BindView fields and assumes they are already bound.
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // photoFile (temp.jpg) is only where the camera writes. uploadFile (face.jpg) in the same
        // folder is the file both pickers produce and uploadPhone sends.
        photoFile = new File(Environment.getExternalStorageDirectory() + "/Xega/face/", "temp.jpg");
        updateFilePath = Environment.getExternalStorageDirectory() + "/Xega/face/";
        updateFileName = "face.jpg";
        uploadFile = new File(updateFilePath + updateFileName);
        File file = new File(updateFilePath);
        // The folder must exist before the camera or BitmapUtil.saveFile writes into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        faceUid = getIntent().getStringExtra("faceUid");
        DeviceDatabase deviceDatabase = new DeviceDatabase(this);
        // zoneId goes to every FaceHttpService call below, together with faceUid.
        zoneId = deviceDatabase.getDevice(faceUid).deviceInfo.zoneid;
        Log.d("hal..face uploadface", "faceUid=" + faceUid + ".zoneId=" + zoneId);
        faceResult = (FaceResult) getIntent().getSerializableExtra("face");
        // A non-null face means edit mode: the existing thumbnail is shown, the photo button is
        // disabled so only the name can change, and faceName keeps the original name that
        // uploadFace compares against.
        if (faceResult != null) {
            com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.camera_thumbnail).displayer(new com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer()).cacheInMemory(true).build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(faceResult.getFaceThumburl(), addPhoneBtn, options);
            faceName = faceResult.getFaceName();
            faceNameEt.setText(faceResult.getFaceName());
            addPhoneBtn.setClickable(false);
            addPhoneBtn.setFocusable(false);
        }
        // When the ring completes, message 0 hides it and sets it back to 0 for the next upload.
        mRingProgressBar.setOnProgressListener(new RingProgressBar.OnProgressListener() {
            @Override
            public void progressToComplete() {
                uiHandler.sendEmptyMessage(0);
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.face_uploading));
    }

    @OnClick(R.id.add_phone_btn)
    public void addPhone() {
        showBottomDialog();

    }

    public void openSysCamera(View view) {
        // If permission is not yet held, onRequestPermissionsResult calls this again with a null
        // view once it is granted.
        if (requestPermission(CODE_FOR_CAMREA_PERMISSION)) {
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT < 24) {
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            }
            startActivityForResult(intentFromCapture, CAMERA_RESULT_CODE);
            // bottomInterPasswordDialog is set by showBottomDialog, so this path assumes that
            // dialog was opened first.
            bottomInterPasswordDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CODE_FOR_CAMREA_PERMISSION) {
            // The dialog is closed whether or not the permission was granted. Only a grant
            // (PERMISSION_GRANTED is 0) retries the camera.
            bottomInterPasswordDialog.dismiss();
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openSysCamera(null);
            }
        }
    }

    public void openSysAlbum(View view) {

        Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
        // 设置文件类型
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentFromGallery, ALBUM_RESULT_CODE);
        bottomInterPasswordDialog.dismiss();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled pick or capture leaves face.jpg and all upload state untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_RESULT_CODE:
                // Rotation, save and compression run off the UI thread. The confirm dialog opens
                // on the UI thread once face.jpg is written.
                new Thread() {
                    @Override
                    public void run() {
                        // Message 1 makes the ring visible before the slow work, so it is already
                        // showing when the upload reports progress.
                        uiHandler.sendEmptyMessage(1);
                        Bitmap bitmap = BitmapUtil.readPictureDegree(photoFile.getAbsolutePath());
                        BitmapUtil.saveFile(FaceAddActivity.this, updateFilePath, updateFileName, bitmap);
                        final String filPath = BitmapUtil.compressBitmap(updateFilePath + updateFileName, FaceAddActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + filPath, addPhoneBtn);
                                confirmUpdateDialog();
                            }
                        });
                        // Thread.run with no Runnable target does nothing, so this call has no
                        // effect.
                        super.run();
                    }
                }.start();
                break;
            case ALBUM_RESULT_CODE:
                new Thread() {
                    @Override
                    public void run() {
                        // The gallery Uri is resolved to a file path through the DATA column. If
                        // the cursor is null or empty, no dialog opens.
                        Uri uri = data.getData();
                        ContentResolver cr = getContentResolver();
                        Cursor cursor = cr.query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (columnIndex < 0) {
                                cursor.close();
                                return;
                            }
                            String imagePath = cursor.getString(columnIndex);
                            int orientationIndex = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                            // A missing ORIENTATION column is treated like a null value, so the
                            // rotation falls back to 0. A stored "90" becomes 90 and is passed to
                            // rotaingImageView.
                            String orientation = orientationIndex < 0 ? null
                                    : cursor.getString(orientationIndex);
                            Bitmap cutbitmap = BitmapFactory.decodeFile(imagePath);
                            int intOrientation = (orientation != null) ? Integer.valueOf(orientation).intValue() : 0;
                            cutbitmap = BitmapUtil.rotaingImageView(intOrientation, cutbitmap);
                            BitmapUtil.saveFile(FaceAddActivity.this, updateFilePath, updateFileName, cutbitmap);
                            final String filPath = BitmapUtil.compressBitmap(updateFilePath + updateFileName, FaceAddActivity.this);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file://" + filPath, addPhoneBtn);
                                    confirmUpdateDialog();
                                }
                            });
                            Log.d("hal..face", "相册图片：" + filPath);
                        }
                        super.run();
                    }
                }.start();
                break;
            // The decoded image only replaces the thumbnail; face.jpg is not rewritten here. A
            // missing stream is just logged.
            case CROP_RESULT_CODE:
                try {
                    Uri uri = data.getData();
                    Bitmap cutbitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));

                    addPhoneBtn.setImageBitmap(cutbitmap);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
        // Only reached for RESULT_OK, because of the early return above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirm starts the upload of face.jpg. Cancel finishes without setResult, so the caller gets
     * the default RESULT_CANCELED.
     */
    private void confirmUpdateDialog() {
        DialogManager.getInstance().showConfirmWithCancel(FaceAddActivity.this, null, getString(R.string.verify_yes), getString(R.string.face_add_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dialog.dismiss();
                uploadPhone();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dialog.dismiss();
                finish();
            }
        });

    }


    public void uploadPhone() {

        // The check is on photoFile, but the file actually sent is uploadFile (face.jpg).
        if (photoFile != null) {

            faceHttpService.uploadFaceImage(faceUid, zoneId, uploadFile, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (responseBody != null) {

                        // Any non-null response body marks the form as modified, so uploadFace
                        // will accept an unchanged name after an upload.
                        isModifyed = true;
                        String result = new String(responseBody);
                        Log.d("hal..face uploadface", "返回=" + result + " 返回时间：" + System.currentTimeMillis());
                        try {
                            org.json.JSONObject js = new org.json.JSONObject(result);
                            int flag = js.getInt("flag");
                            String message = js.optString("message");
                            uploadMessage = message;
                            // isUploadSuccess means "a response was parsed", not "flag was 1".
                            // Only flag 1 fills imgName, and createFaceName needs imgName. If
                            // "flag" is missing, JSONException skips everything from here.
                            isUploadSuccess = true;
                            if (flag == 1) {
                                org.json.JSONObject json = js.getJSONObject("data");
                                imgName = json.getString("imagename");
                                Log.d("hal..face uploadPhone", "imgName=" + imgName);
                            } else if (flag == 100002) {
                                DialogManager.getInstance().showSimpleTextDialog(FaceAddActivity.this, getString(R.string.face_add_fail_invalid), getString(R.string.ok), null);
                            }

                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    super.onSuccess(statusCode, headers, responseBody);
                }

                @Override
                public void onProgress(int bytesWritten, int totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    // A percentage is computed, e.g. 512 of 2048 bytes gives 0.25 × 100 = 25. At
                    // completion the listener set in initData hides the ring.
                    mRingProgressBar.setProgress((int) (((double) bytesWritten * 1.0 / totalSize) * 100));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    // A failed request also sets isUploadSuccess, but imgName stays null, so
                    // createFaceName reports face_add_fail_again.
                    isUploadSuccess = true;
                    Log.d("hal..face uploadface", "fail Throwable=" + error.toString());
                }

            });
        }
    }

    @OnClick(R.id.add_face_btn)
    public void uploadFace() {
        // In add mode faceName is null, so any text differs and isModifyed becomes true. In edit
        // mode it becomes true only if the name changed or a photo was uploaded.
        if (!faceNameEt.getText().toString().equals(faceName) && !isModifyed) {
            isModifyed = true;
        }
        // Example: editing a face still named as loaded, with no new photo, leaves isModifyed
        // false and shows face_name_empty. Empty text is rejected in both modes.
        if (faceNameEt.getText().toString().length() == 0 || !isModifyed) {
            getHelper().showMessage(R.string.face_name_empty);
        } else {
            if (faceResult == null) {
                createFaceName();
            } else {
                modifyFaceName();
            }
        }

    }

    private void modifyFaceName() {
        // progressDialog is closed by goBack on flag 1, or here on any other flag or on failure.
        progressDialog.show();
        // The existing face is identified by its token from the FaceResult extra, and only the new
        // name is sent.
        faceHttpService.modifyFace(faceUid, zoneId, faceResult.getFaceToken(), faceNameEt.getText().toString(), this, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(org.json.JSONObject json) {
                String result = json.toString();
                Log.d("hal..face createFace", "result=" + result);
                if (result != null) {
                    String message = json.optString("message");
                    int flag = json.optInt("flag");
                    if (flag == 1) {
                        goBack();
                    } else {
                        progressDialog.dismiss();
                        getHelper().showMessage(message);
                    }
                }
                super.onSuccess(json);
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                super.onProgress(bytesWritten, totalSize);
                Log.d("hal..face ", "" + (int) (bytesWritten * 1.0 / totalSize * 100.0));
            }

            @Override
            public void onFailure(Throwable e, org.json.JSONObject errorResponse) {
                super.onFailure(e, errorResponse);
                Log.d("hal..face uploadface", "fail=" + errorResponse);
                progressDialog.dismiss();
            }
        });
    }

    private void addFace() {
        // Creates only after an upload response has arrived; otherwise it shows the last server
        // message.
        if (isUploadSuccess) {
            createFaceName();
        } else {
            Toast.makeText(this, uploadMessage, Toast.LENGTH_LONG).show();
        }
    }

    private void createFaceName() {
        // There are three outcomes: no upload response gives face_phone_empty, a response without
        // imagename gives face_add_fail_again, and otherwise the create request is sent.
        if (isUploadSuccess) {
            if (imgName == null) {
                Toast.makeText(this, getString(R.string.face_add_fail_again), Toast.LENGTH_LONG).show();
            } else {
                showWaitDialog();
                // The folder-clearing message is queued on the main looper. It runs after this
                // method returns and deletes face.jpg and temp.jpg while the create request is in
                // flight, because imgName already refers to the uploaded copy.
                fileHandler.sendEmptyMessage(0);
                // The create request sends the typed name plus the server-side image name returned
                // by the upload.
                faceHttpService.createFace(faceUid, zoneId, faceNameEt.getText().toString(), imgName, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(org.json.JSONObject json) {
                        dismissWaitDialog();
                        String result = json.toString();
                        Log.d("hal..face createFace", "返回=" + result + " 返回时间：" + System.currentTimeMillis());
                        if (result != null) {
                            String message = json.optString("message");
                            int flag = json.optInt("flag");
                            if (flag == 1) {
                                goBack();

                            } else {
                                Toast.makeText(FaceAddActivity.this, getString(R.string.face_add_fail_again), Toast.LENGTH_LONG).show();
                            }

                        }
                        super.onSuccess(json);
                    }

                    @Override
                    public void onProgress(int bytesWritten, int totalSize) {
                        super.onProgress(bytesWritten, totalSize);
                        Log.d("hal..face ", "" + (int) (bytesWritten * 1.0 / totalSize * 100.0));
                    }

                    @Override
                    public void onFailure(Throwable e, org.json.JSONObject errorResponse) {
                        super.onFailure(e, errorResponse);
                        dismissWaitDialog();
                        getHelper().showMessage(getString(R.string.status_fail) + ":" + e.getMessage());
                    }
                });
            }

        } else {
            Toast.makeText(this, getString(R.string.face_phone_empty), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * setResult runs before finish, which hands the result on.
     */
    private void goBack() {
        progressDialog.dismiss();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 控制上传进度条的显示与重置
     */
    Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 hides the ring and sets it back to 0; message 1 shows it. Any other code
            // is ignored.
            switch (msg.what) {
                case 0:
                    mRingProgressBar.setVisibility(View.GONE);
                    mRingProgressBar.setProgress(0);
                    break;
                case 1:
                    mRingProgressBar.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        }
    });

    /**
     * 清空图片目录下的文件
     */
    private Handler fileHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // listFiles returns null if the folder is missing. Only plain files are deleted;
            // subfolders are kept.
            File[] files = new File(updateFilePath).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        files[i].delete();
                    }
                }
            }
            return false;
        }
    });

    private void uploadOss() {
        // The object name is the stored USER_NAME, an underscore, the typed face name and ".jpg",
        // e.g. "u1_front.jpg".
        ossFileName = getHelper().getConfig("USER_NAME") + "_" + faceNameEt.getText().toString() + ".jpg";
        photoFile.renameTo(new File(updateFilePath + ossFileName));
        // fileHandler is passed in as the completion handler, so when it receives a message it
        // clears the photo folder.
        new ActivityHelper(this).initOSS("https://oss-us-west-1.aliyuncs.com", "example-bucket")
                .asyncPutIconImg(updateFilePath, ossFileName, fileHandler);
    }

    private void showBottomDialog() {
        // A new dialog is built on every click and stored in the field that openSysCamera,
        // openSysAlbum, dismiss and the permission callback close. Because it is not cancelable,
        // only those calls close it.
        View view = getLayoutInflater().inflate(R.layout.dialog_usephoto, null);
        bottomInterPasswordDialog = new BottomPayDialog(this);
        bottomInterPasswordDialog.setView(view)
                .setOffsetX(Color.TRANSPARENT)
                .setOffsetY(0)
                .setShowInterpolator(new BounceInterpolator())
                .setDismissInterpolator(new AnticipateInterpolator())
                .setCancelable(false).show();
    }

    public void dismiss(View view) {
        bottomInterPasswordDialog.dismiss();
    }

}
