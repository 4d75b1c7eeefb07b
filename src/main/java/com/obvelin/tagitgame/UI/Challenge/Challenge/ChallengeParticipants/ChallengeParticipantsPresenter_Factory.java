/*
 * Dagger factory for the participants presenter: each get() builds a new presenter from the data
 * manager the provider returns, then runs the members injector on it before handing it back. The
 * static create method is how generated components obtain this factory, with the type parameter
 * carried through unchanged.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChallengeParticipantsPresenter_Factory<v extends IChallengeParticipants>
        implements Factory<ChallengeParticipantsPresenter<v>> {
  private final MembersInjector<ChallengeParticipantsPresenter<v>>
      challengeParticipantsPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public ChallengeParticipantsPresenter_Factory(
      MembersInjector<ChallengeParticipantsPresenter<v>> challengeParticipantsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.challengeParticipantsPresenterMembersInjector =
        challengeParticipantsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChallengeParticipantsPresenter<v> get() {
    // Construction comes first and member injection second, so injected fields are filled on the
    // finished instance.
    return MembersInjectors.injectMembers(
        challengeParticipantsPresenterMembersInjector,
        new ChallengeParticipantsPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IChallengeParticipants> Factory<ChallengeParticipantsPresenter<v>>
      create(
          MembersInjector<ChallengeParticipantsPresenter<v>>
              challengeParticipantsPresenterMembersInjector,
          Provider<IDataManager> dataManagerProvider) {
    return new ChallengeParticipantsPresenter_Factory<v>(
        challengeParticipantsPresenterMembersInjector, dataManagerProvider);
  }
}
