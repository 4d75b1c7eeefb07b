/*
 * Produces the followings-screen presenter under the IFollowingsPresenter interface: get takes a
 * FollowingsPresenter from the held provider, passes it to
 * ActivityModule.ProvideUserFollowingsPresenter and returns that method's value after a null
 * check. Construction only stores the two references, and nothing is resolved until get runs.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsPresenter;
import com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.IFollowingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserFollowingsPresenterFactory implements Factory<IFollowingsPresenter<IFollowingsActivity>> {
  private final ActivityModule module;
  private final Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider;

  public ActivityModule_ProvideUserFollowingsPresenterFactory(ActivityModule module, Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider) {
    this.module = module;
    this.followingsPresenterProvider = followingsPresenterProvider;
  }

  /**
   * The null check turns a missing value into an immediate failure with the given message, so
   * callers never receive null; the provider is asked again on every call.
   */
  @Override public IFollowingsPresenter<IFollowingsActivity> get() {
    return Preconditions.checkNotNull(
        module.ProvideUserFollowingsPresenter(followingsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFollowingsPresenter<IFollowingsActivity>> create(ActivityModule module, Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider) {
    return new ActivityModule_ProvideUserFollowingsPresenterFactory(module, followingsPresenterProvider);
  }
}
