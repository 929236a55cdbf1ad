// Stand-in for the card library's SectionedCardAdapter (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.prototypes;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a card adapter and puts section views between its cards. Sections are keyed by their
 * position in the combined list: (0,"Vowels") and (5,"Consonants") land at positions 0 and 6.
 */
public abstract class SectionedCardAdapter extends BaseAdapter {

    /** Marks views inflated from the section layout. */
    private static final Object SECTION_TAG = new Object();

    private final Context context;
    private final int sectionLayoutId;
    private final CardArrayAdapter cardAdapter;
    private SparseArray<CardSection> sections = new SparseArray<>();

    public SectionedCardAdapter(Context context, int sectionLayoutId, CardArrayAdapter cardAdapter) {
        this.context = context;
        this.sectionLayoutId = sectionLayoutId;
        this.cardAdapter = cardAdapter;
    }

    /** Sets the sections, sorted by first card position. */
    public void setCardSections(CardSection[] cardSections) {
        CardSection[] sorted = cardSections.clone();
        Arrays.sort(sorted, Comparator.comparingInt(section -> section.firstPosition));
        sections = new SparseArray<>();
        for (int i = 0; i < sorted.length; i++) {
            sections.put(sorted[i].firstPosition + i, sorted[i]);
        }
        notifyDataSetChanged();
    }

    /** Returns the sections keyed by list position. */
    public SparseArray<CardSection> getCardSections() {
        return sections;
    }

    /** Fills in a section view; convertView is the inflated section layout. */
    protected abstract View getSectionView(int position, View convertView, ViewGroup parent);

    private boolean isSection(int position) {
        return sections.indexOfKey(position) >= 0;
    }

    /** The card adapter position shown at this list position (not a section). */
    private int cardPosition(int position) {
        int before = 0;
        for (int i = 0; i < sections.size() && sections.keyAt(i) < position; i++) {
            before++;
        }
        return position - before;
    }

    @Override
    public int getCount() {
        return cardAdapter.getCount() + sections.size();
    }

    @Override
    public Object getItem(int position) {
        return isSection(position) ? sections.get(position) : cardAdapter.getItem(cardPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return cardAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position)
                ? cardAdapter.getViewTypeCount() : cardAdapter.getItemViewType(cardPosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isSection(position)) {
            return cardAdapter.getView(cardPosition(position), convertView, parent);
        }
        if (convertView == null || convertView.getTag() != SECTION_TAG) {
            convertView = LayoutInflater.from(context).inflate(sectionLayoutId, parent, false);
            convertView.setTag(SECTION_TAG);
        }
        return getSectionView(position, convertView, parent);
    }
}
