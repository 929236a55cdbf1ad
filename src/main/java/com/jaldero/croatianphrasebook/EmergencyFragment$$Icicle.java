/*
 * Saves and restores EmergencyFragment.expandedPositions through a Bundle under the key
 * "position", using the helper H built with this class's name. restore returns early on a null
 * bundle, so on a first launch the fragment keeps its empty list.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class EmergencyFragment$$Icicle extends Injector.Object {
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.EmergencyFragment$$Icicle.");

  @Override public void restore(Object target, Bundle bundle) {
    restore((EmergencyFragment) target, bundle);
  }

  public void restore(EmergencyFragment target, Bundle bundle) {
    if (bundle == null) {
      return;
    }
    target.expandedPositions = H.getSerializable(bundle, "position");
    super.restore(target, bundle);
  }

  @Override public void save(Object target, Bundle bundle) {
    save((EmergencyFragment) target, bundle);
  }

  public void save(EmergencyFragment target, Bundle bundle) {
    super.save(target, bundle);
    H.putSerializable(bundle, "position", target.expandedPositions);
  }
}
