/*
 * Supplies IAddPostPresenter<IAddPostActivity> to the Dagger graph by going through
 * ActivityModule.ProvideAddPostPresenter. The factory holds the module and a provider of the
 * concrete AddPostPresenter; each get() pulls a presenter from that provider, hands it to the
 * module method, and rejects a null result.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddPostPresenterFactory implements Factory<IAddPostPresenter<IAddPostActivity>> {
  private final ActivityModule module;

  private final Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider;

  public ActivityModule_ProvideAddPostPresenterFactory(
      ActivityModule module,
      Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider) {
    this.module = module;
    this.addPostPresenterProvider = addPostPresenterProvider;
  }

  @Override
  public IAddPostPresenter<IAddPostActivity> get() {
    // Nothing is cached: every get() asks the provider again and reruns the module method, and
    // checkNotNull throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.ProvideAddPostPresenter(addPostPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddPostPresenter<IAddPostActivity>> create(
      ActivityModule module,
      Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider) {
    return new ActivityModule_ProvideAddPostPresenterFactory(module, addPostPresenterProvider);
  }
}
