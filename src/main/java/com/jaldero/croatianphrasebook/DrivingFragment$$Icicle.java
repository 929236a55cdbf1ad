/*
 * Copies the fragment's favouritePositions list into a saved-state Bundle and back, using the
 * entry named "position" in both directions.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class DrivingFragment$$Icicle extends Injector.Object<DrivingFragment> {
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.DrivingFragment$$Icicle.");

  @Override public void restore(DrivingFragment target, Bundle state) {
    // With no Bundle, as on a first creation, the field keeps its empty initial list.
    if (state == null) {
      return;
    }
    target.favouritePositions = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override public void save(DrivingFragment target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "position", target.favouritePositions);
  }
}
