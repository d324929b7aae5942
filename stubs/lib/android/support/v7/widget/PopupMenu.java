// Stand-in for the old support library's PopupMenu (not served by any registry): the framework's
// PopupMenu does the work, and its OnMenuItemClickListener is inherited.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
