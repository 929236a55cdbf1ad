/*
 * Drives the app's drawer, About dialog, ad banner and rating prompt through AppRule and reads the
 * outcomes from Robolectric shadows: the drawer fragment's visibility, menus rebuilt by the
 * toolbar, intents recorded as started and dialogs recorded as shown. Several tests start the app
 * more than once, relying on state that outlives quit() so first-start and launch-count behaviour
 * can be seen. Network tests set the active network on the shadow ConnectivityManager and send the
 * connectivity broadcast, idling or stepping the main looper to choose when the app's receiver and
 * the ad load run.
 */
package com.jaldero.croatianphrasebook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 9–12: navigation drawer, its items and the About dialog, ad banner, rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndServicesTest {

    // ---- Job 9: the drawer ----

    @Test
    public void drawerOpensOnFirstStartAndToolbarButtonTogglesItAndRefreshesMenu() {
        AppRule app = new AppRule();
        assertTrue("opens by itself on a first start", drawerOpen(app));

        // An item added to the shown menu is gone once the menu is rebuilt.
        toolbar(app).getMenu().add("stale");
        app.pressDrawerButton();
        assertFalse(drawerOpen(app));
        assertNull("menu rebuilt on close", findTitled(toolbar(app).getMenu(), "stale"));

        toolbar(app).getMenu().add("stale");
        app.pressDrawerButton();
        assertTrue(drawerOpen(app));
        assertNull("menu rebuilt on open", findTitled(toolbar(app).getMenu(), "stale"));

        // The user has opened it: a later start leaves it closed.
        quit(app);
        // A new AppRule builds a new activity on the same application, so what the previous start
        // left behind is seen here.
        assertFalse(drawerOpen(new AppRule()));
    }

    // The drawer opening itself does not count as learned, and a recreated screen does not force it open.
    @Test
    public void drawerKeepsOpeningItselfUntilTheUserOpensItButNotOnRecreation() {
        AppRule app = new AppRule();
        app.pressDrawerButton(); // closes it
        app.recreate();
        assertFalse("recreation does not force it open", drawerOpen(app));
        quit(app);
        assertTrue("not learned from the automatic opening", drawerOpen(new AppRule()));
    }

    // ---- Job 10: drawer items ----

    @Test
    public void drawerItemsShowAboutStartTheirIntentsAndQuit() {
        AppRule app = new AppRule();
        ListView drawer = app.list(R.id.left_drawer);
        // The expected list fixes both order and text, so the positions pick() uses below match
        // these labels: 1 More apps, 2 Recommend, 3 Rate, 4 Feedback, 5 Quit.
        String[] items = app.activity.getResources().getStringArray(R.array.nav_drawer_items);
        assertEquals(Arrays.asList("About", "More apps", "Recommend", "Rate", "Feedback", "Quit"),
                Arrays.asList(items));
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], ((TextView) AppRule.row(drawer, i)).getText().toString());
        }

        Dialog about = openAbout(app);
        assertTrue(((TextView) about.findViewById(R.id.text)).getText().toString()
                .startsWith("Croatian is a Slavic language"));
        Button ok = about.findViewById(R.id.dButton);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse("OK closes it", about.isShowing());

        Intent more = pick(app, 1);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Example Apps", more.getDataString());

        // Recommend and Feedback go through a chooser, so chosen() unwraps the inner intent before
        // its fields are checked.
        Intent share = chosen(pick(app, 2));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.jaldero.croatianphrasebook"));

        Intent rate = pick(app, 3);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.activity.getPackageName(), rate.getDataString());

        Intent mail = chosen(pick(app, 4));
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@phrasebook.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Croatian Phrasebook Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Quit is checked by the activity finishing rather than by a started intent.
        tapDrawerItem(app, 5);
        assertTrue("Quit finishes", app.activity.isFinishing());
    }

    // An open About dialog is shown again after recreation; a closed one is not.
    @Test
    public void aboutDialogReturnsAfterRecreationOnlyWhileOpen() {
        AppRule app = new AppRule();
        openAbout(app);
        app.recreate();
        // Two About dialogs have been shown in total: the one opened before recreation and a new
        // one created by the recreated activity.
        assertEquals(2, aboutDialogs().size());
        Dialog again = aboutDialogs().get(1);
        assertTrue("shown again", again.isShowing());

        again.findViewById(R.id.dButton).performClick();
        AppRule.idle(); // the dismiss listener runs from the message queue
        app.recreate();
        assertEquals("closed dialog is not shown again", 2, aboutDialogs().size());
    }

    // ---- Job 11: ad banner ----

    @Test
    public void adBannerIsHiddenOfflineAndShownOnceTheAdHasLoaded() {
        AppRule app = new AppRule();
        View banner = app.activity.findViewById(R.id.adView1);
        // Setting no network and delivering that first puts the app offline, whatever network the
        // shadow started with.
        connectivity(null);
        assertEquals("no network, no banner yet", View.GONE, banner.getVisibility());
        // The broadcast is only queued here; the single task run next lets the state between
        // sending the request and the ad reporting its load be checked.
        broadcast(NetworkInfo.State.CONNECTED);
        shadowOf(getMainLooper()).runOneTask(); // the receiver sends the ad request
        assertEquals("not before it has loaded", View.GONE, banner.getVisibility());
        // Draining the rest of the queue delivers the ad's load report, which shows the banner.
        AppRule.idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    // A network still connecting counts as online; a banner that has loaded stays when it goes.
    @Test
    public void connectingCountsAsOnlineAndALoadedBannerStaysOffline() {
        AppRule app = new AppRule();
        View banner = app.activity.findViewById(R.id.adView1);
        connectivity(null);
        // Delivered with idle(), so the request and its load both complete before the check.
        connectivity(NetworkInfo.State.CONNECTING);
        assertEquals(View.VISIBLE, banner.getVisibility());
        connectivity(null);
        assertEquals("kept once loaded", View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void onDestroyStopsAPendingAdFromShowing() {
        AppRule app = new AppRule();
        View banner = app.activity.findViewById(R.id.adView1);
        connectivity(null);
        broadcast(NetworkInfo.State.CONNECTED);
        shadowOf(getMainLooper()).runOneTask(); // request sent, its load report pending
        // The activity is destroyed while the load report is still queued; the idle() after it
        // delivers that report, and the banner must stay hidden anyway.
        app.controller.pause().stop().destroy();
        AppRule.idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    // ---- Job 12: rating prompt ----

    @Test
    public void thirdLaunchAsksForRatingAndRateOpensTheStorePage() {
        // Each quit() ends one full launch, so the AppRule below is the app's third start, and the
        // prompt has not appeared before it.
        quit(new AppRule());
        quit(new AppRule());
        assertNull("not asked in the first two launches", ShadowAlertDialog.getLatestAlertDialog());
        AppRule app = new AppRule();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The positive button is the prompt's rate action, which starts the store intent checked
        // below.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idle();
        Intent store = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.activity.getPackageName(), store.getDataString());
    }

    // ---- helpers ----

    private static Toolbar toolbar(AppRule app) {
        return app.activity.findViewById(R.id.app_bar);
    }

    /**
     * The drawer counts as open while its fragment's view is VISIBLE; any other visibility reads
     * as closed.
     */
    private static boolean drawerOpen(AppRule app) {
        return app.activity.findViewById(R.id.fragment_navigation_drawer).getVisibility() == View.VISIBLE;
    }

    private static android.view.MenuItem findTitled(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares text content, so a title that is not a String still matches.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    private static void tapDrawerItem(AppRule app, int position) {
        ListView drawer = app.list(R.id.left_drawer);
        // The row is passed as the view and the position as both position and id, which runs the
        // list's item click listener as a tap would, without the list laying the row out.
        drawer.performItemClick(AppRule.row(drawer, position), position, position);
        AppRule.idle();
    }

    private static Dialog openAbout(AppRule app) {
        tapDrawerItem(app, 0);
        // The latest dialog is taken as the About dialog, so no other dialog may be shown between
        // the tap and this call.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        return about;
    }

    private static List<Dialog> aboutDialogs() {
        List<Dialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Filtering by CustomDialog leaves out dialogs of other classes shown in the same
            // test.
            if (dialog instanceof CustomDialog) {
                found.add(dialog);
            }
        }
        return found;
    }

    private static Intent pick(AppRule app, int position) {
        tapDrawerItem(app, position);
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so successive
        // picks read successive intents.
        return shadowOf(app.activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        // Fails the test when the tapped item started something other than a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    /** Ends this start of the app, as the user leaving it does. */
    private static void quit(AppRule app) {
        app.activity.finish();
        // Pausing, stopping and destroying after finish() runs the teardown callbacks a user
        // leaving would, before the next AppRule starts another instance.
        app.controller.pause().stop().destroy();
    }

    /** Sets the active network (null: none) and sends the connectivity broadcast, not yet delivered. */
    private static void broadcast(NetworkInfo.State state) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null state clears the active network; otherwise a Wi-Fi NetworkInfo is built, marked
        // available, whose detailed state has the same name as the given state.
        shadowOf(cm).setActiveNetworkInfo(state == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        // sendBroadcast only queues delivery on the main looper, so callers decide when the
        // receiver runs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static void connectivity(NetworkInfo.State state) {
        // Same as broadcast() but idles at once, so the receiver and anything it queued have run
        // by the time this returns.
        broadcast(state);
        AppRule.idle();
    }
}
