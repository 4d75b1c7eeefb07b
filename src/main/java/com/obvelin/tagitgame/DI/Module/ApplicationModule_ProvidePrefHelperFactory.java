/*
 * Turns a PrefHelper from its provider into an IPrefHelper through
 * ApplicationModule.providePrefHelper, and checks the result for null on every get().
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.PrefHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePrefHelperFactory implements Factory<IPrefHelper> {
    private final ApplicationModule module;

    /**
     * Read only inside get(), so creating this factory does not create a PrefHelper.
     */
    private final Provider<PrefHelper> prefHelperProvider;

    public ApplicationModule_ProvidePrefHelperFactory(ApplicationModule module, Provider<PrefHelper> prefHelperProvider) {
        this.module = module;
        this.prefHelperProvider = prefHelperProvider;
    }

    @Override
    public IPrefHelper get() {
        // A null from providePrefHelper becomes a NullPointerException that carries the message
        // below. It is raised when something asks for an IPrefHelper.
        return Preconditions.checkNotNull(
                module.providePrefHelper(prefHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IPrefHelper> create(ApplicationModule module, Provider<PrefHelper> prefHelperProvider) {
        return new ApplicationModule_ProvidePrefHelperFactory(module, prefHelperProvider);
    }
}
