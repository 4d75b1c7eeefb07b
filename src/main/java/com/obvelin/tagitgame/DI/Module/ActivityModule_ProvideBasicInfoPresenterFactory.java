/*
 * Turns a provider of BasicInfoPresenter into a provider of its interface by routing each value
 * through ActivityModule.ProvideBasicInfoPresenter.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBasicInfoPresenterFactory implements Factory<IBasicInfoPresenter<IBasicInfoActivity>> {
    private final ActivityModule module;
    /**
     * The provider alone decides whether get() yields a new or a shared BasicInfoPresenter,
     * because this factory keeps no instance of its own.
     */
    private final Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider;

    public ActivityModule_ProvideBasicInfoPresenterFactory(final ActivityModule module, final Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider) {
        this.module = module;
        this.basicInfoPresenterProvider = basicInfoPresenterProvider;
    }

    public IBasicInfoPresenter<IBasicInfoActivity> get() {
        // A null from the module method throws NullPointerException with this message. A null
        // module given at construction fails here too, on the first call.
        return Preconditions.<IBasicInfoPresenter<IBasicInfoActivity>>checkNotNull(module.ProvideBasicInfoPresenter(basicInfoPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IBasicInfoPresenter<IBasicInfoActivity>> create(final ActivityModule module, final Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider) {
        return new ActivityModule_ProvideBasicInfoPresenterFactory(module, basicInfoPresenterProvider);
    }
}
