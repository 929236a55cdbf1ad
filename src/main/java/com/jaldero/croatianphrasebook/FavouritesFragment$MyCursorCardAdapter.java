/*
 * Turns each favouritesTable row into an expandable card, passing the row's _id to card.b. The
 * header's other-button listener stores the header text in fragment.pendingDeleteText and runs
 * FavouritesFragment$InsertTask, which deletes that row and reloads the list. Expanding a card
 * looks up the row's soundtext by id and plays that raw clip through the fragment's shared
 * mediaPlayer. Collapsing stops the clip. Both listeners keep fragment.expandedPositions in step
 * with the open cards.
 */
package com.jaldero.croatianphrasebook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardCursorAdapter;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;

public class FavouritesFragment$MyCursorCardAdapter extends CardCursorAdapter {

    final FavouritesFragment fragment;

    public FavouritesFragment$MyCursorCardAdapter(FavouritesFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected Card getCardFromCursor(Cursor cursor) {
        Card card = new Card(super.getContext());

        //Let a tap anywhere on the card expand it
        card.a(ViewToClickToExpand.a()
                        .a(true)
                        .a(ViewToClickToExpand.CardElementUI.CARD)
        );


        //Create a CardHeader
        final CardHeader header = new CardHeader(fragment.getActivity());
        header.b(true);
        header.a(R.drawable.ic_delete_25);

        //Add Header to card
        card.a(header);

        // These fragment fields are overwritten for every row built, so they hold only the latest
        // row and are read right away below.
        fragment.englishText = cursor.getString(cursor.getColumnIndex("englishtext"));
        fragment.foreignText = cursor.getString(cursor.getColumnIndex("foreigntext"));

        header.a(fragment.englishText);

        card.b("" + cursor.getInt(cursor.getColumnIndex("_id")));

        //Create a CardExpand and set it to the card
        CardExpand expand = new CardExpand(fragment.getActivity());
        card.a(expand);
        expand.a(fragment.foreignText);

        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {

            @Override
            public void a(Card card, View view) {

                // The entry is dropped first, so the deleted card is not reopened from saved
                // state.
                fragment.expandedPositions.remove(card.I());

                fragment.pendingDeleteText = header.G();

                // The task reads fragment.databaseHelper when it runs, so the fresh helper must be
                // assigned before execute below.
                fragment.databaseHelper.close();
                fragment.databaseHelper = new DatabaseHelperAdapter$DatabaseHelper(fragment.getActivity());

                // savedToast is shared with FavouritesFragment$BaseTask.showCursor, which replaces
                // it with the empty-list message. A toast that is not null is reused as it is.
                if (fragment.savedToast == null) {
                    fragment.savedToast = Toast.makeText(fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT);
                }
                fragment.savedToast.show();

                new FavouritesFragment$InsertTask(fragment).execute(new ContentValues[0]);
            }
        });

        card.a(new Card.OnExpandAnimatorEndListener() {

            @Override
            public void a(Card card) {

                String id = card.I();

                SQLiteDatabase db = fragment.databaseHelper.getReadableDatabase();

                // Selects the clip name for this card's id, with card.I() bound as a selection
                // argument.
                Cursor cursor = db.query("favouritesTable",
                        new String[]{"_id", "soundtext"},
                        "_id=?",
                        new String[]{id},
                        null,
                        null,
                        null);

                cursor.moveToFirst();

                // Index 1 is soundtext, the second column of the projection above.
                String audioSoundName = cursor.getString(1);
                cursor.close();

                // The previous player is released before a new one replaces it, so only one clip
                // plays.
                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.stop();
                    fragment.mediaPlayer.release();
                }

                if (fragment.isResumed()) {
                    fragment.audioResourceId = fragment.getResources().getIdentifier(audioSoundName, "raw", "com.jaldero.croatianphrasebook");
                    fragment.mediaPlayer = MediaPlayer.create(fragment.getActivity(), fragment.audioResourceId);
                    fragment.mediaPlayer.start();
                }

                fragment.expandedPositions.add(card.I());
            }
        });

        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card card) {

                if (fragment.mediaPlayer != null) {
                    fragment.mediaPlayer.stop();
                }
                fragment.expandedPositions.remove(card.I());
            }
        });

        return card;
    }
}
