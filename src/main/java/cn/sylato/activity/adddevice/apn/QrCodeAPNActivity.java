/*
 * Shows the APN text received from ApnInfoActivity as a QR code for a device to scan. The screen
 * is set to full brightness. On Next, it starts AddCarmeraSearchActivity with the same device
 * extras. onCreate must run initData before createQRImage, because the code is built from the
 * apnInfo extra.
 */
package cn.sylato.activity.adddevice.apn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

import com.cysatec.activity.AddCarmeraSearchActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeAPNActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both sides are 640 pixels. The pixel loop below uses the width to bound rows and the height
     * to bound columns, so the two must stay equal.
     */
    private int QR_WIDTH = 640;
    private int QR_HEIGHT = 640;
    @BindView(R.id.fq_code_iv)
    public ImageView qr_code_iv;
    @BindView(R.id.qr_tip)
    public TextView qr_tip;
    @BindView(R.id.btnNext)
    public Button btnNext;

    private Bitmap bitmap;
    private String uid;
    private String apnInfo;
    private String apn;
    private String devPwd;
    private String user;
    private String pkg;


    /**
     * Also registers the Next button listener; btnNext is the only view that uses it.
     */
    private void initData() {
        apnInfo = getIntent().getStringExtra("apnInfo");
        uid = getIntent().getStringExtra("selectUID");
        devPwd = getIntent().getStringExtra("devpwd");
        pkg = getIntent().getStringExtra("pkg");
        user = getIntent().getStringExtra("user");
        btnNext.setOnClickListener(this);
    }

    private void initView() {
        findViewById(R.id.connect_tv).setVisibility(View.GONE);
        findViewById(R.id.qr_tip_ll).setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }

    /**
     * Encodes the text as UTF-8 into a module matrix at the target size. Each cell becomes one
     * opaque black or white pixel. If encoding fails, the exception is printed and the image view
     * and tip are left as they were.
     */
    public void createQRImage(String str) {
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 生成二维矩阵
            BitMatrix matrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_WIDTH; y++) {
                for (int x = 0; x < QR_HEIGHT; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row-major, e.g. x=3, y=2 lands at index 2*640+3 =
                        // 1283.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // A stride of QR_WIDTH matches the row-major layout of the pixel array.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            qr_code_iv.setImageBitmap(bitmap);
            qr_code_iv.setVisibility(View.VISIBLE);
            qr_tip.setText(getString(R.string.add_4g_apn_qr_sacn_tip));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("selectUID", uid);
        intent.putExtra("devpwd", devPwd);
        // pkg arrives as a String but is sent as an Integer; a null or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        intent.putExtra("pkg", Integer.valueOf(pkg));
        intent.putExtra("user", user);
        intent.setClass(getApplicationContext(), AddCarmeraSearchActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_setting_device_qr);
        super.onCreate(savedInstanceState);
        initData();
        initView();
        // Brightness is raised before the code is drawn so the device camera can read it from the
        // screen.
        UbiaUtil.setMaxScreenBrightness(this);
        createQRImage(apnInfo);
    }
}
