package com.obvelin.tagit.UI.Settings.ChangePassword;

public interface IChangePasswordPresenter<V> {

    /**
     * Changes the password of a signed-in user who has the email provider; links an email/password
     * credential to any other signed-in Firebase user.
     */
    void changePasswordOrLinkAccount(String email, String password);

}
