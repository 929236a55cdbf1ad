/*
 * Saves and restores TaxiFragment's expandedPositions list through Icepick. save stores it under
 * "position" after the superclass entries, and restore reads it back before handing the Bundle to
 * the superclass.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class TaxiFragment$$Icicle extends Injector.Object<TaxiFragment>
{
    private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.TaxiFragment$$Icicle.");

    @Override
    public void restore(TaxiFragment target, Bundle state)
    {
        // With no saved Bundle, the field keeps its initial empty list.
        if (state == null)
        {
            return;
        }

        target.expandedPositions = H.getSerializable(state, "position");
        super.restore(target, state);
    }

    @Override
    public void save(TaxiFragment target, Bundle state)
    {
        super.save(target, state);
        H.putSerializable(state, "position", target.expandedPositions);
    }
}
