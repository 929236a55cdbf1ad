/*
 * Shows the numbers phrases as a list of expandable cards, one per index of PhraseList.numbers.
 * Each card has the English text in its header and the Croatian text in its expanded area. Each
 * header's star shows whether the English text is in favouritesTable, and the header button
 * toggles the favourite by trying an insert and deleting the row when the insert fails. Expanding
 * a card plays the matching raw audio clip and records the card's position, and collapsing it
 * stops playback and forgets the position. Icepick saves and restores those positions, so onCreate
 * restores them before onActivityCreated builds the list and re-expands the recorded cards.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.content.res.Resources;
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

public class NumbersFragment extends Fragment {

    /**
     * Replaced with a new helper on every createCard call and every star click, and used only for
     * the current operation.
     */
    DatabaseHelperAdapter databaseHelper;
    PhraseList phraseList;
    AudioList audioList;

    /**
     * Raw resource id of the clip most recently looked up by name, or 0 if the name was not found.
     */
    int audioResourceId;

    /**
     * One player shared by all cards, so starting one card's clip stops the clip from the previous
     * card.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created lazily and reused, so repeated clicks show the same toast object.
     */
    Toast savedToast;
    Toast removedToast;

    /**
     * Static, so every instance shares the tracker set up by the latest onCreate.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    // Positions of the expanded cards, kept across state restores
    ArrayList expandedCardPositions = new ArrayList<>();

    /**
     * Needs the activity's views to exist, which is why it is called from onActivityCreated rather
     * than onCreate.
     */
    private void createCardList()
    {
        ArrayList<Card> cards = new ArrayList<Card>();
        Card card;

        for (int i=0;i<phraseList.numbers.length;i++)
        {
            card = createCard(phraseList.numbers[i], phraseList.numbersCroatian[i]);
            // The listeners in createCard parse the string from card.I() as an index into the
            // phrase and audio arrays, so this string must be a decimal index.
            card.b(String.valueOf(i));
            card.a(ViewToClickToExpand.a().a(true).a(ViewToClickToExpand.CardElementUI.CARD));
            if (expandedCardPositions != null && expandedCardPositions.size() > 0) {
                for (int j = 0;j<expandedCardPositions.size();j++) {
                    // Stored positions are strings, so each one is parsed before it is compared
                    // with i. For example, with positions ["2","5"], cards 2 and 5 get
                    // card.b(true).
                    if (i == Integer.parseInt((String) expandedCardPositions.get(j))) card.b(true);
                }
            }
            cards.add(card);
        }
        CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

        CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);
        // The adapter is attached only when the current layout contains myListSub1.
        if (listView!=null){
            listView.setAdapter(mCardArrayAdapter);

        }

        final com.melnykov.fab.FloatingActionButton fab = (com.melnykov.fab.FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.attachToListView(listView);
        fab.setOnClickListener(new View.OnClickListener() {

            AudioManager audioManager;

            @Override
            public void onClick(View view) {
                audioManager = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
                // ADJUST_SAME with FLAG_SHOW_UI leaves the music stream volume unchanged and only
                // brings up the system volume control, so the user can adjust it for clip
                // playback.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }

        });

    }

    /**
     * Opens and closes a readable database on each call to choose the initial star icon, then
     * attaches the star, expand, collapse and long-click listeners.
     */
    private Card createCard(final String engtext, final String croatext)
    {
        CardHeader header;
        CardExpand expand;

        final Card card = new Card(getActivity());

        //Create a CardHeader
        header = new CardHeader(getActivity());

        //Add CardHeader values
        header.a(engtext);
        header.b(true);

        // Query the database to determine if the favourites star should be filled or outlined
        databaseHelper = new DatabaseHelperAdapter(getActivity());
        SQLiteDatabase database = databaseHelper.helper.getReadableDatabase();

        String table = "favouritesTable";
        String[] columns = {"englishtext"};
        // sqlEscapeString quotes and escapes the text from header.G(), so an apostrophe inside a
        // phrase does not break the WHERE clause.
        String where = "englishtext=" + DatabaseUtils.sqlEscapeString(header.G());
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String order = null;

        Cursor cursor = database.query(table,columns,where,whereArgs,groupBy,having,order);
        cursor.moveToNext();

        int counterReadFavouritesChecking = cursor.getCount();

        // Any matching row, whatever the count, shows the filled star.
        if (counterReadFavouritesChecking!=0)
        {
            header.a(R.drawable.ic_star_filled_26);
        }
        else
        {
            header.a(R.drawable.ic_star_outline_26);
        }
        cursor.close();
        database.close();

        header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {

            String englishText;
            String croatianText;
            String audioName;

            @Override
            public void a(Card card,View view)
            {
                // The three arrays are indexed by the same parsed card.I() value, so the English
                // text, the Croatian text and the clip name all come from one position.
                englishText=PhraseList.numbers[Integer.parseInt(card.I())];
                croatianText=PhraseList.numbersCroatian[Integer.parseInt(card.I())];
                audioName = AudioList.numbersClips[Integer.parseInt(card.I())];

                databaseHelper = new DatabaseHelperAdapter(getActivity());
                long rowId = databaseHelper.insertFavourite(englishText, croatianText, audioName);

                // A failed insert means the phrase is already a favourite, so remove it
                if (rowId<0)
                {
                    // Deletes using a bound argument on englishtext, the same column the star
                    // lookup in createCard queries.
                    String where = "englishtext=?";
                    String[] whereArgs = {header.G()};
                    SQLiteDatabase database = databaseHelper.helper.getWritableDatabase();
                    database.delete("favouritesTable",where,whereArgs);
                    header.a(R.drawable.ic_star_outline_26);
                    if (removedToast==null)
                    {
                        removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
                    }
                    removedToast.show();
                }
                else
                {
                    if (savedToast==null)
                    {
                        savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
                    }
                    savedToast.show();
                    header.a(R.drawable.ic_star_filled_26);
                }
                // Refreshes the card so the changed star icon is drawn.
                card.notifyDataSetChanged();
            }
        });

        card.a(header);

        //Create a CardExpand
        expand = new CardExpand(getActivity());
        expand.a(croatext);
        card.a(expand);

        //Set onExpandAnimatorEndListener
        card.a(new Card.OnExpandAnimatorEndListener() {
            @Override
            public void a(Card card) {

                // Stops and releases any clip still held from another card before a new player is
                // created, so only one clip plays at a time.
                if (mediaPlayer!=null)
                {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                // Playback starts only while the fragment is resumed, so an expand that finishes
                // after the user has left stays silent. The position is still recorded below.
                if (isResumed()) {

                    Resources resources = getResources();
                    // Looks the clip up by name among the app's raw resources, so a name such as
                    // "x" resolves to R.raw.x.
                    audioResourceId = resources.getIdentifier(audioList.numbersClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
                    mediaPlayer = MediaPlayer.create(getActivity(), audioResourceId);
                    mediaPlayer.start();
                }

                // Stored as the string from card.I(), which matches the String cast that
                // createCardList applies when it re-expands cards.
                expandedCardPositions.add(card.I());

            }
        });

        card.a(new Card.OnCollapseAnimatorEndListener() {
            @Override
            public void a(Card card) {
                if (mediaPlayer != null) mediaPlayer.stop();
                // remove(Object) drops the first entry equal to this string, not the element at
                // that index.
                expandedCardPositions.remove(card.I());
            }
        });

        card.a(new Card.OnLongCardClickListener() {
            @Override
            public boolean a(Card card, View view) {
                // Long-pressing toggles expansion, and returning true consumes the long click.
                card.doToggleExpand();
                return true;
            }
        });

        return card;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.expandable_cardview,container,false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The action_home item must exist in the menu the activity inflates, or findItem returns
        // null here.
        menu.findItem(R.id.action_home).setVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // With a null bundle on a first launch nothing is restored and the list keeps its empty
        // initial value.
        Icepick.restoreInstanceState(this,savedInstanceState);

        // Each onCreate builds a new tracker and stores it in the static fields, replacing any
        // earlier one.
        analytics = GoogleAnalytics.getInstance(getActivity());
        analytics.setLocalDispatchPeriod(1800);
        tracker = analytics.newTracker("UA-XXXXXXXX-X");
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableExceptionReporting(false);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("Numbers Fragment");
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        createCardList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Writes expandedCardPositions into outState through NumbersFragment$$Icicle.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {

        super.onResume();
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Numbers");
    }

    @Override
    public void onPause(){
        super.onPause();

        // Only stops the player. Releasing it is left to the next expand or to onDestroy.
        if (mediaPlayer!=null) mediaPlayer.stop();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (mediaPlayer!=null) mediaPlayer.stop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Frees the player's native resources once the fragment is destroyed.
        if (mediaPlayer!=null) mediaPlayer.release();
    }
}
