// Stand-in for the custom ProgressWebView view (not served): a WebView that a layout can hold.
package com.chan.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ProgressWebView extends WebView {
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
