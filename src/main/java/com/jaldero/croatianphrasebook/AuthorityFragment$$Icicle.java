/*
 * Saves and restores AuthorityFragment's expandedPositions list under the "position" key, through
 * a helper built with this class's name. The typed overloads do the work, and the Object overloads
 * cast and delegate to them.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class AuthorityFragment$$Icicle extends Injector.Object
{
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.AuthorityFragment$$Icicle.");

  public void restore(AuthorityFragment target, Bundle state)
  {
    // A null bundle means there is no saved state, so the field keeps its initial empty list.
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
    restore((AuthorityFragment) target, state);
  }

  public void save(AuthorityFragment target, Bundle state)
  {
    super.save(target, state);
    H.putSerializable(state, "position", target.expandedPositions);
  }

  @Override
  public void save(Object target, Bundle state)
  {
    save((AuthorityFragment) target, state);
  }
}
