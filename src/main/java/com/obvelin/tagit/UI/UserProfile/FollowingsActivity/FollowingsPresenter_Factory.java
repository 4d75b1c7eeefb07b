/*
 * Supplies FollowingsPresenter instances. get builds a new presenter from the IDataManager that
 * the provider returns, then runs it through the members injector before handing it out.
 */
package com.obvelin.tagit.UI.UserProfile.FollowingsActivity;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowingsPresenter_Factory<V extends IFollowingsActivity> implements Factory<FollowingsPresenter<V>> {
  private final MembersInjector<FollowingsPresenter<V>> followingsPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public FollowingsPresenter_Factory(
      MembersInjector<FollowingsPresenter<V>> followingsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.followingsPresenterMembersInjector = followingsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowingsPresenter<V> get() {
    // Each get makes a fresh presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        followingsPresenterMembersInjector, new FollowingsPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * V lets one factory serve any view type that extends IFollowingsActivity.
   */
  public static <V extends IFollowingsActivity> Factory<FollowingsPresenter<V>> create(MembersInjector<FollowingsPresenter<V>> followingsPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    return new FollowingsPresenter_Factory<V>(followingsPresenterMembersInjector, dataManagerProvider);
  }
}
