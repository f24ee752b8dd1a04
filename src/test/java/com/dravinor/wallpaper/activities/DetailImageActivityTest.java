/*
 * Drives the image detail screen for image 13 against the backend each test starts. It covers
 * showing the image, downloading with and without storage permission, setting the image as
 * wallpaper, sharing, and marking a favorite. Each test opens the screen through openImage, which
 * waits for the loading spinner to turn invisible so the image views are filled before any
 * assertion runs. Permission results are fed in by calling onRequestPermissionsResult directly.
 * grantStorage makes the later permission checks pass. Toast text and started intents are read
 * through Robolectric's shadows.
 */
package com.dravinor.wallpaper.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravinor.wallpaper.BackendTestBase;
import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.models.firebase.UserModel;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DetailImageActivityTest extends BackendTestBase {
    /**
     * Both storage permissions, in the order the permission-result calls below pass them. Each
     * grant array there has one entry per permission.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The image screen of image 13 (file n3.png), once its image has loaded. */
    private static DetailImageActivity openImage() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailImageActivity.class)
                .putExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL, "13");
        DetailImageActivity detail = Robolectric.buildActivity(DetailImageActivity.class, intent).setup().get();
        // The test treats the spinner becoming INVISIBLE as the end of the image load. Waiting on
        // it keeps the assertions from running before the image has arrived.
        waitUntil(() -> detail.findViewById(R.id.pbLoadingDetailImage).getVisibility() == View.INVISIBLE);
        return detail;
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The place a download is expected to land: the public Pictures directory, under the image's
     * file name as the backend serves it.
     */
    private static File downloaded() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "n3.png");
    }

    @Test
    public void showsTheImageWithItsTitle() throws Exception {
        DetailImageActivity detail = openImage();
        assertEquals("Still lake mirroring the mountain peaks", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.ivResultImage)).getDrawable());
        assertNotNull(((ImageView) detail.findViewById(R.id.ivBackgroundBlur)).getDrawable());
    }

    @Test
    public void downloadSavesTheImageAfterThePermission() throws Exception {
        DetailImageActivity detail = openImage();
        click(detail.findViewById(R.id.imgDownload));
        // Without the permission, the first tap only requests it. The request code read here is
        // the one the result callback below has to be given.
        assertEquals(222, shadowOf(detail).getLastRequestedPermission().requestCode);

        grantStorage();
        // grantStorage runs before this callback, so any permission check the screen makes after
        // it also sees both permissions as granted.
        detail.onRequestPermissionsResult(222, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitForToast("Download image done !");
        // The saved file must be the same size as the file the backend serves from its files
        // directory.
        assertEquals(Files.size(Paths.get("stubs/backend/files/n3.png")), downloaded().length());
    }

    @Test
    public void downloadTellsOfADeniedPermissionAndOfAFailure() throws Exception {
        DetailImageActivity detail = openImage();
        click(detail.findViewById(R.id.imgDownload));
        detail.onRequestPermissionsResult(222, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please accept permission to download image !", ShadowToast.getTextOfLatestToast());

        grantStorage();
        // Stopping the backend after the image is on screen makes the next download fail.
        // waitUntil(() -> true) runs the main looper once so pending work settles before the tap.
        backend.stop();
        waitUntil(() -> true);
        click(detail.findViewById(R.id.imgDownload));
        waitForToast("Download image fail !");
    }

    @Test
    public void setAsWallpaperOffersTheSavedFile() throws Exception {
        grantStorage();
        DetailImageActivity detail = openImage();
        click(detail.findViewById(R.id.btnSetWallpaper));
        // The chooser only appears once the image has been saved, so the test polls for it instead
        // of reading it right after the click.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The attach intent points at the same file a download writes to. The length check below
        // shows the file was written before the chooser was offered.
        assertEquals(Uri.fromFile(downloaded()), attach.getData());
        assertTrue(downloaded().length() > 0);
    }

    @Test
    public void shareOffersTheAppNameAndTheLink() throws Exception {
        DetailImageActivity detail = openImage();
        click(detail.findViewById(R.id.imgShare));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals("Wallpaper", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected text comes from the same linkDynamic call, using the backend's file URL and
        // the image id. So the test pins the inputs, not the link's format.
        assertEquals(MyApplication.linkDynamic(backend.baseUrl() + "files/n3.png", "13"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favoriteIsStoredForTheUser() throws Exception {
        // The favorite is stored for whichever user the application holds, so a user with a known
        // id is set before the screen opens.
        UserModel user = new UserModel();
        user.setIdUser("user-5");
        MyApplication.getInstance().setUserModel(user);
        click(openImage().findViewById(R.id.imgFavorites));
        waitForToast("Favorites Success!");
        // Reading the favorites back through the backend's query shows the record was really
        // written with image id 13, not just that a toast appeared.
        String favorites = http("GET", "favorites.json?idUser=user-5", null);
        assertTrue(favorites, favorites.contains("\"id_image\":\"13\""));
    }
}
