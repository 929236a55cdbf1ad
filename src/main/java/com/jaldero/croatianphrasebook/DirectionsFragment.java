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

public class DirectionsFragment extends Fragment {

    /**
     * Card indices, as decimal strings, of the expanded cards. Icepick writes this list in
     * onSaveInstanceState and reads it back in onCreate. Expanding a card appends its index and
     * collapsing removes one matching entry.
     */
    PhraseList phrases;
    @Icicle ArrayList position = new ArrayList();

    /**
     * The only player for this fragment; every expanded card shares it. A new expansion stops and
     * releases the old player before creating the next one. Collapsing, onPause and onStop only
     * stop it.
     */
    MediaPlayer mediaPlayer;

    Toast removedToast;
    Toast savedToast;

    int audioResId;
    AudioList audioList;

    /**
     * Replaced with a new adapter for each card built and for each star click.
     */
    DatabaseHelperAdapter databaseHelper;

    /**
     * These fields are static, so all instances of this class share one tracker. Each onCreate
     * replaces it.
     */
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

        // This must come before buildCards runs, so that the saved indices are in position when
        // the cards are compared with them.
        Icepick.restoreInstanceState(this, savedInstanceState);

        analytics = GoogleAnalytics.getInstance(getActivity());
        // Batched hits are sent every 1800 seconds, which is 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("UA-XXXXXXXX-X");

        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);

        tracker.setScreenName("Directions Fragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This call is what makes the framework call onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        buildCards();
    }

    private void buildCards() {

        //add individual card objects to an array list, and the pass the list to the CardArrayAdapter
        ArrayList<Card> cards = new ArrayList<Card>();

        // The listeners parse card.I() as an integer and use it to index directions,
        // directionsCroatian and audioList.directionsClips. Those three arrays must therefore
        // match in length and order.
        for (int i = 0; i < phrases.directions.length; i++) {

            Card card = createCard(phrases.directions[i], phrases.directionsCroatian[i]);
            card.b(String.valueOf(i));

            card.a(ViewToClickToExpand.a()
                    .a(true)
                    .a(ViewToClickToExpand.CardElementUI.CARD));

            // For example, if position holds "0" and "4", only the cards at i = 0 and i = 4 get
            // card.b(true).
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

        // The list is found through the activity after the view is created. If the id is missing,
        // the adapter is not set.
        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);

        if (listView != null) {

            listView.setAdapter(adapter);

        }

        final FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(listView);

        fab.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            @Override
            public void onClick(View v)  {

                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                // Nothing is adjusted by this call. ADJUST_SAME keeps the music volume as it is,
                // and FLAG_SHOW_UI brings up the system volume panel.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI);
            }
        });
    }


    private Card createCard(final String title, String content) {

        final Card card = new Card(getActivity());
        final CardHeader header = new CardHeader(getActivity());
        header.a(title);
        header.b(true);

        databaseHelper = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = databaseHelper.helper.getReadableDatabase();
        // There is one read-only query per card. The value from header.G() is quoted by
        // sqlEscapeString, and any matching englishtext row selects the filled star.
        Cursor cursor = db.query("favouritesTable", new String[]{"englishtext"}, "englishtext=" + DatabaseUtils.sqlEscapeString(header.G()), null, null, null, null);

        cursor.moveToNext();
        if (cursor.getCount() != 0) {

            header.a(R.drawable.ic_star_filled_26);

        } else {

            header.a(R.drawable.ic_star_outline_26);

        }
        // The query is used only to pick the icon, so the cursor and database are closed right
        // away.
        cursor.close();
        db.close();

        //Add Button Listener in the header
        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
            String english;
            String translation;
            String audioName;

            @Override
            public void a(Card card, View v) {


                // The lookups happen at click time by parsing the index from card.I(). They do not
                // use the title that was captured in createCard.
                english = phrases.directions[Integer.parseInt(card.I())];
                translation = phrases.directionsCroatian[Integer.parseInt(card.I())];
                audioName = audioList.directionsClips[Integer.parseInt(card.I())];
                databaseHelper = new DatabaseHelperAdapter(getActivity());

                if (databaseHelper.insertFavourite(english, translation, audioName) < 0) {

                    // A negative result from insertFavourite is taken to mean the phrase is
                    // already stored. That row is deleted and the outline star is set, so repeated
                    // clicks alternate between saving and removing.
                    String whereArgs[] = {header.G()};
                    SQLiteDatabase db = databaseHelper.helper.getWritableDatabase();
                    db.delete("favouritesTable", "englishtext=?", whereArgs);
                    header.a(R.drawable.ic_star_outline_26);
                    // Each Toast is built once and then shown again on later clicks.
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

        //Create a CardExpand
        CardExpand expand = new CardExpand(getActivity());
        expand.a(content);
        card.a(expand);

        card.a(new Card.OnExpandAnimatorEndListener() {

            @Override
            public void a(Card card) {

                // The old player is stopped and released before creating
                // another, so two clips never overlap.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                // No clip is created unless the fragment is resumed. The index is still recorded
                // below either way.
                if (isResumed()) {

                    // The clip name is turned into a raw resource id by name at run time. A name
                    // with no matching resource gives id 0.
                    audioResId = getResources().getIdentifier(audioList.directionsClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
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

                // remove(Object) deletes the first entry that equals this string.
                position.remove(card.I());
            }
        });

        card.a(new Card.OnLongCardClickListener() {

            @Override
            public boolean a(Card card, View view) {
                // A long press toggles the card just like a tap. Returning true consumes the long
                // click.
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

    @Override
    public void onResume() {
        super.onResume();

        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        ActionBar actionBar = actionBarActivity.getSupportActionBar();

        // This runs on each resume, so the title is set again whenever the screen comes back.
        actionBar.setTitle("Directions");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {

            mediaPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the player here as well as in onStop silences audio as soon as the fragment
        // loses focus.
        if (mediaPlayer != null) {

            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {

            // This releases the player's resources. The player must not be used after this.
            mediaPlayer.release();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores position in outState so that onCreate can restore it.
        Icepick.saveInstanceState(this, outState);
    }

}
