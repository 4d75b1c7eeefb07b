/*
 * Supplies ApprovedChallengersPresenter instances for Dagger. Each get asks the data-manager
 * provider for a dependency, constructs a new presenter with it and passes that presenter through
 * the members injector before returning it, so no two get calls share a presenter or its dataLoad
 * counter. The create method only stores the injector and the provider in a new factory without
 * resolving either.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApprovedChallengersPresenter_Factory<V extends IApprovedChallengersFragment>
    implements Factory<ApprovedChallengersPresenter<V>> {
  private final MembersInjector<ApprovedChallengersPresenter<V>>
      approvedChallengersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ApprovedChallengersPresenter_Factory(
      MembersInjector<ApprovedChallengersPresenter<V>> approvedChallengersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.approvedChallengersPresenterMembersInjector = approvedChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ApprovedChallengersPresenter<V> get() {
    // Member injection runs after construction because the injector needs an existing instance to
    // fill.
    return MembersInjectors.injectMembers(
        approvedChallengersPresenterMembersInjector,
        new ApprovedChallengersPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IApprovedChallengersFragment>
      Factory<ApprovedChallengersPresenter<V>> create(
          MembersInjector<ApprovedChallengersPresenter<V>>
              approvedChallengersPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ApprovedChallengersPresenter_Factory<V>(
        approvedChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
