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

public class MoneyFragment extends Fragment {

    /**
     * Holds String values that the expand listener adds and the collapse listener removes;
     * loadCards reopens every card whose index parses from one of them.
     */
    ArrayList favouritePositions = new ArrayList();
    int audioResId;
    Toast savedToast;
    Toast removedToast;
    DatabaseHelperAdapter dbAdapter;
    MediaPlayer mediaPlayer;

    /**
     * Neither field is assigned in this class, so every array read through phraseList or audioList
     * must be a static field, as moneyPhrases is.
     */
    PhraseList phraseList;
    AudioList audioList;

    //Creating Analytics tracker
    public static Tracker tracker;
    /**
     * Both fields are static, so each new MoneyFragment replaces the tracker and analytics set by
     * earlier instances.
     */
    public static GoogleAnalytics analytics;

    private void loadCards() {
        ArrayList cards = new ArrayList();

        for (int i = 0; i < PhraseList.moneyPhrases.length; i++) {

            // The loop bound is moneyPhrases.length, so moneyPhrasesCroatian needs at least as
            // many entries or this throws ArrayIndexOutOfBoundsException.
            Card card = createCard(phraseList.moneyPhrases[i], phraseList.moneyPhrasesCroatian[i]);

            //Provide a unique id
            card.b(String.valueOf(i));

            //Expand by clicking anywhere on the card
            card.setViewToClickToExpand(ViewToClickToExpand.a().a(true)
                            .setupCardElement(ViewToClickToExpand.CardElementUI.CARD)
            );

            //Check if card's position is in favouritePositions arrayList. If it is, set to be already expanded.
            if (favouritePositions != null && favouritePositions.size() > 0) {
                // Any non-String element makes the cast throw ClassCastException, and a
                // non-numeric one throws NumberFormatException; duplicate entries only expand the
                // same card again.
                for (int f = 0; f < favouritePositions.size(); f++) {
                    //favouritePositions is an ArrayList of Strings, so retrieving and parsing as a string.
                    if (i == Integer.parseInt((String)favouritePositions.get(f))) {
                        card.b(true);
                    }
                }
            }
            cards.add(card);
        }

        //CardArrayAdapter is a custom extension of ArrayAdapter
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);
        if (listView != null) {
            listView.setAdapter(mCardArrayAdapter);
        }

        FloatingActionButton fab = (FloatingActionButton)getActivity().findViewById(R.id.fab);
        // Lets the button hide and show as the list scrolls.
        fab.attachToListView(listView);
        fab.setOnClickListener(new View.OnClickListener() {
            AudioManager audioManager;

            @Override
            public void onClick(View v) {

                //Show the media volume control without changing the volume.
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);

            }
        });
    }
    private Card createCard(final String englishPhrase, final String croatianPhrase) {

        //Create an it.gmariotti.cardslib.library.internal.Card object
        Card card = new Card(getActivity());

        //Create a it.gmariotti.cardslib.library.internal.CardHeader object and add it to the card
        CardHeader header = new CardHeader(getActivity());
        header.a(englishPhrase);
        //Adding a 'Favourite' button, using the CardHeader's 'other' button
        header.b(true);

        dbAdapter = new DatabaseHelperAdapter(getActivity());
        //Update button's resource to correspond to whether it's already in favourites db
        SQLiteDatabase sql = dbAdapter.helper.getReadableDatabase();
        // sqlEscapeString quotes the phrase and doubles any single quote, so phrases with
        // apostrophes still form valid SQL. Any matching row counts as already saved.
        Cursor c = sql
                .query(
                        "favouritesTable",
                        new String[] { "englishtext" },
                        "englishtext=" + DatabaseUtils.sqlEscapeString(header.G()),
                        null, null, null, null);
        c.moveToNext();
        if (c.getCount() != 0) {
            header.a(R.drawable.ic_star_filled_26);
        }
        else {
            header.a(R.drawable.ic_star_outline_26);
        }
        c.close();
        sql.close();

        header.setOtherButtonClickListener(new CardHeader.OnClickCardHeaderOtherButtonListener() {
            String phrase;
            String translation;
            String audioName;
            // The card id is parsed back to an array index, so moneyPhrases, moneyPhrasesCroatian
            // and moneyClips must share one order and length; a non-numeric id throws
            // NumberFormatException.
            @Override
            public void onButtonItemClick(Card card, View view) {
                //Look up the card's phrase, translation and audio clip by its id
                phrase = phraseList.moneyPhrases[Integer.parseInt(card.I())];
                translation = phraseList.moneyPhrasesCroatian[Integer.parseInt(card.I())];
                audioName = audioList.moneyClips[Integer.parseInt(card.I())];

                //Insert to DB
                dbAdapter = new DatabaseHelperAdapter(getActivity());
                long result = dbAdapter.insertFavourite(phrase, translation, audioName);
                // A negative result is taken to mean the phrase is already a favourite, so
                // pressing the star again removes it instead of inserting.
                if (result < 0) {
                    //Or in case of duplicate, delete and notify
                    String id = header.G();
                    SQLiteDatabase db = dbAdapter.helper.getWritableDatabase();
                    String selection = "englishtext=?";
                    String[] args = { id };

                    // Deletes every row with matching englishtext; the value is bound as an
                    // argument, so it needs no escaping.
                    db.delete("favouritesTable", selection, args);

                    //Replace star with hollow version
                    header.a(R.drawable.ic_star_outline_26);

                    //Prevent spamming of toast notifications
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();
                } else {
                    //Prevent spamming of toast notifications
                    if (savedToast == null) {
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }
                    savedToast.show();

                    //Replace star with filled version
                    header.a(R.drawable.ic_star_filled_26);
                }
            card.notifyDataSetChanged();
            }
        });

        //Add CardHeader to card
        card.addCardHeader(header);

        //Add CardExpand to card
        CardExpand expand = new CardExpand(getActivity());
        //Set inner text
        expand.a(croatianPhrase);
        //Add Expand to card
        card.addCardExpand(expand);

        //Set on expand listener
        card.setOnExpandAnimatorEndListener(new Card.OnExpandAnimatorEndListener() {
            @Override
            public void onExpandEnd(Card card) {
                // The old player is stopped and released before a new player replaces it, so
                // two clips do not overlap.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                if (isResumed()) {
                    //Play the card's audio clip
                    audioResId = getResources().getIdentifier(audioList.moneyClips[Integer.parseInt(card.I())],
                            "raw", "com.jaldero.croatianphrasebook");
                    // The clip name must match a resource in res/raw of this package, without
                    // extension; getIdentifier returns 0 when none matches.
                    mediaPlayer = MediaPlayer.create(getActivity(), audioResId);
                    mediaPlayer.start();
                }

                //Add position into 'already expanded' cards arrayList
                favouritePositions.add(card.I());
            }
        });

        //Set on collapse listener
        card.setOnCollapseAnimatorEndListener(new Card.OnCollapseAnimatorEndListener() {
            // The id is a String, so List.remove(Object) drops the first equal element, not the
            // element at that index.
            @Override
            public void onCollapseEnd(Card card) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }

                //Remove position from 'already expanded' cards arrayList
                favouritePositions.remove(card.I());
            }
        });

        //Long click listener
        card.setOnLongClickListener(new Card.OnLongCardClickListener() {
            @Override
            public boolean onLongClick(Card card, View view) {
                card.doToggleExpand();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        return card;
    }
     
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout without attaching it to the container
        return inflater.inflate(R.layout.expandable_cardview, container, false);
    }

     
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
        // loadCards builds each card from favouritePositions, so the list must hold its final
        // contents before this call.
        loadCards();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        //Enabling Google Analytics:
        //Get an Analytics tracker to track app usage
        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Money Fragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

            super.onSaveInstanceState(outState);Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //Show the home button.
        menu.findItem(R.id.action_home).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Set activity title
        ((ActionBarActivity) getActivity())
                .getSupportActionBar().setTitle("Money");
    }
     
    @Override
    public void onPause() {
        super.onPause();

        // Stops playback so no clip keeps sounding; the player itself is not released here.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
     
    @Override
    public void onStop() {
        super.onStop();
        if(mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
