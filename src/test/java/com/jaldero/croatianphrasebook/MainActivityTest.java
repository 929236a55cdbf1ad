/*
 * Starts the app once and checks the home screen: the toolbar title, a grid of 23 cards each
 * showing its title from main_titles, and a favourites database file created at startup.
 */
package com.jaldero.croatianphrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTitledToolbarAndTheSectionGrid() {
        AppRule app = new AppRule();
        assertEquals("Croatian Phrasebook", app.activity.getActionBar().getTitle());
        GridView grid = app.list(R.id.carddemo_grid_base1);
        String[] titles = app.activity.getResources().getStringArray(R.array.main_titles);
        assertEquals(23, grid.getCount());
        for (int i = 0; i < 23; i++) {
            ArrayList<android.view.View> found = new ArrayList<>();
            // Each card must contain exactly one view whose text equals its title, so a missing or
            // doubled title fails with that title as the message.
            AppRule.row(grid, i).findViewsWithText(found, titles[i], android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals(titles[i], 1, found.size());
        }
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("favourites.db").exists());
    }
}
