// Stand-in for the card library's CardListView (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

/** A ListView of cards; card adapters go in through the inherited setAdapter. */
public class CardListView extends ListView {

    public CardListView(Context context) {
        super(context);
    }

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows an adapter that wraps the card adapter, e.g. a sectioned one. */
    public void setExternalAdapter(ListAdapter adapter, CardArrayAdapter cardAdapter) {
        // The cardAdapter argument is ignored here, while the library's version also keeps it and
        // links it to this list.
        setAdapter(adapter);
    }
}
