/*
 * Builds AboutChallengePresenter instances for Dagger. Each get call constructs a new presenter
 * from the IDataManager that the provider currently supplies, runs the members injector on it and
 * returns the injected instance. The static create method only wraps its two arguments in a new
 * factory.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutChallengePresenter_Factory<V extends IAboutChallenge> implements Factory<AboutChallengePresenter<V>> {
  private final MembersInjector<AboutChallengePresenter<V>> aboutChallengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public AboutChallengePresenter_Factory(
      MembersInjector<AboutChallengePresenter<V>> aboutChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.aboutChallengePresenterMembersInjector = aboutChallengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutChallengePresenter<V> get() {
    // Construction comes first so the members injector works on a finished object, and
    // injectMembers returns that same presenter.
    return MembersInjectors.injectMembers(
        aboutChallengePresenterMembersInjector,
        new AboutChallengePresenter<V>(dataManagerProvider.get()));
  }

  public static <V extends IAboutChallenge> Factory<AboutChallengePresenter<V>> create(
      MembersInjector<AboutChallengePresenter<V>> aboutChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new AboutChallengePresenter_Factory<V>(
        aboutChallengePresenterMembersInjector, dataManagerProvider);
  }
}
