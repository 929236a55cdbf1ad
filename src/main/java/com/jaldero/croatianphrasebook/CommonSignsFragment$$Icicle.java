/*
 * Writes CommonSignsFragment's expandedPositions into an instance-state Bundle as a Serializable
 * under "position", and reads it back later, through a Helper built with BUNDLE_KEY. The fragment
 * reaches these methods through its Icepick calls in onSaveInstanceState and onCreate.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class CommonSignsFragment$$Icicle extends Injector.Object<CommonSignsFragment> {
  private static final String BUNDLE_KEY = "com.jaldero.croatianphrasebook.CommonSignsFragment$$Icicle.";

  public void restore(final CommonSignsFragment target, Bundle state) {
    // With no Bundle, restore returns at once and leaves the fragment's existing list untouched.
    if (state == null) {
      return;
    }
    target.expandedPositions = BUNDLER.getSerializable(state, "position");
    super.restore(target, state);
  }

  public void save(final CommonSignsFragment target, Bundle state) {
    super.save(target, state);
    BUNDLER.putSerializable(state, "position", target.expandedPositions);
  }

  private static final Injector.Helper BUNDLER = new Injector.Helper(BUNDLE_KEY);
}
