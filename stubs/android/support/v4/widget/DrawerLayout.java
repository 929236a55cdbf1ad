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
        if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
            child.setVisibility(GONE);
        }
    }

    /** openDrawer(View). */
    public void h(View drawerView) {
        drawerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.a(drawerView);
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
                h(child);
            } else {
                child.setVisibility(GONE);
                if (listener != null) {
                    listener.b(child);
                }
            }
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public interface DrawerListener {
        /** onDrawerOpened(View). */
        void a(View drawerView);

        /** onDrawerClosed(View). */
        void b(View drawerView);
    }
}
