/*
 * Builds CommentPresenter instances for injection. Each get call takes a data manager from the
 * provider, passes it to a new presenter, then runs the members injector over that presenter
 * before returning it. This factory therefore never hands out the same presenter twice.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory<V extends ICommentActivity> implements Factory<CommentPresenter<V>> {
  private final MembersInjector<CommentPresenter<V>> commentPresenterMembersInjector;

  private final Provider<IDataManager> mDataManagerProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter<V>> commentPresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public CommentPresenter<V> get() {
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector, new CommentPresenter<V>(mDataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the two arguments in a new factory; V is fixed by the
   * caller's type.
   */
  public static <V extends ICommentActivity> Factory<CommentPresenter<V>> create(
      MembersInjector<CommentPresenter<V>> commentPresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    return new CommentPresenter_Factory<V>(commentPresenterMembersInjector, mDataManagerProvider);
  }
}
