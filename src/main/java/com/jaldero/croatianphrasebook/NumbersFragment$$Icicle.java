/*
 * Saves and restores NumbersFragment's expandedCardPositions in a Bundle as a serializable value
 * under the key "position", using helper H. The Object overloads cast the target and delegate to
 * the typed ones.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

public class NumbersFragment$$Icicle extends Injector.Object
{
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.NumbersFragment$$Icicle.");

  public void restore(NumbersFragment target, Bundle state)
  {
    // A null bundle, as on a first creation, leaves the field at its initial empty list.
    if (state == null)
    {
      return;
    }
    target.expandedCardPositions = H.getSerializable(state, "position");
    super.restore(target, state);
  }

  @Override
  public void restore(Object target, Bundle state)
  {
    restore((NumbersFragment) target, state);
  }

  public void save(NumbersFragment target, Bundle state)
  {
    super.save(target, state);
    H.putSerializable(state, "position", target.expandedCardPositions);
  }

  @Override
  public void save(Object target, Bundle state)
  {
    save((NumbersFragment) target, state);
  }
}
