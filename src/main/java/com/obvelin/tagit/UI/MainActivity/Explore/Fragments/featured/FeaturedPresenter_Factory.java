/*
 * Dagger factory that builds a FeaturedPresenter for a given view type. Each call to get
 * constructs a new presenter from the data manager provider, then runs the members injector on it
 * and returns the result.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeaturedPresenter_Factory<v extends IFeaturedFragment> implements Factory<FeaturedPresenter<v>> {
  private final MembersInjector<FeaturedPresenter<v>> featuredPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public FeaturedPresenter_Factory(
      MembersInjector<FeaturedPresenter<v>> featuredPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.featuredPresenterMembersInjector = featuredPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeaturedPresenter<v> get() {
    // Constructor arguments are supplied first, and members injection then runs on the already
    // constructed object.
    return MembersInjectors.injectMembers(
        featuredPresenterMembersInjector, new FeaturedPresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static creator that keeps the type parameter, so callers get a typed Factory.
   */
  public static <v extends IFeaturedFragment> Factory<FeaturedPresenter<v>> create(
      MembersInjector<FeaturedPresenter<v>> featuredPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FeaturedPresenter_Factory<v>(featuredPresenterMembersInjector, dataManagerProvider);
  }
}
