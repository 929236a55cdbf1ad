/*
 * Shows the direction phrases as an expandable card list in the same way as the days and dates
 * screen. The main change is that card building sits in buildCards, called from onActivityCreated.
 * Each card has a star button that adds or removes its phrase in the SQLite favouritesTable.
 * Expanding a card plays the raw clip at the same index, and the expanded indices are kept in the
 * Icepick-saved position list. The single MediaPlayer is stopped in onPause and onStop, and
 * released in onDestroy.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melnykov.fab.FloatingActionButton;

import icepick.Icepick;
import icepick.Icicle;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

public class DaysDateFragment extends Fragment {

    PhraseList phrases;
    @Icicle ArrayList position = new ArrayList();

    Toast removedToast;
    Toast savedToast;

    int audioResId;
    AudioList audioList;
    MediaPlayer mediaPlayer;

    DatabaseHelperAdapter databaseHelper;

    public static Tracker tracker;
    public static GoogleAnalytics analytics;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.expandable_cardview, container, false);

        return rootView;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Icepick.restoreInstanceState(this, savedInstanceState);

        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("UA-XXXXXXXX-X");

        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);

        tracker.setScreenName("Days & Date Fragment");

    }

    //Builds the cards:
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        //add individual card objects to an array list, and the pass the list to the CardArrayAdapter
        ArrayList<Card> cards = new ArrayList<Card>();

        for (int i = 0; i < phrases.timeWords.length; i++) {

            Card card = createCard(phrases.timeWords[i], phrases.timeWordsCroatian[i]);
            card.b(String.valueOf(i));

            card.a(ViewToClickToExpand.a()
                    .a(true)
                    .a(ViewToClickToExpand.CardElementUI.CARD));

            if (position != null && position.size() > 0) {

                for (int j = 0; j < position.size(); j++) {

                    if (i == Integer.parseInt((String) position.get(j))) {

                        card.b(true);
                    }
                }
            }

            //add card to the array list
            cards.add(card);
        }

        CardArrayAdapter adapter = new CardArrayAdapter(getActivity(), cards);

        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);

        if (listView != null) {

            listView.setAdapter(adapter);

        }

        final FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(listView);

        //On click volume rockers to indicated how to change the volume
        fab.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            @Override
            public void onClick(View v) {

                 audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                 audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                 AudioManager.FLAG_SHOW_UI);
            }
        });
    }


    //Creates a card with the title and content being the function's paramaeters. Also a title button is added for the user to add to favourites.
    private Card createCard(final String title, String content) {

        final Card card = new Card(getActivity());

        //Create a CardHeader
        final CardHeader header = new CardHeader(getActivity());

        header.a(title);
        header.b(true);


        //Checks if the item is already in favourites  and shows the star if it is, or shows the outline of a star if it isn't.
        databaseHelper = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = databaseHelper.helper.getReadableDatabase();
        Cursor cursor = db.query("favouritesTable", new String[]{"englishtext"}, "englishtext=" + DatabaseUtils.sqlEscapeString(header.G()), null, null, null, null);

        cursor.moveToNext();
        if (cursor.getCount() != 0) {

            header.a(R.drawable.ic_star_filled_26);

        } else {

            header.a(R.drawable.ic_star_outline_26);

        }
        cursor.close();
        db.close();

        //Add Button Listener in the header
        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
            String english;
            String translation;
            String audioName;

            @Override
            public void a(Card card, View v) {

                english = phrases.timeWords[Integer.parseInt(card.I())];
                translation = phrases.timeWordsCroatian[Integer.parseInt(card.I())];
                audioName = audioList.daysDateClips[Integer.parseInt(card.I())];
                databaseHelper = new DatabaseHelperAdapter(getActivity());

                //If the insert fails, the entry is deleted instead
                if (databaseHelper.insertFavourite(english, translation, audioName) < 0) {

                    String whereArgs[] = {header.G()};
                    SQLiteDatabase db = databaseHelper.helper.getWritableDatabase();
                    db.delete("favouritesTable", "englishtext=?", whereArgs);
                    header.a(R.drawable.ic_star_outline_26);
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();
                } else {
                    //Insertion was successful:
                    if (savedToast == null) {
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }
                    savedToast.show();
                    header.a(R.drawable.ic_star_filled_26);

                }
                //Update the card
                card.notifyDataSetChanged();

            }

        });

        //Add header
        card.a(header);

        // Create expand area to place inside card
        CardExpand expand = new CardExpand(getActivity());
        expand.a(content);
        card.a(expand);

        card.a(new Card.OnExpandAnimatorEndListener() {

            @Override
            public void a(Card card) {


                // The old player is stopped and released before a new player is made, so
                // only one clip sounds at a time.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                //Play audio:
                if (isResumed()) {

                    audioResId = getResources().getIdentifier(audioList.daysDateClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");

                    mediaPlayer = MediaPlayer.create(getActivity(), audioResId);
                    mediaPlayer.start();

                }

                position.add(card.I());

            }
        });

        // Set OnCollapseAnimatorEndListener on card
        card.a(new Card.OnCollapseAnimatorEndListener() {

            @Override
            public void a(Card card) {


                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }

                position.remove(card.I());


            }

        });

        //On long click:
        card.a(new Card.OnLongCardClickListener() {

            @Override
            public boolean a(Card card, View view) {

                card.doToggleExpand();
                return true;

            }

        });

        return card;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuItem item = menu.findItem(R.id.action_home);
        item.setVisible(true);

    }

    //Updates the ActionBar:
    @Override
    public void onResume() {
        super.onResume();

        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        ActionBar actionBar = actionBarActivity.getSupportActionBar();

        actionBar.setTitle("Days and Dates");

    }

    //Stops playing audio:
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {

            mediaPlayer.stop();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {

            mediaPlayer.release();

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

}
