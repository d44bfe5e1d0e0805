/*
 * Launches the main activity under Robolectric and checks what start-up does, then the dial
 * helper.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvezo.goldenCity.application.GoldApplication;
import com.tencent.android.tpush.service.XGPushService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends GoldCityTestBase {
    @Test
    public void launchRegistersPushAndStartsItsService() {
        launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoldApplication);
        // The first service started after launch must be the push service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(XGPushService.class.getName(), service.getComponent().getClassName());
        // idle first runs the queued main-thread work; then at least one log under
        // MessageReceiver's tag must end with the success text.
        idle();
        assertTrue(ShadowLog.getLogsForTag(MessageReceiver.LogTag).stream().anyMatch(l -> l.msg.endsWith("注册成功")));
    }

    @Test
    public void callNumDials() {
        launch();
        // callNum is static and acts on the launched activity; the test expects a dial intent, not
        // a call, that carries the number as a tel: URI.
        AppActivity.callNum("10086");
        Intent dial = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }
}
