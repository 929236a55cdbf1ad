/*
 * Shows the shopping phrases as a list of expandable cards. populateCards builds one card per
 * index and createCard gives each card a header with a favourite star, checked against and toggled
 * in favouritesTable. Each card also has a Croatian body whose audio clip plays once the card
 * finishes expanding. Expanded indices collect in expandedPositions as strings; Icepick saves them
 * in onSaveInstanceState and restores them in onCreate, which runs before onActivityCreated calls
 * populateCards, so re-created cards reopen at the same indices. One MediaPlayer field serves
 * every card: expanding replaces it, collapsing, onPause and onStop stop it, and onDestroy
 * releases it.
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
import java.util.List;

public class ShoppingFragment extends Fragment {

	/**
	 * phraseList.shoppingPhrases, shoppingPhrasesCroatian and audioList.shoppingClips are read
	 * with the same index, so they must have equal length and matching order.
	 */
	PhraseList phraseList;
	AudioList audioList;
	DatabaseHelperAdapter dbAdapter;
	/**
	 * Holds only the most recent player, because each expand stops and releases the previous one
	 * before creating another.
	 */
	MediaPlayer mediaPlayer;
	int audioResId;
	//saved and restored by ShoppingFragment$$Icicle
	ArrayList<String> expandedPositions = new ArrayList<>();
	/**
	 * Both toasts are made on the first star tap that needs them and reused on later taps.
	 */
	Toast savedToast;
	Toast removedToast;
	/**
	 * These are static, so all instances of this fragment share them, and each onCreate overwrites
	 * them with a new tracker.
	 */
	public static GoogleAnalytics analytics;
	public static Tracker tracker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		rootView = inflater.inflate(R.layout.expandable_cardview, container, false);
		return rootView;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_home);
		item.setVisible(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before populateCards so that expandedPositions already holds the saved
		// indices when the cards are built.
		Icepick.restoreInstanceState(this, savedInstanceState);

		//setup google analytics
		analytics = GoogleAnalytics.getInstance(getActivity());
		// The period is in seconds, so queued hits are sent every 1800 s, that is every 30
		// minutes.
		analytics.setLocalDispatchPeriod(1800);
		tracker = analytics.newTracker("UA-00000000-0");
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableExceptionReporting(false);
		tracker.enableAutoActivityTracking(true);
		tracker.setScreenName("Shopping Fragment");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
		populateCards();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		Icepick.saveInstanceState(this, savedInstanceState);

	}

	/**
	 * This assumes the host is an ActionBarActivity; any other host fails the cast.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Shopping");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Playback stops whenever the fragment leaves the foreground, but the player object is
		// only released by the next expand or by onDestroy.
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


	/**
	 * For each index i it passes String.valueOf(i) to card.b. The listeners in createCard later
	 * parse card.I() as an index into the phrase, translation and clip arrays.
	 */
	private void populateCards() {
		List<Card> cards = new ArrayList<>();

		for (int i = 0; i < phraseList.shoppingPhrases.length; i++) {
			Card card = createCard(phraseList.shoppingPhrases[i], phraseList.shoppingPhrasesCroatian[i]);
			card.b(String.valueOf(i));

			//Add ClickListener
			card.a(ViewToClickToExpand.a()
					.a(true)
					.a(ViewToClickToExpand.CardElementUI.CARD));

			//Need to reset expanded card if fragment destroyed and re-created
			if ((expandedPositions != null) && expandedPositions.size() > 0) {
				// Every stored entry must parse as an int, or Integer.parseInt throws. Example:
				// with expandedPositions ["0", "3"], only the passes for i = 0 and i = 3 reach
				// card.b(true).
				for (int j = 0; j < expandedPositions.size(); j++) {
					if (i == (Integer.parseInt(expandedPositions.get(j)))) {
						card.b(true);
					}
				}
			}

			cards.add(card);
		}

		CardArrayAdapter mCardArrayAdapter = new CardArrayAdapter(getActivity(), cards);

		// The list is looked up among the activity's views rather than in rootView. A null result
		// leaves the cards without an adapter.
		CardListView listView = (CardListView) getActivity().findViewById(R.id.myListSub1);

		if (listView != null) {
			listView.setAdapter(mCardArrayAdapter);
		}

		FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
		fab.attachToListView(listView);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//Show the media volume control
				AudioManager audio = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
			}
		});
	}

	private Card createCard(final String phrase, final String croatian) {
		//Create a Card
		final Card card = new Card(getActivity());
		//Create a CardHeader
		final CardHeader header = new CardHeader(getActivity());
		header.a(phrase);
		header.b(true);

		//Show a filled star if the phrase is already a favourite
		dbAdapter = new DatabaseHelperAdapter(getActivity());
		SQLiteDatabase db = dbAdapter.helper.getReadableDatabase();
		// sqlEscapeString wraps the header text in single quotes and doubles any quote inside it,
		// so text with apostrophes still forms a valid WHERE clause.
		String selectQuery = "englishtext=" + DatabaseUtils.sqlEscapeString(header.G());
		Cursor checkCursor = db.query("favouritesTable",
				new String[] { "englishtext" }, selectQuery, null, null, null, null);

		checkCursor.moveToNext();

		// Any matching row gives the filled star and zero rows give the outline. The database
		// opens and closes once per card built.
		if (checkCursor.getCount() != 0) {
			header.a(R.drawable.ic_star_filled_26);
		} else {
			header.a(R.drawable.ic_star_outline_26);
		}
		checkCursor.close();
		db.close();

		//Toggle the phrase in favourites
		header.a(new CardHeader.OnClickCardHeaderOtherButtonListener() {
			@Override
			public void a(Card card, View view) {
				// The parsed value must lie within the shared length of the three arrays, or the
				// lookup throws.
				String phrase = phraseList.shoppingPhrases[Integer.parseInt(card.I())];
				String translation = phraseList.shoppingPhrasesCroatian[Integer.parseInt(card.I())];
				String audio = audioList.shoppingClips[Integer.parseInt(card.I())];

				dbAdapter = new DatabaseHelperAdapter(getActivity());
				long result = dbAdapter.insertFavourite(phrase, translation, audio);

				// A negative insert result takes the removal path: rows whose englishtext equals
				// header.G() are deleted and the star becomes an outline. Otherwise the new row
				// stays and the star fills.
				if (result < 0) {
					SQLiteDatabase db = dbAdapter.helper.getWritableDatabase();
					String selection = "englishtext=?";
					String[] selArgs = { header.G() };
					db.delete("favouritesTable", selection, selArgs);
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

		//Create a CardExpand
		CardExpand expand = new CardExpand(getActivity());
		expand.a(croatian);

		//Add Expanded
		card.a(expand);

		//Play the phrase audio once the card has expanded
		card.a(new Card.OnExpandAnimatorEndListener() {
			@Override
			public void a(Card card) {

				// The old player is stopped and released before a new one replaces
				// it.
				if (mediaPlayer != null) {
					// Stopping and releasing first keeps at most one player alive, even when
					// another card expands while a clip is still playing.
					mediaPlayer.stop();
					mediaPlayer.release();
				}

				// Audio plays only when isResumed() is true, but the position is recorded either way.
				if (isResumed()) {
					// getIdentifier looks the clip name up among this package's raw resources and
					// returns 0 when no such resource exists.
					audioResId = getResources().getIdentifier(audioList.shoppingClips[Integer.parseInt(card.I())], "raw",
							"com.jaldero.croatianphrasebook");
					mediaPlayer = MediaPlayer.create(getActivity(), audioResId);
					mediaPlayer.start();
				}

				// The index is recorded even when the fragment is not resumed, so a card that
				// finishes expanding while paused still reopens after re-creation.
				expandedPositions.add(card.I()); //save opened card position for rotation

			}
		});

		card.a(new Card.OnCollapseAnimatorEndListener() {
			@Override
			public void a(Card card) {
				// This only stops playback; the player is released by the next expand or by
				// onDestroy.
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}

				// card.I() is a String, so remove(Object) is chosen and drops the first equal
				// entry. An index that isn't stored leaves the list unchanged.
				expandedPositions.remove(card.I());
			}
		});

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
