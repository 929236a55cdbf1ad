package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import icepick.State;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

/**
 * Shows the colour phrases as expandable cards. Each card's id is its index as a string, and it
 * indexes PhraseList.colors, PhraseList.colorsCroatian and AudioList.coloursClips, so those three
 * arrays must keep the same length and order.
 */
public class ColoursFragment extends android.support.v4.app.Fragment {

    /**
     * Holds card id strings from card.I(). populateCards casts each entry to String and parses it
     * as an int, so nothing else may be stored here.
     */
    @State ArrayList expandedPositions = new ArrayList(); //Stores currently expanded cards
    int soundResId; //Stores the resource ID of the audio for the expanded card
    MediaPlayer mediaPlayer; //Media player object to handle audio
    public static Tracker tracker;
    DatabaseHelperAdapter dbAdapter;
    public static GoogleAnalytics analytics;
    PhraseList phraseList;
    AudioList audioList;
    Toast savedToast;
    Toast removedToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.expandable_cardview, container, false);

        return myView;

    }

    //Shows the home action
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_home).setVisible(true);

    }

    //Sets up the analytics tracker
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        // These fields are static, so each new instance of this fragment replaces the shared
        // analytics and tracker objects.
        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0"); // Replace with actual tracker/property Id
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Colours Fragment");

    }

    //Builds the card list
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        populateCards();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Colours");
    }

    //Stops any playing audio
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    //Stops any playing audio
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

    private void populateCards() {
        ArrayList cards = new ArrayList();
        //Loop to populate the cards
        for (int i = 0; i < PhraseList.colors.length; i++) {

            Card card = createCard(PhraseList.colors[i], PhraseList.colorsCroatian[i]);
            card.b(String.valueOf(i));
            card.setViewToClickToExpand(ViewToClickToExpand.builder().a(true).setupCardElement(ViewToClickToExpand.CardElementUI.CARD));

//            If the position was already expanded, expand it again
            if (expandedPositions != null && expandedPositions.size() > 0) {
                for (int e = 0; e < expandedPositions.size(); e++) {
                    if (i == Integer.parseInt((String) expandedPositions.get(e))) {
                        card.b(true);
                    }
                }

            }

            cards.add(card);
        }

        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
        CardListView myListView = (CardListView) getActivity().findViewById(R.id.myListSub1);

        if (myListView != null) {
            myListView.setAdapter(mCardArrayAdapter);
        }
        FloatingActionButton fabVolume = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fabVolume.attachToListView(myListView);
        fabVolume.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            //Shows the media volume control without changing the volume
            @Override
            public void onClick(View v) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }


        });
    }


    private Card createCard(String title, String content) {
        Card card = new Card(getActivity());

        final CardHeader cardHeader = new CardHeader(getActivity());
        cardHeader.a(title);
        cardHeader.b(true);
        //Whenever a new card is generated, it is checked against the favourites database
        //to see whether its status as a favourite needs to be loaded
        dbAdapter = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase lDb = dbAdapter.helper.getReadableDatabase();
        // The header text is joined into the selection string, so it is quoted with
        // sqlEscapeString. Without that, a phrase containing an apostrophe would break the query.
        Cursor lCursor = lDb.query(dbAdapter.helper.TABLE_NAME, new String[]{dbAdapter.helper.KEY_ENGLISH}, dbAdapter.helper.KEY_ENGLISH + "=" + DatabaseUtils.sqlEscapeString(cardHeader.G()), null, null, null, null);
        lCursor.moveToNext();
        //If the cursor has a result (i.e. the item is in the favourites database)
        //header buttons set to filled star icon and vice versa
        if (lCursor.getCount() != 0) {
            cardHeader.a(R.drawable.ic_star_filled_26);
        } else {
            cardHeader.a(R.drawable.ic_star_outline_26);
        }
        lCursor.close();
        lDb.close();
        //If the favourites star is clicked
        cardHeader.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
            String itemEnglish;
            String itemForeign;
            String itemSound;

            @Override
            public void a(Card card, View view) {
                itemEnglish = PhraseList.colors[Integer.parseInt(card.I())];
                itemForeign = PhraseList.colorsCroatian[Integer.parseInt(card.I())];
                itemSound = AudioList.coloursClips[Integer.parseInt(card.I())];

                // Insert into database
                dbAdapter = new DatabaseHelperAdapter(getActivity());
                long ID = dbAdapter.insertFavourite(itemEnglish, itemForeign, itemSound);
                // The insert ignores conflicts on the UNIQUE englishtext column. A phrase already
                // saved gives -1 and is deleted here instead, so one tap saves and the next tap
                // removes.
                if (ID < 0) {
                    //If the result of the insert was -1 then the item is already in the database
                    //and should be deleted
                    String whereClause = "englishtext=?";
                    // The delete matches on the header value, while the insert used
                    // PhraseList.colors at this index. Both must be the same string, or the row
                    // stays.
                    String[] whereArgs = new String[]{cardHeader.G()};
                    SQLiteDatabase db = dbAdapter.helper.getWritableDatabase();
                    db.delete(dbAdapter.helper.TABLE_NAME, whereClause, whereArgs);
                    cardHeader.a(R.drawable.ic_star_outline_26);
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();

                } else {
                    if (savedToast == null) {
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }
                    savedToast.show();
                    cardHeader.a(R.drawable.ic_star_filled_26);
                }
                card.notifyDataSetChanged();
            }

        });
        card.a(cardHeader);

        CardExpand expand = new CardExpand(getActivity());
        expand.a(content);

        card.a(expand);


//        This is called when the card has finished its expand animation
        card.a(new Card.OnExpandAnimatorEndListener() {

//            If mediaPlayer is still playing (i.e. audio being played from another card),
//            stop the player; release it either way
            @Override
            public void a(Card card) {

                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                }


//               Get the resource id of the audio file and play the audio
                if (isResumed()) {
                    // The clip names in AudioList.coloursClips must match raw resources in this
                    // package, because the id is looked up by name at run time.
                    soundResId = getResources().getIdentifier(AudioList.coloursClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
                    mediaPlayer = MediaPlayer.create(getActivity(), soundResId);
                    mediaPlayer.start();

                }
//                Add this position to the list of currently expanded cards
                expandedPositions.add(card.I());

            }
        });
//        This is called when the card has finished it collapse animation
//        Stop the mediaPlayer and remove this position from the list of expanded cards
        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card crd) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                // This removes by value, taking out the first equal string. It is not a removal by
                // position.
                expandedPositions.remove(crd.I());

            }
        });

        //Long click handler for the card
        card.a(new Card.OnLongCardClickListener() {
            @Override
            public boolean a(Card crd, View view) {
                crd.doToggleExpand();
                return true;
            }
        });

        return card;
    }

}
