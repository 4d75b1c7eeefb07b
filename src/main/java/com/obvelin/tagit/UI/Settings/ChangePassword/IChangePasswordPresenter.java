package com.obvelin.tagit.UI.Settings.ChangePassword;

public interface IChangePasswordPresenter<V> {

    /**
     * Links an email/password credential to the currently signed-in Firebase user.
     */
    void changePasswordOrLinkAccount(String email, String password);

}
