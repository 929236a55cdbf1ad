/*
 * Saves a TimeFragment's savedPositions list into a Bundle under "position" and reads it back;
 * TimeFragment drives both calls through Icepick from onSaveInstanceState and onCreate.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class TimeFragment$$Icicle extends Injector.Object {
    private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.TimeFragment$$Icicle.");

    public void restore(TimeFragment target, Bundle state) {
        // A null Bundle, as on a first creation, leaves savedPositions at its initial empty list.
        if (state != null) {
            target.savedPositions = H.getSerializable(state, "position");
            super.restore(target, state);
        }
    }

    @Override public void restore(Object target, Bundle state) {
        restore((TimeFragment) target, state);
    }

    public void save(TimeFragment target, Bundle state) {
        super.save(target, state);
        H.putSerializable(state, "position", target.savedPositions);
    }

    @Override public void save(Object target, Bundle state) {
        save((TimeFragment) target, state);
    }
}
