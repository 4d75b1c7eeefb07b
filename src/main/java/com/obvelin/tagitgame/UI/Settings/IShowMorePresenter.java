/*
 * Actions the settings screen asks of its presenter: logout, and privacy read and write.
 */
package com.obvelin.tagitgame.UI.Settings;

public interface IShowMorePresenter<T> {
    void Logout();
    void setAccountPrivacy(Boolean account);
    void getAccountPrivacy();
}
