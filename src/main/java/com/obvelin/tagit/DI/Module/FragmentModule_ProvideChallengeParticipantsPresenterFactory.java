/*
 * Produces IChallengeParticipantsPresenter<IChallengeParticipants> by fetching the concrete
 * presenter from a Provider and passing it through
 * FragmentModule.ProvideChallengeParticipantsPresenter. Each get() runs that chain again and keeps
 * nothing between calls.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipants;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipantsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideChallengeParticipantsPresenterFactory implements Factory<IChallengeParticipantsPresenter<IChallengeParticipants>> {
  /**
   * Holds the module instance used for every call to its provision method.
   */
  private final FragmentModule module;

  /**
   * Source of the concrete participants presenter, asked again on each get().
   */
  private final Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> challengeParticipantsPresenterProvider;

  public FragmentModule_ProvideChallengeParticipantsPresenterFactory(FragmentModule module,
      Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> challengeParticipantsPresenterProvider) {
    this.module = module;
    this.challengeParticipantsPresenterProvider = challengeParticipantsPresenterProvider;
  }

  @Override
  public IChallengeParticipantsPresenter<IChallengeParticipants> get() {
    // The module method simply returns its argument, so the result is the provider's object; a
    // null still fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.ProvideChallengeParticipantsPresenter(challengeParticipantsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that mirrors the constructor and exposes the result only as a Factory.
   */
  public static Factory<IChallengeParticipantsPresenter<IChallengeParticipants>> create(
      FragmentModule module,
      Provider<ChallengeParticipantsPresenter<IChallengeParticipants>> challengeParticipantsPresenterProvider) {
    return new FragmentModule_ProvideChallengeParticipantsPresenterFactory(module, challengeParticipantsPresenterProvider);
  }
}
