// Stand-in for the support library's Fragment: the framework's android.app.Fragment does the work,
// and its callbacks are handed on to the short names that the app overrides.
package android.support.v4.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    /** getActivity(). */
    public final FragmentActivity b() {
        return (FragmentActivity) getActivity();
    }

    /** getResources(). */
    public final Resources c() {
        return getResources();
    }

    /** getFragmentManager(). */
    public final FragmentManager d() {
        return new FragmentManager(getFragmentManager());
    }

    /** isResumed(). */
    public final boolean f() {
        return isResumed();
    }

    /** getString(int). */
    public final String a(int resId) {
        return getString(resId);
    }

    /** setHasOptionsMenu(boolean). */
    public void b(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    public void d(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        f(outState);
    }

    public void f(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        k();
    }

    public void k() {
    }

    @Override
    public void onPause() {
        super.onPause();
        l();
    }

    public void l() {
    }

    @Override
    public void onStop() {
        super.onStop();
        m();
    }

    public void m() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        o();
    }

    public void o() {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        a(menu);
    }

    public void a(Menu menu) {
    }
}
