// Stand-in for the support library's Fragment: the framework's android.app.Fragment does the work.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    /** getFragmentManager(), which the framework declares with its own FragmentManager type. */
    public final FragmentManager d() {
        return new FragmentManager(getFragmentManager());
    }
}
