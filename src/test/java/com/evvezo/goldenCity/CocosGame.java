/*
 * Replaces AppActivity's static game callbacks with methods that print each call and add it to
 * heard as its name followed by its arguments; the tests read and clear that list.
 */
package com.evvezo.goldenCity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's C++ side: records and prints each native callback of AppActivity.
 */
@Implements(AppActivity.class)
public class CocosGame extends ShadowActivity {
    /**
     * A copy-on-write list, because callbacks can arrive on other threads while a test reads it;
     * GoldCityTestBase clears it before each test.
     */
    public static final List<String> heard = new CopyOnWriteArrayList<String>();

    private static void hear(String call) {
        System.out.println("game hears " + call);
        heard.add(call);
    }

    @Implementation
    protected static void callbackChoseTime(String chosenTime) {
        hear("callbackChoseTime " + chosenTime);
    }

    @Implementation
    protected static void callbackImageName(String fileName, String path) {
        // The parts are joined with spaces, and ImageUploadTest splits on spaces expecting exactly
        // name then path, so a space inside either would shift the parts.
        hear("callbackImageName " + fileName + " " + path);
    }

    @Implementation
    protected static void callbackPayResult(int resultCode) {
        hear("callbackPayResult " + resultCode);
    }

    @Implementation
    protected static void callbackShareResult(int resultCode) {
        hear("callbackShareResult " + resultCode);
    }
}
