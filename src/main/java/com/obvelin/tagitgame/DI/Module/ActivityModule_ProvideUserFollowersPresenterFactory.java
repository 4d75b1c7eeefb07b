/*
 * Produces the followers-screen presenter for sites that ask for IFollowersPresenter: get asks
 * followersPresenterProvider for a FollowersPresenter, sends it through
 * ActivityModule.ProvideUserFollowersPresenter and hands back the result. The module instance and
 * provider are captured in the constructor, and create is a static equivalent of calling it.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersPresenter;
import com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.IFollowersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserFollowersPresenterFactory implements Factory<IFollowersPresenter<IFollowersActivity>> {
  private final ActivityModule module;
  private final Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider;

  public ActivityModule_ProvideUserFollowersPresenterFactory(ActivityModule module, Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider) {
    this.module = module;
    this.followersPresenterProvider = followersPresenterProvider;
  }

  /**
   * No value is kept between calls; each get repeats the provider lookup and the module call, and
   * a null result throws with the quoted message.
   */
  @Override public IFollowersPresenter<IFollowersActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideUserFollowersPresenter(followersPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFollowersPresenter<IFollowersActivity>> create(ActivityModule module, Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider) {
    return new ActivityModule_ProvideUserFollowersPresenterFactory(module, followersPresenterProvider);
  }
}
