/*
 * Loads the caller's "url" into an in-app web view with JavaScript and DOM storage on, and keeps
 * following links inside that view. Back steps through the page history before it leaves the
 * screen. A missing title shows as empty, and a missing url leaves the view blank.
 */
package cn.sylato.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sylato.UBell.databinding.ActivityWebBinding;
import cn.sylato.base.BaseActivity;

/**
 * Shows the page whose "url" and "title" extras the caller gives, inside the app.
 */
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view, not in an outside browser.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the url here tells the view the request is handled,
                // so it is not passed on to another app.
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
