// Stand-in for the card library's CardThumbnail (it.gmariotti.cardslib): a small working replacement written from the app's calls.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** A card's picture, shown from a drawable resource. */
public class CardThumbnail extends BaseCard {

    private int drawableRes;

    public CardThumbnail(Context context) {
        super(context, 0);
    }

    public void setDrawableResource(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    View defaultView(Context context) {
        ImageView image = new ImageView(context);
        if (drawableRes != 0) {
            image.setImageResource(drawableRes);
        }
        return image;
    }
}
