/*
 * Fills the fragment's presenter field from a provider, which is the work behind the fragment's
 * Inject call on its component. Each injectMembers call asks the provider once, so the provider
 * decides whether screens share a presenter.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllChallengersFragment_MembersInjector implements MembersInjector<AllChallengersFragment> {
  private final Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider;

  public AllChallengersFragment_MembersInjector(
      Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllChallengersFragment> create(
      Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider) {
    return new AllChallengersFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllChallengersFragment instance) {
    // A null target is rejected up front with a NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, which takes the provider on each call instead of from a
   * field.
   */
  public static void injectMPresenter(
      AllChallengersFragment instance,
      Provider<AllChallengersPresenter<IAllChallengersFragment>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
