/*
 * Supplies IAddPostPresenter<IAddPostActivity> by chaining a provider of the concrete
 * AddPostPresenter through ActivityModule.ProvideAddPostPresenter. The factory is built with
 * create or the constructor from the module and that provider. Each get() then asks the provider
 * again, which caches nothing here, and returns the result after a null check.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddPostPresenterFactory implements Factory<IAddPostPresenter<IAddPostActivity>> {
    private final ActivityModule module;
    private final Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider;

    public ActivityModule_ProvideAddPostPresenterFactory(final ActivityModule module, final Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider) {
        this.module = module;
        this.addPostPresenterProvider = addPostPresenterProvider;
    }

    /**
     * The provider is called first and its value is passed to the module method. A null return
     * throws NullPointerException carrying the message shown.
     */
    public IAddPostPresenter<IAddPostActivity> get() {
        return Preconditions.<IAddPostPresenter<IAddPostActivity>>checkNotNull(module.ProvideAddPostPresenter(addPostPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IAddPostPresenter<IAddPostActivity>> create(final ActivityModule module, final Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider) {
        return new ActivityModule_ProvideAddPostPresenterFactory(module, addPostPresenterProvider);
    }
}
