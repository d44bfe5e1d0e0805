/*
 * Plays a share from the game call through to the platform's reply. AppActivity.share starts an
 * ACTION_SEND intent. Building the WeChat or Weibo entry activity with an errCode extra then
 * stands in for the platform's answer. Each test checks the toast and the line the game hears, and
 * the WeChat test also checks the saveShare request the stub server receives.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvezo.goldenCity.umeng.WBShareActivity;
import com.evvezo.goldenCity.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShareTest extends GoldCityTestBase {
    @Test
    public void wechatShareDoneTellsGameAndBackend() throws Exception {
        launch();
        AppActivity.share(7, 0, "来抢钱", "https://example.org/s");
        Intent send = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("来抢钱 https://example.org/s", send.getStringExtra(Intent.EXTRA_TEXT));
        // errCode 0 is the success reply; the entry activity reads it from this extra.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("errCode", 0)).setup();
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("callbackShareResult 1"), CocosGame.heard);
        // The saveShare request is polled with waitFor rather than read at once, since it need not
        // have arrived when the toast shows.
        waitFor(() -> server.last("user/saveShare") != null);
        // The first argument of share, 7, is expected back as the user_id form field.
        assertEquals("7", server.last("user/saveShare").params.get("user_id"));
    }

    @Test
    public void weiboShareCancelledTellsGame() {
        launch();
        AppActivity.share(7, 2, "来抢钱", "https://example.org/s");
        // -2 is the cancel reply; the game then hears result 0, where a successful share gives 1.
        Robolectric.buildActivity(WBShareActivity.class, new Intent().putExtra("errCode", -2)).setup();
        assertEquals("分享取消了", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("callbackShareResult 0"), CocosGame.heard);
    }
}
