/*
 * Dagger factory for FollowersPresenter: each get() builds a new presenter from the IDataManager
 * supplied by the provider, then passes it through the members injector before returning it.
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

import com.obvelin.tagit.DataManager.IDataManager;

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
    // The constructor supplies the data manager and the members injector then handles any injected
    // fields, so both steps are needed for a complete presenter.
    return MembersInjectors.injectMembers(
        followersPresenterMembersInjector, new FollowersPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static entry point; V is left to the caller, so one factory serves any view type extending
   * IFollowersActivity.
   */
  public static <V extends IFollowersActivity> Factory<FollowersPresenter<V>> create(
      MembersInjector<FollowersPresenter<V>> followersPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FollowersPresenter_Factory<V>(
        followersPresenterMembersInjector, dataManagerProvider);
  }
}
