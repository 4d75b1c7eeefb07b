/*
 * Builds presenters for the injector. Each get call asks the data-manager provider for a data
 * manager, constructs a new presenter with it, runs the members injector on it and returns it. The
 * type parameter only carries the view type through, so the same construction serves any view
 * type.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllChallengersPresenter_Factory<v extends IAllChallengersFragment> implements Factory<AllChallengersPresenter<v>> {
  private final MembersInjector<AllChallengersPresenter<v>> allChallengersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public AllChallengersPresenter_Factory(
      MembersInjector<AllChallengersPresenter<v>> allChallengersPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    this.allChallengersPresenterMembersInjector = allChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AllChallengersPresenter<v> get() {
    // Construction with the data manager comes first and member injection second, so the returned
    // presenter has both.
    return MembersInjectors.injectMembers(
        allChallengersPresenterMembersInjector, new AllChallengersPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that pairs a members injector with a data-manager provider. No work is done
   * until get is called.
   */
  public static <v extends IAllChallengersFragment> Factory<AllChallengersPresenter<v>> create(
      MembersInjector<AllChallengersPresenter<v>> allChallengersPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    return new AllChallengersPresenter_Factory<v>(allChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
