/*
 * Builds ChangePasswordPresenter instances on demand for the dependency graph. Each get() pulls an
 * IDataManager from its provider, constructs a new presenter with it, and runs the members
 * injector over that presenter before returning it. The factory keeps no instance of its own, so
 * repeated calls yield distinct presenters unless a caller caches them.
 */
package com.obvelin.tagitgame.UI.Settings.ChangePassword;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ChangePasswordPresenter}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangePasswordPresenter_Factory<V extends IChangePasswordActivity> implements Factory<ChangePasswordPresenter<V>> {
  private final MembersInjector<ChangePasswordPresenter<V>> changePasswordPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public ChangePasswordPresenter_Factory(MembersInjector<ChangePasswordPresenter<V>> changePasswordPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangePasswordPresenter<V> get() {  
    // Construction happens first, so the constructor has run before the members injector applies
    // any field or method injection.
    return (ChangePasswordPresenter<V>) MembersInjectors.injectMembers(changePasswordPresenterMembersInjector, new ChangePasswordPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IChangePasswordActivity> Factory<ChangePasswordPresenter<V>> create(MembersInjector<ChangePasswordPresenter<V>> changePasswordPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
      return new ChangePasswordPresenter_Factory<V>(changePasswordPresenterMembersInjector, dataManagerProvider);
  }
}
