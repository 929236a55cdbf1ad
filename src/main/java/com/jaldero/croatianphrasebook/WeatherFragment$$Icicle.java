/*
 * Writes the fragment's list of expanded card indices into a Bundle under the key "position" on
 * save, and reads it back on restore. The Object overloads cast and forward to the typed ones.
 * Each typed method also runs the superclass step: save runs it first, restore runs it last.
 */
package com.jaldero.croatianphrasebook;

import android.os.Bundle;

import icepick.Injector;

import java.util.ArrayList;

public class WeatherFragment$$Icicle extends Injector.Object
{
  private static final Injector.Helper H = new Injector.Helper("com.jaldero.croatianphrasebook.WeatherFragment$$Icicle.");

  public void restore(WeatherFragment target, Bundle state)
  {
    // With no saved state the fragment keeps its field initializer's empty list.
    if (state == null) return;
    target.positions = ((ArrayList)H.getSerializable(state, "position"));
    super.restore(target, state);
  }

  public void restore(Object target, Bundle bundle)
  {
    restore((WeatherFragment)target, bundle);
  }

  public void save(WeatherFragment target, Bundle state)
  {
    super.save(target, state);
    H.putSerializable(state, "position", target.positions);
  }

  public void save(Object target, Bundle bundle)
  {
    save((WeatherFragment)target, bundle);
  }
}
