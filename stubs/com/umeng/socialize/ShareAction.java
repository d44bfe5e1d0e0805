// Stand-in for the share SDK (the share service is not here): share() hands title, text and link
// on in an ACTION_SEND intent and keeps the callback until the platform replies.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private static SHARE_MEDIA pendingPlatform;
    private static UMShareListener pendingListener;
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String text = "";
    private String title = "";
    private String targetUrl = "";

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The image is dropped here, whereas the share SDK attaches it to the shared content.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public void share() {
        pendingPlatform = platform;
        pendingListener = listener;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + " " + targetUrl)
                .putExtra("platform", platform.name());
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            answer(-1);
        }
    }

    /** A platform's reply, from its callback activity: errCode 0 done, -2 cancelled, else failed. */
    public static void answer(int errCode) {
        UMShareListener listener = pendingListener;
        pendingListener = null;
        if (listener == null) {
            return;
        }
        if (errCode == 0) {
            listener.onResult(pendingPlatform);
        } else if (errCode == -2) {
            listener.onCancel(pendingPlatform);
        } else {
            listener.onError(pendingPlatform, new Exception("share failed, errCode " + errCode));
        }
    }
}
