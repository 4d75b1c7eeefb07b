/*
 * Supplies presenters for the approved-challengers screen. get takes a data manager from its
 * provider, constructs a new presenter with it and passes that presenter through the members
 * injector before returning it. Nothing is kept between calls, so each get yields a separate
 * presenter with its own dataLoad count.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApprovedChallengersPresenter_Factory<v extends IApprovedChallengersFragment> implements Factory<ApprovedChallengersPresenter<v>> {
  private final MembersInjector<ApprovedChallengersPresenter<v>> approvedChallengersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ApprovedChallengersPresenter_Factory(
      MembersInjector<ApprovedChallengersPresenter<v>> approvedChallengersPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    this.approvedChallengersPresenterMembersInjector = approvedChallengersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ApprovedChallengersPresenter<v> get() {
    // Construction with the data manager comes first, then member injection on the finished
    // object.
    return MembersInjectors.injectMembers(
        approvedChallengersPresenterMembersInjector, new ApprovedChallengersPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Only stores the two collaborators, and the work happens on each get.
   */
  public static <v extends IApprovedChallengersFragment> Factory<ApprovedChallengersPresenter<v>> create(
      MembersInjector<ApprovedChallengersPresenter<v>> approvedChallengersPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    return new ApprovedChallengersPresenter_Factory<v>(approvedChallengersPresenterMembersInjector, dataManagerProvider);
  }
}
