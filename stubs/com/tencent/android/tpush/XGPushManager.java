// Stand-in for the push SDK (the push service is not here): registering answers the app's
// receiver at once with a register result holding a fresh token.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("type", "register").putExtra("errCode", 0)
                .putExtra("token", UUID.randomUUID().toString().replace("-", "")));
    }
}
