// Stand-in for the WeChat SDK (WeChat is not here).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** Turns WeChat's reply in the intent into the handler's onResp; false when it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** The WeChat version installed; 0, no WeChat here. */
    int getWXAppSupportAPI();
}
