package com.ralvibex.maxplayer.ActivitiesUI;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.ralvibex.maxplayer.util.AdConfig;
import com.ralvibex.maxplayer.util.ScreenConfig;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import device.MediaScanner;
import device.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device for one test: the media store stand-in, storage the test fills with sample videos,
 * tasks run in place, and the app's shared state as at a fresh start.
 */
class DeviceRule extends ExternalResource {
    final TemporaryFolder storage = new TemporaryFolder();
    Application app;
    private MediaStoreProvider mediaStore;

    @Override
    protected void before() throws Throwable {
        storage.create();
        app = RuntimeEnvironment.getApplication();
        mediaStore = MediaScanner.install(app);
        // AsyncTask work runs at once on the thread that starts it, so its results are in place
        // once the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics outlive a test, so each is set back here; otherwise one test's selection,
        // pause or screen state would carry into the next.
        VideoAlbumListActivity.isSelectionMode = false;
        VideoGalleryActivity.isSelectionMode = false;
        AdConfig.savedPosition = 0;
        AdConfig.paused = false;
        ScreenConfig.overlayState = 0;
        ScreenConfig.playState = 0;
    }

    @Override
    protected void after() {
        // Undoes the executor override made in before().
        ShadowPausedAsyncTask.reset();
        mediaStore.shutdown();
        storage.delete();
    }

    void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Copies sample videos into folder (made under storage), indexes the folder and returns it. */
    File folder(String folder, String... samples) throws IOException {
        File dir = new File(storage.getRoot(), folder);
        dir.mkdirs();
        for (String sample : samples) {
            try (InputStream in = getClass().getResourceAsStream("/videos/" + sample)) {
                // Without REPLACE_EXISTING the copy throws if the file exists, so a sample goes
                // into a folder once per test; a missing resource gives a null stream and the copy
                // throws.
                Files.copy(in, new File(dir, sample).toPath());
            }
        }
        MediaScanner.scan(app, dir.getPath());
        return dir;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
