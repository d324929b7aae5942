// Stand-in for the device's media scanner service behind MediaScannerConnection.scanFile (a device
// isn't rebuilt here): MediaScanner scans each path and the callback comes on the scanner's own
// thread, which has no looper, as the service's callback thread on the device. scanFile returns
// once that thread is done, and what ends that thread ends the app, so it is thrown on here.
package device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) throws InterruptedException {
        Throwable[] failure = new Throwable[1];
        Thread scanner = new Thread(() -> {
            for (String path : paths) {
                Uri uri = MediaScanner.scan(context, path);
                if (callback != null) {
                    callback.onScanCompleted(path, uri);
                }
            }
        }, "media scanner");
        scanner.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        scanner.start();
        // Waits for the whole scan, where the real scanFile returns at once and calls back later.
        scanner.join();
        if (failure[0] != null) {
            throw new IllegalStateException("The app crashed on the scanner's thread", failure[0]);
        }
    }
}
