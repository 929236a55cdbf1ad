/*
 * Shows the police phrases as a list of expandable cards, one per entry of
 * PhraseList.policePhrases, each given the Croatian string at the same index. Expanding a card
 * plays the clip named at that index of AudioList.authorityClips and appends the card's index
 * string to expandedPositions. Icepick saves and restores that list, so a rebuilt list can mark
 * those cards again. The star in each header toggles the phrase in favouritesTable: an insert is
 * tried, and a negative result leads to a delete. onCreate restores state before onActivityCreated
 * builds the cards, and one MediaPlayer field is stopped on pause and stop and released on
 * destroy.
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
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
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

public class AuthorityFragment extends Fragment {
    int audioResId;
    DatabaseHelperAdapter dbAdapter;
    /**
     * Single player shared by every card; each finished expansion stops and releases the previous
     * one before creating the next.
     */
    MediaPlayer player;
    /**
     * Both toasts are made on first use and then reused for later star clicks.
     */
    Toast savedToast;
    Toast removedToast;
    /**
     * These static fields are shared by every instance and are reassigned each time onCreate runs.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    //ids of the expanded cards, kept in the saved instance state
    ArrayList expandedPositions = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.expandable_cardview, container, false);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onActivityCreated, so buildCardList already sees the restored
        // expandedPositions.
        Icepick.restoreInstanceState(this, savedInstanceState);
        analytics = GoogleAnalytics.getInstance(getActivity());
        // Queued hits are dispatched every 1800 seconds, that is every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);

        tracker.setScreenName("Authority Fragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onPrepareOptionsMenu below would not be invoked for this fragment.
        setHasOptionsMenu(true);
        buildCardList();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Expects the host activity's menu to contain action_home; only its visibility is changed
        // here.
        menu.findItem(R.id.action_home).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //tell activity to change screen title text
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Authority");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the clip when the fragment leaves the foreground; onStop repeats the same guarded
        // stop.
        if(player != null)
            player.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(player != null)
            player.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release frees the player's native resources; the field is not cleared afterwards.
        if(player != null)
            player.release();
    }

    private void buildCardList(){
        ArrayList cardArrayList = new ArrayList();
        // The Croatian array and AudioList.authorityClips are read with this same i, so they must
        // be at least as long as policePhrases.
        for (int i = 0; i < PhraseList.policePhrases.length; i++) {
            Card card = createCard(PhraseList.policePhrases[i], PhraseList.policePhrasesCroatian[i]);
            // The index is passed as a decimal string, the same form in which expandedPositions
            // entries are parsed and compared below.
            card.b(String.valueOf(i));
            // The whole card is set as the element whose click toggles expansion.
            card.setViewToClickToExpand(ViewToClickToExpand.builder().a(true).setupCardElement(ViewToClickToExpand.CardElementUI.CARD));
            // Each stored entry is parsed and compared with i. With entries "0" and "3",
            // card.b(true) runs for cards 0 and 3 only, and a duplicate entry just repeats the
            // call.
            if(expandedPositions != null && expandedPositions.size() > 0) {
                for (int j = 0; j < expandedPositions.size(); j++) {
                    if (i == Integer.parseInt((String) expandedPositions.get(j))) {
                        card.b(true);
                    }
                }
            }
            cardArrayList.add(card);
        }
        //create the adapter
        CardArrayAdapter adapter = new CardArrayAdapter(getActivity(),cardArrayList);
        //set the listView
        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);
        if (listView!=null)
            listView.setAdapter(adapter);

        //attach the fab to the list; clicking it shows the volume control
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(listView);
        // ADJUST_SAME with FLAG_SHOW_UI leaves the music volume unchanged and only shows the
        // system volume panel, so the user can set the level used by the phrase clips.
        fab.setOnClickListener(new View.OnClickListener(){
            //Toggle Volume UI
            AudioManager audioManager;

            @Override
            public void onClick(View view){
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }
        });
    }

    /**
     * Called once per phrase, so each call opens a new DatabaseHelperAdapter and runs its own
     * favourites query.
     */
    private Card createCard(String header, String detail){
        Card card = new Card(getActivity());

        //create card header
        final CardHeader cardHeader = new CardHeader(getActivity());
        cardHeader.a(header);
        cardHeader.b(true);

        //checks if this card header text is in the favourites table
        dbAdapter = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = dbAdapter.helper.getReadableDatabase();
        String[] columns = {"englishtext"};
        // The header value is quoted and escaped by sqlEscapeString before being joined into the
        // where clause, so phrases containing apostrophes still form valid SQL.
        Cursor cursor = db.query("favouritesTable", columns, "englishtext=" + DatabaseUtils.sqlEscapeString(cardHeader.G()), null, null, null, null);
        cursor.moveToNext();
        // Only the row count decides the icon: any matching row gives the filled star, and none
        // gives the outline.
        if(cursor.getCount() != 0)
            cardHeader.a(R.drawable.ic_star_filled_26);
        else
            cardHeader.a(R.drawable.ic_star_outline_26);
        cursor.close();
        db.close();

        //listens for star clicks
        cardHeader.setOtherButtonClickListener(new CardHeader.OnClickCardHeaderOtherButtonListener() {
            String phrase;
            String translation;
            String audioName;

            @Override
            public void onButtonItemClick(Card card, View view) {
                // card.I() is parsed as an index into the phrase, translation and clip arrays, so
                // all three reads refer to the same phrase.
                phrase = PhraseList.policePhrases[Integer.parseInt(card.I())];
                translation = PhraseList.policePhrasesCroatian[Integer.parseInt(card.I())];
                audioName = AudioList.authorityClips[Integer.parseInt(card.I())];

                //try adding row to database table
                dbAdapter = new DatabaseHelperAdapter(getActivity());
                // The insert is tried first, and the code treats a negative result as the phrase
                // already being stored, which turns this click into a removal.
                long result = dbAdapter.insertFavourite(phrase, translation, audioName);
                if (result < 0) {//on a negative result remove the phrase from favourites instead
                    String[] whereArgs = {cardHeader.G()};
                    // The header value is bound as a where argument, so every row with that
                    // English text is deleted.
                    dbAdapter.helper.getWritableDatabase().delete("favouritesTable", "englishtext=?", whereArgs);
                    cardHeader.a(R.drawable.ic_star_outline_26);

                    if (removedToast == null)
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    removedToast.show();
                } else {
                    if (savedToast == null)
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    savedToast.show();
                    cardHeader.a(R.drawable.ic_star_filled_26);
                }
                // Redraws the card so the changed star icon appears.
                card.notifyDataSetChanged();
            }
        });
        card.addCardHeader(cardHeader);

        /*Expandable card area - will create a view below the primary header text*/
        CardExpand cardExpand = new CardExpand(getActivity());
        cardExpand.a(detail);
        card.addCardExpand(cardExpand);

        //play the phrase audio when the card has finished expanding
        card.setOnExpandAnimatorEndListener(new Card.OnExpandAnimatorEndListener() {
            @Override
            public void onExpandEnd(Card card) {
                // Stopping and releasing the old player first means only the newest clip plays and
                // earlier players are not left open.
                if(player != null) {
                    player.stop();
                    player.release();
                }
                // Audio plays only while the fragment is resumed; the expansion is still recorded
                // below either way.
                if(isResumed()){
                    // The clip name is looked up as a raw resource in the app's package, so it
                    // must match a file name under res/raw.
                    audioResId = getResources().getIdentifier(AudioList.authorityClips[Integer.parseInt(card.I())],
                            "raw", "com.jaldero.croatianphrasebook");
                    player = MediaPlayer.create(getActivity(),audioResId);
                    player.start();
                }
                expandedPositions.add(card.I());
            }
        });

        card.setOnCollapseAnimatorEndListener(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void onCollapseEnd(Card card) {
                if(player != null)
                    player.stop();
                // remove(Object) drops the first equal string, so each collapse undoes one earlier
                // add.
                expandedPositions.remove(card.I());

            }
        });

        card.setOnLongClickListener(new Card.OnLongCardClickListener() {
            @Override
            public boolean onLongClick(Card card, View view) {
                // A long press also toggles expansion, and returning true marks the event as
                // handled.
                card.doToggleExpand();
                return true;
            }
        });

        return card;
    }
}
