// Stand-in for icepick's Icepick: finds the target's "<class>$$Icicle" injector by name and runs
// its restore or save. A class without an injector has nothing to save.
package icepick;

import android.os.Bundle;

public class Icepick {

    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injector(target);
        if (injector != null) {
            injector.restore(target, state);
        }
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = injector(target);
        if (injector != null) {
            injector.save(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Injector.Object<T> injector(T target) {
        // Only the target's own class is tried, with no cache; the library also tries superclasses
        // and caches injectors.
        Class<?> type = target.getClass();
        try {
            return (Injector.Object<T>) Class.forName(type.getName() + "$$Icicle", true,
                    type.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the injector for " + type.getName(), e);
        }
    }
}
