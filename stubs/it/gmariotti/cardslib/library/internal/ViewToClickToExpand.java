// Stand-in for the card library's ViewToClickToExpand (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

/** Says which part of a card toggles its expansion when tapped. */
public class ViewToClickToExpand {

    /** The card parts that can be tapped to expand. */
    public enum CardElementUI {
        /**
         * The library's enum also names other parts, such as HEADER and THUMBNAIL; this stub has
         * only CARD.
         */
        CARD
    }

    CardElementUI element;

    private ViewToClickToExpand() {
    }

    public static ViewToClickToExpand builder() {
        return new ViewToClickToExpand();
    }

    /** Same as {@link #builder}. */
    public static ViewToClickToExpand a() {
        return builder();
    }

    /** highlightView: the stand-in draws no highlight, so the flag is not kept. */
    public ViewToClickToExpand a(boolean highlight) {
        return this;
    }

    public ViewToClickToExpand setupCardElement(CardElementUI element) {
        this.element = element;
        return this;
    }

    /** Same as {@link #setupCardElement}. */
    public ViewToClickToExpand a(CardElementUI element) {
        return setupCardElement(element);
    }
}
