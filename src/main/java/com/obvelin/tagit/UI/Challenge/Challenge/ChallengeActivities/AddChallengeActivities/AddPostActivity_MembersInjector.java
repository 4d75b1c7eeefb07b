/*
 * Sets the presenter field of AddPostActivity from a Provider. Each injectMembers call asks the
 * provider again, so whether activities share one presenter depends on that provider. create wraps
 * the constructor, and injectMPresenter performs the same field write without the null check.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPostActivity_MembersInjector
    implements MembersInjector<AddPostActivity> {
  private final Provider<AddPostPresenter<IAddPostActivity>> mPresenterProvider;

  public AddPostActivity_MembersInjector(
      Provider<AddPostPresenter<IAddPostActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPostActivity> create(
      Provider<AddPostPresenter<IAddPostActivity>> mPresenterProvider) {
    return new AddPostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPostActivity instance) {
    // A null activity fails at once with a clear message instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddPostActivity instance, Provider<AddPostPresenter<IAddPostActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
