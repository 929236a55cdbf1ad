// Stand-in for the floating action button library's FloatingActionButton (com.melnykov.fab): a small working replacement written from the app's calls.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;

/** A round button that hides while its list scrolls down and shows again when it scrolls up. */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // A fixed colour; the library reads colour and size from XML attributes.
        circle.setColor(0xFF2196F3);
        setBackground(circle);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Hides the button while the list scrolls down and shows it when it scrolls up. */
    public void attachToListView(AbsListView list) {
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirst;
            private int lastTop;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                int top = view.getChildCount() > 0 ? view.getChildAt(0).getTop() : 0;
                if (first != lastFirst || top != lastTop) {
                    boolean down = first != lastFirst ? first > lastFirst : top < lastTop;
                    // Switches at once; the library slides the button out of view and back.
                    setVisibility(down ? View.INVISIBLE : View.VISIBLE);
                }
                lastFirst = first;
                lastTop = top;
            }
        });
    }
}
