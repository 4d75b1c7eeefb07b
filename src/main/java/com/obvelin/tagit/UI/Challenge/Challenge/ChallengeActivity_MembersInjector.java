/*
 * Assigns ChallengeActivity's @Inject mPresenter field from a provider, which is how the field
 * gets its value when onCreate calls Inject.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeActivity_MembersInjector implements MembersInjector<ChallengeActivity> {
  private final Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider;

  public ChallengeActivity_MembersInjector(
      Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChallengeActivity> create(
      Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider) {
    return new ChallengeActivity_MembersInjector(mPresenterProvider);
  }

  // Rejects a null activity with NullPointerException before touching the provider. Each call
  // takes a new get() from the provider, so whether presenters are shared depends on that
  // provider.
  @Override
  public void injectMembers(ChallengeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  // Same assignment without the null check.
  public static void injectMPresenter(ChallengeActivity instance,
      Provider<ChallengePresenter<IChallengeActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
