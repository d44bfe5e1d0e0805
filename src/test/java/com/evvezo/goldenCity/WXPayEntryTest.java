/*
 * Stands in for WeChat Pay's answer by starting WXPayEntryActivity with an errCode extra, which
 * the WXAPIFactory stub turns into onResp. The tests then check the text shown, the pay result
 * line the game hears and the delayed close. Here success maps to game code 0 and cancel to 1, the
 * reverse of the share callback.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evvezo.goldenCity.utils.PayResultUtils;
import com.evvezo.goldenCity.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class WXPayEntryTest extends GoldCityTestBase {
    private static WXPayEntryActivity reply(int errCode) {
        // setup() runs create, start and resume, so the reply has been handled before the activity
        // is returned.
        return Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra("errCode", errCode)).setup().get();
    }

    private static String shown(WXPayEntryActivity screen) {
        return ((TextView) screen.findViewById(R.id.wx_result_txt)).getText().toString();
    }

    @Test
    public void paidReplyTellsGameAndClosesAfterTwoSeconds() {
        WXPayEntryActivity screen = reply(0);
        assertEquals("支付成功", shown(screen));
        assertEquals(List.of("callbackPayResult 0"), CocosGame.heard);
        // Back is expected to be consumed while the result shows, so only the screen's own timer
        // closes it.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Idling 1900 ms and then 100 ms more pins the close to the 2000 ms mark: not finishing at
        // 1900, finishing by 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledReplyTellsGameFail() {
        assertEquals("取消支付", shown(reply(-2)));
        assertEquals(List.of("callbackPayResult 1"), CocosGame.heard);
    }

    @Test
    public void wechatPayIsNotSupportedHere() {
        // The WXAPIFactory stub reports 0 for the installed WeChat, and support is expected to be
        // false.
        assertFalse(PayResultUtils.isPaySupportedToWx());
    }
}
