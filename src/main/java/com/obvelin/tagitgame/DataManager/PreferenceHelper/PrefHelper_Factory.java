/*
 * Single-instance dependency-injection factory, and each get() call builds a new PrefHelper.
 */
package com.obvelin.tagitgame.DataManager.PreferenceHelper;

import dagger.internal.Factory;

public enum PrefHelper_Factory implements Factory<PrefHelper> {
    INSTANCE;

    @Override
    public PrefHelper get() {
        return new PrefHelper();
    }

    public static Factory<PrefHelper> create() {
        return INSTANCE;
    }
}
