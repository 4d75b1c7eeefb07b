/*
 * Puts the presenter into CommentActivity's mPresenter field, taking it from the provider given at
 * construction. injectMembers rejects a null activity with a NullPointerException, while the
 * static injectMPresenter does the same assignment without that check.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter<ICommentActivity>> mPresenterProvider;

  public CommentActivity_MembersInjector(Provider<CommentPresenter<ICommentActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentActivity> create(Provider<CommentPresenter<ICommentActivity>> mPresenterProvider) {
    return new CommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider alone decides whether activities
    // share a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(CommentActivity instance,
      Provider<CommentPresenter<ICommentActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
