/*
 * Produces link-account presenters. Each get() builds a new one from a data manager supplied by
 * its provider, then passes it through the members injector before returning it.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LinkAccountPresenter_Factory<V extends ILinkAccountActivity> implements Factory<LinkAccountPresenter<V>> {
  private final MembersInjector<LinkAccountPresenter<V>> linkAccountPresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public LinkAccountPresenter_Factory(
      MembersInjector<LinkAccountPresenter<V>> linkAccountPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.linkAccountPresenterMembersInjector = linkAccountPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LinkAccountPresenter<V> get() {
    // Since every call constructs a new presenter, each one stores whichever Firebase user is
    // signed in at that moment.
    return MembersInjectors.injectMembers(
        linkAccountPresenterMembersInjector, new LinkAccountPresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends ILinkAccountActivity> Factory<LinkAccountPresenter<V>> create(
      MembersInjector<LinkAccountPresenter<V>> linkAccountPresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    // The static create only wraps the two arguments, and nothing is built until get() is called.
    return new LinkAccountPresenter_Factory<V>(linkAccountPresenterMembersInjector, dataManagerProvider);
  }
}
