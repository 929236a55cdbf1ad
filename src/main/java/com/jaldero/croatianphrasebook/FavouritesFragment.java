/*
 * Lists saved favourites from favouritesTable as expandable cards.
 * FavouritesFragment$LoadCursorTask loads the cursor off the main thread, and
 * FavouritesFragment$InsertTask reloads it after each delete; both hand it to the adapter in
 * onPostExecute. The adapter and the tasks share state through this fragment's package fields: the
 * database helper, the pending delete text, the toast, the player and expandedPositions. onCreate
 * restores expandedPositions and onActivityCreated builds the list and starts the load. onDestroy
 * closes the cursor and helper and releases the player.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.database.Cursor;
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

import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment {

    CardListView cardList;

    //Ids of the expanded cards, saved and restored by FavouritesFragment$$Icicle
    ArrayList expandedPositions = new ArrayList();

    private Cursor cursor = null;
    MediaPlayer mediaPlayer;
    int audioResourceId;
    /**
     * Shared with the adapter's delete button and BaseTask.showCursor, so it holds whichever
     * message was made last.
     */
    Toast savedToast;
    FavouritesFragment$MyCursorCardAdapter adapter;
    /**
     * Created in setupList and replaced by the adapter on each delete; the tasks and the expand
     * listeners read whichever helper is current.
     */
    DatabaseHelperAdapter$DatabaseHelper databaseHelper = null;
    /**
     * Set by the delete button just before InsertTask runs; that task deletes the rows whose
     * englishtext equals it.
     */
    String pendingDeleteText;
    /**
     * Written by the adapter for each row as it builds that row's card.
     */
    String englishText;
    String foreignText;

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
        // This must run before onActivityCreated, so setupList sees the restored entries.
        Icepick.restoreInstanceState(this, savedInstanceState);

        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-00000000-0");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Favourites Fragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // The list and the FAB are found through the activity's views, so the list is built here.
        setupList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Favourites");
    }

    @Override
    public void onPause(){
        super.onPause();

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

        // Closes the cursor the adapter currently holds, if a task has delivered one, and the
        // helper used by the tasks.
        adapter.changeCursor(null);
        databaseHelper.close();
        if (mediaPlayer != null){
            mediaPlayer.release();
        }
    }

    private void setupList() {
        adapter = new FavouritesFragment$MyCursorCardAdapter(this, getActivity());

        CardListView cardListView = (CardListView) getActivity().findViewById(R.id.myListSub1);

        if (cardListView != null) {
            cardListView.setAdapter(adapter);
        }

        cardList = cardListView;

        if (cursor == null) {
            // The helper must exist before the task starts, because queryFavourites reads
            // fragment.databaseHelper on the background thread.
            databaseHelper = new DatabaseHelperAdapter$DatabaseHelper(getActivity().getApplicationContext());
            new FavouritesFragment$LoadCursorTask(this).execute(new Void[0]);
        }

        if (expandedPositions != null && expandedPositions.size() > 0) {
            for (int i = 0; i < expandedPositions.size(); i++) {
                // Each restored string entry is passed to the adapter's setExpanded.
                adapter.setExpanded((String)expandedPositions.get(i));
            }
        }

        //subscribe the listview to the FAB
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(cardListView);

        fab.setOnClickListener(new View.OnClickListener() {

            AudioManager audioManager;

            @Override
            public void onClick(View v) {
                audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // Leaves the music volume as it is and only shows the system volume panel.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME,
                        AudioManager.FLAG_SHOW_UI);
            }
        });
    }
}
