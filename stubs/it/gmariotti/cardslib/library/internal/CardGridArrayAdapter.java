// Stand-in for the card library's CardGridArrayAdapter (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

import java.util.List;

/** Shows cards in a grid; it works just as {@link CardArrayAdapter}. */
public class CardGridArrayAdapter extends CardArrayAdapter {

    public CardGridArrayAdapter(Context context, List<Card> cards) {
        super(context, cards);
    }
}
