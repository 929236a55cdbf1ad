/*
 * Hosts the phrasebook's main screen: a toolbar with a navigation drawer whose list opens an About
 * dialog, store pages, a share chooser or a feedback email, or quits, plus a content area that
 * holds MainFragment. Whether the About dialog is open is kept in aboutShowing, which Icepick
 * restores in onCreate and saves in onSaveInstanceState, so the dialog reappears after recreation.
 * A connectivity receiver, registered in onStart and removed in onStop, calls loadAds on each
 * change, and loadAds requests a banner only while a network is up.
 */
package com.jaldero.croatianphrasebook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import icepick.Icepick;

import org.codechimp.apprater.AppRater;

public class MainActivity extends ActionBarActivity {

	DatabaseHelperAdapter$DatabaseHelper databaseHelper;

	private Toolbar toolbar;

	private String[] drawerItems;
	private ListView drawerList;
	BroadcastReceiver connectivityReceiver;
	Context context;
	AdView adView;

    // Saved and restored by MainActivity$$Icicle
    boolean aboutShowing;

    /**
     * Looked up by tag after recreation instead of being created again; see the end of onCreate.
     */
    MainFragment mainFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before the aboutShowing check below, since until then the flag still holds its
        // default false.
        Icepick.restoreInstanceState(this, savedInstanceState);
		setContentView(R.layout.activity_main_appbar);
		AppRater.app_launched(this);
        if(aboutShowing) {
            showAboutDialog();
        }

		//Reloads ads whenever connectivity changes
		connectivityReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(final Context context, final Intent intent) {
				loadAds();
			}
		};

		// Database is written upon first installing of application
		databaseHelper = new DatabaseHelperAdapter$DatabaseHelper(this);
		// The returned database object is discarded; only the side effect of opening it is wanted
		// here.
		databaseHelper.getWritableDatabase();

		// Makes the hardware volume keys adjust the media stream while this activity is in front,
		// rather than the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Sets custom toolbar with drawer toggles
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(
				R.id.fragment_navigation_drawer);
		drawerFragment.setUp(R.id.fragment_navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout), toolbar);

		drawerItems = getResources().getStringArray(R.array.nav_drawer_items);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new ArrayAdapter(this, R.layout.appbar_text, drawerItems));

		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the order of the nav_drawer_items array; the flag is set before
				// showing so a recreation while the dialog is open brings it back.
				if (position == 0) {
                    aboutShowing = true;
                    showAboutDialog();
				}
				//More apps by the same publisher
				if (position == 1) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
							"market://search?q=pub:Example Apps"));
					startActivity(intent);
				}
				//Recommend app
				if (position == 2) {
					shareApp();
				}
				//Rate app
				if (position == 3) {
					openPlayStore();
				}
				//Report bugs / Feedback
				if (position == 4) {
					sendFeedback();
				}
				//Quit
				if (position == 5) {
					finish();
				}
			}
		});

		// With saved state the fragment manager brings back the MainFragment it already holds, so
		// it is found by the same tag used in the add below; adding again would stack a second
		// copy.
		if (savedInstanceState != null) {
			mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("MainFragment");
		} else {
			mainFragment = new MainFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.mainContent, mainFragment, "MainFragment")
					.commit();
		}
	}
	/**
	 * Opens a chooser for any app that accepts plain text, sharing the app name and its store
	 * link.
	 */
	final void shareApp() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(
				Intent.EXTRA_TEXT,
				"Croatian Phrasebook" + " on Google play" + " "
						+ "https://play.google.com/store/apps/details?id=com.jaldero.croatianphrasebook");

		startActivity(Intent.createChooser(send, "Share this app"));
	}

	/**
	 * Uses getPackageName so the store page matches the installed package.
	 */
	final void openPlayStore() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
				+ getPackageName()));
		startActivity(intent);
	}

	/**
	 * Pre-fills recipient, subject and a prompt ending in two line breaks, then lets the user pick
	 * an app from a chooser.
	 */
	final void sendFeedback() {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "feedback@phrasebook.example" });
		emailIntent
				.putExtra(android.content.Intent.EXTRA_SUBJECT, "Croatian Phrasebook Feedback");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				"Please enter feedback or bugs you have encountered:" + "\n" + "\n");
		emailIntent.setType("text/html");
		startActivity(Intent.createChooser(emailIntent, "Send mail"));
	}

	final void showAboutDialog() {
		// Final so the click and dismiss listeners below can refer to it.
		final CustomDialog dialog = new CustomDialog(this, R.style.custom_dialog);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle("About");

// set the custom dialog components - text and button
		TextView text = (TextView) dialog.findViewById(R.id.text);
		text.setText("Croatian is a Slavic language spoken by around 5 million people. It is the official language of Croatia " +
                "and one of the official languages of Bosnia and Herzegovina.\n\n" +
				"It also is an official regional language in the province of Burgenland in Austria. It has three main dialects: Chakavian, spoken primarily on the islands, " +
                "along the Croatian coast and in the Lika region, Kajkavian, spoken in northern and northwestern Croatia, and \u0160tokavian, spoken in the rest of Croatia.\n " +
                "\nThis phrasebook gives an overview of useful phrases in Standard Croatian.");

		Button dialogButton = (Button) dialog.findViewById(R.id.dButton);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Fires however the dialog closes, by the button or otherwise, so the flag is cleared and
		// the dialog is not restored after a later recreation.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
                aboutShowing = false;
			}
		});

		dialog.show();
	}

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void loadAds() {
		final View view = findViewById(R.id.adView1);
		context = view.getContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means no active network, which counts as offline.
		boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
		// Online: request a banner and show the container only once an ad has loaded.
		if (isConnected) {
			adView = (AdView) findViewById(R.id.adView1);
			AdRequest request = new AdRequest.Builder().addTestDevice("E419E0CE90D3C1C864FBF13C995BD82B")
					.addTestDevice("7F8BA4BE802470826F104AC493F9A6A3").addTestDevice(
							"EA88B6AC4BF7C8FA82C2DDEE42D4FDB4").addTestDevice(
							"82A344AD820ACA36559AD9AD9150F93C").build();
			adView.loadAd(request);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					view.setVisibility(View.VISIBLE);
				}
			});
		}
		else if (adView == null) {
			// Offline with no ad ever requested in this activity hides the container; offline
			// after an earlier request leaves its visibility as it was.
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public void onStart() {
		// Registered in onStart and unregistered in onStop, so the pair stays balanced and no ads
		// are requested while the activity is hidden.
		registerReceiver(connectivityReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		super.onStart();
	}

	@Override
	public void onStop() {
		unregisterReceiver(connectivityReceiver);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			// Only set once a banner has been requested, hence the null check.
			adView.destroy();
		}
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem settings = menu.findItem(R.id.action_settings);
		MenuItem home = menu.findItem(R.id.action_home);

		// Both items are hidden on every menu preparation.
		settings.setVisible(false);
		home.setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		boolean handled = true;
		if (item.getItemId() == R.id.action_home) {
			//Goes back to main screen if home is accessed from outside the first fragment
			getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes aboutShowing into the same bundle that onCreate later hands back to
        // Icepick.restoreInstanceState.
        Icepick.saveInstanceState(this, outState);
    }
}
