// Stand-in for the support library's FragmentActivity: a framework Activity whose fragment manager
// is the framework's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call; the support library keeps one manager.
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof Fragment) {
            onAttachFragment((Fragment) fragment);
        }
    }

    public void onAttachFragment(Fragment fragment) {
    }
}
