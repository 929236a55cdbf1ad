/*
 * Saves and restores BarsFragment's expandedPositions list under the "position" key, through a
 * helper built with this class's name. The typed save and restore methods do the work, and the
 * Object overloads cast and delegate.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class BarsFragment$$Icicle extends Injector.Object
{
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.BarsFragment$$Icicle.");

  public void restore(BarsFragment target, Bundle state)
  {
    // With no saved bundle, the field keeps its initial empty list.
    if (state == null)
    {
      return;
    }
    target.expandedPositions = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override
  public void restore(Object target, Bundle state)
  {
    restore((BarsFragment) target, state);
  }

  public void save(BarsFragment target, Bundle state)
  {
    super.save(target, state);
    H.putSerializable(state, "position", target.expandedPositions);
  }

  @Override
  public void save(Object target, Bundle state)
  {
    save((BarsFragment) target, state);
  }
}
