/*
 * Follows openWebView from the game's call to WebWindowActivity. The started intent is checked for
 * its target class and then replayed into a built activity, whose WebView should hold the URL. The
 * back, forward, refresh and close buttons are then pressed in turn.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evvezo.goldenCity.view.WebWindowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebWindowTest extends GoldCityTestBase {
    @Test
    public void windowLoadsPageAndButtonsDriveIt() {
        launch();
        AppActivity.openWebView("https://example.org/a");
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(WebWindowActivity.class.getName(), open.getComponent().getClassName());
        WebWindowActivity window = Robolectric.buildActivity(WebWindowActivity.class, open).setup().get();
        WebView web = window.findViewById(R.id.web_content);
        assertEquals("https://example.org/a", web.getUrl());
        // Pushing each page into the shadow's history gives goBack and goForward entries to move
        // between.
        shadowOf(web).pushEntryToHistory("https://example.org/a");
        web.loadUrl("https://example.org/b");
        shadowOf(web).pushEntryToHistory("https://example.org/b");
        window.findViewById(R.id.web_goback).performClick();
        assertEquals("https://example.org/a", web.getUrl());
        window.findViewById(R.id.web_goforward).performClick();
        assertEquals("https://example.org/b", web.getUrl());
        window.findViewById(R.id.web_refash).performClick();
        // The shadow counts reloads instead of performing them, so one click should make the count
        // 1.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        window.findViewById(R.id.bt_finish).performClick();
        assertTrue(window.isFinishing());
    }
}
