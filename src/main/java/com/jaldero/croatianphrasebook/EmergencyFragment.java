/*
 * Shows the urgent phrases as expandable cards, each built from an English phrase and its Croatian
 * pair. Expanding a card plays its raw clip through the shared mediaPlayer, and collapsing stops
 * it. The header's other button adds or removes the phrase in favouritesTable and switches between
 * the filled and outline star drawables. Keys of open cards live in expandedPositions, which
 * Icepick restores in onCreate so buildCardList can reopen the same cards. The player is stopped
 * on pause and on stop, and released on destroy.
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

public class EmergencyFragment extends Fragment {

    //Ids of the expanded cards, saved and restored by EmergencyFragment$$Icicle
    ArrayList expandedPositions = new ArrayList();

    /**
     * Each toast is created on first use and reused on later taps.
     */
    Toast savedToast;
    Toast removedToast;

    /**
     * Every card's expand and collapse listeners share this player, and each expansion stops and
     * releases the previous one, so at most one clip plays at a time.
     */
    MediaPlayer mediaPlayer;
    int audioResourceId;
    DatabaseHelperAdapter databaseHelper;
    PhraseList phraseList;
    AudioList audioList;

    /**
     * These are static, so all instances share them and each onCreate replaces them.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expandable_cardview, container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_home).setVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onActivityCreated builds the cards, so the restored expandedPositions
        // are in place when buildCardList reads them.
        Icepick.restoreInstanceState(this, savedInstanceState);

        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Emergency Fragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called and the home action stays hidden.
        setHasOptionsMenu(true);
        // Views are looked up through getActivity().findViewById, which finds this fragment's
        // inflated layout only once it is part of the activity's hierarchy.
        buildCardList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The title is set on every resume, so it reads Emergencies again whenever this fragment comes
     * back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Emergencies");
    }

    @Override
    public void onPause(){
        super.onPause();

        // Playback stops when the fragment leaves the foreground; the player itself is kept until
        // onDestroy releases it.
        if (mediaPlayer != null){
            mediaPlayer.stop();
        }
    }

    @Override
    public void onStop(){
        super.onStop();

        if (mediaPlayer != null){
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        if (mediaPlayer != null){
            mediaPlayer.release();
        }
    }

    /**
     * Index i pairs urgentPhrases[i] with urgentPhrasesCroatian[i] here, and with
     * AudioList.emergencyClips[i] in the listeners. The three arrays must therefore keep the same
     * length and order.
     */
    private void buildCardList() {
        ArrayList<Card> cards = new ArrayList<Card>();
        for (int i = 0; i < phraseList.urgentPhrases.length ; i++){

            Card card = createCard(phraseList.urgentPhrases[i], phraseList.urgentPhrasesCroatian[i]);
            // The decimal string of i goes to card.b. The listeners parse card.I() with
            // Integer.parseInt and use it as an index into the same arrays.
            card.b(String.valueOf(i));

            //Let a tap anywhere on the card expand it
            card.a(ViewToClickToExpand.a()
                            .a(true)
                            .a(ViewToClickToExpand.CardElementUI.CARD)
            );

            // Saved entries are strings compared as integers. With expandedPositions holding "2"
            // and "5", cards 2 and 5 get card.b(true) and the others are left as built.
            if (expandedPositions != null && expandedPositions.size() > 0) {

                for (int j = 0; j < expandedPositions.size(); j++) {
                    if (i == Integer.parseInt((String)expandedPositions.get(j))) {
                        card.b(true);
                    }
                }
            }

            cards.add(card);
        }

        final CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

        CardListView cardListView = (CardListView) getActivity().findViewById(R.id.myListSub1);
        if (cardListView != null) {
            cardListView.setAdapter(mCardArrayAdapter);
        }

        //subscribe the listview to the FAB
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(cardListView);

        fab.setOnClickListener(new View.OnClickListener() {

            AudioManager audioManager;

            @Override
            public void onClick(View v) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // ADJUST_SAME leaves the music stream volume unchanged. FLAG_SHOW_UI only brings
                // up the system volume panel, so the user can set the music stream level.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI);
            }
        });
    }

    /**
     * Builds the card for one phrase pair and wires its star, expand, collapse and long-press
     * listeners. Those listeners write to the fragment's mediaPlayer, audioResourceId,
     * databaseHelper and expandedPositions.
     */
    private Card createCard(String englishPhraseText, String foreignPhraseText) {

        Card card = new Card(getActivity());

        //Create a CardHeader
        final CardHeader header = new CardHeader(getActivity());

        //Set the header title
        header.a(englishPhraseText);

        header.b(true);

        //Check to see if this English phrase is already in database (meaning, if this phrase is already a favourite)
        //Show solid star if it is there, hollow star if not
        databaseHelper = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = databaseHelper.helper.getReadableDatabase();
        // The value from header.G() goes through sqlEscapeString, which quotes it and doubles any
        // single quote. A phrase containing an apostrophe therefore still forms a valid WHERE
        // clause.
        final Cursor cursor = db.query("favouritesTable", new String[]{"englishtext"}, "englishtext=" + DatabaseUtils.sqlEscapeString(header.G()), null, null, null, null);

        if (cursor.moveToNext() && cursor.getCount() != 0) {
            header.a(R.drawable.ic_star_filled_26);
        } else {
            header.a(R.drawable.ic_star_outline_26);
        }
        // The cursor and database are both closed before returning, because a new helper is opened
        // for every card built.
        cursor.close();
        db.close();

        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {

            String englishText;
            String foreignText;
            String audioName;

            @Override
            public void a(Card card, View view) {

                // card.I() is parsed into the same index for all three arrays, so the favourite
                // row stores the matching English text, Croatian text and clip name.
                englishText = PhraseList.urgentPhrases[Integer.parseInt(card.I())];
                foreignText = PhraseList.urgentPhrasesCroatian[Integer.parseInt(card.I())];
                audioName = AudioList.emergencyClips[Integer.parseInt(card.I())];

                databaseHelper = new DatabaseHelperAdapter(getActivity());
                if (databaseHelper.insertFavourite(englishText, foreignText, audioName) < 0) {
                    //Insert failed, so remove the existing favourite instead
                    String[] whereArgs = {header.G()};
                    SQLiteDatabase db = databaseHelper.helper.getWritableDatabase();
                    db.delete("favouritesTable", "englishtext=?", whereArgs);

                    header.a(R.drawable.ic_star_outline_26);
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();
                } else {
                    if (savedToast == null) {
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }
                    savedToast.show();
                    header.a(R.drawable.ic_star_filled_26);
                }

                card.notifyDataSetChanged();
            }
        });

        //Add Header to card
        card.a(header);

        //Create a CardExpand and set it to the card
        CardExpand expand = new CardExpand(getActivity());
        expand.a(foreignPhraseText);
        card.a(expand);

        card.a(new Card.OnExpandAnimatorEndListener() {

            @Override
            public void a(Card card) {

                // The old player is stopped and released before a new one
                // replaces it.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                // No clip is started unless the fragment is resumed, but the key is still recorded
                // below.
                if (isResumed()) {
                    String audioSoundName = AudioList.emergencyClips[Integer.parseInt(card.I())];

                    audioResourceId = getResources().getIdentifier(audioSoundName, "raw", "com.jaldero.croatianphrasebook");
                    mediaPlayer = MediaPlayer.create(getActivity(), audioResourceId);
                    mediaPlayer.start();
                }

                // Each expansion appends one entry and each collapse removes the first equal one,
                // so the list follows the open cards.
                expandedPositions.add(card.I());
            }
        });

        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card card) {

                // The player is stopped but not released here; the next expansion or onDestroy
                // releases it.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                expandedPositions.remove(card.I());
            }
        });

        card.a(new Card.OnLongCardClickListener() {

            @Override
            public boolean a(Card card, View view) {

                card.doToggleExpand();
                return true; }
        });

        return card;
    }
}
