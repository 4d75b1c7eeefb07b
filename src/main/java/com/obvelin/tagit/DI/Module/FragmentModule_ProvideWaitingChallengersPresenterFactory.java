/*
 * Supplies the waiting-challengers presenter as an IWaitingChallengersPresenter. On every get, a
 * WaitingChallengersPresenter from the stored provider goes through
 * FragmentModule.ProvideWaitingChallengersPresenter. Its return value is null-checked before being
 * handed back. The module and provider are only stored at construction, so all work and all
 * failures happen inside get.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideWaitingChallengersPresenterFactory implements Factory<IWaitingChallengersPresenter<IWaitingChallengersFragment>> {
  private final FragmentModule module;

  /**
   * Asked for a presenter anew on each get; any reuse across fragments comes from this provider's
   * scoping, not from this factory.
   */
  private final Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>> waitingChallengersPresenterProvider;

  public FragmentModule_ProvideWaitingChallengersPresenterFactory(
      FragmentModule module,
      Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>> waitingChallengersPresenterProvider) {
    this.module = module;
    this.waitingChallengersPresenterProvider = waitingChallengersPresenterProvider;
  }

  @Override
  public IWaitingChallengersPresenter<IWaitingChallengersFragment> get() {
    // The lookup runs before the module call; a null from ProvideWaitingChallengersPresenter
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.ProvideWaitingChallengersPresenter(waitingChallengersPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWaitingChallengersPresenter<IWaitingChallengersFragment>> create(
      FragmentModule module,
      Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>> waitingChallengersPresenterProvider) {
    // Static form of the constructor with the same two arguments, neither checked for null here.
    return new FragmentModule_ProvideWaitingChallengersPresenterFactory(module, waitingChallengersPresenterProvider);
  }
}
