/*
 * Supplies the rejected-challengers presenter as an IRejectedChallengersPresenter. Every get takes
 * a RejectedChallengersPresenter from the stored provider, runs it through
 * FragmentModule.ProvideRejectedChallengersPresenter and returns the outcome. That outcome is
 * returned only after a null check. Construction, direct or through create, just records the
 * module and provider, so errors in either show up at the first get.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideRejectedChallengersPresenterFactory implements Factory<IRejectedChallengersPresenter<IRejectedChallengersFragment>> {
  private final FragmentModule module;

  /**
   * Called anew on each get; sharing of one presenter between fragments depends on this provider's
   * scoping.
   */
  private final Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> rejectedChallengersPresenterProvider;

  public FragmentModule_ProvideRejectedChallengersPresenterFactory(
      FragmentModule module,
      Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> rejectedChallengersPresenterProvider) {
    this.module = module;
    this.rejectedChallengersPresenterProvider = rejectedChallengersPresenterProvider;
  }

  @Override
  public IRejectedChallengersPresenter<IRejectedChallengersFragment> get() {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, so callers can rely on a non-null presenter.
    return Preconditions.checkNotNull(
        module.ProvideRejectedChallengersPresenter(rejectedChallengersPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRejectedChallengersPresenter<IRejectedChallengersFragment>> create(
      FragmentModule module,
      Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>> rejectedChallengersPresenterProvider) {
    // Static shortcut for the constructor; it performs no validation of its arguments.
    return new FragmentModule_ProvideRejectedChallengersPresenterFactory(module, rejectedChallengersPresenterProvider);
  }
}
