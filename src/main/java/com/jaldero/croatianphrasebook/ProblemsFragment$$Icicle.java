/*
 * Saves and restores ProblemsFragment's savedPositions list through a Bundle under the key
 * "position", with the helper's class-name prefix, so the Icepick calls in that fragment
 * round-trip the list.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class ProblemsFragment$$Icicle extends Injector.Object {
  private static final Injector.Helper helper = new Injector.Helper("com.jaldero.croatianphrasebook.ProblemsFragment$$Icicle.");

  @Override
  public void restore(Object target, Bundle bundle) {
    // A null bundle, as on a first creation, skips restoring and keeps the field's initial empty
    // list.
    if (bundle != null) {
      restore((ProblemsFragment) target, bundle);
    }
  }

  public void restore(ProblemsFragment target, Bundle bundle) {
    if (bundle != null) {
      target.savedPositions = helper.getSerializable(bundle,"position");
      super.restore(target, bundle);
    }
  }

  @Override
  public void save(Object target, Bundle bundle) {
    save((ProblemsFragment) target, bundle);
  }

  public void save(ProblemsFragment target, Bundle bundle) {
    super.save(target, bundle);
    helper.putSerializable(bundle,"position", target.savedPositions);
  }
}
