/*
 * Dagger factory for the waiting-challengers presenter. Each get() calls the constructor with the
 * data manager from its provider, passes the new presenter through the members injector and
 * returns it. So every call yields a separate presenter whose dataLoad counter starts at 0. create
 * is a static shortcut that builds the factory from the same two arguments.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WaitingChallengersPresenter_Factory<V extends IWaitingChallengersFragment>
    implements Factory<WaitingChallengersPresenter<V>> {
  private final MembersInjector<WaitingChallengersPresenter<V>>
      waitingChallengersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public WaitingChallengersPresenter_Factory(
      MembersInjector<WaitingChallengersPresenter<V>> waitingChallengersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.waitingChallengersPresenterMembersInjector =
        waitingChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WaitingChallengersPresenter<V> get() {
    return MembersInjectors.injectMembers(
        waitingChallengersPresenterMembersInjector,
        new WaitingChallengersPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IWaitingChallengersFragment>
      Factory<WaitingChallengersPresenter<V>> create(
          MembersInjector<WaitingChallengersPresenter<V>>
              waitingChallengersPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new WaitingChallengersPresenter_Factory<V>(
        waitingChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
