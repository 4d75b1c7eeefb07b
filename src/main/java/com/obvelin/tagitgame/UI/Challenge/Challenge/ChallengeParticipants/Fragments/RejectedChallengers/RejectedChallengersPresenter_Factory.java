/*
 * Dagger factory for the rejected-challengers presenter. Every get() constructs a new presenter
 * around the data manager taken from its provider. It then runs the members injector on that
 * instance and returns it, so constructor and member injection happen together. The static create
 * only wraps the two collaborators in a new factory.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RejectedChallengersPresenter_Factory<V extends IRejectedChallengersFragment>
    implements Factory<RejectedChallengersPresenter<V>> {
  private final MembersInjector<RejectedChallengersPresenter<V>>
      rejectedChallengersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public RejectedChallengersPresenter_Factory(
      MembersInjector<RejectedChallengersPresenter<V>> rejectedChallengersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.rejectedChallengersPresenterMembersInjector =
        rejectedChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RejectedChallengersPresenter<V> get() {
    // The factory keeps no instance, so two get() calls yield two separate presenters.
    return MembersInjectors.injectMembers(
        rejectedChallengersPresenterMembersInjector,
        new RejectedChallengersPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IRejectedChallengersFragment> Factory<RejectedChallengersPresenter<V>>
      create(
          MembersInjector<RejectedChallengersPresenter<V>> rejectedChallengersPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new RejectedChallengersPresenter_Factory<V>(
        rejectedChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
