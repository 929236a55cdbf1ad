/*
 * Opens each phrase section from the home grid and checks its fragment class, toolbar, cards,
 * Croatian text, audio clip, favourite star, volume button and the state kept across recreation,
 * taking the expected data for each grid index from SECTIONS. Media players are reached by
 * reflection on the fragment's MediaPlayer field and inspected through Robolectric's shadow
 * states; favourites are read straight from favouritesTable through DatabaseHelperAdapter. Loops
 * over sections start a new AppRule for each section, so no card or player state carries from one
 * section to the next.
 */
package com.jaldero.croatianphrasebook;

import static com.jaldero.croatianphrasebook.AppRule.idle;
import static com.jaldero.croatianphrasebook.AppRule.row;
import static com.jaldero.croatianphrasebook.AudioList.*;
import static com.jaldero.croatianphrasebook.PhraseList.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;
import icepick.Icepick;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The 21 phrase sections (PLAN.md jobs 2, 3, 4, 7, 8), each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PhraseSectionsTest {

    /** Grid index → {fragment, PhraseList English, PhraseList Croatian, AudioList clips}; 0 is Pronunciation. */
    static final Object[][] SECTIONS = {null,
        {BasicsFragment.class, basicPhrases, basicPhrasesCroatian, basicsClips},
        {ProblemsFragment.class, emergencyPhrases, emergencyPhrasesCroatian, problemsClips},
        {NumbersFragment.class, numbers, numbersCroatian, numbersClips},
        {TimeFragment.class, clockTimes, clockTimesCroatian, timeClips},
        {DaysDateFragment.class, timeWords, timeWordsCroatian, daysDateClips},
        {MonthsFragment.class, months, monthsCroatian, monthsClips},
        {ColoursFragment.class, colors, colorsCroatian, coloursClips},
        {TransportationFragment.class, transport, transportCroatian, transportationClips},
        {BusTrainFragment.class, transitQuestions, transitQuestionsCroatian, busTrainClips},
        {DirectionsFragment.class, directions, directionsCroatian, directionsClips},
        {TaxiFragment.class, taxiPhrases, taxiPhrasesCroatian, taxiClips},
        {AccommodationFragment.class, hotelPhrases, hotelPhrasesCroatian, lodgingClips},
        {WeatherFragment.class, weatherPhrases, weatherPhrasesCroatian, weatherClips},
        {MoneyFragment.class, moneyPhrases, moneyPhrasesCroatian, moneyClips},
        {EatingFragment.class, diningPhrases, diningPhrasesCroatian, eatingClips},
        {BarsFragment.class, barPhrases, barPhrasesCroatian, barsClips},
        {ShoppingFragment.class, shoppingPhrases, shoppingPhrasesCroatian, shoppingClips},
        {DrivingFragment.class, carRentalPhrases, carRentalPhrasesCroatian, drivingClips},
        {AuthorityFragment.class, policePhrases, policePhrasesCroatian, authorityClips},
        {EmergencyFragment.class, urgentPhrases, urgentPhrasesCroatian, emergencyClips},
        {CommonSignsFragment.class, signs, signsCroatian, commonSignsClips},
    };
    /**
     * Grid index of the Bus and Train section, whose SECTIONS row pairs BusTrainFragment with
     * transitQuestions.
     */
    static final int BUS_TRAIN = 9;

    /**
     * Also: building the cards leaves no lookup open, and each card's player is released once the
     * next card has expanded, the last one on leaving the section.
     */
    @Test
    public void everyGridCardOpensItsSectionWhoseCardsExpandWithCroatianTextAndTheirClip() throws Exception {
        // Starts at 1 because SECTIONS[0] is null.
        for (int i = 1; i <= 21; i++) {
            AppRule app = new AppRule();
            Fragment section = app.openSection(i);
            String[] english = (String[]) SECTIONS[i][1], croatian = (String[]) SECTIONS[i][2], clips = (String[]) SECTIONS[i][3];
            String title = app.activity.getResources().getStringArray(R.array.main_titles)[i]; // e.g. "Bus and Train"
            // assertSame on the classes demands the exact fragment class, not a subclass.
            assertSame(title, SECTIONS[i][0], section.getClass());
            // Opening a section adds exactly one back-stack entry, which popBackStackImmediate
            // removes further down.
            assertEquals(title, 1, app.activity.getFragmentManager().getBackStackEntryCount());
            assertEquals(title, app.activity.getActionBar().getTitle());
            assertTrue(title, home(app).isVisible());
            // Building the cards closes each favourites lookup and its database again.
            assertEquals(title, 0, unclosed(section.getClass()));
            ListView list = app.cards();
            assertEquals(title, english.length, list.getCount());
            // Maps each Croatian text to the first English phrase that used it; merge keeps that
            // first value, so a later phrase with the same Croatian text fails the check against
            // its own English.
            Map<String, String> phraseOfText = new HashMap<>();
            MediaPlayer previous = null;
            for (int p = 0; p < english.length; p++) {
                // Each pass works on a newly built card view, so expansion is read from that view
                // alone.
                View card = row(list, p);
                assertEquals(title, english[p], ((TextView) AppRule.header(card).getChildAt(0)).getText().toString());
                // idle() runs whatever the click queued on the main looper before the checks.
                card.performClick();
                idle();
                assertEquals(title, View.VISIBLE, AppRule.expandArea(card).getVisibility());
                assertEquals(title, croatian[p], ((TextView) AppRule.expandArea(card)).getText().toString());
                // Each phrase has a translation of its own.
                assertEquals(title + " " + p, english[p], phraseOfText.merge(croatian[p], english[p], (first, next) -> first));
                MediaPlayer player = player(section);
                assertTrue(clips[p], player.isPlaying());
                // The clip is matched by resource id: rawId resolves the clip name in res/raw, and
                // the shadow reports the id the player was created from.
                assertEquals(clips[p], rawId(app, clips[p]), shadowOf(player).getSourceResId());
                // The collapsed card's stopped player is released when the next card expands.
                if (previous != null) assertEquals(clips[p], ShadowMediaPlayer.State.END, shadowOf(previous).getState());
                // The card is collapsed before the next one opens; its player's release is only
                // checked once that next card has expanded.
                card.performClick();
                idle();
                previous = player;
            }
            // Leaving the section releases the last player.
            app.activity.getFragmentManager().popBackStackImmediate();
            idle();
            assertEquals(title, ShadowMediaPlayer.State.END, shadowOf(previous).getState());
        }
    }

    @Test
    public void homeActionAndBackReturnFromASectionToTheGrid() {
        AppRule app = new AppRule();
        assertFalse(home(app).isVisible());
        app.openSection(BUS_TRAIN);
        assertEquals("Bus and Train", app.activity.getActionBar().getTitle());
        assertTrue(home(app).isVisible());

        // clickMenuItem returns true when the activity handled the item.
        assertTrue(shadowOf(app.activity).clickMenuItem(R.id.action_home));
        idle();
        assertOnGrid(app);

        app.openSection(BUS_TRAIN);
        // Robolectric's onBackPressed only finishes the activity; the framework's Back pops the back stack.
        assertTrue(app.activity.getFragmentManager().popBackStackImmediate());
        idle();
        assertOnGrid(app);
    }

    @Test
    public void collapsingStopsTheClipAndALongPressTogglesTheCard() throws Exception {
        AppRule app = new AppRule();
        Fragment section = app.openSection(BUS_TRAIN);
        // No idle() between clicks: the checks expect showing, playing, hiding and stopping to
        // happen within the click itself.
        View card = row(app.cards(), 2);
        card.performClick();
        MediaPlayer player = player(section);
        assertTrue(player.isPlaying());
        card.performClick();
        assertEquals(View.GONE, AppRule.expandArea(card).getVisibility());
        assertFalse(player.isPlaying());

        // performLongClick returns true only when a long-click listener consumed it, so this also
        // checks that one is set.
        assertTrue(card.performLongClick());
        assertEquals(View.VISIBLE, AppRule.expandArea(card).getVisibility());
        // The player is looked up again, since the long press may have created a new one.
        assertTrue(player(section).isPlaying());
        card.performLongClick();
        assertEquals(View.GONE, AppRule.expandArea(card).getVisibility());
        assertFalse(player(section).isPlaying());
    }

    @Test
    public void starTapSavesThePhraseAndASecondTapRemovesIt() {
        AppRule app = new AppRule();
        app.openSection(BUS_TRAIN);
        // Card 1 of Bus and Train; its English text is the value the favourites row is looked up
        // by.
        String phrase = PhraseList.transitQuestions[1];
        assertEquals(R.drawable.ic_star_outline_26, starIcon(row(app.cards(), 1)));

        // The star is read from a newly built row after each tap, so the icon checks show what a
        // rebuilt card draws from the stored favourites.
        star(row(app.cards(), 1)).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_filled_26, starIcon(row(app.cards(), 1)));
        // The saved row holds the Croatian text and the clip name for the English phrase.
        assertArrayEquals(new String[] {PhraseList.transitQuestionsCroatian[1], AudioList.busTrainClips[1]}, saved(app, phrase));

        star(row(app.cards(), 1)).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_star_outline_26, starIcon(row(app.cards(), 1)));
        assertNull(saved(app, phrase));
    }

    @Test
    @Config(shadows = RecordingAudioManager.class)
    public void volumeButtonShowsTheMusicVolumePanelAndHidesWhileTheListScrollsDown() {
        AppRule app = new AppRule();
        app.openSection(BUS_TRAIN);
        View fab = app.activity.findViewById(R.id.fab);
        fab.performClick();
        // Shadow.extract on the activity's audio service gives the RecordingAudioManager installed
        // by @Config.
        RecordingAudioManager audio = Shadow.extract(app.activity.getSystemService(Context.AUDIO_SERVICE));
        // ADJUST_SAME with FLAG_SHOW_UI leaves the volume unchanged and only shows the system
        // volume panel for the music stream.
        assertArrayEquals(new int[] {AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI}, audio.adjusted);

        ListView list = app.cards();
        // The scroll listener is called directly with first visible item, visible count and total,
        // so no real scrolling is needed.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Moving the first visible item to 3 hides the button; moving it back to 1 shows it again.
        scroll.onScroll(list, 3, 3, list.getCount());
        assertEquals(View.INVISIBLE, fab.getVisibility());
        scroll.onScroll(list, 1, 3, list.getCount());
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void expandedCardsAreExpandedAgainAfterRecreationInEverySection() {
        for (int i = 1; i <= 21; i++) {
            AppRule app = new AppRule();
            app.openSection(i);
            // Cards 0 and 2 stay open; card 1 is opened and closed again.
            for (int p : new int[] {0, 1, 1, 2}) {
                row(app.cards(), p).performClick();
            }
            // recreate() saves state through the fragment and builds a new activity, whose section
            // fragment must bring back the open positions.
            app.recreate();
            String title = app.activity.getActionBar().getTitle().toString();
            // The fragment manager restores the section, so the same fragment class is found in
            // mainContent after recreation.
            assertSame(title, SECTIONS[i][0], app.activity.getFragmentManager().findFragmentById(R.id.mainContent).getClass());
            for (int p = 0; p < 3; p++) {
                // Cards are rebuilt with row(), so their visibility comes from the restored state
                // alone, not from the old views.
                assertEquals(title + " card " + p, p == 1 ? View.GONE : View.VISIBLE, AppRule.expandArea(row(app.cards(), p)).getVisibility());
            }
        }
    }

    /** The star's toggle rests on the UNIQUE englishtext: saving a saved phrase fails, so the tap removes it. */
    @Test
    public void starOfAPhraseAlreadyInTheTableIsFilledAndItsTapRemovesItThroughTheUniqueConflict() {
        AppRule app = new AppRule();
        DatabaseHelperAdapter db = new DatabaseHelperAdapter(app.activity);
        String phrase = PhraseList.transitQuestions[2];
        // insertFavourite returns the new row id, non-negative on success, and -1 when the UNIQUE
        // englishtext rejects a second row for the same phrase.
        assertTrue(db.insertFavourite(phrase, "x", "y") >= 0);
        assertEquals(-1, db.insertFavourite(phrase, "other", "other"));

        app.openSection(BUS_TRAIN);
        // Card 2 carries that phrase and shows a filled star; card 3 beside it stays outlined.
        assertEquals(R.drawable.ic_star_filled_26, starIcon(row(app.cards(), 2)));
        assertEquals(R.drawable.ic_star_outline_26, starIcon(row(app.cards(), 3)));
        // The tap removes the inserted row even though its other columns, "x" and "y", differ from
        // the section's data.
        star(row(app.cards(), 2)).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertNull(saved(app, phrase));
    }

    /** An $$Icicle keeps the open positions in the saved state; no state leaves the fresh empty list. */
    @Test
    public void icicleSavesAndRestoresTheExpandedPositions() {
        DaysDateFragment before = new DaysDateFragment();
        before.position.addAll(Arrays.asList("0", "4"));
        Bundle state = new Bundle();
        // The fragment's own onSaveInstanceState writes the Bundle, then Icepick restores a new
        // instance from it.
        before.onSaveInstanceState(state);

        DaysDateFragment after = new DaysDateFragment();
        Icepick.restoreInstanceState(after, state);
        assertEquals(Arrays.asList("0", "4"), after.position);
        DaysDateFragment fresh = new DaysDateFragment();
        Icepick.restoreInstanceState(fresh, null);
        assertEquals(new ArrayList<>(), fresh.position);
    }

    /** Records the app's request (Robolectric's own shadow keeps nothing for ADJUST_SAME). */
    @Implements(AudioManager.class)
    public static class RecordingAudioManager extends ShadowAudioManager {
        /**
         * The last adjustStreamVolume arguments as {stream, direction, flags}; null until the app
         * calls it.
         */
        int[] adjusted;

        @Implementation
        @Override
        protected void adjustStreamVolume(int stream, int direction, int flags) {
            adjusted = new int[] {stream, direction, flags};
            // The call is passed on so the shadow's own behaviour still runs.
            super.adjustStreamVolume(stream, direction, flags);
        }
    }

    /**
     * Checks every sign of the home screen together: grid fragment, empty back stack, app title
     * and hidden home action.
     */
    private static void assertOnGrid(AppRule app) {
        assertTrue(app.activity.getFragmentManager().findFragmentById(R.id.mainContent) instanceof MainFragment);
        assertEquals(0, app.activity.getFragmentManager().getBackStackEntryCount());
        assertEquals("Croatian Phrasebook", app.activity.getActionBar().getTitle());
        assertFalse(home(app).isVisible());
    }

    private static MenuItem home(AppRule app) {
        // findItem returns null when the toolbar menu has no such item, so callers then fail with
        // a null pointer.
        return ((Toolbar) app.activity.findViewById(R.id.app_bar)).getMenu().findItem(R.id.action_home);
    }

    private static ImageButton star(View card) {
        // The star is the header's second child, after the title TextView.
        return (ImageButton) AppRule.header(card).getChildAt(1);
    }

    private static int starIcon(View card) {
        // Icons are compared by the drawable resource Robolectric recorded them as created from.
        return shadowOf(star(card).getDrawable()).getCreatedFromResId();
    }

    private static int rawId(AppRule app, String clip) {
        // getIdentifier returns 0 for a name with no raw resource, which this assert turns into a
        // failure naming the clip.
        int id = app.activity.getResources().getIdentifier(clip, "raw", app.activity.getPackageName());
        assertTrue(clip + " not in res/raw", id != 0);
        return id;
    }

    /** The section's player (the field is player or mediaPlayer, by fragment). */
    private static MediaPlayer player(Fragment section) throws Exception {
        // Takes the first declared field of type MediaPlayer; inherited fields are not searched.
        for (Field field : section.getClass().getDeclaredFields()) {
            if (field.getType() == MediaPlayer.class) {
                field.setAccessible(true);
                return (MediaPlayer) field.get(section);
            }
        }
        throw new AssertionError("no MediaPlayer in " + section.getClass());
    }

    /** How many closeable resources that code of this class opened are still open. */
    private static long unclosed(Class<?> opener) {
        // Each CloseGuard error holds the stack from where its resource was opened; only errors
        // with a frame from the given class are counted, so resources opened by other classes are
        // left out.
        return ShadowCloseGuard.getErrors().stream().filter(opened -> Arrays.stream(opened.getStackTrace())
                .anyMatch(frame -> frame.getClassName().equals(opener.getName()))).count();
    }

    /** The saved row's {Croatian text, clip name} for this English phrase, or null. */
    private static String[] saved(AppRule app, String english) {
        // Opens its own DatabaseHelperAdapter and reads at most the first matching row;
        // try-with-resources closes the cursor.
        try (Cursor row = new DatabaseHelperAdapter(app.activity).helper.getReadableDatabase().rawQuery(
                "SELECT foreigntext, soundtext FROM favouritesTable WHERE englishtext=?", new String[] {english})) {
            // moveToFirst is false when no row matches, which gives null.
            return row.moveToFirst() ? new String[] {row.getString(0), row.getString(1)} : null;
        }
    }
}
