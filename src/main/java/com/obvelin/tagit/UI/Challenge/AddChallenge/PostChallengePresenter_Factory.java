/*
 * Builds PostChallengePresenter instances for injection. get() constructs one from the
 * IDataManager the provider currently supplies, then runs the members injector over it before
 * returning it.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostChallengePresenter_Factory<v extends IPostChallegeActivity> implements Factory<PostChallengePresenter<v>> {
  private final MembersInjector<PostChallengePresenter<v>> postChallengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public PostChallengePresenter_Factory(MembersInjector<PostChallengePresenter<v>> postChallengePresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    this.postChallengePresenterMembersInjector = postChallengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PostChallengePresenter<v> get() {
    // A new presenter is created on every get() call, and the data manager is also fetched from
    // its provider each time.
    return MembersInjectors.injectMembers(postChallengePresenterMembersInjector, new PostChallengePresenter<v>(dataManagerProvider.get()));
  }

  /**
   * Static helper that only wraps the two arguments in a new factory; no presenter is built until
   * get() is called.
   */
  public static <v extends IPostChallegeActivity>  Factory<PostChallengePresenter<v>> create(MembersInjector<PostChallengePresenter<v>> postChallengePresenterMembersInjector, Provider<IDataManager> dataManagerProvider) {
    return new PostChallengePresenter_Factory<v>(postChallengePresenterMembersInjector, dataManagerProvider);
  }
}
