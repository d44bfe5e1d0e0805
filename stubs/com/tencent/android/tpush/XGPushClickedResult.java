// Stand-in for the push SDK's clicked-notification result (the push service is not here).
// actionType 0: clicked, 2: cleared.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    private final long actionType;
    private final String title;
    private final String customContent;

    XGPushClickedResult(Intent intent) {
        actionType = intent.getLongExtra("actionType", 0);
        title = intent.getStringExtra("title");
        customContent = intent.getStringExtra("customContent");
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [title=" + title + ", customContent=" + customContent + "]";
    }
}
