/*
 * Fills a PostChallengeActivity's mPresenter field from a provider and fetches a fresh
 * provider.get() result on each injection.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostChallengeActivity_MembersInjector implements MembersInjector<PostChallengeActivity> {
  private final Provider<PostChallengePresenter<IPostChallegeActivity>> mPresenterProvider;

  public PostChallengeActivity_MembersInjector(Provider<PostChallengePresenter<IPostChallegeActivity>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostChallengeActivity> create(Provider<PostChallengePresenter<IPostChallegeActivity>> mPresenterProvider) {
      return new PostChallengeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostChallengeActivity instance) {
    // A null instance fails at once with a NullPointerException that carries a clear message,
    // rather than failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but without the null check, so a null instance
   * throws on the field access.
   */
  public static void injectMPresenter(PostChallengeActivity instance, Provider<PostChallengePresenter<IPostChallegeActivity>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
