/*
 * Saves and restores MainActivity's aboutShowing flag in a Bundle under the key "aboutClick",
 * through typed overloads that the Object overrides cast into.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class MainActivity$$Icicle extends Injector.Object {
  private static final Injector.Helper HELPER = new Injector.Helper("com.jaldero.croatianphrasebook.MainActivity$$Icicle.");

  public void restore(MainActivity target, Bundle state) {
    // A null state means a fresh start, so the flag keeps its default of false.
    if (state == null) {
      return;
    }
    target.aboutShowing = HELPER.getBoolean(state, "aboutClick");
    super.restore(target, state);
  }

  @Override
  public void restore(Object target, Bundle state) {
    restore((MainActivity) target, state);
  }

  public void save(MainActivity target, Bundle state) {
    super.save(target, state);
    HELPER.putBoolean(state, "aboutClick", target.aboutShowing);
  }

  @Override
  public void save(Object target, Bundle state) {
    save((MainActivity) target, state);
  }
}
