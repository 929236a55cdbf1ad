/*
 * Saves a TransportationFragment's savedPositions list into a Bundle under "position" and restores
 * it; the Object overloads cast and delegate to the typed methods.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class TransportationFragment$$Icicle extends Injector.Object {
    private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.TransportationFragment$$Icicle.");

    public void restore(TransportationFragment target, Bundle state) {
        // A null Bundle, as on a first creation, keeps the fragment's initial empty list.
        if (state != null) {
            target.savedPositions = H.getSerializable(state, "position");
            super.restore(target, state);
        }
    }

    @Override public void restore(Object target, Bundle state) {
        // A target that is not a TransportationFragment fails here with a ClassCastException.
        restore((TransportationFragment) target, state);
    }

    public void save(TransportationFragment target, Bundle state) {
        super.save(target, state);
        H.putSerializable(state, "position", target.savedPositions);
    }

    @Override public void save(Object target, Bundle state) {
        save((TransportationFragment) target, state);
    }
}
