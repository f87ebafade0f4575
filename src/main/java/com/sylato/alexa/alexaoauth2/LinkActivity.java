/*
 * Shows the result of an account-linking redirect. onCreate reads query parameters from the
 * launching intent's data URI, shows linkstate, and hides a second label unless linkstate equals
 * "sucessed". Pressing button1 turns that state into 1 or 0 and passes it through reportResult to
 * alexaStatus. alexaStatus posts the flag, with the stored TOKEN config, through ApiClient, and
 * the activity finishes right after the click.
 */
package com.sylato.alexa.alexaoauth2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sylato.base.BaseActivity;
import cn.sylato.bean.json.AlexaJsonBean;
import cn.sylato.xega.R;

import com.loopj.android.http.JsonHttpResponseHandler;

import app.api.ApiClient;
import org.json.JSONObject;

public class LinkActivity extends BaseActivity {
    private Button btn1;

    /**
     * Builds the request payload and sends it with alexaAccountStatus. Both failure and success
     * dismiss the wait dialog, and a successful response is only logged.
     */
    private void alexaStatus(int is_bound) {
        //> 1 已经授权  0未授权
        AlexaJsonBean alexabean = new AlexaJsonBean();
        // Alexa is an inner class, so it has to be created through an enclosing AlexaJsonBean
        // instance.
        AlexaJsonBean.Alexa alexa = alexabean.new Alexa();
        alexa.setIs_bound(is_bound);
        alexa.setToken(getHelper().getConfig("TOKEN"));
        ApiClient.getInstance().alexaAccountStatus(this, alexa, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(Throwable e, JSONObject errorResponse) {
                dismissWaitDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d("sam..", "alexaStatus response:" + response.toString());
                dismissWaitDialog();
                response.optInt("code");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link2);
        final String linkstate;
        final String linkreuslt;
        final String linkresulterror;
        final String state;
        Intent intent = getIntent();

        String action = intent.getAction();
        Uri data = intent.getData();

        // The launching intent must carry a data URI; getQueryParameter returns null for any key
        // that is absent.
        linkstate = data.getQueryParameter("linkstate");
        linkreuslt = data.getQueryParameter("linkreuslt");
        linkresulterror = data.getQueryParameter("inkresulterror");
        state = data.getQueryParameter("state");
        TextView textView1 = (TextView) findViewById(R.id.textView2);
        textView1.setText(linkstate);

        // The comparison is case-sensitive, so a null linkstate or any other value, such as
        // "failed", hides R.id.textView.
        if (!"sucessed".equals(linkstate)) {
            findViewById(R.id.textView).setVisibility(View.GONE);
        }
        btn1 = (Button) findViewById(R.id.button1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is worked out at click time from the captured final linkstate:
                // "sucessed" reports 1 and anything else reports 0.
                reportResult(LinkActivity.this, "sucessed".equals(linkstate) ? 1 : 0);
                finish();
            }
        });

    }

    /**
     * Static entry point that forwards to the instance's private alexaStatus.
     */
    static void reportResult(LinkActivity link, int is_bound) {
        link.alexaStatus(is_bound);
    }

}
