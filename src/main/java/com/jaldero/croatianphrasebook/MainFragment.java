/*
 * Shows the main grid of 23 phrasebook sections as cards and, when a card is tapped, swaps that
 * section's fragment into the activity's mainContent container on the back stack. onCreate sets up
 * the shared analytics tracker, onCreateView inflates the grid layout, and onActivityCreated loads
 * the section titles before building the cards, which need them. Each card carries its index as a
 * string, and the click handler parses it back to pick the section fragment. onResume resets the
 * action bar title and up arrow whenever the grid returns to the front.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import icepick.Icepick;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardGridArrayAdapter;
import it.gmariotti.cardslib.library.internal.CardHeader;
import it.gmariotti.cardslib.library.internal.CardThumbnail;
import it.gmariotti.cardslib.library.view.CardGridView;

import java.util.ArrayList;

public class MainFragment extends Fragment {
	/**
	 * Static, so every instance shares these, and they are replaced each time onCreate runs.
	 */
	public static GoogleAnalytics analytics;
	public static Tracker tracker;
	/**
	 * Filled in onActivityCreated from main_titles; must hold at least 23 entries, one per card
	 * index.
	 */
	String[] titles;

	private void buildCardGrid() {

		ArrayList<Card> cards = new ArrayList<Card>();
		// Index i drives everything for one card: titles[i] for its text, the icon branch below
		// and the section opened on click; for example i = 9 gets the train icon and later opens
		// BusTrainFragment.
		for (int i = 0; i < 23; i++) {
			GplayGridCard card = new GplayGridCard(getActivity());
			// The index goes in as a string here; the click handler below runs Integer.parseInt on
			// card.I() and compares the result with the same indices.
			card.b(String.valueOf(i));
			card.text = titles[i];
			// Every index from 0 to 22 gets its own icon, so the launcher-icon fallback in
			// initCard is not reached from this loop.
			if (i == 0){
				card.imageResource = R.drawable.ic_pronunciation_100;
			}
			if (i == 1) {
				card.imageResource = R.drawable.ic_basics_100;
			}
			if (i == 2) {
				card.imageResource = R.drawable.ic_problems_100;
			}
			if (i == 3) {
				card.imageResource = R.drawable.ic_numbers_100;
			}
			if (i == 4) {
				card.imageResource = R.drawable.ic_time_100;
			}
			if (i == 5) {
				card.imageResource = R.drawable.ic_calendar_100;
			}
			if (i == 6) {
				card.imageResource = R.drawable.ic_month_100;
			}
			if (i == 7) {
				card.imageResource = R.drawable.ic_colours_100;
			}
			if (i == 8) {
				card.imageResource = R.drawable.ic_transportation_100;
			}
			if (i == 9) {
				card.imageResource = R.drawable.ic_train_100;
			}
			if (i == 10) {
				card.imageResource = R.drawable.ic_directions_100;
			}
			if (i == 11) {
				card.imageResource = R.drawable.ic_taxi_100;
			}
			if (i == 12) {
				card.imageResource = R.drawable.ic_hotel_100;
			}
			if (i == 13) {
				card.imageResource = R.drawable.ic_weather_100;
			}
			if (i == 14) {
				card.imageResource = R.drawable.ic_money_100;
			}
			if (i == 15) {
				card.imageResource = R.drawable.ic_food_100;
			}
			if (i == 16) {
				card.imageResource = R.drawable.ic_bars_100;
			}
			if (i == 17) {
				card.imageResource = R.drawable.ic_shopping_100;
			}
			if (i == 18) {
				card.imageResource = R.drawable.ic_driving_100;
			}
			if (i == 19) {
				card.imageResource = R.drawable.ic_authority_100;
			}
			if (i == 20) {
				card.imageResource = R.drawable.ic_emergency_100;
			}
			if (i == 21) {
				card.imageResource = R.drawable.ic_signs_100;
			}
			if (i == 22) {
				card.imageResource = R.drawable.ic_favourite_100;
			}

			// Called only after text and imageResource are set, because initCard reads both.
			card.initCard();
			cards.add(card);
		}

		CardGridArrayAdapter mCardArrayAdapter = new CardGridArrayAdapter(
				getActivity(), cards);

		CardGridView listView = (CardGridView) getActivity()
				.findViewById(R.id.carddemo_grid_base1);
		// If the grid view is not in the activity's hierarchy, the cards are built but never
		// shown.
		if (listView != null) {
			listView.setAdapter(mCardArrayAdapter);
		}
	}

	/**
	 * Card of the main grid with a title header and a thumbnail.
	 */
	public class GplayGridCard extends Card{
		/**
		 * GplayGridCard is an inner class, so each card keeps its enclosing MainFragment, which
		 * the click handler reaches through MainFragment.this.
		 */
		protected String text;

        /**
         * -1 marks no icon chosen; initCard then falls back to the launcher icon.
         */
        protected int imageResource = -1;


		public GplayGridCard(Context context) {
			//Use a custom layout
			super(context, R.layout.carddemo_native_gplay_inner_content);
		}

		/**
		 * Creates a header given text with its overflow button hidden, a thumbnail chosen from
		 * imageResource, and a click listener that opens the card's section.
		 */
		final void initCard() {
			//Create a CardHeader
			CardHeader header = new CardHeader(getContext(), R.layout.native_inner_gplay_header);
			//Set the title
			header.a(text);

			header.setButtonOverflowVisible(false);
			//Add Header to card
			a(header);

			//Create thumbnail
			GplayGridThumb thumb = new GplayGridThumb(getContext());
			//Set resource
			if(imageResource>-1) {
				thumb.setDrawableResource(imageResource);
			}else{
				thumb.setDrawableResource(R.drawable.ic_launcher);
			}
			//Add thumbnail to card
			addCardThumbnail(thumb);

			//Opens the section belonging to the clicked card
			this.setOnClickListener(new OnCardClickListener() {
                @Override
                public void onClick(Card card, View view) {
                    Fragment tab = null;

                    // Each branch parses card.I() again and at most one matches; a card built with
                    // index 5 selects DaysDateFragment.
                    if (Integer.parseInt(card.I()) == 0) {
                        tab = new PronunciationFragment();
                    }
                    if(Integer.parseInt(card.I()) == 1) {
                        tab = new BasicsFragment();
                    }
                    if (Integer.parseInt(card.I()) == 2) {
                        tab = new ProblemsFragment();
                    }
                    if (Integer.parseInt(card.I()) == 3) {
                        tab = new NumbersFragment();
                    }
                    if (Integer.parseInt(card.I()) == 4) {
                        tab = new TimeFragment();
                    }
                    if (Integer.parseInt(card.I()) == 5) {
                        tab = new DaysDateFragment();
                    }
                    if (Integer.parseInt(card.I()) == 6) {
                        tab = new MonthsFragment();
                    }
                    if (Integer.parseInt(card.I()) == 7) {
                        tab = new ColoursFragment();
                    }
                    if (Integer.parseInt(card.I()) == 8) {
                        tab = new TransportationFragment();
                    }
                    if (Integer.parseInt(card.I()) == 9) {
                        tab = new BusTrainFragment();
                    }
                    if (Integer.parseInt(card.I()) == 10) {
                        tab = new DirectionsFragment();
                    }
                    if (Integer.parseInt(card.I()) == 11) {
                        tab = new TaxiFragment();
                    }
                    if (Integer.parseInt(card.I()) == 12) {
                        tab = new AccommodationFragment();
                    }
                    if (Integer.parseInt(card.I()) == 13) {
                        tab = new WeatherFragment();
                    }
                    if (Integer.parseInt(card.I()) == 14) {
                        tab = new MoneyFragment();
                    }
                    if (Integer.parseInt(card.I()) == 15) {
                        tab = new EatingFragment();
                    }
                    if (Integer.parseInt(card.I()) == 16) {
                        tab = new BarsFragment();
                    }
                    if (Integer.parseInt(card.I()) == 17) {
                        tab = new ShoppingFragment();
                    }
                    if (Integer.parseInt(card.I()) == 18) {
                        tab = new DrivingFragment();
                    }
                    if (Integer.parseInt(card.I()) == 19) {
                        tab = new AuthorityFragment();
                    }
                    if (Integer.parseInt(card.I()) == 20) {
                        tab = new EmergencyFragment();
                    }
                    if (Integer.parseInt(card.I()) == 21) {
                        tab = new CommonSignsFragment();
                    }
                    if (Integer.parseInt(card.I()) == 22) {
                        tab = new FavouritesFragment();
                    }
                    // Replaces the grid in mainContent with the chosen section and records the
                    // step on the back stack, so Back, or the home action's inclusive pop to entry
                    // 0, returns to the grid.
                    FragmentTransaction transaction = MainFragment.this.d().beginTransaction();
                    transaction.replace(R.id.mainContent, tab);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
		}

		/**
		 * Adds nothing to the inner layout; the visible content comes from the header and
		 * thumbnail set up in initCard.
		 */
		@Override
		public void setupInnerViewElements(ViewGroup viewGroup,View view){

		}

		/**
		 * Thumbnail with no extra view setup; it only carries the drawable resource set in
		 * initCard.
		 */
		class GplayGridThumb extends CardThumbnail {

			public GplayGridThumb(Context context){
                super(context);
			}

			@Override
			public void setupInnerViewElements(ViewGroup parent, View view) {

			}
		}
	}
	/**
	 * Inflates without attaching (false), since the fragment manager attaches the returned view to
	 * container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
						 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.demo_fragment_native_grid_gplay,
				container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);
		analytics = GoogleAnalytics.getInstance(getActivity());
		// Hits are dispatched every 1800 seconds, that is every 30 minutes.
		analytics.setLocalDispatchPeriod(1800);
		tracker = analytics.newTracker("UA-XXXXXXXX-X");
		// Tracker options: advertising id collection on, uncaught exception reporting off,
		// automatic activity screen tracking on, and the screen name for following hits is Main
		// Screen.
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableExceptionReporting(false);
		tracker.enableAutoActivityTracking(true);
		tracker.setScreenName("Main Screen");
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Loaded before buildCardGrid, which indexes this array for every card.
		titles = getResources().getStringArray(
				R.array.main_titles);

		// The grid is found through getActivity().findViewById, so this fragment's view, inflated in onCreateView,
		// must already be attached.
		buildCardGrid();


	}

	@Override
	public void onResume(){
		// Runs each time the grid comes back to the front, including after Back pops a section, so
		// the title and up arrow are reset there.
		super.onResume();
		((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Croatian Phrasebook");
		((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
}
