/*
 * Builds FeaturedPresenter instances. get() takes a data manager from its provider, calls the
 * constructor, runs the members injector on the new object and returns it. create is a static
 * shortcut for the constructor. The type parameter only carries the view type through.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeaturedPresenter_Factory<v extends IFeaturedFragment>
    implements Factory<FeaturedPresenter<v>> {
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
    // Constructor injection runs first and member injection second, so member injection works on a
    // fully constructed presenter.
    return MembersInjectors.injectMembers(
        featuredPresenterMembersInjector,
        new FeaturedPresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IFeaturedFragment> Factory<FeaturedPresenter<v>> create(
      MembersInjector<FeaturedPresenter<v>> featuredPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new FeaturedPresenter_Factory<v>(featuredPresenterMembersInjector, dataManagerProvider);
  }
}
