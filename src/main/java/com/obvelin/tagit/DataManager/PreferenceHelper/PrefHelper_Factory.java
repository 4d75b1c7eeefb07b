/*
 * Dagger factory for PrefHelper, held as a single enum instance that builds a new PrefHelper on
 * every get call.
 */
package com.obvelin.tagit.DataManager.PreferenceHelper;

import dagger.internal.Factory;

public enum PrefHelper_Factory implements Factory<PrefHelper>
{
  INSTANCE;


  @Override
  public PrefHelper get ( )
    {
        return new PrefHelper();
    }


  public static Factory<PrefHelper> create ( )
    {
        return INSTANCE;
    }
}
