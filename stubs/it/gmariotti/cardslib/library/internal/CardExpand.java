// Stand-in for the card library's CardExpand (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The area a card shows only while it is expanded. */
public class CardExpand extends BaseCard {

    public CardExpand(Context context) {
        this(context, 0);
    }

    public CardExpand(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    @Override
    View defaultView(Context context) {
        TextView text = textView(context);
        text.setTextColor(0xFF424242);
        text.setPadding(0, Math.round(8 * context.getResources().getDisplayMetrics().density), 0, 0);
        return text;
    }
}
