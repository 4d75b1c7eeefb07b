/*
 * Builds waiting-challengers presenters on request. get() takes an IDataManager from its provider,
 * constructs a new presenter with it, then passes the presenter through the members injector
 * before returning it. create only wraps the two dependencies in a new factory. The generic V lets
 * one factory serve any view type that extends IWaitingChallengersFragment.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WaitingChallengersPresenter_Factory<V extends IWaitingChallengersFragment>
    implements Factory<WaitingChallengersPresenter<V>> {
  /**
   * Runs field and method injection on each presenter after the constructor has finished.
   */
  private final MembersInjector<WaitingChallengersPresenter<V>>
      waitingChallengersPresenterMembersInjector;

  /**
   * Asked once per get(), so each presenter gets whatever data manager the provider returns at
   * that moment.
   */
  private final Provider<IDataManager> dataManagerProvider;

  public WaitingChallengersPresenter_Factory(
      MembersInjector<WaitingChallengersPresenter<V>> waitingChallengersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.waitingChallengersPresenterMembersInjector = waitingChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public WaitingChallengersPresenter<V> get() {
    // Each call builds a new presenter with its dataLoad at 0; nothing is cached here.
    return MembersInjectors.injectMembers(
        waitingChallengersPresenterMembersInjector,
        new WaitingChallengersPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that returns a new factory holding the given injector and provider.
   */
  public static <V extends IWaitingChallengersFragment>
      Factory<WaitingChallengersPresenter<V>> create(
          MembersInjector<WaitingChallengersPresenter<V>>
              waitingChallengersPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new WaitingChallengersPresenter_Factory<V>(
        waitingChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
