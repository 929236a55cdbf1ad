/*
 * Builds MainActivity through Robolectric's full create-start-resume setup, then drains the main
 * looper so queued work has run before a test looks at any view. Every tapping helper idles again
 * after its click, so tests always see the settled screen. recreate() replaces the activity field,
 * so callers must read app.activity afresh rather than keep an older reference.
 */
package com.jaldero.croatianphrasebook;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as its launcher does and works its screens the way a user would. */
final class AppRule {
    final ActivityController<MainActivity> controller;
    MainActivity activity;

    AppRule() {
        // The host's part: Robolectric's media player plays any clip for half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the home grid's card at this index and returns the section fragment it opened. */
    android.app.Fragment openSection(int index) {
        tap(list(R.id.carddemo_grid_base1), index);
        return activity.getFragmentManager().findFragmentById(R.id.mainContent);
    }

    /** The row view at this position of a list or grid, built as the list builds it. */
    static View row(android.widget.AbsListView list, int position) {
        // Passing null as convertView asks the adapter to build a new view rather than reuse one,
        // so the returned row is not a child of the list and a click on it runs only that view's
        // own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    static void tap(android.widget.AbsListView list, int position) {
        row(list, position).performClick();
        idle();
    }

    <T extends android.widget.AbsListView> T list(int id) {
        // The result type is inferred from the caller, so a wrong id or wrong list type only fails
        // where the result is used.
        return activity.findViewById(id);
    }

    ListView cards() {
        return list(R.id.myListSub1);
    }

    /** A card's header row: its title, then its "other" button (star or delete). */
    static ViewGroup header(View card) {
        return (ViewGroup) ((ViewGroup) card).getChildAt(0);
    }

    /** A card's expand area: its last child, shown only while the card is expanded. */
    static View expandArea(View card) {
        return ((ViewGroup) card).getChildAt(((ViewGroup) card).getChildCount() - 1);
    }

    /** Taps the drawer button that the toolbar shows. */
    void pressDrawerButton() {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.app_bar).findViewsWithText(found,
                activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws if no view carries the drawer_open content description, that is, when the toolbar
        // shows no drawer button.
        found.get(0).performClick();
        idle();
    }

    /** Recreates the activity as a configuration change does, keeping its saved state. */
    void recreate() {
        controller.recreate();
        // The old activity is destroyed, so the field must point at the new instance.
        activity = controller.get();
        idle();
    }
}
