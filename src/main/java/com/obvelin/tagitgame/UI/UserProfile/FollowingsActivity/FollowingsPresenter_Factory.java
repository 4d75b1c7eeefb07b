/*
 * Creates FollowingsPresenter instances for Dagger: get() constructs a presenter with a data
 * manager from dataManagerProvider, then runs the members injector on it before returning it.
 * Every get() call builds a new presenter and asks the provider for a data manager again.
 */
package com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowingsPresenter_Factory<v extends IFollowingsActivity> implements Factory<FollowingsPresenter<v>> {
  private final MembersInjector<FollowingsPresenter<v>> followingsPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public FollowingsPresenter_Factory(
      MembersInjector<FollowingsPresenter<v>> followingsPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.followingsPresenterMembersInjector = followingsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FollowingsPresenter<v> get() {
    // Constructor injection first, then member injection on the new object.
    return MembersInjectors.injectMembers(followingsPresenterMembersInjector, new FollowingsPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * The type parameter lets this one factory class serve any view type that extends
   * IFollowingsActivity.
   */
  public static <v extends IFollowingsActivity> Factory<FollowingsPresenter<v>> create(MembersInjector<FollowingsPresenter<v>> followingsPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    return new FollowingsPresenter_Factory<v>(followingsPresenterMembersInjector, dataManagerProvider);}
}
