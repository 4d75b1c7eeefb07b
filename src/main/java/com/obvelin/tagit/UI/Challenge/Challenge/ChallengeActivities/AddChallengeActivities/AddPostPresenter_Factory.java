/*
 * Supplies AddPostPresenter instances. Each get() builds a new presenter with the data manager
 * from its provider, then lets the members injector fill any injected fields before returning it,
 * so no two calls share a presenter. create is a static shortcut for the constructor that infers
 * the view type parameter.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPostPresenter_Factory<V extends IAddPostActivity>
    implements Factory<AddPostPresenter<V>> {
  private final MembersInjector<AddPostPresenter<V>> addPostPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public AddPostPresenter_Factory(
      MembersInjector<AddPostPresenter<V>> addPostPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.addPostPresenterMembersInjector = addPostPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddPostPresenter<V> get() {
    return MembersInjectors.injectMembers(
        addPostPresenterMembersInjector, new AddPostPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IAddPostActivity> Factory<AddPostPresenter<V>> create(
      MembersInjector<AddPostPresenter<V>> addPostPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new AddPostPresenter_Factory<V>(addPostPresenterMembersInjector, dataManagerProvider);
  }
}
