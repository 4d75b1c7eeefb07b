/*
 * Presenter contract taking an email and password to attach to the current account.
 */
package com.obvelin.tagitgame.UI.Settings.ChangePassword;

public interface IChangePasswordPresenter<V> {

    void changePasswordOrLinkAccount(String email, String password);

}
