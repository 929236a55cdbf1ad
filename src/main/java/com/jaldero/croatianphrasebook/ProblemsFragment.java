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
 * Shows the emergency phrases as expandable cards. Expanding a card plays its clip, and the header
 * button toggles the phrase in the favourites table.
 */
public class ProblemsFragment extends Fragment {
	
	/**
	 * Holds the positions of expanded cards as decimal strings, because populateCards casts each
	 * entry to String and parses it. It is saved and restored under the "position" key.
	 */
	ArrayList savedPositions = new ArrayList();
	
	public static GoogleAnalytics analytics;	
	public static Tracker tracker;
	
	PhraseList phraseList;
	
	DatabaseHelperAdapter databaseHelper;
	
	AudioList audioList;
	int rawResId;
	MediaPlayer mediaPlayer;
	
	Toast savedToast;
	Toast removedToast;

	
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	Icepick.restoreInstanceState(this, savedInstanceState);
	
	analytics = GoogleAnalytics.getInstance(getActivity());
	// Value passed exactly as the platform library receives it. Its meaning is not given here.
	analytics.setLocalDispatchPeriod(1800); 
	
	tracker = analytics.newTracker("UA-00000000-0");
	tracker.enableAdvertisingIdCollection(true);
	tracker.enableExceptionReporting(false);
	tracker.enableAutoActivityTracking(true);

	tracker.setScreenName("Problems Fragment");
}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);
	setHasOptionsMenu(true);
	
	populateCards();
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.expandable_cardview, container, false);
	    return view;	
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// R.id.action_home must be in the inflated menu, because findItem returns null for an
		// absent id.
		MenuItem item = menu.findItem(R.id.action_home);
		item.setVisible(true);
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		Icepick.saveInstanceState(this, savedInstanceState);
}

	private void populateCards(){
		
		//Initialise the array that will contain all the cards
		ArrayList<Card> cards = new ArrayList<Card>();

		// emergencyPhrases and emergencyPhrasesCroatian are read at the same index, so they must
		// have the same length and order.
		for (int i=0;i<PhraseList.emergencyPhrases.length;i++) {
			
			final Card card = createCard(PhraseList.emergencyPhrases[i], PhraseList.emergencyPhrasesCroatian[i]);
			
			//Tag the card with its position
			card.b(String.valueOf(i));

			//Expand the card when the whole card is clicked
			card.a(ViewToClickToExpand.a().a(true).a(ViewToClickToExpand.CardElementUI.CARD));
			
			// The list is reassigned from the bundle on restore, so it is checked for null before
			// this scan.
			if(savedPositions != null && savedPositions.size() > 0){
				for(int pos=0; pos < savedPositions.size(); pos++){					
					// Any entry that is not a decimal string throws NumberFormatException here. A
					// duplicate entry only repeats the same call on the card.
					if(i == Integer.parseInt((String) savedPositions.get(pos))){
						card.b(true);
					}
				}
			}
			
			//Add card to the list
			cards.add(card);
		}

		CardArrayAdapter cardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
		CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);
		if (listView!=null){
			listView.setAdapter(cardArrayAdapter);
		}
		FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
		fab.attachToListView(listView);
		fab.setOnClickListener(new View.OnClickListener() {
			AudioManager audioManager;
			
			@Override
			public void onClick(View v) {
				audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
				// ADJUST_SAME with FLAG_SHOW_UI shows the music-stream volume panel without
				// changing the level.
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
			}
		});
	
	
	}
	
private Card createCard(String title, String translation) {
		
		final Card card = new Card(getActivity());
		
		//Create a CardHeader
		final CardHeader header = new CardHeader(getActivity());
		header.a(title);
		header.b(true);
		
		databaseHelper = new DatabaseHelperAdapter(getActivity());			
		
		// Create a SQL query to see whether the phrase already exists in the favourites table:
		
		SQLiteDatabase checkDatabase = databaseHelper.helper.getReadableDatabase();
		String[] columns = {"englishtext"};
		String checker = "englishtext=" + DatabaseUtils.sqlEscapeString(header.G());
		Cursor cursor = checkDatabase.query("favouritesTable", columns, checker, null, null, null, null);
		cursor.moveToNext();
		
		// getCount is the number of matching rows no matter where the cursor sits, so one match is
		// enough for a filled star.
		if (cursor.getCount() != 0){  // if there's a match... 
			header.a(R.drawable.ic_star_filled_26);
		} else {
			header.a(R.drawable.ic_star_outline_26);
		}
		cursor.close();
		checkDatabase.close();
		
		
		
		header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
			
			
			
			String phrase;
			String translation;
			String audioName;
			
			@Override
			public void a(Card card, View view) {
				
				// Retrieve the resources from PhraseList and AudioList to save to database:
			
				phrase = PhraseList.emergencyPhrases[Integer.parseInt(card.I())];
				
				translation = PhraseList.emergencyPhrasesCroatian[Integer.parseInt(card.I())];
				
				// The index parsed for this card is used with three arrays at once. problemsClips
				// must follow the same order as the phrase arrays.
				audioName = AudioList.problemsClips[Integer.parseInt(card.I())];
				
				// Insert new phrase into the database via insertFavourite():
				databaseHelper = new DatabaseHelperAdapter(getActivity());
				long isAdded = databaseHelper.insertFavourite(phrase, translation, audioName);
				
				/*
				 * A negative result means the phrase was not added; this is taken to mean
				 * that it is already a favourite and the user is removing it.
				 */
				if(isAdded<0){
		// What to do when the phrase is being removed:
					
					//Create condition for SQL remove:
					String where = "englishtext=?";
					// The ? placeholder binds the phrase, so no escaping is needed here, unlike
					// the query above.
					String[] key = {header.G()};
					
					//Delete current entry from the database
					SQLiteDatabase db = databaseHelper.helper.getWritableDatabase();
					db.delete("favouritesTable", where, key);
					
					header.a(R.drawable.ic_star_outline_26);

					// One Toast per message is created and then reused on later taps.
					if (removedToast == null){
						removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
					}
					removedToast.show();
					
				} else {
		// What to do when the phrase is being added	
					
					if (savedToast == null){
						savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
					}
					savedToast.show();
					header.a(R.drawable.ic_star_filled_26);
				}
				card.notifyDataSetChanged();	
			}
		});
				
		//Add CardHeader to card
		card.a(header);
		
		
		
		//Add the translation as the card's expand
		
		final CardExpand cardExpand = new CardExpand(getActivity());
		cardExpand.a(translation);
		card.a(cardExpand);
		
		
		//Card Set on Expand Anim Listener
        card.a(new Card.OnExpandAnimatorEndListener(){

            @Override
            public void a(Card card) {
            	
            	// The player field is shared by all cards. The player of an earlier
            	// expansion is stopped and released before the next one is created.
            	if(mediaPlayer != null){
					mediaPlayer.stop();
					mediaPlayer.release();
				}
            	
            	if(isResumed()){
					Resources resources = getResources();
					// The clip name is looked up as a "raw" resource of this package. The name
					// must match a file name in that folder.
					rawResId = resources.getIdentifier(AudioList.problemsClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
					mediaPlayer = MediaPlayer.create(getActivity(), rawResId);
					mediaPlayer.start();
				}
            	
            	// Every expansion adds one entry and every collapse removes one equal entry, so
            	// the list tracks the cards that are open.
            	savedPositions.add(card.I());
            }
        });		
		
		
		// Remove the card from savedPositions when it is collapsed:
		
		card.a(new Card.OnCollapseAnimatorEndListener(){

            @Override
            public void a(Card card) {
            	if(mediaPlayer != null){
					mediaPlayer.stop();	
            	}
            	
            	// remove(Object) drops the first equal string, not an index.
            	savedPositions.remove(card.I());
            }
            
        });
		
		
		card.a(new Card.OnLongCardClickListener(){
			
			@Override
			public boolean a(Card card, View view) {
				
				card.doToggleExpand();
				
				// Returning true consumes the long click.
				return true;
			}
		});

		
		return card;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops any clip still playing. The player is not released here.
		if (mediaPlayer != null){
			mediaPlayer.stop();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mediaPlayer != null){
			mediaPlayer.stop();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null){
			mediaPlayer.release();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	// The cast assumes the host is an ActionBarActivity. Any other host throws ClassCastException.
	final ActionBarActivity actionBarActivity = ((ActionBarActivity)getActivity());
	
	    actionBarActivity.getSupportActionBar().setTitle("Problems");
	}
}
