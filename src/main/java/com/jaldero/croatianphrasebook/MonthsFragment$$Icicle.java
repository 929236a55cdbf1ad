/*
 * Saves MonthsFragment's favouritePositions into a Bundle under "position" and reads it back on
 * restore; the Object overloads cast and forward to the typed ones.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class MonthsFragment$$Icicle extends Injector.Object {

  private static final Injector.Helper icicleHelper =
      new Injector.Helper("com.jaldero.croatianphrasebook.MonthsFragment$$Icicle.");

  public void restore(MonthsFragment target, Bundle state) {
    // A null Bundle leaves the field's initial empty list untouched.
    if (state == null) {
      return;
    }
    // MonthsFragment casts each restored entry to String and parses it as a card index.
    target.favouritePositions = icicleHelper.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override
  public void restore(java.lang.Object target, Bundle state) {
    restore((MonthsFragment) target, state);
  }

  public void save(MonthsFragment target, Bundle state) {
    super.save(target, state);
    icicleHelper.putSerializable(state, "position", target.favouritePositions);
  }

  @Override
  public void save(java.lang.Object target, Bundle state) {
    save((MonthsFragment) target, state);
  }
}
