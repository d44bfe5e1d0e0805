/*
 * Shows a web page in a ProgressWebView, with a bottom bar of controls. onCreate inflates the
 * layout and calls initView, which looks up the web view and the bar's views. initView also
 * attaches a single shared OnWebClickListener to every bar view. Only after that does onCreate
 * load the URL passed in the starting intent's "web_url" extra. Each bar click is dispatched by
 * view id to a web view navigation call or to closing the activity.
 */
package com.evvezo.goldenCity.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chan.customer.view.ProgressWebView;
import com.evvezo.goldenCity.R;

public class WebWindowActivity extends AppCompatActivity {
    private ProgressWebView webView;
    private OnWebClickListener onWebClickListener;
    private LinearLayout webGoback;
    private LinearLayout webGoforward;
    private LinearLayout webRefash;
    private LinearLayout webShare;
    private TextView btFinish;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_window);
        initView();
        // initView must run before this, because loadUrl relies on the webView field it assigns.
        // The web_url string is passed to loadUrl without any checking.
        String web_url = getIntent().getStringExtra("web_url");
        webView.loadUrl(web_url);

    }

    private void initView() {
        webView = (ProgressWebView) findViewById(R.id.web_content);
        // A single listener instance serves the whole bar. It holds its own reference to this web
        // view, so it acts on the same page that onCreate loads.
        onWebClickListener = new OnWebClickListener(webView);
        webGoback = (LinearLayout) findViewById(R.id.web_goback);
        webGoforward = (LinearLayout) findViewById(R.id.web_goforward);
        webRefash = (LinearLayout) findViewById(R.id.web_refash);
        webShare = (LinearLayout) findViewById(R.id.web_share);
        btFinish = (TextView) findViewById(R.id.bt_finish);
        webGoback.setOnClickListener(onWebClickListener);
        webGoforward.setOnClickListener(onWebClickListener);
        webRefash.setOnClickListener(onWebClickListener);
        webShare.setOnClickListener(onWebClickListener);
        btFinish.setOnClickListener(onWebClickListener);

    }

    /**
     * Chooses the action by the clicked view's id. An id that no case matches falls out of the
     * switch and does nothing.
     */
    private class OnWebClickListener implements View.OnClickListener {
        private WebView webView;

        public OnWebClickListener(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.web_goback:
                    // goBack and goForward move through the web view's own browsing history, and
                    // reload fetches the current page again.
                    webView.goBack();
                    break;
                case R.id.web_goforward:
                    webView.goForward();
                    break;
                case R.id.web_refash:
                    webView.reload();
                    break;
                case R.id.bt_finish:
                    // Closes the activity without setting any result for the caller.
                    finish();
                    break;
            }
        }
    }
}
