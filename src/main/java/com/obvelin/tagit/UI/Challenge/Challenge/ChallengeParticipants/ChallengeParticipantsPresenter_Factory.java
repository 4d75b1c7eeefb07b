/*
 * Creates ChallengeParticipantsPresenter instances for dependency injection. get builds a
 * presenter from the data manager the provider returns, then runs the members injector over it
 * before handing it out. The static create method wraps the two inputs in a new factory.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeParticipantsPresenter_Factory<V extends IChallengeParticipants>
    implements Factory<ChallengeParticipantsPresenter<V>> {
  private final MembersInjector<ChallengeParticipantsPresenter<V>>
      challengeParticipantsPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeParticipantsPresenter_Factory(
      MembersInjector<ChallengeParticipantsPresenter<V>>
          challengeParticipantsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeParticipantsPresenterMembersInjector = challengeParticipantsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeParticipantsPresenter<V> get() {
    // Each get call constructs a fresh presenter and asks the provider for a data manager anew.
    // Whether that data manager is the same instance each time depends on the provider's scope.
    return MembersInjectors.injectMembers(
        challengeParticipantsPresenterMembersInjector,
        new ChallengeParticipantsPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChallengeParticipants>
      Factory<ChallengeParticipantsPresenter<V>> create(
          MembersInjector<ChallengeParticipantsPresenter<V>>
              challengeParticipantsPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ChallengeParticipantsPresenter_Factory<V>(
        challengeParticipantsPresenterMembersInjector, dataManagerProvider);
  }
}
