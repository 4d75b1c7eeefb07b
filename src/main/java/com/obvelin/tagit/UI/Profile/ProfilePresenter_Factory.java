/*
 * Builds ProfilePresenter instances for Dagger. get() creates a presenter with a data manager
 * taken from the provider, then runs the members injector on it before returning it. Field
 * injection therefore always happens after the constructor.
 */
package com.obvelin.tagit.UI.Profile;

import com.obvelin.tagit.DataManager.IDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory<v extends IProfileActivity>
        implements Factory<ProfilePresenter<v>> {
    private final MembersInjector<ProfilePresenter<v>> profilePresenterMembersInjector;

    private final Provider<IDataManager> dataManagerProvider;

    public ProfilePresenter_Factory(
            MembersInjector<ProfilePresenter<v>> profilePresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        this.profilePresenterMembersInjector = profilePresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ProfilePresenter<v> get() {
        // Every call builds a new presenter and asks the provider for a data manager again.
        return MembersInjectors.injectMembers(
                profilePresenterMembersInjector,
                new ProfilePresenter<v>(dataManagerProvider.get()));
    }

    /**
     * Static entry point that wraps the same two dependencies in a new factory.
     */
    public static <v extends IProfileActivity> Factory<ProfilePresenter<v>> create(
            MembersInjector<ProfilePresenter<v>> profilePresenterMembersInjector,
            Provider<IDataManager> dataManagerProvider) {
        return new ProfilePresenter_Factory<v>(profilePresenterMembersInjector, dataManagerProvider);
    }
}
