/*
 * Runs the folder list screen under Robolectric against a chosen folder of videos and reports what
 * it shows. The folder is installed into MediaScanner and scanned, read permission is granted, and
 * async tasks are set to run inline. All of this happens before the activity is built, so its
 * loaders find the videos and finish at once. The looper is then drained, each laid-out row is
 * printed and the window is drawn into a PNG.
 */
package start;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvibex.maxplayer.ActivitiesUI.VideoAlbumListActivity;
import com.ralvibex.maxplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.OutputStream;

import device.MediaScanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the launcher on Robolectric after the device stand-in has indexed the folder of
 * videos named by -Dvideos, prints what the folder list shows and saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String videos = System.getProperty("videos");
        // Without the property there is nothing to scan, so the run fails before any setup.
        if (videos == null) {
            throw new IllegalArgumentException("Name the folder of videos with -Dvideos=/path/to/folder");
        }
        MediaScanner.install(RuntimeEnvironment.getApplication());
        MediaScanner.scan(RuntimeEnvironment.getApplication(), videos);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each task's background work now runs on the calling thread, so the album loader finishes
        // during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        Activity activity = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        // Draining the main looper delivers posted results and layout, so the rows exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Folders: " + ((TextView) activity.findViewById(R.id.total_folder)).getText());
        ListView list = activity.findViewById(R.id.gcGridViewServices);
        // Only children the list has laid out are printed, so rows past the visible area are left
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.gcTextViewServiceTitle)).getText()
                    + "  " + ((TextView) row.findViewById(R.id.gcTextCounter)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; drawing real pixels relies on the
        // native graphics mode set on the class.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/folder-list.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/folder-list.png");
    }
}
