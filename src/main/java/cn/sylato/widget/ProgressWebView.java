/*
 * A WebView that shows page-load progress in a thin bar across its top. The constructor adds the
 * bar as a child and installs its own chrome client, which updates and hides the bar.
 * onScrollChanged moves the bar by the scroll offset so it stays at the top of the visible area.
 * Installing another chrome client would stop these updates.
 */
package cn.sylato.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.sylato.xega.R;

public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;


    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Width fills the view and height is 8 pixels. Because WebView is an AbsoluteLayout,
        // addView turns these into AbsoluteLayout params, which is the type onScrollChanged casts
        // to.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 8);
        mProgressBar.setLayoutParams(params);
        Drawable drawable = context.getResources().getDrawable(R.drawable.seekbar_bg);
        mProgressBar.setProgressDrawable(drawable);
        addView(mProgressBar);
        setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Keep the progress bar pinned to the visible top while the page scrolls
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        mProgressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100; any lower value shows it again at that progress, e.g. 40
            // fills it to 40 of the default maximum of 100.
            if (newProgress == 100) {
                mProgressBar.setVisibility(GONE);
            } else {
                if (mProgressBar.getVisibility() == GONE)
                    mProgressBar.setVisibility(VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
