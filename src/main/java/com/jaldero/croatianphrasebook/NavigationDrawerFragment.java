/*
 * Hosts the navigation drawer's content view and connects a DrawerLayout to the toolbar through an
 * ActionBarDrawerToggle. onCreate reads a saved flag from private shared preferences and records
 * whether the fragment is being recreated from saved state. setUp then uses both values to decide
 * whether to open the drawer straight away. The first time the user opens the drawer, the toggle
 * callback sets the flag and writes it back through savePreference, so later launches start with
 * the drawer closed. The open and close callbacks both invalidate the options menu so that the
 * activity rebuilds it.
 */
package com.jaldero.croatianphrasebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Whether the user has opened the drawer at least once. It is loaded in onCreate and set true,
     * then saved, by the first onDrawerOpened.
     */
    boolean userLearnedDrawer;
    /**
     * True only when onCreate got a non-null saved bundle. In that case a recreated fragment does
     * not reopen the drawer.
     */
    private boolean fromSavedState;
    private DrawerLayout drawerLayout;
    private View drawerContainer;

    ActionBarDrawerToggle drawerToggle;

    /**
     * Stores the value as a string in the app-private preferences file. apply() updates the
     * in-memory copy at once and writes to disk in the background.
     */
    public static void savePreference(Context context, String preferenceName, String preferenceValue)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences("testpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(preferenceName, preferenceValue);
        editor.apply();
    }

    /**
     * Reads the same file that savePreference writes and returns defaultValue when the key is
     * absent.
     */
    public static String loadPreference(Context context, String preferenceName, String defaultValue)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences("testpref", Context.MODE_PRIVATE);
        return sharedPrefs.getString(preferenceName, defaultValue);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_navigation_drawer,container,false);
    }

    /**
     * Call only after onCreate has set userLearnedDrawer and fromSavedState; before that both are
     * false and the drawer is forced open.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar)
    {
        // Looks the drawer view up in the activity, so the activity layout that holds fragmentId
        // must already be set.
        drawerContainer = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        drawerToggle = new ActionBarDrawerToggle(getActivity(),drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close)
        {
            // drawer opened
            @Override
            public void onDrawerOpened (View drawerView)
            {
                super.onDrawerOpened(drawerView);

                if (!userLearnedDrawer) {
                    userLearnedDrawer = true;
                    // Stored as the text "true", which onCreate turns back into a boolean.
                    savePreference(getActivity(),"user_learned_drawer",""+userLearnedDrawer);
                }
                getActivity().invalidateOptionsMenu();
            }

            // drawer closed
            @Override
            public void onDrawerClosed (View drawerView)
            {
                super.onDrawerClosed (drawerView);
                getActivity().invalidateOptionsMenu();
            }
        };

        // Show the drawer once until the user has opened it themselves
        if (!userLearnedDrawer && !fromSavedState) {
            this.drawerLayout.openDrawer(drawerContainer);
        }

        this.drawerLayout.setDrawerListener(drawerToggle);
        // syncState is posted to run after work already queued on the view, such as the openDrawer
        // call above, so the toolbar indicator matches the drawer's settled state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });

    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A missing key yields "false". Any stored text other than "true", ignoring case, also
        // parses to false.
        userLearnedDrawer = Boolean.valueOf(loadPreference(getActivity(),"user_learned_drawer","false"));
        if (savedInstanceState != null) {
            fromSavedState = true;
        }
    }

}
