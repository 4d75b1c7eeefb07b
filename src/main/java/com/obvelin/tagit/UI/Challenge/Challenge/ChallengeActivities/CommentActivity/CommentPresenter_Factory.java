/*
 * Supplies CommentPresenter instances. Each get() builds a new presenter from
 * dataManagerProvider.get(), passes it through commentPresenterMembersInjector, and returns the
 * result of that injection. The static create method only wraps the two dependencies in a new
 * factory, so the generic view type is fixed per factory.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory<v extends ICommentActivity>
    implements Factory<CommentPresenter<v>> {
  private final MembersInjector<CommentPresenter<v>> commentPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter<v>> commentPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CommentPresenter<v> get() {
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector, new CommentPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends ICommentActivity> Factory<CommentPresenter<v>> create(
      MembersInjector<CommentPresenter<v>> commentPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new CommentPresenter_Factory<v>(commentPresenterMembersInjector, dataManagerProvider);
  }
}
