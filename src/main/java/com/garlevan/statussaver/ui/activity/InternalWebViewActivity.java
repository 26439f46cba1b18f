/*
 * Shows a web page inside the app, taking the page URL and the toolbar title from intent extras
 * and loading a banner ad under the page. The web view reports page events back to this activity
 * through its listener, and the activity hides the progress bar when a page finishes or fails. On
 * failure it loads a bundled error page instead. The toolbar's up arrow goes through the ad
 * handler's interstitial counter before reaching onBackPressed, which steps back through page
 * history first. Lifecycle calls and activity results are passed on to the web view.
 */
package com.garlevan.statussaver.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.google.android.ads.consent.core.AdMobHandler;
import com.google.android.ads.consent.listener.interfaces.AdAsyncCallback;
import com.garlevan.statussaver.view.AdvancedWebView;
import com.garlevan.statussaver.view.CenteredToolbar;
import com.garlevan.whatsapp.statussaver.R;
import com.google.android.gms.ads.AdSize;

import unnamed.AdConfig;
import unnamed.AppUtils;

public final class InternalWebViewActivity extends BaseCompatActivity implements AdvancedWebView.Listener {

    /**
     * Assigned before the extras check in onCreate, so onPause, onResume and onDestroy can always
     * forward to it, even when no page was loaded.
     */
    public AdvancedWebView webView;
    public Bundle extras;

    /**
     * Built in onCreate and shared by the toolbar's navigation listener and the banner load at the
     * end of onCreate.
     */
    public AdMobHandler adHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        setContentView(R.layout.activity_internal_webview);
        webView = (AdvancedWebView) findViewById(R.id.fast_web_view);
        adHandler = new AdMobHandler.Builder()
                .setContext(this)
                .setAppUnitId(AdConfig.INSTANCE.getAppUnitId())
                .setAdViewUnitId(AdConfig.INSTANCE.getAdViewUnitId())
                .setInterstitialUnitId(AdConfig.INSTANCE.getInterstitialUnitId())
                .setAdViewSize(AdSize.SMART_BANNER)
                .build();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the method returns before the toolbar and the web view's listener are set
        // up, so no page is loaded and the screen stays empty.
        if (bundle == null) {
            return;
        }
        extras = bundle;
        // If the key is absent this is null, and String.valueOf later hands loadUrl the
        // four-character text "null".
        String url = extras.getString("fast_web_view_url");
        CenteredToolbar toolbar = (CenteredToolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The font is applied to the toolbar only when an action bar exists after
        // setSupportActionBar.
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowHomeEnabled(true);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_return_arrow);
                supportActionBar.setTitle(extras.getString("fast_web_view_title"));
            }
            AppUtils.setViewFont(this, toolbar, "HacenTunisiaLt.ttf");
        }

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                if (adHandler != null) {
                    // The navigation view's id, as a string, is the counter key, and 5 is the
                    // count passed to the handler. Back handling runs from onNext, so going back
                    // waits for the handler's callback.
                    adHandler.loadInterstitialAfterCountOf(String.valueOf(v.getId()), 5, new AdAsyncCallback() {
                        @Override
                        public void onNext() {
                            InternalWebViewActivity.this.onBackPressed();
                        }
                    });
                }
            });
        }

        // The listener is attached before loadUrl so that the first load's onPageFinished or
        // onReceivedError already reaches this activity.
        webView.setListener(this, this);
        webView.loadUrl(String.valueOf(url));

        if (adHandler != null) {
            adHandler.loadAdView((LinearLayout) findViewById(R.id.unit_ad), null);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // The error page loads into the same web view, and the back handling counts it as part of
        // the page history.
        webView.loadUrl("file:///android_asset/error.html");
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.web_view_progress_bar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onFaviconReceived(String url, Bitmap bitmap) {

    }

    @Override
    public void onDownloadStart(String url, String fileName, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.web_view_progress_bar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded after super so the web view also receives results for requests it started.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the screen closes, with its exit
        // transition, only when webView.onBackPressed() returns true.
        if (!webView.onBackPressed()) {
            return;
        }

        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.trans_right_out);
        finish();
    }

    @Override
    public void onDestroy() {
        // The web view is released before super.onDestroy tears down the activity.
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {
        // Pausing runs in the opposite order to onResume: the web view first, then super. Resuming
        // calls super first, then the web view.
        webView.onPause();
        super.onPause();
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
