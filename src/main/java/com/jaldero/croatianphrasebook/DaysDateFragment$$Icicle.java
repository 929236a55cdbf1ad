/*
 * Stores the fragment's position field in a Bundle on save and reads it back into the field on
 * restore, through a Helper keyed by this class's full name; a null Bundle leaves the field as it
 * was.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

/**
 * Saves and restores the expanded card positions of DaysDateFragment.
 */
public class DaysDateFragment$$Icicle extends Injector.Object<DaysDateFragment> {
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.DaysDateFragment$$Icicle.");

  @Override public void restore(DaysDateFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.position = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override public void save(DaysDateFragment target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "position", target.position);
  }
}
