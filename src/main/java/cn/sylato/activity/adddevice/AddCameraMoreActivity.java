/*
 * Shows follow-up help after a camera setup attempt, in one of two modes picked by the "is4G"
 * intent extra. In Wi-Fi mode it appends a clickable link that opens a help web page. In 4G mode
 * it shows a SIM tip and lets the user scan a device QR code through CaptureActivity with request
 * code 100. onActivityResult splits the scanned text on colons and either shows a toast or passes
 * the fields to ApnInfoActivity and closes this screen. The chat buttons are wired only when
 * UbiaUtil.isCN returns true.
 */
package cn.sylato.activity.adddevice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylato.activity.ContactActivity;
import cn.sylato.activity.WebActivity;
import cn.sylato.activity.adddevice.apn.ApnInfoActivity;
import cn.sylato.base.BaseActivity;
import cn.sylato.util.ActivityManager;
import cn.sylato.util.StringUtils;
import cn.sylato.util.UbiaUtil;
import cn.sylato.xega.R;

public class AddCameraMoreActivity extends BaseActivity implements View.OnClickListener
{
    private TextView title;
    private ImageView back;

    private TextView contentTv;
    private SpannableString spanStringText, spanStringHref;

    private boolean is4G;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Registered with the app-wide ActivityManager, whose finishActivity(Class) is used by
        // AddCameraSearchFailActivity to close setup screens by class.
        ActivityManager.getAppManager().addActivity(this);
        // The layout is set before super.onCreate, so it is already in place when BaseActivity's
        // onCreate runs.
        setContentView(R.layout.activity_add_search_more);
        super.onCreate(savedInstanceState);

        contentTv = (TextView) findViewById(R.id.content_text);

        is4G = getIntent().getBooleanExtra("is4G", false);//是否是4g

        findViewById(R.id.btnNo).setOnClickListener(this);
        findViewById(R.id.btnOK2).setOnClickListener(this);
        findViewById(R.id.btnapn).setOnClickListener(this);
        setTitle(getString(R.string.add_sonic_setupwifi_connecting));

        if (UbiaUtil.isCN(this))//是否是中国版
        {
            findViewById(R.id.btnChat).setOnClickListener(this);
            findViewById(R.id.btnChat2).setOnClickListener(this);
        }
        else
        {
            // The chat buttons get no listener in this case; for the second one, its whole chatLl2
            // container is hidden rather than just btnChat2.
            findViewById(R.id.btnChat).setVisibility(View.GONE);
            findViewById(R.id.chatLl2).setVisibility(View.GONE);
        }

        setTitle(getString(R.string.add_sonic_setupwifi_connecting));

        if (is4G)//如果是4g
        {
            contentTv.setText(R.string.add_4g_tip_note);
            // A multiplier of 2 doubles the line spacing of the 4G tip text.
            contentTv.setLineSpacing(0F, 2F);
            findViewById(R.id.wifi_ll).setVisibility(View.GONE);
            findViewById(R.id.sim_ll).setVisibility(View.VISIBLE);
        }
        else
        {
            initText();
        }
    }

    private void initText()
    {
        // The link string is appended after whatever text contentTv already holds, and the span
        // covers the whole appended string from 0 to its length.
        spanStringHref = new SpannableString(getString(R.string.add_wifi_fail_web));

        spanStringHref.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget) {
                showTermService();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Blue with underline makes the span look like a link whatever colours the text
                // view uses.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(true);
            }
        }, 0, spanStringHref.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTv.append(spanStringHref);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled scan that returns no intent stops here.
        if (null == intent)
        {
            return;
        }
        // 100 is the request code used by the btnapn case in onClick.
        if (requestCode == 100)//4g
        {
            Log.e("qrscan", "finished");
            String scanResult = intent.getStringExtra("SCAN_RESULT");
            String[] info = null;
            if (scanResult == null)
            {
                // Fallback for a scanner that returns its text under "result" in the extras
                // instead of SCAN_RESULT; spaces and line breaks are stripped before splitting on
                // colons.
                Bundle bundle = intent.getExtras();
                if (bundle != null)
                {
                    scanResult = bundle.getString("result").replace(" ", "");
                    scanResult = StringUtils.replaceNewLine(scanResult);

                    info = scanResult.split(":");
                }
            }
            // info is filled in the branch above, or here from SCAN_RESULT when that was present.
            if (scanResult != null) // 4G Card
            {
                if (info == null)
                {
                    info = StringUtils.replaceNewLine(scanResult.replace(" ", "")).split(":");
                }
                Log.d("mira..4G", info.length + "." + info[0] + ".");
                // Needs at least five fields and a first field of exactly 20 characters. For
                // example, "<20-char uid>:u:p:n:k" has five fields and only gets the no-APN toast,
                // while adding a sixth field such as ":x" leads to ApnInfoActivity.
                if (info.length >= 5 && info[0].length() == 20)
                {
                    if (info.length == 5)
                    {
                        Toast.makeText(AddCameraMoreActivity.this, R.string.add_4g_no_support_apn, Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // Fields are positional: uid, user, device password, a fourth field, then
                        // pkg at index 4.
                        String selectUID = info[0];
                        String user = info[1];
                        String devpwd = info[2];
                        String othernet = info[3];
                        String pkg = info[4];

                        Intent intentget = new Intent();
                        intentget.putExtra("selectUID", selectUID);
                        intentget.putExtra("devpwd", devpwd);
                        intentget.putExtra("pkg", pkg);
                        intentget.putExtra("user", user);

                        intentget.setClass(getApplicationContext(), ApnInfoActivity.class);

                        startActivity(intentget);
                        // Finishing means that leaving ApnInfoActivity does not bring the user
                        // back to this help screen.
                        finish();
                    }
                }
                else
                {
                    Toast.makeText(AddCameraMoreActivity.this, R.string.add_4g_no, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Both buttons only close this screen.
            case R.id.btnNo:
            case R.id.btnOK2:
                finish();
                break;
            case R.id.btnChat:
            case R.id.btnChat2:
                // Both chat buttons open the same contact screen with the isSetupFail extra set.
                Intent intent2 = new Intent(this, ContactActivity.class);
                intent2.putExtra("isSetupFail", true);
                startActivity(intent2);
                break;
            case R.id.btnapn:
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), CaptureActivity.class);
                // The is4G extra and request code 100 pair this scan with the 4G branch of
                // onActivityResult.
                intent.putExtra("is4G", true);
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Opens the pairing help URL in WebActivity; the link span built in initText calls it.
     */
    public void showTermService()
    {
        Intent it = new Intent(this, WebActivity.class);
        it.putExtra("url", getString(R.string.pairing_url));
        it.putExtra("title", getString(R.string.add_sonic_setupwifi_connecting));
        startActivity(it);
    }
}
