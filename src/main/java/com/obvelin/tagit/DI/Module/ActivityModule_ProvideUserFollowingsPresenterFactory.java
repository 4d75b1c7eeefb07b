/*
 * Supplies the followings-list presenter as IFollowingsPresenter. get() takes a
 * FollowingsPresenter from the injected provider, passes it to
 * ActivityModule.ProvideUserFollowingsPresenter and returns the result. Nothing is cached, so each
 * get() call goes through the provider and the module again.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsPresenter;
import com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUserFollowingsPresenterFactory
    implements Factory<IFollowingsPresenter<IFollowingsActivity>> {
  private final ActivityModule module;

  /**
   * Source of the concrete FollowingsPresenter; it is queried once per get() call.
   */
  private final Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider;

  public ActivityModule_ProvideUserFollowingsPresenterFactory(
      ActivityModule module,
      Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider) {
    this.module = module;
    this.followingsPresenterProvider = followingsPresenterProvider;
  }

  @Override
  public IFollowingsPresenter<IFollowingsActivity> get() {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.ProvideUserFollowingsPresenter(followingsPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<IFollowingsPresenter<IFollowingsActivity>> create(
      ActivityModule module,
      Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider) {
    return new ActivityModule_ProvideUserFollowingsPresenterFactory(
        module, followingsPresenterProvider);
  }
}
