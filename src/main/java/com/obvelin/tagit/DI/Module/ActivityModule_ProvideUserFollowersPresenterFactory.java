/*
 * Supplies the followers-list presenter as IFollowersPresenter. get() draws a FollowersPresenter
 * from the injected provider and returns the result of
 * ActivityModule.ProvideUserFollowersPresenter applied to it. This class stores neither presenter,
 * so each call repeats the lookup and the module call.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersPresenter;
import com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserFollowersPresenterFactory
    implements Factory<IFollowersPresenter<IFollowersActivity>> {
  private final ActivityModule module;

  /**
   * Source of the concrete FollowersPresenter handed to the module on each get() call.
   */
  private final Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider;

  public ActivityModule_ProvideUserFollowersPresenterFactory(
      ActivityModule module,
      Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider) {
    this.module = module;
    this.followersPresenterProvider = followersPresenterProvider;
  }

  @Override
  public IFollowersPresenter<IFollowersActivity> get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null never reaches the caller.
    return Preconditions.checkNotNull(
        module.ProvideUserFollowersPresenter(followersPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, typed as Factory.
   */
  public static Factory<IFollowersPresenter<IFollowersActivity>> create(
      ActivityModule module,
      Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider) {
    return new ActivityModule_ProvideUserFollowersPresenterFactory(
        module, followersPresenterProvider);
  }
}
