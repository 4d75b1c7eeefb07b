/*
 * Actions the settings screen asks of its presenter: sign out, and write or load account privacy.
 */
package com.obvelin.tagit.UI.Settings;

public interface IShowMorePresenter<v> {

    void Logout();
    void setAccountPrivacy(Boolean value);
    void getAccountPrivacy();
}
