// Stand-in for the device's media scanner service behind MediaScannerConnection.scanFile (a device
// isn't rebuilt here): MediaScanner scans each path, then the callback comes on the main thread.
package device;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : paths) {
            Uri uri = MediaScanner.scan(context, path);
            if (callback != null) {
                main.post(() -> callback.onScanCompleted(path, uri));
            }
        }
    }
}
