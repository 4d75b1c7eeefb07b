/*
 * Serves IApprovedChallengersPresenter<IApprovedChallengersFragment> by pulling the concrete
 * ApprovedChallengersPresenter from a Provider and routing it through
 * FragmentModule.ProvideApprovedChallengersPresenter on every get(), with no caching.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvideApprovedChallengersPresenterFactory implements Factory<IApprovedChallengersPresenter<IApprovedChallengersFragment>> {
  /**
   * Module instance whose provision method is called; it is fixed at construction.
   */
  private final FragmentModule module;

  /**
   * Asked once per get() call, so the number of distinct presenters depends on this provider's own
   * scoping.
   */
  private final Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> approvedChallengersPresenterProvider;

  public FragmentModule_ProvideApprovedChallengersPresenterFactory(FragmentModule module,
      Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> approvedChallengersPresenterProvider) {
    this.module = module;
    this.approvedChallengersPresenterProvider = approvedChallengersPresenterProvider;
  }

  @Override
  public IApprovedChallengersPresenter<IApprovedChallengersFragment> get() {
    // The concrete presenter is fetched before the module method runs, and a null result from that
    // method fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.ProvideApprovedChallengersPresenter(approvedChallengersPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface so callers
   * need not name this class.
   */
  public static Factory<IApprovedChallengersPresenter<IApprovedChallengersFragment>> create(
      FragmentModule module,
      Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>> approvedChallengersPresenterProvider) {
    return new FragmentModule_ProvideApprovedChallengersPresenterFactory(module, approvedChallengersPresenterProvider);
  }
}
