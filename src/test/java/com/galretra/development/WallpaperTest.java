/*
 * Opens the cropping screen on full/1.png and drives its menu. Save, share and set-as each write a
 * PNG under Pictures/<app name> and hand it on, and clicking the view at index 2 of the cropper's
 * parent sets the system wallpaper and finishes the screen. With the storage permission denied,
 * the screen asks for it on open, and the menu actions show a request dialog instead of writing or
 * starting anything. open() first waits for the cropper's image view to get a drawable, so each
 * test starts with the picture in place.
 */
package com.galretra.development;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.NoYouFall.things.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WallpaperTest extends AppTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    // As on a device, the public folders lie in the external storage, where the FileProvider's paths start.
    { ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); }
    /**
     * Must stay after the initializer block: Java runs field initializers and instance blocks in
     * textual order, so the Pictures folder is resolved only after the shadow has moved it.
     */
    final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));

    /**
     * Opens the screen with the picture's address, then waits up to 5 s more for the cropper's
     * first child to show a drawable.
     */
    SetAsWallpaperActivity open() {
        host.open(new Intent(app, SetAsWallpaperActivity.class).putExtra("IMAGE_URL", base + "full/1.png"));
        ((MyApplication) app).currentActivity = host.activity();
        SetAsWallpaperActivity screen = (SetAsWallpaperActivity) host.activity();
        host.run(100);
        for (int i = 0; i < 50 && ((ImageView) screen.cropImageView.getChildAt(0)).getDrawable() == null; i++) host.run(100);
        return screen;
    }

    @Test
    public void cropperSetsTheWallpaperAndSavesSharesAndSetsAsAPng() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetAsWallpaperActivity screen = open();
        assertNotNull(screen.cropImageView.getCroppedImage());

        shadowOf(screen).clickMenuItem(R.id.save_img);
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        // 0x89 followed by the letters PNG is the start of the PNG file signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 4));
        assertEquals("Image is saved in\n" + saved[0].getPath(), ShadowToast.getTextOfLatestToast());

        shadowOf(screen).clickMenuItem(R.id.share_img);
        // The share action starts a chooser; the wrapped ACTION_SEND carries the file as
        // EXTRA_STREAM, which is read here through the content resolver.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertArrayEquals(png, Arrays.copyOf(app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes(), 4));
        shadowOf(screen).clickMenuItem(R.id.set_img);
        Intent setAs = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertArrayEquals(png, Arrays.copyOf(app.getContentResolver().openInputStream(setAs.getData()).readAllBytes(), 4));
        // Save, share and set-as each left a file of their own.
        assertEquals(3, dir.listFiles().length);

        ((ViewGroup) screen.cropImageView.getParent()).getChildAt(2).performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) host.run(100);
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(ShadowToast.showedToast("Wallpaper Set"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingStoragePermissionIsAskedForAndNothingIsSaved() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetAsWallpaperActivity screen = open();
        // Opening the screen without the permission asks for it with request code 12345.
        assertEquals(12345, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(screen).clickMenuItem(R.id.save_img);
        shadowOf(screen).clickMenuItem(R.id.share_img);
        shadowOf(screen).clickMenuItem(R.id.set_img);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("REQUEST PERMISSION"));
        // The menu actions ask again with request code 1, start nothing and write no file.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(!dir.exists() || dir.listFiles().length == 0);
    }
}
