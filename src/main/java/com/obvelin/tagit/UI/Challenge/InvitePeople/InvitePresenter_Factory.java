/*
 * Dagger factory that builds a new InvitePresenter on every get(). It passes a data manager from
 * its provider to the constructor and then runs the members injector on the new instance. create
 * is the static entry point, and the type parameter v only carries the view bound through to the
 * presenter type.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitePresenter_Factory<v extends IInviteActivity>
    implements Factory<InvitePresenter<v>> {
  private final MembersInjector<InvitePresenter<v>> invitePresenterMembersInjector;
  private final Provider<IDataManager> dataManagerProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter<v>> invitePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.invitePresenterMembersInjector = invitePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public InvitePresenter<v> get() {
    // Constructor injection happens first, so member injection sees a presenter that already has
    // its data manager.
    return MembersInjectors.injectMembers(
        invitePresenterMembersInjector, new InvitePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IInviteActivity> Factory<InvitePresenter<v>> create(
      MembersInjector<InvitePresenter<v>> invitePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new InvitePresenter_Factory<v>(invitePresenterMembersInjector, dataManagerProvider);
  }
}
