/*
 * Keeps ColoursFragment's expandedPositions list across a saved instance state by writing and
 * reading it as a Serializable under the key "position", through a Helper built with BUNDLE_KEY.
 * The fragment's Icepick calls in onSaveInstanceState and onCreate lead here.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class ColoursFragment$$Icicle extends Injector.Object<ColoursFragment> {
  private static final String BUNDLE_KEY = "com.jaldero.croatianphrasebook.ColoursFragment$$Icicle.";

  public void restore(final ColoursFragment target, Bundle state) {
    // A null Bundle means there is no saved state, so the field keeps its initial empty list.
    if (state == null) {
      return;
    }
    target.expandedPositions = BUNDLER.getSerializable(state, "position");
    super.restore(target, state);
  }

  public void save(final ColoursFragment target, Bundle state) {
    super.save(target, state);
    BUNDLER.putSerializable(state, "position", target.expandedPositions);
  }

  private static final Injector.Helper BUNDLER = new Injector.Helper(BUNDLE_KEY);
}
