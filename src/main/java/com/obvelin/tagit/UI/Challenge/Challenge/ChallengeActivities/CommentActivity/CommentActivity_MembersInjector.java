/*
 * Fills CommentActivity's mPresenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity; otherwise it assigns whatever the provider's get()
 * returns. Whether that is a new presenter or a shared one depends on the provider passed to
 * create.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter<ICommentActivity>> mPresenterProvider;

  public CommentActivity_MembersInjector(
      Provider<CommentPresenter<ICommentActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<CommentPresenter<ICommentActivity>> mPresenterProvider) {
    return new CommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static variant assigns the field directly and has no null check.
   */
  public static void injectMPresenter(
      CommentActivity instance, Provider<CommentPresenter<ICommentActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
