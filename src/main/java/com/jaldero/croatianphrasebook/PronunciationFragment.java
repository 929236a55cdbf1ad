/*
 * Shows one expandable card per entry of PhraseList.alphabet in two titled sections, and plays a
 * raw audio clip when a card's expand animation ends. Each card is given its index as a string,
 * and handlers parse the string from card.I() to index AudioList.pronunciationClips and three
 * string-array resources, so all those arrays must line up with the alphabet. savedPositions
 * records expanded positions; Icepick restores it in onCreate so populateCards, run from
 * onActivityCreated, can call card.b(true) on them. One mediaPlayer is shared by all cards and
 * stopped in onPause and onStop.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnykov.fab.FloatingActionButton;

import icepick.Icepick;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.prototypes.CardSection;
import it.gmariotti.cardslib.library.prototypes.SectionedCardAdapter;
import it.gmariotti.cardslib.library.view.CardListView;

import java.util.ArrayList;
import java.util.List;

public class PronunciationFragment extends Fragment {

	/**
	 * Shared by every card's expand and collapse handlers and the lifecycle methods; null until
	 * the first expansion made while resumed.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Raw resource id looked up by clip name on the most recent expansion.
	 */
	int rawResId;
	/**
	 * Raw list of position strings such as "3", one entry added per expansion; a collapse removes
	 * the first matching string.
	 */
	ArrayList savedPositions = new ArrayList();

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onActivityCreated, so savedPositions is filled before populateCards reads
		// it; a null bundle leaves the empty list.
		Icepick.restoreInstanceState(this, savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.expandable_cardview, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without this, onPrepareOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);

		// populateCards finds its views through getActivity().findViewById, so it runs after
		// onCreateView has inflated the layout.
		populateCards();

	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Assumes the host's menu contains action_home; findItem returns null otherwise.
		MenuItem item = menu.findItem(R.id.action_home);
		item.setVisible(true);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Writes savedPositions under the "position" key so onCreate can restore it.
		Icepick.saveInstanceState(this, savedInstanceState);
	}

	/**
	 * Builds the cards, wraps their adapter in the sectioned adapter, binds that to the list, then
	 * hooks the floating button to the list.
	 */
	private void populateCards() {

		// Initialise the array that will contain all the cards
		ArrayList<Card> cards = new ArrayList<Card>();

		// Card positions run from 0 to alphabet.length - 1, and the same index is used in the clip
		// and resource arrays.
		for (int i = 0; i < PhraseList.alphabet.length; i++) {

			final Card card = createCard(PhraseList.alphabet[i]);

			// Tag the card with its position
			card.b(String.valueOf(i));

			// Expand the card when the whole card is clicked
			card.a(ViewToClickToExpand.a().a(true).a(ViewToClickToExpand.CardElementUI.CARD));

			// A new listener per card, but every one shares the mediaPlayer field, which is what
			// keeps playback to one clip.
			card.a(new Card.OnExpandAnimatorEndListener() {

				@Override
				public void a(Card card) {

					// Only one clip plays at a time: the old player is stopped and released
					// before the next is created.
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						mediaPlayer.release();
					}

					// When the fragment is not resumed, no new player is created and the previous
					// one has already been released, but the position is still recorded below.
					if (isResumed()) {

						// Looks up a raw resource by the clip name at this card's position, e.g.
						// position 2 uses pronunciationClips[2]; getIdentifier returns 0 when no
						// such resource exists.
						rawResId = getResources().getIdentifier(
								AudioList.pronunciationClips[Integer
										.parseInt(card.I())], "raw",
								"com.jaldero.croatianphrasebook");
						mediaPlayer = MediaPlayer.create(getActivity(), rawResId);
						mediaPlayer.start();
					}

					// Stored as the string from card.I(), which the restore loop below parses back
					// with Integer.parseInt.
					savedPositions.add(card.I());
				}
			});

			// Remove the card from savedPositions when it is collapsed:

			card.a(new Card.OnCollapseAnimatorEndListener() {

				@Override
				public void a(Card card) {
					if (mediaPlayer != null) {
						// Stopped but kept; the next expansion releases it before creating a new
						// player.
						mediaPlayer.stop();
					}

					// remove(Object) drops the first equal string, e.g. "3"; a position that was
					// never added leaves the list unchanged.
					savedPositions.remove(card.I());
				}

			});

			// Compares card i with every saved entry; each entry must be a numeric string or
			// parseInt throws NumberFormatException, and a position saved twice calls card.b(true)
			// twice.
			if (savedPositions != null && savedPositions.size() > 0) {
				for (int pos = 0; pos < savedPositions.size(); pos++) {
					if (i == Integer.parseInt((String) savedPositions.get(pos))) {
						card.b(true);
					}
				}
			}

			// Add card to the list
			cards.add(card);
		}

		// The plain adapter holds the cards; the sectioned adapter below wraps it to add header
		// rows.
		CardArrayAdapter cardArrayAdapter = new CardArrayAdapter(getActivity(), cards);
		
		//Custom list
        List<CardSection> sections = new ArrayList<CardSection>();

        //Add a section
        sections.add(new GplayCardSection(0, "Vowels"));
        
        //Add a section
        sections.add(new GplayCardSection(5, "Consonants"));
		
        //Declare adapter as sectionedAdapter, and set our array of section headers as parameter:
        SectionedCardAdapter sectionedAdapter = new GPlaySectionedAdapter(getActivity(), cardArrayAdapter);
        // Sections are given by first card position: the Vowels title starts at 0 and Consonants
        // at 5, so cards 0 to 4 sit under Vowels.
        sectionedAdapter.setCardSections(sections.toArray(new GplayCardSection[sections.size()]));
        
		CardListView listView = (CardListView) getActivity().findViewById(
				R.id.myListSub1);
		
		if (listView != null) {
			listView.setExternalAdapter(sectionedAdapter, cardArrayAdapter);  //set the sectioned adapter wrapping the card adapter
		}

		FloatingActionButton fab = (FloatingActionButton) getActivity()
				.findViewById(R.id.fab);
		fab.attachToListView(listView);
		fab.setOnClickListener(new View.OnClickListener() {
			AudioManager audioManager;

			@Override
			public void onClick(View v) {
				audioManager = (AudioManager) getActivity().getSystemService(
						Context.AUDIO_SERVICE);
				// ADJUST_SAME with FLAG_SHOW_UI leaves the music volume unchanged and only shows
				// the system volume panel.
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
			}
		});

	}
	
	/**
	 * Passes the section row layout to the superclass and fills each row's title from its
	 * GplayCardSection.
	 */
	public class GPlaySectionedAdapter extends SectionedCardAdapter {
		
        public GPlaySectionedAdapter(Context context, CardArrayAdapter cardAdapter) {
            super(context, R.layout.carddemo_gplay_section_layout,cardAdapter);
        }

        @Override
        protected View getSectionView(int position,View convertView, ViewGroup parent) {

            // position here indexes the section list, not the card list.
            GplayCardSection section=(GplayCardSection) getCardSections().get(position);
            
            if (section != null)
            {
            	TextView textView = (TextView) convertView.findViewById(R.id.carddemo_section_gplay_title);
                if (textView != null)
                    textView.setText(section.getTitle());
            }
            
            return convertView;
        }

    }

    /**
     * Adds no members to CardSection; getSectionView casts every section to this type, so sections
     * must be created as GplayCardSection.
     */
    public class GplayCardSection extends CardSection {

        public GplayCardSection(int firstPosition, CharSequence title) {
            super(firstPosition, title);
        }

    }

	/**
	 * Only the header title and the expand area are set here; the position and all listeners are
	 * added by populateCards.
	 */
	private Card createCard(String title) {

		final Card card = new Card(getActivity());

		// Create a CardHeader
		final CardHeader header = new CardHeader(getActivity());
		header.a(title);

		
		//Add CardHeader to card
		card.a(header);
		
		//Add the pronunciation details as the card's expand
		card.a(new CustomExpandCard(getActivity()));
	
		return card;
	}
	
	/**
	 * Fills the expanded area from resource arrays at the index parsed from mParentCard.I(). That index must
	 * be within every array.
	 */
	public class CustomExpandCard extends CardExpand {
		
		/**
		 * Inflates carddemo_example_inner_expand, which must contain the four carddemo_expand_text
		 * views looked up below.
		 */
		public CustomExpandCard(Context context) {
            super(context, R.layout.carddemo_example_inner_expand);
        }

        @Override
	    public void setupInnerViewElements(ViewGroup parent, View view) {
	        if (view != null) {
	        	Resources resources = getResources();
	        	// The three arrays are read on every call; each needs an entry at every card
	        	// position.
	        	String[] IPA = resources.getStringArray(R.array.IPA);
	        	String[] croatianExample = resources.getStringArray(R.array.croatian_example);
	        	String[] englishExample = resources.getStringArray(R.array.nearest_english_equivalent);
	        	
	            TextView title1 = (TextView) view.findViewById(R.id.carddemo_expand_text1);
	            TextView title2 = (TextView) view.findViewById(R.id.carddemo_expand_text2);
	            TextView title3 = (TextView) view.findViewById(R.id.carddemo_expand_text3);
	            TextView title4 = (TextView) view.findViewById(R.id.carddemo_expand_text4);
	            
	            // Reset to GONE on each call so only positions 7, 8, 23 and 25 show the note.
	            title4.setVisibility(View.GONE);
	            
	            if (title1 != null) {
	                // E.g. at position 2 the text is the ipa_string label, a space, then IPA[2].
	                title1.setText(getContext().getString(R.string.ipa_string) + " " + IPA[Integer.parseInt(mParentCard.I())]);
	            }
	            
	            if (title2 != null){
	            	// Html.fromHtml renders any markup in the croatian_example entries.
	            	title2.setText(Html.fromHtml(getString(R.string.english_example) + " " +
	            			croatianExample[Integer.parseInt(mParentCard.I())]));
	            }
	            
	            // Positions 7 and 8 share one note and 23 and 25 another; every branch sets title3
	            // the same way, so the branches differ only in the text of title4.
	            if (title3 != null && Integer.parseInt(mParentCard.I()) == 7){
	            	title3.setText(Html.fromHtml(getString(R.string.english_equivalent)
	            			+ " " + englishExample[Integer.parseInt(mParentCard.I())]));
	            	title4.setVisibility(View.VISIBLE);
	            	title4.setText(Html.fromHtml("<font color=\"#B3B2B2\"><small>" 
	            	+ "Many Croatian speakers don't make a distinction between ⟨đ⟩ and ⟨dž⟩." + "</small></font>"));
	            } else if (title3 != null && Integer.parseInt(mParentCard.I()) == 8){
	            	title3.setText(Html.fromHtml(getString(R.string.english_equivalent)
	            			+ " " + englishExample[Integer.parseInt(mParentCard.I())]));
	            	title4.setVisibility(View.VISIBLE);
	            	title4.setText(Html.fromHtml("<font color=\"#B3B2B2\"><small>" +
	            			"Many Croatian speakers don't make a distinction between ⟨đ⟩ and ⟨dž⟩." + "</small></font>"));
	            } else if (title3 != null && Integer.parseInt(mParentCard.I()) == 23){
	            	title3.setText(Html.fromHtml(getString(R.string.english_equivalent)
	            			+ " " + englishExample[Integer.parseInt(mParentCard.I())]));
	            	title4.setVisibility(View.VISIBLE);
	            	title4.setText(Html.fromHtml("<font color=\"#B3B2B2\"><small>" +
	            			"Many Croatian speakers don't make a distinction between ⟨ć⟩ and ⟨č⟩." + "</small></font>"));
	            } else if (title3 != null && Integer.parseInt(mParentCard.I()) == 25){
	            	title3.setText(Html.fromHtml(getString(R.string.english_equivalent)
	            			+ " " + englishExample[Integer.parseInt(mParentCard.I())]));
	            	title4.setVisibility(View.VISIBLE);
	            	title4.setText(Html.fromHtml("<font color=\"#B3B2B2\"><small>" +
	            			"Many Croatian speakers don't make a distinction between ⟨ć⟩ and ⟨č⟩." + "</small></font>"));
	            } else if (title3 != null){
	            	title3.setText(Html.fromHtml(getString(R.string.english_equivalent)
	            			+ " " + englishExample[Integer.parseInt(mParentCard.I())]));
	            }

	        }
	    }
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Stopped but not released, so a later expansion can still release it before creating the
		// next player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
	}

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
			// Frees the current player; any player replaced earlier was already released in the
			// expand handler.
			mediaPlayer.release();
		}
	}
	
@Override
public void onResume() {
	super.onResume();
	// The cast assumes the host is an ActionBarActivity with a support action bar.
	final ActionBarActivity actionBarActivity = ((ActionBarActivity)getActivity());
	
	    actionBarActivity.getSupportActionBar().setTitle("Pronunciation");
	}
}
