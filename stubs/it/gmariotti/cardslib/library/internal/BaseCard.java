// Stand-in for the card library's BaseCard (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What Card, CardHeader, CardExpand and CardThumbnail share: id, title, context and inner layout. */
public abstract class BaseCard {

    /** The card this part was added to (set by Card's add methods); null on a Card itself. */
    public Card mParentCard;

    private final Context context;
    private final int innerLayout;
    private String id;
    private String title;

    /** @param innerLayout layout resource for this part's view, or 0 for the built-in view */
    protected BaseCard(Context context, int innerLayout) {
        this.context = context;
        this.innerLayout = innerLayout;
    }

    /** Sets the id (setId). */
    public void b(String id) {
        this.id = id;
    }

    /** Returns the id (getId). */
    public String I() {
        return id;
    }

    /** Sets the title (setTitle). */
    public void a(String title) {
        this.title = title;
    }

    /** Returns the title (getTitle). */
    public String G() {
        return title;
    }

    /** Returns the context given to the constructor. */
    public Context getContext() {
        return context;
    }

    /** Fills in this part's view once it is built: a TextView gets the title. */
    public void setupInnerViewElements(ViewGroup parent, View view) {
        if (view instanceof TextView) {
            ((TextView) view).setText(G());
        }
    }

    /** Builds this part's view: the inner layout inflated, else {@link #defaultView}; then setupInnerViewElements. */
    View buildView(ViewGroup parent) {
        View view = innerLayout != 0
                ? LayoutInflater.from(parent.getContext()).inflate(innerLayout, parent, false)
                : defaultView(parent.getContext());
        if (view != null) {
            setupInnerViewElements(parent, view);
        }
        return view;
    }

    /** The view used when there is no inner layout; null for none. */
    View defaultView(Context context) {
        return null;
    }

    /** A dark 16sp TextView for titles. */
    static TextView textView(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(16);
        text.setTextColor(0xFF212121);
        return text;
    }
}
