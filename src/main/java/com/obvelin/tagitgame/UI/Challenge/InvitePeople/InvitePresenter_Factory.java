/*
 * Builds InvitePresenter instances for injection. Each get call constructs a new presenter with a
 * data manager taken from the provider, then runs the members injector over it before returning
 * it. create is a static shortcut for the constructor.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitePresenter_Factory<v extends IInviteActivity> implements Factory<InvitePresenter<v>> {
  private final MembersInjector<InvitePresenter<v>> invitePresenterMembersInjector;

  private final Provider<IDataManager> mDataManagerProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter<v>> invitePresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    this.invitePresenterMembersInjector = invitePresenterMembersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InvitePresenter<v> get() {
    // Members injection runs only after the constructor, so fields set by the constructor are in
    // place before any injected fields are assigned.
    return MembersInjectors.injectMembers(
        invitePresenterMembersInjector, new InvitePresenter<v>(mDataManagerProvider.get()));
  }

  public static <v extends IInviteActivity> Factory<InvitePresenter<v>> create(
      MembersInjector<InvitePresenter<v>> invitePresenterMembersInjector,
      Provider<IDataManager> mDataManagerProvider) {
    return new InvitePresenter_Factory<v>(invitePresenterMembersInjector, mDataManagerProvider);
  }
}
