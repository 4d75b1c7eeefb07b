/*
 * Fills the injected presenter field of AllChallengersFragment from a provider, either through an
 * injector built by create or through the static injectMPresenter helper; each injection calls the
 * provider's get once.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllChallengersFragment_MembersInjector implements MembersInjector<AllChallengersFragment> {
  private final Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider;

  public AllChallengersFragment_MembersInjector(Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllChallengersFragment> create(Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider) {
    return new AllChallengersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllChallengersFragment instance) {  
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same field assignment as injectMembers, without the null check.
   */
  public static void injectMPresenter(AllChallengersFragment instance, Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
