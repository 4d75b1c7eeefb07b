/*
 * Supplies new LinkAccountPresenter objects to the dependency graph. get() takes an IDataManager
 * from its provider, passes it to the presenter's constructor, then applies the members injector
 * to the fresh presenter and returns it. No presenter is cached here, so each get() call produces
 * a separate one.
 */
package com.obvelin.tagitgame.UI.Settings.LinkAccount;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for {@link LinkAccountPresenter}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LinkAccountPresenter_Factory<V extends ILinkAccountActivity> implements Factory<LinkAccountPresenter<V>> {
  private final MembersInjector<LinkAccountPresenter<V>> linkAccountPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public LinkAccountPresenter_Factory(MembersInjector<LinkAccountPresenter<V>> linkAccountPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
    this.linkAccountPresenterMembersInjector = linkAccountPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LinkAccountPresenter<V> get() {  
    // The constructor runs before the members injector, so any injected fields or methods are
    // applied to a fully constructed presenter.
    return (LinkAccountPresenter<V>) MembersInjectors.injectMembers(linkAccountPresenterMembersInjector, new LinkAccountPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends ILinkAccountActivity> Factory<LinkAccountPresenter<V>> create(MembersInjector<LinkAccountPresenter<V>> linkAccountPresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {  
      return new LinkAccountPresenter_Factory<V>(linkAccountPresenterMembersInjector, dataManagerProvider);
  }
}
