/*
 * Builds BasicInfoPresenter instances for injection. get obtains a data manager from its provider
 * and passes it to the constructor. It then runs the members injector over the new presenter
 * before returning it. The static create takes both dependencies and returns them wrapped in a new
 * factory.
 */
package com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasicInfoPresenter_Factory<V extends IBasicInfoActivity> implements
    Factory<BasicInfoPresenter<V>> {
  private final MembersInjector<BasicInfoPresenter<V>> basicInfoPresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public BasicInfoPresenter_Factory(
      MembersInjector<BasicInfoPresenter<V>> basicInfoPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.basicInfoPresenterMembersInjector = basicInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BasicInfoPresenter<V> get() {
    // Every get call constructs a new presenter, and this factory caches no instance.
    return MembersInjectors.injectMembers(
        basicInfoPresenterMembersInjector,
        new BasicInfoPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IBasicInfoActivity> Factory<BasicInfoPresenter<V>> create(
      MembersInjector<BasicInfoPresenter<V>> basicInfoPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new BasicInfoPresenter_Factory<V>(basicInfoPresenterMembersInjector, dataManagerProvider);
  }
}
