// Stand-in for the card library's Card (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.view.CardView;

import java.util.Set;

/** One card: an optional header, thumbnail, inner layout and expand area, plus its listeners. */
public class Card extends BaseCard {

    /** Called after the card has expanded. */
    public interface OnExpandAnimatorEndListener {
        /** Ordinary name; implement this one or {@link #a}. */
        default void onExpandEnd(Card card) {
        }

        /** Short name; the card calls this one. */
        default void a(Card card) {
            onExpandEnd(card);
        }
    }

    /** Called after the card has collapsed. */
    public interface OnCollapseAnimatorEndListener {
        /** Ordinary name; implement this one or {@link #a}. */
        default void onCollapseEnd(Card card) {
        }

        /** Short name; the card calls this one. */
        default void a(Card card) {
            onCollapseEnd(card);
        }
    }

    /** Called on a long press on the card; returns whether it was handled. */
    public interface OnLongCardClickListener {
        /** Ordinary name; implement this one or {@link #a}. */
        default boolean onLongClick(Card card, View view) {
            return false;
        }

        /** Short name; the card calls this one. */
        default boolean a(Card card, View view) {
            return onLongClick(card, view);
        }
    }

    /** Called on a tap on a card that does not expand on tap. */
    public interface OnCardClickListener {
        void onClick(Card card, View view);
    }

    private boolean expanded;
    private CardHeader header;
    private CardExpand expand;
    private CardThumbnail thumbnail;
    private ViewToClickToExpand viewToClickToExpand;
    private OnExpandAnimatorEndListener expandListener;
    private OnCollapseAnimatorEndListener collapseListener;
    private OnLongCardClickListener longClickListener;
    private OnCardClickListener clickListener;

    /** The view showing this card now, or null. */
    CardView view;
    /** Ids a CardCursorAdapter keeps expanded across rebinds; null outside one. */
    Set<String> expandedIds;

    public Card(Context context) {
        this(context, 0);
    }

    public Card(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    /** Sets whether the card is shown expanded (setExpanded). */
    public void b(boolean expanded) {
        this.expanded = expanded;
    }

    public void addCardHeader(CardHeader header) {
        this.header = header;
        if (header != null) {
            header.mParentCard = this;
        }
    }

    /** Same as {@link #addCardHeader}. */
    public void a(CardHeader header) {
        addCardHeader(header);
    }

    public void addCardExpand(CardExpand expand) {
        this.expand = expand;
        if (expand != null) {
            expand.mParentCard = this;
        }
    }

    /** Same as {@link #addCardExpand}. */
    public void a(CardExpand expand) {
        addCardExpand(expand);
    }

    public void addCardThumbnail(CardThumbnail thumbnail) {
        this.thumbnail = thumbnail;
        if (thumbnail != null) {
            thumbnail.mParentCard = this;
        }
    }

    public void setViewToClickToExpand(ViewToClickToExpand viewToClickToExpand) {
        this.viewToClickToExpand = viewToClickToExpand;
    }

    /** Same as {@link #setViewToClickToExpand}. */
    public void a(ViewToClickToExpand viewToClickToExpand) {
        setViewToClickToExpand(viewToClickToExpand);
    }

    public void setOnExpandAnimatorEndListener(OnExpandAnimatorEndListener listener) {
        expandListener = listener;
    }

    /** Same as {@link #setOnExpandAnimatorEndListener}. */
    public void a(OnExpandAnimatorEndListener listener) {
        setOnExpandAnimatorEndListener(listener);
    }

    public void setOnCollapseAnimatorEndListener(OnCollapseAnimatorEndListener listener) {
        collapseListener = listener;
    }

    /** Same as {@link #setOnCollapseAnimatorEndListener}. */
    public void a(OnCollapseAnimatorEndListener listener) {
        setOnCollapseAnimatorEndListener(listener);
    }

    public void setOnLongClickListener(OnLongCardClickListener listener) {
        longClickListener = listener;
    }

    /** Same as {@link #setOnLongClickListener}. */
    public void a(OnLongCardClickListener listener) {
        setOnLongClickListener(listener);
    }

    public void setOnClickListener(OnCardClickListener listener) {
        clickListener = listener;
    }

    /** Rebuilds the view showing this card, e.g. after the header's button drawable changed. */
    public void notifyDataSetChanged() {
        if (view != null) {
            bind(view);
        }
    }

    /** Toggles expansion as a tap does, then calls the expand or collapse listener. */
    public void doToggleExpand() {
        // Flips at once and calls the listener straight away; the library animates the expand area
        // and calls the listener when the animation ends.
        expanded = !expanded;
        if (expandedIds != null) {
            if (expanded) {
                expandedIds.add(I());
            } else {
                expandedIds.remove(I());
            }
        }
        if (view != null) {
            bind(view);
        }
        if (expanded && expandListener != null) {
            expandListener.a(this);
        } else if (!expanded && collapseListener != null) {
            collapseListener.a(this);
        }
    }

    /** Fills cardView with this card's parts and listeners; the view's previous card lets go of it. */
    void bind(CardView cardView) {
        Object previous = cardView.getTag();
        if (previous instanceof Card && previous != this && ((Card) previous).view == cardView) {
            ((Card) previous).view = null;
        }
        cardView.setTag(this);
        view = cardView;

        cardView.removeAllViews();
        if (header != null) {
            cardView.addView(header.buildRow(cardView));
        }
        if (thumbnail != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            cardView.addView(thumbnail.buildView(cardView), params);
        }
        View inner = buildView(cardView);
        if (inner != null) {
            cardView.addView(inner);
        }
        if (expand != null) {
            View area = expand.buildView(cardView);
            area.setVisibility(expanded ? View.VISIBLE : View.GONE);
            cardView.addView(area);
        }

        // Only a whole-card target expands on tap; a header, thumbnail or custom view set as the
        // target does nothing here, unlike the library.
        boolean tapExpands = viewToClickToExpand != null
                && viewToClickToExpand.element == ViewToClickToExpand.CardElementUI.CARD;
        cardView.setOnClickListener(v -> {
            if (tapExpands) {
                doToggleExpand();
            } else if (clickListener != null) {
                clickListener.onClick(this, v);
            }
        });
        cardView.setClickable(tapExpands || clickListener != null);
        cardView.setOnLongClickListener(v -> longClickListener != null && longClickListener.a(this, v));
        cardView.setLongClickable(longClickListener != null);
    }
}
