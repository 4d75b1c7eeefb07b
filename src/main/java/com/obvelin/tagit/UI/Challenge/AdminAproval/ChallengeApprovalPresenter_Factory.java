/*
 * Builds a presenter on every get() call. It constructs the presenter with an IDataManager taken
 * from its provider, then runs the members injector over the new instance before returning it. The
 * static create method only wraps the constructor, keeping the same type parameter for the view.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeApprovalPresenter_Factory<v extends IChallengeApprovalActivity>
    implements Factory<ChallengeApprovalPresenter<v>> {
  private final MembersInjector<ChallengeApprovalPresenter<v>>
      challengeApprovalPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeApprovalPresenter_Factory(
      MembersInjector<ChallengeApprovalPresenter<v>> challengeApprovalPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeApprovalPresenterMembersInjector = challengeApprovalPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeApprovalPresenter<v> get() {
    return MembersInjectors.injectMembers(
        challengeApprovalPresenterMembersInjector,
        new ChallengeApprovalPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IChallengeApprovalActivity>
          Factory<ChallengeApprovalPresenter<v>>
      create(
          MembersInjector<ChallengeApprovalPresenter<v>> challengeApprovalPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ChallengeApprovalPresenter_Factory<>(
        challengeApprovalPresenterMembersInjector, dataManagerProvider);
  }
}
