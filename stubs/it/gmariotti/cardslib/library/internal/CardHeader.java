// Stand-in for the card library's CardHeader (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** The title row of a card, with an optional "other" button at its end. */
public class CardHeader extends BaseCard {

    /** Called when the header's "other" button is tapped. */
    public interface OnClickCardHeaderOtherButtonListener {
        /** Ordinary name; implement this one or {@link #a}. */
        default void onButtonItemClick(Card card, View view) {
        }

        /** Short name; the card calls this one. */
        default void a(Card card, View view) {
            onButtonItemClick(card, view);
        }
    }

    private boolean otherButtonVisible;
    private int otherButtonDrawable;
    private OnClickCardHeaderOtherButtonListener otherButtonListener;

    public CardHeader(Context context) {
        this(context, 0);
    }

    public CardHeader(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    /** Shows or hides the "other" button (setOtherButtonVisible). */
    public void b(boolean visible) {
        otherButtonVisible = visible;
    }

    /** Sets the "other" button's drawable resource (setOtherButtonDrawable). */
    public void a(int drawableRes) {
        otherButtonDrawable = drawableRes;
    }

    public void setOtherButtonClickListener(OnClickCardHeaderOtherButtonListener listener) {
        otherButtonListener = listener;
    }

    /** Same as {@link #setOtherButtonClickListener}. */
    public void a(OnClickCardHeaderOtherButtonListener listener) {
        setOtherButtonClickListener(listener);
    }

    /** The stand-in has no overflow menu, so there is nothing to show. */
    public void setButtonOverflowVisible(boolean visible) {
    }

    @Override
    View defaultView(Context context) {
        return textView(context);
    }

    /** Builds the header row: the title view, then the "other" button if it is visible. */
    View buildRow(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(buildView(parent),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (otherButtonVisible) {
            ImageButton button = new ImageButton(parent.getContext());
            button.setBackground(null);
            if (otherButtonDrawable != 0) {
                button.setImageResource(otherButtonDrawable);
            }
            button.setOnClickListener(v -> {
                if (otherButtonListener != null) {
                    otherButtonListener.a(mParentCard, v);
                }
            });
            row.addView(button);
        }
        return row;
    }
}
