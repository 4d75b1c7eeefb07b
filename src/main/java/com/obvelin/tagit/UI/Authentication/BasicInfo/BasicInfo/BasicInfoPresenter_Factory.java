/*
 * Builds BasicInfoPresenter instances for the dependency graph. get constructs a presenter with an
 * IDataManager taken from its provider, then runs the members injector on it before returning it.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasicInfoPresenter_Factory<V extends IBasicInfoActivity> implements Factory<BasicInfoPresenter<V>> {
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
    // Each call constructs a new presenter; whether one is shared is decided by whoever holds this
    // factory.
    return MembersInjectors.injectMembers(
        basicInfoPresenterMembersInjector, new BasicInfoPresenter<V>(dataManagerProvider.get()));
  }

  /**
   * Static entry point that wires the injector and the data-manager provider into a new factory.
   */
  public static <V extends IBasicInfoActivity> Factory<BasicInfoPresenter<V>> create(
      MembersInjector<BasicInfoPresenter<V>> basicInfoPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new BasicInfoPresenter_Factory<V>(basicInfoPresenterMembersInjector, dataManagerProvider);
  }
}
