/*
 * Hands out an IFireBaseHelper by taking a FireBaseHelper from its provider and passing it to
 * ApplicationModule.provideFireBaseHelper, then rejecting a null result. The module and the
 * provider are fixed when the factory is built, and each get() runs that chain again.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFireBaseHelperFactory implements Factory<IFireBaseHelper> {
    private final ApplicationModule module;

    private final Provider<FireBaseHelper> fireBaseHelperProvider;

    public ApplicationModule_ProvideFireBaseHelperFactory(ApplicationModule module, Provider<FireBaseHelper> fireBaseHelperProvider) {
        this.module = module;
        this.fireBaseHelperProvider = fireBaseHelperProvider;
    }

    @Override
    public IFireBaseHelper get() {
        // The provider is asked first and the module method second. If the module method returns
        // null, checkNotNull throws NullPointerException with this message, so null never reaches
        // the injection point.
        return Preconditions.checkNotNull(
                module.provideFireBaseHelper(fireBaseHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IFireBaseHelper> create(ApplicationModule module, Provider<FireBaseHelper> fireBaseHelperProvider) {
        return new ApplicationModule_ProvideFireBaseHelperFactory(module, fireBaseHelperProvider);
    }
}
