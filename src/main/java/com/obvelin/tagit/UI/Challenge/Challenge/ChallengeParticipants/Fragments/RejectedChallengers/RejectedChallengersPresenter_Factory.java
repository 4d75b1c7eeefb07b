/*
 * Builds rejected-challengers presenters on request. get() takes an IDataManager from its
 * provider, constructs a new presenter with it, then passes the presenter through the members
 * injector before returning it. create only wraps the two dependencies in a new factory. The
 * generic V lets one factory serve any view type that extends IRejectedChallengersFragment.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RejectedChallengersPresenter_Factory<V extends IRejectedChallengersFragment>
    implements Factory<RejectedChallengersPresenter<V>> {
  /**
   * Runs field and method injection on each presenter after the constructor has finished.
   */
  private final MembersInjector<RejectedChallengersPresenter<V>>
      rejectedChallengersPresenterMembersInjector;

  /**
   * Asked once per get(), so every presenter gets whatever data manager the provider supplies at
   * that moment.
   */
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
    // Each call constructs a new presenter; nothing is cached here, so any sharing of instances
    // has to come from how this factory is used.
    return MembersInjectors.injectMembers(
        rejectedChallengersPresenterMembersInjector,
        new RejectedChallengersPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that returns a new factory holding the given injector and provider.
   */
  public static <V extends IRejectedChallengersFragment>
      Factory<RejectedChallengersPresenter<V>> create(
          MembersInjector<RejectedChallengersPresenter<V>>
              rejectedChallengersPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new RejectedChallengersPresenter_Factory<V>(
        rejectedChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
