/*
 * Keeps BasicsFragment's expandedPositions list across recreation by writing it to and reading it
 * from a Bundle as a Serializable; the Object overloads cast the target and delegate to the typed
 * ones.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class BasicsFragment$$Icicle extends Injector.Object {
    private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.BasicsFragment$$Icicle.");

    public void restore(BasicsFragment target, Bundle bundle) {
        if (bundle != null) {
            // Skipped on a null bundle, so a fresh fragment keeps its initial empty list.
            target.expandedPositions = H.getSerializable(bundle, "position");
            super.restore(target, bundle);
        }
    }

    @Override
    public void restore(Object target, Bundle bundle) {
        restore((BasicsFragment) target, bundle);
    }

    public void save(BasicsFragment target, Bundle bundle) {
        super.save(target, bundle);
        H.putSerializable(bundle, "position", target.expandedPositions);
    }

    @Override
    public void save(Object target, Bundle bundle) {
        save((BasicsFragment) target, bundle);
    }
}
