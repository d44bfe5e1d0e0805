package com.evvezo.goldenCity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches AppActivity with the log on stdout, then charges 2 as the game would, and
 * prints what the game receives. Run with mvn -B test -Dtest=StartApp.
 */
public class StartApp extends GoldCityTestBase {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        launch();
        idle();
        AppActivity.setChargeParam(1, 2f, 1, 0, "GoldCity", "10086", "", "充值", "金币");
        waitFor(() -> !CocosGame.heard.isEmpty());
    }
}
