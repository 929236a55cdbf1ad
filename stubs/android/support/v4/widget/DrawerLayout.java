// Stand-in for the support library's DrawerLayout: a small working drawer. The child laid out with
// start gravity is the drawer; it is hidden until opened, shown over the content, and the listener
// is told when it opens or closes.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only exact START gravity hides a child as a drawer; the library also takes LEFT.
        if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
            child.setVisibility(GONE);
        }
    }

    public void openDrawer(View drawerView) {
        // Opens instantly and reports at once; the library animates the slide first.
        drawerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawerView);
        }
    }

    /** Opens the start drawer when it is closed, and closes it when it is open. */
    public void toggleDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity != Gravity.START) {
                continue;
            }
            if (child.getVisibility() != VISIBLE) {
                openDrawer(child);
            } else {
                child.setVisibility(GONE);
                if (listener != null) {
                    listener.onDrawerClosed(child);
                }
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
