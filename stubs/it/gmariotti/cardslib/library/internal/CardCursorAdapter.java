// Stand-in for the card library's CardCursorAdapter (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import it.gmariotti.cardslib.library.view.CardView;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows one card per cursor row. Cards are rebuilt on every bind, so the adapter keeps the ids of
 * expanded cards and re-expands them.
 */
public abstract class CardCursorAdapter extends CursorAdapter {

    private final Context context;
    private final Set<String> expandedIds = new HashSet<>();

    public CardCursorAdapter(Context context) {
        super(context, null, 0);
        this.context = context;
    }

    /** Builds the card for the cursor's current row. */
    protected abstract Card getCardFromCursor(Cursor cursor);

    /** Returns the context given to the constructor. */
    protected Context getContext() {
        return context;
    }

    /** Shows the card with this id expanded. */
    public void setExpanded(String id) {
        expandedIds.add(id);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row view is built in code here, not inflated from the library's card layout.
        return new CardView(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Card card = getCardFromCursor(cursor);
        if (expandedIds.contains(card.I())) {
            card.b(true);
        }
        card.expandedIds = expandedIds;
        card.bind((CardView) view);
    }
}
