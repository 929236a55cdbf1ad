package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

/**
 * Saves and restores the expanded card positions of AccommodationFragment.
 */
public class AccommodationFragment$$Icicle extends Injector.Object {
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.AccommodationFragment$$Icicle.");

  /**
   * Reads back the list that save stores under the same key.
   */
  public void restore(AccommodationFragment target, Bundle state) {
    // With a null bundle, expandedPositions keeps its initial empty list.
    if (state == null) {
      return;
    }
    target.expandedPositions = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override public void restore(Object target, Bundle bundle) {
    restore((AccommodationFragment) target, bundle);
  }

  public void save(AccommodationFragment target, Bundle state) {
    super.save(target, state);
    // The key "position" must match the one restore reads.
    H.putSerializable(state, "position", target.expandedPositions);
  }

  @Override public void save(Object target, Bundle bundle) {
    save((AccommodationFragment) target, bundle);
  }

}
