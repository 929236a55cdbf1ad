/*
 * Copies the fragment's favouritePositions list into a saved-state Bundle and back, using the
 * entry named "position" in both directions.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class EatingFragment$$Icicle extends Injector.Object<EatingFragment> {
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.EatingFragment$$Icicle.");

  @Override public void restore(EatingFragment target, Bundle state) {
    // With no Bundle, as on a first creation, the field keeps its empty initial list.
    if (state == null) {
      return;
    }
    target.favouritePositions = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override public void save(EatingFragment target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "position", target.favouritePositions);
  }
}
