/*
 * Supplies ChallengeApprovalPresenter instances. get builds a new presenter around an IDataManager
 * taken from the provider, then runs the members injector over it before returning it.
 */
package com.obvelin.tagitgame.UI.Challenge.AdminAproval;

import com.obvelin.tagitgame.DataManager.IDataManager;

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

  /**
   * A fresh presenter is built on every call. The constructor argument is supplied first and field
   * injection happens second, so injected fields are set only after construction.
   */
  @Override
  public ChallengeApprovalPresenter<v> get() {
    return MembersInjectors.injectMembers(
        challengeApprovalPresenterMembersInjector,
        new ChallengeApprovalPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies in a new factory.
   */
  public static <v extends IChallengeApprovalActivity> Factory<ChallengeApprovalPresenter<v>> create(
      MembersInjector<ChallengeApprovalPresenter<v>> challengeApprovalPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new ChallengeApprovalPresenter_Factory<v>(
        challengeApprovalPresenterMembersInjector, dataManagerProvider);
  }
}
