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

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

/**
 * Phrasebook screen listing transportation phrases as expandable cards. Expanding a card plays its
 * clip, and the header star toggles the phrase in favouritesTable.
 */
public class TransportationFragment extends Fragment {

    PhraseList phrases;
    DatabaseHelperAdapter dbAdapter;
    MediaPlayer player;
    AudioList audioList;
    int audioResId;
    /**
     * These are static, so all instances share one tracker, and each newly created fragment
     * reassigns it.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.expandable_cardview, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Add Google Analytics to fragment
        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Transportation Fragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true); // Fragment has menu items to display.
        buildCardList();
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Set up home actionbar menu item to show in phrasebook screen
        MenuItem home = menu.findItem(R.id.action_home);
        home.setVisible(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets title in action bar to the corresponding phrasebook
        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Transportation");
    }

    // Stops any playing audio clip
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.stop();
        }
    }

    // Stops any playing audio clip
    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    /**
     * Positions of expanded cards, kept as decimal strings. TransportationFragment$$Icicle saves
     * and restores them under the key "position", and buildCardList casts each entry to String and
     * parses it.
     */
    ArrayList savedPositions = new ArrayList();
    Toast savedToast;
    Toast removedToast;

    /**
     * Builds one card per entry of phrases.transport. transportCroatian and
     * audioList.transportationClips are read at the same index, so they must be at least as long,
     * or an ArrayIndexOutOfBoundsException follows.
     */
    private void buildCardList() {

        // Create a list of cards
        ArrayList<Card> cards = new ArrayList<Card>();

        // Loop creating expand cards
        for (int i = 0; i < phrases.transport.length; i++) {
            Card card = createCard(phrases.transport[i], phrases.transportCroatian[i]);
            // The listeners parse card.I() with Integer.parseInt and use it as an index into the
            // phrase, translation and clip arrays, so it must be a decimal string from 0 to
            // length-1.
            card.b(String.valueOf(i));
            card.a(ViewToClickToExpand.a().a(true).a(ViewToClickToExpand.CardElementUI.CARD));

            // Keep expansion after screen rotation
            if (savedPositions != null && savedPositions.size() > 0) {
                // Compares every saved entry with i, so duplicate entries only repeat the same
                // call. A non-numeric entry throws NumberFormatException.
                for (int j = 0; j < savedPositions.size(); j++)
                    if (i == Integer.parseInt((String) savedPositions.get(j)))
                        card.b(true);
            }
            cards.add(card);
        }

        // Create the array adapter to bind the cards datas to the listview.
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

        // Set the adapter.
        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);

        if (listView != null) {
            listView.setAdapter(mCardArrayAdapter);
        }

        FloatingActionButton floatingActionButton = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        floatingActionButton.attachToListView(listView);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            @Override
            public void onClick(View v) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // ADJUST_SAME leaves the music volume unchanged and FLAG_SHOW_UI shows the system
                // volume panel, so the button opens the playback volume control without changing
                // it.
                audioManager.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI);
            }
        });
    }

    /**
     * Builds one card with the phrase in the header and the translation in the expand area, and
     * wires star, expand, collapse and long-press handlers. The database is queried once per card
     * to pick the initial star.
     */
    private Card createCard(final String phrase, final String croatian) {

        // Create a Card. Pass instance of current activity.
        Card card = new Card(getActivity());

        // Create a CardHeader. Pass instance of current activity.
        final CardHeader header = new CardHeader(getActivity());
        header.a(phrase);
        header.b(true);


        // Open readable database
        dbAdapter = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = dbAdapter.helper.getReadableDatabase();

        // If the query results in data, then change the image, otherwise, return to the original
        // Prepare query for the correct database and table and column
        String[] columns = {"englishtext"};
        // sqlEscapeString quotes the text as an SQL literal, so phrases containing apostrophes
        // still form a valid selection.
        String selection = "englishtext=" + DatabaseUtils.sqlEscapeString(header.G());

        // Run query
        Cursor cursor = db.query("favouritesTable", columns, selection, null, null, null, null);

        // Move to the first row
        cursor.moveToNext();

        // getCount counts all matching rows whatever the cursor position, so any match, duplicates
        // included, shows the filled star.
        if (cursor.getCount() != 0) {
            // Already a favourite: filled star
            header.a(R.drawable.ic_star_filled_26);

        } else {
            // Not a favourite: outlined star
            header.a(R.drawable.ic_star_outline_26);
        }
        cursor.close();
        db.close();

        // Event listener for header button. (the image)
        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
            String phrase;
            String translation;
            String audioName;

            @Override
            public void a(Card card, View view) {

                // Read again from the arrays at click time through the parsed index. The clip name
                // is stored with the favourite.
                phrase = phrases.transport[Integer.parseInt(card.I())];
                translation = phrases.transportCroatian[Integer.parseInt(card.I())];
                audioName = audioList.transportationClips[Integer.parseInt(card.I())];


                // Open writeable database
                dbAdapter = new DatabaseHelperAdapter(getActivity());

                // If insert is successful, change the image, otherwise, return to the original
                if (dbAdapter.insertFavourite(phrase, translation, audioName) < 0) {

                    // Prepare query for the correct database and table and column
                    SQLiteDatabase db = dbAdapter.helper.getWritableDatabase();
                    // A negative result from insertFavourite is taken to mean the phrase is
                    // already stored, so the tap removes it instead. The value is bound through ?,
                    // so no escaping is needed, and every row with that englishtext is deleted.
                    String where = "englishtext=?";
                    db.delete("favouritesTable", where, new String[]{header.G()});

                    header.a(R.drawable.ic_star_outline_26);

                    // Created once and reused on later taps.
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();

                } else {
                    if (savedToast == null) {
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }

                    savedToast.show();
                    // Set image as filled star
                    header.a(R.drawable.ic_star_filled_26);
                }
                card.notifyDataSetChanged();
            }
        });

        // Add Header to card
        card.a(header);

        // Create expandable card
        CardExpand expand = new CardExpand(getActivity());

        expand.a(croatian);
        card.a(expand);

        // Play audio clips after expand is opened
        card.a(new Card.OnExpandAnimatorEndListener() {
            @Override
            public void a(Card card) {

                // Stop any playing audio clips
                if (player != null) {
                    // The old player is stopped and released before being
                    // replaced.
                    player.stop();
                    player.release();
                }
                if (isResumed()) {
                    // Open new media player
                    audioResId = getResources().getIdentifier(audioList.transportationClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
                    // The clip name must match a raw resource in this package. getIdentifier
                    // returns 0 when none exists.
                    player = MediaPlayer.create(getActivity(), audioResId);
                    player.start();
                }
                // Each expand adds one entry, which buildCardList uses to re-expand the card after
                // the list is rebuilt.
                savedPositions.add(card.I());
            }
        });

        // Remove from saved position if a minimize animation ends
        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card card) {
                // Stop any currently playing audio
                if (player != null) {
                    player.stop();
                }
                // Removes one entry equal to card.I(), so a position added twice stays recorded
                // once.
                savedPositions.remove(card.I());
            }
        });

        card.a(new Card.OnLongCardClickListener() {
            @Override
            public boolean a(Card card, View view) {
                card.doToggleExpand();
                return true;
            }
        });
        return card;
    }


}
