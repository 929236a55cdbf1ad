// Stand-in for the card library's CardArrayAdapter (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import it.gmariotti.cardslib.library.view.CardView;

import java.util.List;

/** Shows a list of cards, one CardView each; every card keeps its own expanded flag. */
public class CardArrayAdapter extends ArrayAdapter<Card> {

    public CardArrayAdapter(Context context, List<Card> cards) {
        super(context, 0, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This stub builds a plain CardView in code instead of inflating the library's card row
        // layout.
        CardView view = convertView instanceof CardView
                ? (CardView) convertView : new CardView(getContext());
        getItem(position).bind(view);
        return view;
    }
}
