/*
 * Supplies the post-challenge presenter through its interface type: each get call asks the
 * injected provider for a concrete PostChallengePresenter, hands it to
 * ActivityModule.ProvidePostChallengePresenter, and returns what that method gives back after a
 * null check. No instance is cached here, so any reuse depends on the provider passed in.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.IPostChallengePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePostChallengePresenterFactory implements Factory<IPostChallengePresenter<IPostChallegeActivity>> {
  private final ActivityModule module;
  private final Provider<PostChallengePresenter<IPostChallegeActivity>> postChallengePresenterProvider;

  public ActivityModule_ProvidePostChallengePresenterFactory(ActivityModule module, Provider<PostChallengePresenter<IPostChallegeActivity>> postChallengePresenterProvider) {
    this.module = module;
    this.postChallengePresenterProvider = postChallengePresenterProvider;
  }

  /**
   * A null result from the module method fails here with the quoted message instead of reaching
   * the caller.
   */
  @Override public IPostChallengePresenter<IPostChallegeActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvidePostChallengePresenter(postChallengePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPostChallengePresenter<IPostChallegeActivity>> create(ActivityModule module, Provider<PostChallengePresenter<IPostChallegeActivity>> postChallengePresenterProvider) {
    return new ActivityModule_ProvidePostChallengePresenterFactory(module, postChallengePresenterProvider);
  }
}
