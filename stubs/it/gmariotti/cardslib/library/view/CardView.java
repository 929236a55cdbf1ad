// Stand-in for the card library's CardView (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.widget.LinearLayout;

/**
 * The view of one card: a light, slightly rounded vertical box. The card fills it in
 * (header row, thumbnail, inner layout, expand area) each time an adapter binds it.
 */
public class CardView extends LinearLayout {

    public CardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int margin = Math.round(4 * density);
        int padding = Math.round(8 * density);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFFFFFFF);
        box.setStroke(Math.max(1, Math.round(density)), 0xFFDDDDDD);
        box.setCornerRadius(4 * density);
        setBackground(new InsetDrawable(box, margin));
        setPadding(margin + padding, margin + padding, margin + padding, margin + padding);
    }
}
