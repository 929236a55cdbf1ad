/*
 * Shows the car-rental phrases as a list of expandable cards, one per index into parallel English,
 * Croatian and audio-clip arrays. onCreate restores the saved positions and sets up analytics,
 * then onActivityCreated calls loadCards, which builds the cards through createCard and marks
 * those whose index was saved. Expanding a card plays its clip and records its index in
 * favouritePositions, and collapsing stops playback and removes the index. The header button adds
 * or deletes the phrase in favouritesTable, and the pause, stop and destroy callbacks stop or
 * release the one MediaPlayer that all cards share.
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
 The DrivingFragment class is an extended Fragment that inflates an expandable card layout (expandable_cardview.xml),
 adding Cards to the Views' CardListView using a CardArrayAdapter (loadCards and createCard).
 */
public class DrivingFragment extends Fragment {
    /**
     * Each toast is built on first use and kept, so later clicks show the same Toast object again.
     */
    Toast savedToast;
    Toast removedToast;
    DatabaseHelperAdapter databaseHelper;
    PhraseList phrases;
    AudioList audioList;
    /**
     * Text indices of expanded cards, such as "0" and "3", saved and restored through Icepick so
     * that loadCards can mark those cards after the fragment is recreated.
     */
    ArrayList<String> favouritePositions = new ArrayList<String>();
    /**
     * Shared by all cards: an expand stops and releases the previous player before it creates the
     * next one.
     */
    MediaPlayer mediaPlayer;
    
    int soundResId;
    
    /**
     * Static, so all instances share these two fields and each onCreate replaces them.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, where loadCards reads the restored
        // favouritePositions.
        Icepick.restoreInstanceState(this, savedInstanceState);
        
        // Get the GoogleAnalytics singleton.
        analytics = GoogleAnalytics.getInstance(getActivity());

        // Set the dispatch period (in seconds)
        analytics.setLocalDispatchPeriod(1800);

        // Use a tracker from GoogleAnalytics to send data to the specified tracking ID (aka Web Tracking Id property from analytics.google.com).
        tracker = analytics.newTracker("UA-00000000-0");

        // Enable Display Features (for remarketing)
        tracker.enableAdvertisingIdCollection(true);

        tracker.enableExceptionReporting(false);

        // Enable Automatic Activity Tracking (AAT)
        tracker.enableAutoActivityTracking(true);

        // Set the screen name for this tracker
        tracker.setScreenName("Driving Fragment");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.expandable_cardview, container, false);   
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        // loadCards finds the list and the floating button through the activity, so it runs only
        // after onCreateView has produced the layout.
        loadCards();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }
    
    @Override
    public void onResume() {
        // The cast requires the host to be an ActionBarActivity, and the title is set again on
        // every resume.
        super.onResume();
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Driving");
    }
    
    /**
     * Builds one card per index of carRentalPhrases and takes the Croatian text from the same
     * index. The listeners in createCard parse card.I() as an index into both phrase arrays and
     * drivingClips, so the three arrays are read at matching positions.
     */
    private void loadCards() {
        
        ArrayList<Card> cards = new ArrayList<Card>();
        Card card;
        
        for (int i = 0; i < phrases.carRentalPhrases.length; i++) {
            
            card = createCard(phrases.carRentalPhrases[i], phrases.carRentalPhrasesCroatian[i]);
            card.b(String.valueOf(i));
            
            // Make the whole card the view that expands it
            card.a(ViewToClickToExpand.a()
                    .a(true)
                    .a(ViewToClickToExpand.CardElementUI.CARD));
            
            // Re-expand the cards that were expanded before
            if (!(favouritePositions == null) && favouritePositions.size() > 0) {
                // Example: with the saved entries ["1", "4"], only the cards at i = 1 and i = 4
                // get b(true). A duplicated entry repeats the call for that card.
                for (int a = 0; a < favouritePositions.size(); a++) {
                    // Each entry must be a decimal integer string, or parseInt throws
                    // NumberFormatException.
                    if (i == Integer.parseInt(favouritePositions.get(a))) {
                        card.b(true);
                    }
                }
            }
            
            cards.add(card);
        }

        CardArrayAdapter mCardArrayAdapter1 = new CardArrayAdapter(getActivity(), cards);

        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);
        if (listView != null) {
            listView.setAdapter(mCardArrayAdapter1);
        }

        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(listView);
        fab.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            @Override
            public void onClick(View v) {
                // ADJUST_SAME with FLAG_SHOW_UI leaves the music-stream volume as it is and only
                // shows the system volume panel.
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);                   
            }
        });      
    }
    
    /**
     * Puts together one card from the English and Croatian text and sets listeners for the header
     * button, the end of expanding, the end of collapsing and a long press. Each call opens its
     * own DatabaseHelperAdapter to choose the star icon.
     */
    private Card createCard(String parseObjectString, String parseObjectStringCroatian) {
        Card card = new Card(getActivity());

            //Create the header and set it to the Card
            final CardHeader header = new CardHeader(getActivity());
            header.a(parseObjectString);
            header.b(true);

            // Determine whether the text is in the favourites database, and add a different icon depending on the result
            databaseHelper = new DatabaseHelperAdapter(getActivity());
            SQLiteDatabase db = databaseHelper.helper.getReadableDatabase();
            // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
            // text such as Where's the car? still forms a valid literal.
            Cursor cursor = db.query("favouritesTable", new String[]{"englishtext"}, "englishtext=" + DatabaseUtils.sqlEscapeString(header.G()), null, null, null, null);
            cursor.moveToNext();

            // One or more matching rows give the filled star, and zero rows give the outline star.
            if (cursor.getCount() != 0) {
                header.a(R.drawable.ic_star_filled_26);
            }
            else {
                header.a(R.drawable.ic_star_outline_26);
            }
            // Both are closed here, so each later button click opens the database again through a
            // new adapter.
            cursor.close();
            db.close();
            header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
                String phrase, translation, audioName;
                @Override
                public void a(Card card, View view) {
                    // The card's index text is parsed three times to pick the phrase, the
                    // translation and the clip name that the insert below stores.
                    phrase = phrases.carRentalPhrases[Integer.parseInt(card.I())];
                    translation = phrases.carRentalPhrasesCroatian[Integer.parseInt(card.I())];
                    audioName = audioList.drivingClips[Integer.parseInt(card.I())];

                    // Try to add the phrase to the favourites
                    databaseHelper = new DatabaseHelperAdapter(getActivity());
                    // A negative result is treated as the phrase being stored already, so the
                    // branch deletes it and shows the outline star. Any other result keeps the new
                    // row and shows the filled star.
                    long rowInserted = databaseHelper.insertFavourite(phrase, translation, audioName);
                    if (rowInserted < 0) {

                        // Text is already in the database
                        String selectionArgs[] = {header.G()};
                        // The text is bound as an argument, so it needs no escaping, and every row
                        // with that text is deleted.
                        databaseHelper.helper.getWritableDatabase().delete("favouritesTable", "englishtext=?", selectionArgs);
                        header.a(R.drawable.ic_star_outline_26);
                        if (removedToast == null) {
                            removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                        }
                        removedToast.show();
                    }
                    else {
                        // Text is not already in the database
                        if (savedToast == null) {
                            savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                        }
                        savedToast.show();
                        header.a(R.drawable.ic_star_filled_26);
                    }
                    card.notifyDataSetChanged();
                }
            });

            card.a(header);

            // Create cardExpand
            CardExpand expand = new CardExpand(getActivity());
            // Set it to the Card 
            expand.a(parseObjectStringCroatian);        
            card.a(expand);

            // Set OnExpandListener to know when Card is expanded and collapsed
            card.a(new Card.OnExpandAnimatorEndListener() {
                @Override
                public void a(Card card) {

                    // Stop and release the old player
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                    // Audio starts only while the fragment is resumed, so an expansion callback
                    // that arrives at another time loads no clip. The index is still recorded
                    // below.
                    if (isResumed()) {
                        // getIdentifier maps the clip name to a raw resource id in this package
                        // and gives 0 when no resource has that name.
                        soundResId = getResources().getIdentifier(audioList.drivingClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
                        mediaPlayer = MediaPlayer.create(getActivity(), soundResId);
                        mediaPlayer.start();
                    }
                    // The index is recorded whether or not a clip played, so the saved state
                    // covers every expanded card.
                    favouritePositions.add(card.I());
                }
            });
            card.a(new Card.OnCollapseAnimatorEndListener() {
                @Override
                public void a(Card card) {
                    if (mediaPlayer != null) {
                        // This only stops the player, which stays until the next expand or
                        // onDestroy releases it.
                        mediaPlayer.stop();
                    }
                    // remove(Object) drops the first equal string, so one collapse removes one
                    // entry.
                    favouritePositions.remove(card.I());
                }
            });
            card.a(new Card.OnLongCardClickListener() {
                @Override
                public boolean a(Card card, View view) {
                    // Gives a long press the same expand and collapse toggle as a tap on the card.
                    card.doToggleExpand();
                    return true;
                }

            });
        return card;
    }
    
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu given to this fragment must contain action_home, since otherwise findItem
        // returns null.
        MenuItem homeItem = menu.findItem(R.id.action_home);
        homeItem.setVisible(true);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Stops playback but keeps the player. onStop repeats the stop, and onDestroy releases it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
    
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
}
