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
 * Shows the hotel phrases as expandable cards. A card's id is its index as a string, and listeners
 * use that id to index hotelPhrases, hotelPhrasesCroatian and AudioList.lodgingClips, so those
 * arrays must stay in the same order.
 */
public class AccommodationFragment extends Fragment {



    PhraseList phraseList;
    MediaPlayer mediaPlayer;
    AudioList audioList;
    int audioResId;
    Toast savedToast, removedToast;
    DatabaseHelperAdapter dbAdapter;


    // Positions of expanded cards, saved and restored through Icepick
    ArrayList expandedPositions = new ArrayList();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expandable_cardview, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setHasOptionsMenu(true);


        initCards();


    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_home).setVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        //Change the title
        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Accommodation");

    }

    @Override
    public void onPause() {
        super.onPause();

        // mediaPlayer stays null until a card is first expanded.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // mediaPlayer stays null until a card is first expanded.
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



    private void initCards() {

        ArrayList<Card> cards = new ArrayList<Card>();
        // Index i becomes the card id, so the cards keep the order of hotelPhrases.
        for (int i=0; i<phraseList.hotelPhrases.length; i++) {
            Card card = createCard(phraseList.hotelPhrases[i], phraseList.hotelPhrasesCroatian[i]);


            // Listeners parse this id back with Integer.parseInt, so it must stay a plain decimal
            // index, e.g. "3" for the fourth phrase.
            card.b(String.valueOf(i));
            card.a(ViewToClickToExpand.a().a(true).a(ViewToClickToExpand.CardElementUI.CARD));

            // Restored ids are strings. A card whose index is among them is built already
            // expanded.
            if (expandedPositions != null && expandedPositions.size() > 0) {
                for (int x=0; x<expandedPositions.size(); x++) {

                    if (i == Integer.parseInt((String) expandedPositions.get(x))) {
                        card.b(true);
                    }

                }
            }


            cards.add(card);
        }



        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);


        // The adapter is only attached when the layout holds this list view.
        if (listView != null) {
            listView.setAdapter(mCardArrayAdapter);
        }


        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(listView);
        fab.setOnClickListener(new View.OnClickListener() {

            AudioManager audioManager;

            // Shows the media volume control without changing the volume
            @Override
            public void onClick(View v) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);

            }
        });



    }


    private Card createCard(String englishText, String croatianText) {

        //Create a Card
        Card card = new Card(getActivity());

        //Create a CardHeader
        final CardHeader header = new CardHeader(getActivity());

        //Set the header title
        header.a(englishText);


        header.b(true);
        // Each card opens its own adapter, and this replaces the dbAdapter field each time.
        dbAdapter = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase db = dbAdapter.helper.getReadableDatabase();
        String[] params =  {"englishtext"};
        String where = "englishtext=" + DatabaseUtils.sqlEscapeString(header.G());
        Cursor c = db.query("favouritesTable", params, where, null, null, null, null);
        c.moveToNext();

        //If already in DB then make solid star
        if (c.getCount() != 0) {
            header.a(R.drawable.ic_star_filled_26);
        } else {
            header.a(R.drawable.ic_star_outline_26);
        }
        c.close();
        db.close();




        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener()
        {

            String englishText;
            String croatianText;
            String audioName;

            @Override
            public void a(Card card, View view) {

                // The same card id indexes all three arrays. lodgingClips must therefore be at
                // least as long as hotelPhrases.
                englishText = phraseList.hotelPhrases[Integer.parseInt(card.I())];
                croatianText = phraseList.hotelPhrasesCroatian[Integer.parseInt(card.I())];
                audioName = audioList.lodgingClips[Integer.parseInt(card.I())];

                dbAdapter = new DatabaseHelperAdapter(getActivity());
                long status = dbAdapter.insertFavourite(englishText, croatianText, audioName);

                //If already exists, removing from db
                if (status < 0) {
                    SQLiteDatabase db = dbAdapter.helper.getWritableDatabase();
                    String table = "favouritesTable";
                    String whereClause = "englishtext=?";
                    String whereArgs[] = { header.G()};
                    // The title is passed as a bound argument here, so no escaping is needed,
                    // unlike the lookup query.
                    db.delete(table, whereClause, whereArgs);
                    header.a(R.drawable.ic_star_outline_26);

                    // Each toast is created once and reused for later clicks.
                    if (removedToast == null) {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();

                } else {
                    if (savedToast == null) {
                        savedToast =  Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }
                    savedToast.show();
                    header.a(R.drawable.ic_star_filled_26);
                }


                card.notifyDataSetChanged();

            }
        });

        card.a(header);


        //Create expand
        CardExpand expand = new CardExpand(getActivity());
        expand.a(croatianText);
        card.a(expand);


        //Add a listener to play sound on expand
        card.a(new Card.OnExpandAnimatorEndListener() {
            @Override
            public void a(Card card) {

                // The old player is stopped and released before it is replaced.
                if(mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                if(isResumed()){
                    // The clip is found by name as a raw resource of this package, e.g. card "0"
                    // gives lodging_1.
                    audioResId = getResources().getIdentifier((audioList.lodgingClips[Integer.parseInt(card.I())]), "raw", "com.jaldero.croatianphrasebook");
                    mediaPlayer = MediaPlayer.create(getActivity(), audioResId);
                    mediaPlayer.start();
                }

                // Each expand adds one copy of the id, and each collapse removes one.
                expandedPositions.add(card.I());

            }

        });


        //Add listener to stop audio if user collapses card
        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card card) {
                if(mediaPlayer != null)
                    mediaPlayer.stop();

                // The id is a String, so this calls remove(Object) and removes by value rather
                // than by index.
                expandedPositions.remove(card.I());
            }
        });

        //Long click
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
