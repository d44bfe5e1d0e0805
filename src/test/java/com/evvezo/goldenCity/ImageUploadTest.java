/*
 * Drives the picture flow end to end. Each test writes a picture file, launches the activity and
 * calls selectImage. It then taps the first entry in the selector that was started and passes the
 * selector's result back to the game. The outcome is read from the first game callback, or from a
 * toast and the server's list of received requests.
 */
package com.evvezo.goldenCity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ImageUploadTest extends GoldCityTestBase {
    private static File picture(String name) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return new File(folder, name);
    }

    /** A PNG of noise, which does not compress. */
    private static File picture(int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeded with the side length, so each size always gives the same pixels and the same
        // file.
        Random noise = new Random(side);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                image.setRGB(x, y, noise.nextInt());
            }
        }
        // Named by its side length: 800 gives p800.png.
        File file = picture("p" + side + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Opens the selector that selectImage started, taps the only picture and hands back the answer. */
    private void choose() {
        Intent pick = shadowOf(game).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // Assumes the selector's content view holds the image list as its first child;
        // performItemClick(0) picks the first entry.
        ListView list = (ListView) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(list).performItemClick(0);
        // Robolectric does not return the result by itself; receiveResult delivers the selector's
        // result code and intent to game, as onActivityResult would.
        shadowOf(game).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private File uploaded() throws Exception {
        // Waits for the first game callback, which must be callbackImageName with a file name
        // equal to the last part of its path.
        waitFor(() -> !CocosGame.heard.isEmpty());
        String[] call = CocosGame.heard.get(0).split(" ");
        assertEquals("callbackImageName", call[0]);
        File stored = new File(call[2]);
        assertEquals(stored.getName(), call[1]);
        return stored;
    }

    @Test
    public void permissionThenPickedPictureIsUploaded() throws Exception {
        File original = picture(40);
        launch();
        AppActivity.selectImage();
        // Without a grant made beforehand, selectImage first asks for write access; the grant is
        // then fed back with request code 1.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        game.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        choose();
        // A 40x40 noise PNG is far under the 1024 * 1024 byte limit in ImageCompressUtil, so the
        // uploaded file is expected to be byte-for-byte the same size.
        assertEquals(original.length(), uploaded().length());
    }

    @Test
    public void largePictureArrivesSmaller() throws Exception {
        File original = picture(800);
        // Random RGB pixels barely compress: the raw 800*800*3 = 1,920,000 bytes keep the PNG
        // above 1 MiB, so it must be shrunk before upload.
        assertTrue(original.length() > 1024 * 1024);
        // Granting up front skips the permission request, so choose can follow selectImage
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        AppActivity.selectImage();
        choose();
        assertTrue(uploaded().length() < original.length());
    }

    @Test
    public void emptyFileIsRefused() throws Exception {
        picture("empty.png").createNewFile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        AppActivity.selectImage();
        choose();
        // idle lets the refusal toast show; the server must have received no request at all.
        idle();
        assertEquals("请选择正确的图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received.isEmpty());
    }
}
