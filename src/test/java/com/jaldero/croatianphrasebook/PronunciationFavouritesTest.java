/*
 * Drives the Pronunciation and Favourites sections through AppRule: each test opens a section by
 * its grid position, taps card rows, then reads the header title, the expand area's children and
 * the fragment's player fields. AsyncTask work goes to a paused executor installed before each
 * test, so a favourites load runs only when settle() drains it and idles the main looper, while
 * pronunciation needs only AppRule.idle(). Favourites are seeded either by tapping a phrase card's
 * star or by writing rows straight into the database. The recreation tests check that only the
 * cards still open at recreation come back expanded.
 */
package com.jaldero.croatianphrasebook;

import static com.jaldero.croatianphrasebook.AppRule.expandArea;
import static com.jaldero.croatianphrasebook.AppRule.header;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 (Favourites) and 6 (Pronunciation), and job 7 for both, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PronunciationFavouritesTest {

    /**
     * Section positions as app.openSection takes them; star() reuses BASICS and ACCOMMODATION to
     * choose which phrase section to open.
     */
    private static final int PRONUNCIATION = 0, BASICS = 1, ACCOMMODATION = 12, FAVOURITES = 22;
    /**
     * Every AsyncTask's work waits here until settle() calls runAll(), which is how the tests
     * decide when a favourites load lands.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private AppRule app;

    @Before
    public void start() {
        // Installed before AppRule is built, so tasks started from then on queue on the paused
        // executor instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        app = new AppRule();
    }

    // ---- Pronunciation (job 6) ----

    @Test
    public void pronunciationListsLettersUnderTwoHeadersAndExpandingShowsDetailsAndPlaysClip() {
        PronunciationFragment fragment = (PronunciationFragment) app.openSection(PRONUNCIATION);
        ListView list = app.cards();
        // 29 letter rows plus the two section headers.
        assertEquals(29 + 2, list.getCount());
        assertEquals("Vowels", text(AppRule.row(list, 0)));
        // Consonants at row 6 leaves rows 1 to 5 for the vowels.
        assertEquals("Consonants", text(AppRule.row(list, 6)));

        AppRule.tap(list, 9); // Đ đ, letter 7
        ViewGroup expand = (ViewGroup) expandArea(AppRule.row(list, 9));
        assertEquals("IPA: /dʑ/", text(expand.getChildAt(0)));
        assertEquals("Example: đak (pupil)", text(expand.getChildAt(1)));
        assertEquals("Nearest English sound: j in jeep, but softer", text(expand.getChildAt(2)));
        assertTrue(text(expand.getChildAt(3)).contains("⟨đ⟩ and ⟨dž⟩"));
        // Clips count from 1: row 9 is letter 7, which plays pronunciation_8.
        assertEquals(R.raw.pronunciation_8, fragment.rawResId);
        assertTrue(fragment.mediaPlayer.isPlaying());
    }

    /** Sections sit at 0 and 6; every other position is its own letter in all the arrays and clips. */
    @Test
    public void eachPositionOpensItsOwnLetterAndOnlyDjAndChLettersCarryTheNote() {
        PronunciationFragment fragment = (PronunciationFragment) app.openSection(PRONUNCIATION);
        ListView list = app.cards();
        Resources res = app.activity.getResources();
        String[] ipa = res.getStringArray(R.array.IPA);
        MediaPlayer previous = null;
        for (int position = 0; position < list.getCount(); position++) {
            boolean section = position == 0 || position == 6;
            // Header rows must be disabled so they cannot be tapped, and every letter row must be
            // enabled.
            assertEquals(!section, list.getAdapter().isEnabled(position));
            if (section) continue;
            // One header comes before rows 1 to 5 and two come before the rest, so row 3 is letter
            // 2 and row 30 is letter 28, the last.
            int letter = position < 6 ? position - 1 : position - 2;
            View card = AppRule.row(list, position);
            assertEquals(PhraseList.alphabet[letter], title(card));
            card.performClick();
            AppRule.idle();
            ViewGroup expand = (ViewGroup) expandArea(card);
            assertEquals("IPA: " + ipa[letter], text(expand.getChildAt(0)));
            // Clip names are 1-based: letter 0 must play pronunciation_1.
            assertEquals(res.getIdentifier("pronunciation_" + (letter + 1), "raw", app.activity.getPackageName()),
                    fragment.rawResId);
            View note = expand.getChildAt(3);
            // Letters 7 and 8 (rows 9 and 10) carry the đ/dž note, and letters 23 and 25 (rows 25
            // and 27) carry the ć/č note; every other letter's note must be hidden.
            boolean dj = letter == 7 || letter == 8, ch = letter == 23 || letter == 25;
            // The letter is the assertion message, so a failure names the row.
            assertEquals(PhraseList.alphabet[letter], dj || ch, note.getVisibility() == View.VISIBLE);
            if (dj || ch) assertTrue(text(note).contains(dj ? "⟨đ⟩ and ⟨dž⟩" : "⟨ć⟩ and ⟨č⟩"));
            // The collapsed letter's stopped player is released when the next letter expands.
            if (previous != null) assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
            // Collapsed again so only one card is open on each pass; the player kept as previous
            // is checked for END on the next letter.
            card.performClick();
            previous = fragment.mediaPlayer;
        }
    }

    @Test
    public void pronunciationCardsExpandedBeforeRecreationStayExpanded() {
        app.openSection(PRONUNCIATION);
        AppRule.tap(app.cards(), 1);
        AppRule.tap(app.cards(), 7);
        AppRule.tap(app.cards(), 1); // collapsed again: must not come back
        // Only row 7 is open at this point, so exactly that one must survive the recreation.
        app.recreate();
        assertFalse(expanded(AppRule.row(app.cards(), 1)));
        assertTrue(expanded(AppRule.row(app.cards(), 7)));
    }

    // ---- Favourites (job 5) ----

    @Test
    public void favouritesListsStarredPhrasesByClipNameAndExpandingPlaysTheSavedClip() {
        star(ACCOMMODATION, 0); // lodging_1, saved first
        star(BASICS, 0);        // basics_1, sorts first
        FavouritesFragment fragment = openFavourites();
        ListView list = app.cards();
        // Rows are ordered by clip name, not by save order, so the Basics phrase is row 0 and the
        // Accommodation phrase is row 1.
        assertEquals(2, list.getCount());
        assertEquals(PhraseList.hotelPhrases[0], title(AppRule.row(list, 1)));
        View hello = AppRule.row(list, 0);
        assertEquals(PhraseList.basicPhrases[0], title(hello));

        hello.performClick();
        AppRule.idle();
        // The expand area shows the phrase's Croatian text.
        assertEquals(PhraseList.basicPhrasesCroatian[0], text(expandArea(hello)));
        assertEquals(R.raw.basics_1, fragment.audioResourceId);
        // Held so its release can be checked after another card plays.
        MediaPlayer player = fragment.mediaPlayer;
        assertTrue(player.isPlaying());

        // Collapse, then expand row 1: the new clip is lodging_1, and the first player must have
        // reached END.
        hello.performClick();
        AppRule.tap(list, 1);
        assertEquals(R.raw.lodging_1, fragment.audioResourceId);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** Back before the load has delivered: nothing to close yet, and the late result is only closed. */
    @Test
    public void leavingFavouritesBeforeItsListHasLoaded() {
        // The load is only queued on the paused executor, so Back happens while it is still
        // pending.
        app.openSection(FAVOURITES);
        assertTrue(app.activity.getFragmentManager().popBackStackImmediate());
        // Runs the pending load and delivers its result after the fragment has gone.
        settle();
        assertTrue(app.activity.getFragmentManager().findFragmentById(R.id.mainContent) instanceof MainFragment);
        // No toast at all: the late result never reached a list.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Delete drops the row by its title, forgets it as expanded, says "Deleted" and reloads the list; the last one leaves it empty. */
    @Test
    public void deleteRemovesTheRowAndTheListReloadsWithoutIt() {
        save("Hello", "basics_1");
        save("Thank you", "basics_6");
        FavouritesFragment fragment = openFavourites();
        // Hello is row 0 because basics_1 sorts before basics_6.
        View hello = AppRule.row(app.cards(), 0);
        // Expanded first, so the delete must also take its position out of expandedPositions.
        hello.performClick();
        AppRule.idle();

        // Header child 1 is the delete button here; in the phrase sections it is the star.
        header(hello).getChildAt(1).performClick();
        // The toast comes at once, before the reload has run.
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // Runs the queued reload and shows its result.
        settle();
        assertEquals(1, app.cards().getCount());
        assertEquals("Thank you", title(AppRule.row(app.cards(), 0)));
        assertTrue(fragment.expandedPositions.isEmpty());

        // Deleting the last row: the reload finds nothing and says so.
        header(AppRule.row(app.cards(), 0)).getChildAt(1).performClick();
        settle();
        assertEquals(0, app.cards().getCount());
        assertEquals("No saved phrases", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTableGivesAnEmptyListAndNoSavedPhrases() {
        openFavourites();
        assertEquals(0, app.cards().getCount());
        assertEquals("No saved phrases", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteCardsExpandedBeforeRecreationStayExpanded() {
        save("Hello", "basics_1");
        save("Thank you", "basics_6");
        openFavourites();
        AppRule.tap(app.cards(), 0);
        AppRule.tap(app.cards(), 1);
        AppRule.tap(app.cards(), 0); // collapsed again: must not come back
        app.recreate();
        // The recreated fragment loads its list through the executor again, so its rows exist only
        // after this.
        settle();
        assertFalse(expanded(AppRule.row(app.cards(), 0)));
        assertTrue(expanded(AppRule.row(app.cards(), 1)));
    }

    // ---- helpers ----

    /** Taps the star of the card at this position in a phrase section, then goes Back to the grid. */
    private void star(int section, int position) {
        app.openSection(section);
        header(AppRule.row(app.cards(), position)).getChildAt(1).performClick();
        AppRule.idle();
        app.activity.getFragmentManager().popBackStackImmediate();
        AppRule.idle();
    }

    /**
     * Writes a row straight into the database, bypassing the UI: the Croatian text is the English
     * plus " (hr)", and the clip name sets both the order and what plays.
     */
    private void save(String english, String clip) {
        DatabaseHelperAdapter db = new DatabaseHelperAdapter(app.activity);
        db.insertFavourite(english, english + " (hr)", clip);
        db.helper.close();
    }

    private FavouritesFragment openFavourites() {
        FavouritesFragment fragment = (FavouritesFragment) app.openSection(FAVOURITES);
        // The list only arrives once the load task has run, so settle comes before returning.
        settle();
        return fragment;
    }

    /** Runs the queued AsyncTask work, then delivers its result on the main thread. */
    private void settle() {
        executor.runAll();
        AppRule.idle();
    }

    /**
     * Header child 0 is the title; child 1 is the star or delete button.
     */
    private static String title(View card) {
        return text(header(card).getChildAt(0));
    }

    private static boolean expanded(View card) {
        // A card with a single child has no expand area, so it counts as collapsed without calling
        // expandArea.
        return ((ViewGroup) card).getChildCount() > 1 && expandArea(card).getVisibility() == View.VISIBLE;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
