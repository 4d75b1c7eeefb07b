/*
 * Serves IAboutChallengePresenter<IAboutChallenge> by taking a presenter from a Provider and
 * passing it through FragmentModule.ProvideAboutChallengePresenter. Nothing is cached, so each
 * get() repeats that chain.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.IAboutChallenge;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.IAboutChallengePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideAboutChallengePresenterFactory implements Factory<IAboutChallengePresenter<IAboutChallenge>> {
  private final FragmentModule module;

  /**
   * Supplies the concrete presenter; whether it hands out a new or a shared instance is set by its
   * own binding, not by this factory.
   */
  private final Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider;

  public FragmentModule_ProvideAboutChallengePresenterFactory(FragmentModule module,
      Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider) {
    this.module = module;
    this.aboutChallengePresenterProvider = aboutChallengePresenterProvider;
  }

  @Override
  public IAboutChallengePresenter<IAboutChallenge> get() {
    // Fetches the presenter first and then calls the module method; a null result throws
    // NullPointerException with this message instead of reaching the fragment.
    return Preconditions.checkNotNull(
        module.ProvideAboutChallengePresenter(aboutChallengePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAboutChallengePresenter<IAboutChallenge>> create(FragmentModule module,
      Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider) {
    return new FragmentModule_ProvideAboutChallengePresenterFactory(module, aboutChallengePresenterProvider);
  }
}
