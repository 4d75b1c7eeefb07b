/*
 * Supplies IChallengeActivitiesPresenter<IChallengeActivities> on each get() by fetching a
 * ChallengeActivitiesPresenter from its Provider and returning it through
 * FragmentModule.ProvideChallengeActivitiesPresenter, with a non-null check on the result.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivitiesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory keyed by IChallengeActivitiesPresenter<IChallengeActivities>. That exact type
 * must appear at the injection site for this factory to serve it.
 */
public final class FragmentModule_ProvideChallengeActivitiesPresenterFactory implements Factory<IChallengeActivitiesPresenter<IChallengeActivities>> {
  /**
   * The module whose ProvideChallengeActivitiesPresenter method turns the concrete presenter into
   * the interface type.
   */
  private final FragmentModule module;

  /**
   * Queried on every get(), so whether callers share a presenter is decided by this provider, not
   * by the factory.
   */
  private final Provider<ChallengeActivitiesPresenter<IChallengeActivities>> challengeActivitiesPresenterProvider;

  public FragmentModule_ProvideChallengeActivitiesPresenterFactory(FragmentModule module,
      Provider<ChallengeActivitiesPresenter<IChallengeActivities>> challengeActivitiesPresenterProvider) {
    this.module = module;
    this.challengeActivitiesPresenterProvider = challengeActivitiesPresenterProvider;
  }

  @Override
  public IChallengeActivitiesPresenter<IChallengeActivities> get() {
    // Order is provider first, module method second; if the module method returned null, this
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.ProvideChallengeActivitiesPresenter(challengeActivitiesPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the same two inputs as the constructor, returned under the Factory
   * interface type.
   */
  public static Factory<IChallengeActivitiesPresenter<IChallengeActivities>> create(
      FragmentModule module,
      Provider<ChallengeActivitiesPresenter<IChallengeActivities>> challengeActivitiesPresenterProvider) {
    return new FragmentModule_ProvideChallengeActivitiesPresenterFactory(module, challengeActivitiesPresenterProvider);
  }
}
