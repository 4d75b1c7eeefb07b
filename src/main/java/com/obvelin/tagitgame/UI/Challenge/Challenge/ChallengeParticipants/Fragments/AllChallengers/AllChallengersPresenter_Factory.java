/*
 * Builds AllChallengersPresenter instances for Dagger. Its get method constructs a presenter with
 * a data manager taken from the provider, then runs the members injector on it before returning
 * it. The static create method only wraps the two arguments, so both dependencies are resolved
 * again on each get call.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllChallengersPresenter_Factory<V extends IAllChallengersFragment>
    implements Factory<AllChallengersPresenter<V>> {
  private final MembersInjector<AllChallengersPresenter<V>>
      allChallengersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public AllChallengersPresenter_Factory(
      MembersInjector<AllChallengersPresenter<V>> allChallengersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.allChallengersPresenterMembersInjector = allChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AllChallengersPresenter<V> get() {
    // Each get constructs a new presenter; member injection runs on that instance after
    // construction, and MembersInjectors.injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(
        allChallengersPresenterMembersInjector,
        new AllChallengersPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IAllChallengersFragment> Factory<AllChallengersPresenter<V>> create(
      MembersInjector<AllChallengersPresenter<V>> allChallengersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new AllChallengersPresenter_Factory<V>(
        allChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
