/*
 * Lets Dagger fill the activity's injected field. Each injection asks the provider for a
 * ProfilePresenter and assigns it directly to mPresenter. That works because the field is
 * package-private and this class is in the same package.
 */
package com.obvelin.tagit.UI.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider;

    public ProfileActivity_MembersInjector(
            Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProfileActivity> create(
            Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider) {
        return new ProfileActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // A null instance is rejected before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form for callers that already hold the provider. It has no explicit null check, so a
     * null instance fails at the field assignment.
     */
    public static void injectMPresenter(
            ProfileActivity instance, Provider<ProfilePresenter<IProfileActivity>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
