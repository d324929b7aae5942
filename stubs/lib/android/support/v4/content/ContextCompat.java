// Stand-in for the old support library's ContextCompat (not served by any registry): the one
// member the app calls, handed on to the framework.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
