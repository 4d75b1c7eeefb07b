/*
 * Supplies the post-challenge screen's presenter through its interface type. get() first asks the
 * injected provider for a concrete PostChallengePresenter, then passes it to
 * ActivityModule.ProvidePostChallengePresenter and returns that result. This class keeps no
 * presenter of its own, so every get() call repeats both steps.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengePresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallengePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidePostChallengePresenterFactory
    implements Factory<IPostChallengePresenter<IPostChallegeActivity>> {
  private final ActivityModule module;

  /**
   * The module method's only input, fetched afresh on each get() call.
   */
  private final Provider<PostChallengePresenter<IPostChallegeActivity>> postChallengePresenterProvider;

  public ActivityModule_ProvidePostChallengePresenterFactory(
      ActivityModule module,
      Provider<PostChallengePresenter<IPostChallegeActivity>>
          postChallengePresenterProvider) {
    this.module = module;
    this.postChallengePresenterProvider = postChallengePresenterProvider;
  }

  @Override
  public IPostChallengePresenter<IPostChallegeActivity> get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.ProvidePostChallengePresenter(postChallengePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as the Factory interface.
   */
  public static Factory<IPostChallengePresenter<IPostChallegeActivity>> create(
      ActivityModule module,
      Provider<PostChallengePresenter<IPostChallegeActivity>>
          postChallengePresenterProvider) {
    return new ActivityModule_ProvidePostChallengePresenterFactory(
        module, postChallengePresenterProvider);
  }
}
