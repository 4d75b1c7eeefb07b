/*
 * A Dagger factory for AboutChallengePresenter. Each get() takes an IDataManager from its
 * provider, builds a new presenter with it, and then runs the members injector over that presenter
 * before returning it. create() wraps both dependencies in a factory for the component to use.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge;

import com.obvelin.tagitgame.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutChallengePresenter_Factory<v extends IAboutChallenge> implements Factory<AboutChallengePresenter<v>> {
  private final MembersInjector<AboutChallengePresenter<v>> aboutChallengePresenterMembersInjector;

  private final Provider<IDataManager> dataManagerProvider;

  public AboutChallengePresenter_Factory(
      MembersInjector<AboutChallengePresenter<v>> aboutChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    this.aboutChallengePresenterMembersInjector = aboutChallengePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Returns a new instance on every call, so the factory itself never shares presenters.
   */
  @Override
  public AboutChallengePresenter<v> get() {
    return MembersInjectors.injectMembers(
        aboutChallengePresenterMembersInjector,
        new AboutChallengePresenter<v>(dataManagerProvider.get()));
  }

  public static <v extends IAboutChallenge> Factory<AboutChallengePresenter<v>> create(
      MembersInjector<AboutChallengePresenter<v>> aboutChallengePresenterMembersInjector,
      Provider<IDataManager> dataManagerProvider) {
    return new AboutChallengePresenter_Factory<v>(
        aboutChallengePresenterMembersInjector, dataManagerProvider);
  }
}
