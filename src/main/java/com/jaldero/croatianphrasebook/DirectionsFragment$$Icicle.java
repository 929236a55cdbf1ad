/*
 * Carries DirectionsFragment's position field across recreation: save writes it into the Bundle as
 * a serializable under "position", restore reads it back before handing on to the superclass, and
 * a missing Bundle keeps the field's current value.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

/**
 * Saves and restores the expanded card positions of DirectionsFragment.
 */
public class DirectionsFragment$$Icicle extends Injector.Object<DirectionsFragment> {
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.DirectionsFragment$$Icicle.");

  @Override public void restore(DirectionsFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.position = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override public void save(DirectionsFragment target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "position", target.position);
  }
}
