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

/**
 * This expandable_cardview displays a list of phrases and expands to display a translation for each phrase.
 * The cards allow for the storing of each card to sqlite table.
 * The audio clip of a translation plays when its card is expanded.
 */
public class BusTrainFragment extends Fragment {

    AudioList audioList;
    PhraseList phraseList;
    int audioResId;
    DatabaseHelperAdapter dbAdapter;
    MediaPlayer mediaPlayer;
    Toast savedToast;
    Toast removedToast;

    // Saved and restored by BusTrainFragment$$Icicle
    ArrayList expandedPositions = new ArrayList();

    // Set up Google analytics on fragment creation
    public static GoogleAnalytics analytics;
    /**
     * Static, so all BusTrainFragment instances share one tracker, and each creation reassigns it.
     * BasicsFragment keeps its own separate pair.
     */
    public static Tracker tracker;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        //Set up google analytics tracker to track which fragments are viewed by users
        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0"); // Replace with actual tracker/property id
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Bus & Train Fragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Show the options menu for this fragment
        setHasOptionsMenu(true);
        //Load the cards into a CardListView
        initCards();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this,outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the caller adds the returned view to the container, not
        // this method.
        return inflater.inflate(R.layout.expandable_cardview, container, false);
    }

    // Shows actionbar home
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_home).setVisible(true);
    }

    // Builds a card for each transit question and loads them into the CardListView
    private void initCards() {
        //Init an array of Card: one card for one data
        ArrayList<Card> cards = new ArrayList<Card>();
        // Card ids are the loop index. PhraseList.transitQuestionsCroatian and
        // AudioList.busTrainClips must hold at least as many entries as transitQuestions, in the
        // same order, because the star and expand listeners index them by that id.
        for (int i = 0; i < PhraseList.transitQuestions.length; i++) {
            String[] transitQuestions = PhraseList.transitQuestions;
            String[] transitQuestionsCroatian = PhraseList.transitQuestionsCroatian;
            //Create a Card
            Card card = createCard(transitQuestions[i], transitQuestionsCroatian[i]);
            card.b(String.valueOf(i)); //Set the counter as the card's unique id

            //Set card as a button to expand/minimized card
            card.a(ViewToClickToExpand.a().
                    a(true).a(ViewToClickToExpand.CardElementUI.CARD));

            //Expands card if the current position has been expanded.
            if (expandedPositions != null) {
                // Entries must be decimal strings of card indexes, e.g. "3" expands the fourth
                // card. A non-String entry fails the cast and a non-numeric one fails parseInt.
                // The null check covers the list being replaced when state is restored.
                if (expandedPositions.size() > 0) {
                    // Duplicate entries only mark the same card expanded again.
                    for (int p = 0; p < expandedPositions.size(); p++) {
                        if (i == Integer.parseInt((String) expandedPositions.get(p)))
                            card.b(true);
                    }
                }
            }
            cards.add(card);
        }

        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
        //Card list view
        CardListView mListView = (CardListView) getActivity().findViewById(R.id.myListSub1);
        if (mListView != null) {
            mListView.setAdapter(mCardArrayAdapter);
        }

        //Volume button
        final FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(mListView);
        fab.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            @Override
            public void onClick(View v) {
                //Shows the volume control of the music stream without changing the volume
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }
        });
    }

    //Creates a Card with an expanded view that displays the translation when tapped
    private Card createCard(String englishPhrase, String croatianPhrase) {
        //Create a CardHeader
        Card card = new Card(getActivity());
        final CardHeader header = new CardHeader(getActivity());

        //Set the card inner text
        header.a(englishPhrase);
        header.b(true);

        // Check if the word is in the favourites table. If it is, display a filled in star
        dbAdapter = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = dbAdapter.helper.getReadableDatabase();
        final Cursor cursor = db.query("favouritesTable", new String[]{"englishtext"},
                "englishtext=" + DatabaseUtils.sqlEscapeString(header.G()), null, null, null, null);
        cursor.moveToNext();
        // getCount does not depend on the cursor position. Any number of matching rows shows the
        // filled star.
        int count = cursor.getCount();
        if (count != 0) {
            header.a(R.drawable.ic_star_filled_26);
        }
        else {
            header.a(R.drawable.ic_star_outline_26);
        }
        cursor.close();
        db.close();

        // Set the stars as buttons to favourite/unfavourite a phrase
        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {

            // Listener to set star icon to filled in when clicked to save a phrase to the favourites table
            // Or set star icon to outline when clicked to remove phrase from the favourites table
            @Override
            public void a(Card card, View view) {
                String phrase = PhraseList.transitQuestions[Integer.parseInt(card.I())];
                String translation = PhraseList.transitQuestionsCroatian[Integer.parseInt(card.I())];
                String audioName = AudioList.busTrainClips[Integer.parseInt(card.I())];
                dbAdapter = new DatabaseHelperAdapter(getActivity());
                // A negative id is taken to mean the question is already a favourite, so the tap
                // removes it instead. The toggle relies on the insert failing for an existing
                // phrase.
                long id = dbAdapter.insertFavourite(phrase, translation, audioName);
                if (id <  0) {
                    // This is a bound argument, so unlike the read query above the phrase needs no
                    // escaping here.
                    String selection = "englishtext=?";
                    String[] selectionArgs = { header.G() };
                    SQLiteDatabase db = dbAdapter.helper.getWritableDatabase();
                    db.delete("favouritesTable", selection, selectionArgs);
                    header.a(R.drawable.ic_star_outline_26);

                    // Each toast is built once per fragment instance and reused on later taps.
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();
                }
                else {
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

        //Create a CardExpand
        CardExpand expand = new CardExpand(getActivity());

        //Set the expanded view text
        expand.a(croatianPhrase);

        card.a(expand);

        // Play audio clip depending on what card is expanded
        card.a(new Card.OnExpandAnimatorEndListener() {
            @Override
            public void a(Card card) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                if (isResumed()) {
                    // Each name in AudioList.busTrainClips must match a raw resource file name in
                    // this package. The name is picked by card id, so clip order must follow
                    // question order.
                    audioResId = getResources().getIdentifier(audioList.busTrainClips[Integer.parseInt(card.I())],
                            "raw", "com.jaldero.croatianphrasebook");
                    mediaPlayer = MediaPlayer.create(getActivity(), audioResId);
                    mediaPlayer.start();
                }

                // Add card id to expanded positions array for saving instance state
                expandedPositions.add(card.I());
            }
        });

        //Collapse the card
        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card card) {
                // Only stops playback. The same value added on expand is removed below, and
                // remove(Object) drops just the first equal entry. Each expand therefore needs its
                // collapse for the list to match what is open.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                // Remove card id from expanded positions array
                expandedPositions.remove(card.I());
            }
        });

        //Create a listener for long click on card
        card.a(new Card.OnLongCardClickListener() {
            @Override
            public boolean a(Card card, View view) {
                card.doToggleExpand();
                // Returns true to report the long click as handled.
                return true;
            }
        });
        return card;
    }

    // Stop audio playback
    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    // Stop audio playback
    @Override
    public void onPause() {
        super.onPause();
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

    // Set title in actionbar for this fragment
    @Override
    public void onResume() {
        super.onResume();
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Bus and Train");
    }
}
