// Stand-in for the card library's CardSection (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.prototypes;

/** A section title shown in a sectioned card list before the card at firstPosition. */
public class CardSection {

    final int firstPosition;
    private final CharSequence title;

    /** @param firstPosition position, in the card adapter, of the section's first card */
    public CardSection(int firstPosition, CharSequence title) {
        this.firstPosition = firstPosition;
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
