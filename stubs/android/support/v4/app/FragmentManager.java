// Stand-in for the support library's FragmentManager: wraps the framework's fragment manager.
package android.support.v4.app;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public BackStackEntry getBackStackEntryAt(int index) {
        // Only the id is kept; the support library's entry also gives its name.
        return manager.getBackStackEntryAt(index)::getId;
    }

    public void popBackStack(int id, int flags) {
        manager.popBackStack(id, flags);
    }

    public interface BackStackEntry {
        int getId();
    }
}
