/*
 * Builds a FollowersPresenter on each get(). It constructs one with the data manager taken from
 * its provider, then passes it through the members injector before returning it. The static create
 * only wraps its two arguments in a new factory.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowersActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowersPresenter_Factory<V extends IFollowersActivity>
    implements Factory<FollowersPresenter<V>> {
  private final MembersInjector<FollowersPresenter<V>> followersPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public FollowersPresenter_Factory(
      MembersInjector<FollowersPresenter<V>> followersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.followersPresenterMembersInjector = followersPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowersPresenter<V> get() {
    // The constructor runs first, so members are injected only after the data manager is in place.
    return MembersInjectors.injectMembers(
        followersPresenterMembersInjector, new FollowersPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IFollowersActivity> Factory<FollowersPresenter<V>> create(
      MembersInjector<FollowersPresenter<V>> followersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FollowersPresenter_Factory<V>(followersPresenterMembersInjector, dataManagerProvider);
  }
}
