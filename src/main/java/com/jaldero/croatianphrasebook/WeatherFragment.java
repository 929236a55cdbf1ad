/*
 * Shows weather phrases as expandable cards, each with the English phrase in the header and the
 * Croatian translation in the expanded part. Expanding a card plays its audio clip, and the header
 * star adds or removes the phrase in a SQLite favourites table. onCreate restores positions
 * through Icepick, and onActivityCreated builds the cards, passing card.b(true) for each index
 * found in positions. The expand and collapse listeners add and remove the card's index in
 * positions, which onSaveInstanceState stores. mediaPlayer is shared by the listeners and the
 * lifecycle methods, which stop it on pause and stop and release it on destroy.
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

public class WeatherFragment extends Fragment{

	Toast savedToast;
	Toast removedToast;
	/**
	 * Index strings of expanded cards. Each expand appends one entry and each collapse removes one
	 * matching entry.
	 */
	ArrayList<String>positions = new ArrayList<String>();
	int audioResId;
	DatabaseHelperAdapter databaseAdapter;
	PhraseList phraseList;
	public static Tracker tracker;
	AudioList audioList;
	public static GoogleAnalytics analytics;

	MediaPlayer mediaPlayer;


	private void buildCardList(){

		//Builds a list of cards to display
		ArrayList<Card> cards = new ArrayList<Card>();
		// Index i links weatherPhrases, weatherPhrasesCroatian and, in the listeners,
		// audioList.weatherClips, so the three arrays must be parallel and at least as long as
		// weatherPhrases.
		for(int i = 0; i < phraseList.weatherPhrases.length; i++){
			Card card = createCard(phraseList.weatherPhrases[i], phraseList.weatherPhrasesCroatian[i]);
			// The index is passed as a string, and the listeners turn card.I() back into an array
			// index with Integer.parseInt.
			card.b(String.valueOf(i));
			card.a(ViewToClickToExpand.a().a(true)
					.a(ViewToClickToExpand.CardElementUI.CARD));

			// Checks every saved entry against i, so with positions ["2","5"] only the cards at i
			// = 2 and i = 5 get card.b(true); an entry that is not a decimal integer makes
			// parseInt throw.
			if(positions != null && positions.size() > 0){
				for(int j = 0; j < positions.size(); j++){
					if(i == Integer.parseInt(positions.get(j))){
						card.b(true);
					}
				}
			}

			cards.add(card);
		}

		CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

		CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);
		// The adapter is set only if the layout holds the list, but myFab is used without a check,
		// so R.id.fab must exist in the activity layout.
		if (listView!=null) {
			listView.setAdapter(mCardArrayAdapter);
		}

		//Handling of the floating action button to show the media volume control
		final FloatingActionButton myFab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
		myFab.attachToListView(listView);
		myFab.setOnClickListener(new View.OnClickListener() {
			AudioManager audioManager;

			@Override
			public void onClick(View v) {
				audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
				// ADJUST_SAME with FLAG_SHOW_UI leaves the music volume unchanged and only shows
				// the system volume control.
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
			}
		});
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		return inflater.inflate(R.layout.expandable_cardview,container,false);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu){
		//Shows the home item in this fragment
		menu.findItem(R.id.action_home).setVisible(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Fills positions before onActivityCreated builds the cards; with a null bundle positions
		// stays empty.
		Icepick.restoreInstanceState(this, savedInstanceState);

		analytics = GoogleAnalytics.getInstance(getActivity());
		// The period is in seconds, so queued hits are sent every 1800 s, that is every 30
		// minutes.
		analytics.setLocalDispatchPeriod(1800);
		tracker = analytics.newTracker("UA-00000000-0"); //tracker
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableExceptionReporting(false);
		tracker.enableAutoActivityTracking(true);
		tracker.setScreenName("Weather Fragment");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// Without this, onPrepareOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);

		// Built here because buildCardList finds the list and the button through
		// getActivity().findViewById, which needs the activity's views in place.
		buildCardList();
	}

	//Saving state in fragment
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState){
		super.onSaveInstanceState(savedInstanceState);
		Icepick.saveInstanceState(this, savedInstanceState);
	}

	@Override
	public void onResume(){
		super.onResume();
		((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Weather");
	}

	@Override
	public void onPause(){
		super.onPause();
		// Stops playback when the fragment leaves the foreground; the player is released only in
		// onDestroy or before the next clip.
		if(mediaPlayer != null){
			mediaPlayer.stop();
		}
	}

	@Override
	public void onStop(){
		super.onStop();
		if(mediaPlayer != null){
			mediaPlayer.stop();
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		if(mediaPlayer != null){
			mediaPlayer.release();
		}
	}

	private Card createCard(String english, String croatian){
		//Set up of individual card, header and subtitle
		final Card card = new Card(getActivity());
		final CardHeader header  = new CardHeader(getActivity());
		header.a(english);
		header.b(true);
		databaseAdapter = new DatabaseHelperAdapter(getActivity());
		SQLiteDatabase db = databaseAdapter.helper.getReadableDatabase();
		// Looks up the row by the text from header.G(), escaped with sqlEscapeString; any match
		// gives the filled star, no match the outline.
		Cursor cursor = db.query("favouritesTable",
				new String[]{"englishtext"}, "englishtext" + "=" +
						DatabaseUtils.sqlEscapeString(header.G()), null, null, null, null);
		cursor.moveToNext();
		if(cursor.getCount() != 0){
			header.a(R.drawable.ic_star_filled_26);
		}else{
			header.a(R.drawable.ic_star_outline_26);
		}
		cursor.close();
		db.close();

		//Setup of the events to occur when the star icon is clicked
		header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
			String phrase, translation, audioName;
			public void a(Card card, View view){
				//get the string corresponding to index in arrays
				phrase = phraseList.weatherPhrases[Integer.parseInt(card.I())];
				translation = phraseList.weatherPhrasesCroatian[Integer.parseInt(card.I())];
				audioName = audioList.weatherClips[Integer.parseInt(card.I())];
				long val;

				//Instantiates a new Adapter Object for database operations
				databaseAdapter = new DatabaseHelperAdapter(getActivity());
				// A negative result takes the remove branch: the row with this English text is
				// deleted and the star reverts to outline. Otherwise the star is filled.
				val = databaseAdapter.insertFavourite(phrase, translation, audioName);
				if(val < 0){
					String selection = "englishtext" + "=?";
					String[] selectionArgs = {header.G()};
					SQLiteDatabase db = databaseAdapter.helper.getWritableDatabase();
					db.delete("favouritesTable", selection, selectionArgs);
					header.a(R.drawable.ic_star_outline_26);
					// Each toast is created on first use and reused on later clicks.
					if(removedToast == null){
						removedToast = Toast.makeText(getActivity(), "Removed from favourites", Toast.LENGTH_SHORT);
					}
					removedToast.show();
				}else{
					if(savedToast == null){
						savedToast = Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT);
					}
					savedToast.show();
					header.a(R.drawable.ic_star_filled_26);
				}

				// Makes the card show the changed star icon.
				card.notifyDataSetChanged();
			}
		});
		card.a(header);

		CardExpand expand = new CardExpand(getActivity());
		expand.a(croatian);
		card.a(expand);

		card.a(new Card.OnExpandAnimatorEndListener() {
			@Override
			public void a(Card card) {
				// Ends the previous clip before the next one starts.
				if(mediaPlayer != null){
					mediaPlayer.stop();
					mediaPlayer.release();
				}
				// The clip plays only while the fragment is resumed, but the index is added to
				// positions either way.
				if(isResumed()){
					// Turns the clip name into a raw resource id in the app package, so a name "x"
					// resolves to R.raw.x; an unknown name gives 0.
					audioResId = getResources().getIdentifier(audioList.weatherClips[Integer.parseInt(card.I())], "raw", "com.jaldero.croatianphrasebook");
					mediaPlayer = MediaPlayer.create(getActivity(), audioResId);
					mediaPlayer.start();
				}
				positions.add(card.I());
			}
		});

		card.a(new Card.OnCollapseAnimatorEndListener() {
			@Override
			public void a(Card card){
				if(mediaPlayer != null){
					mediaPlayer.stop();
				}
				// Uses the String overload, so the first entry equal to the index is removed, not
				// the element at that position.
				positions.remove(card.I());
			}
		});

		card.a(new Card.OnLongCardClickListener() {
			@Override
			public boolean a(Card card, View view) {
				card.doToggleExpand();
				// Returning true marks the long click as handled.
				return true;
			}
		});

		return card;
	}


}
