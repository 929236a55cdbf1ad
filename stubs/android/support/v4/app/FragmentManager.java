// Stand-in for the support library's FragmentManager: wraps the framework's fragment manager.
package android.support.v4.app;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById(int). */
    public Fragment a(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    /** findFragmentByTag(String). */
    public Fragment a(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    /** beginTransaction(). */
    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** getBackStackEntryAt(int). */
    public BackStackEntry b(int index) {
        return manager.getBackStackEntryAt(index)::getId;
    }

    /** popBackStack(int, int). */
    public void a(int id, int flags) {
        manager.popBackStack(id, flags);
    }

    public interface BackStackEntry {
        /** getId(). */
        int a();
    }
}
