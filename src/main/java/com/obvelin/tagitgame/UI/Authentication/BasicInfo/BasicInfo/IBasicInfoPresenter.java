/*
 * Presenter operations: prefill the user's details and sign out.
 */
package com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo;

public interface IBasicInfoPresenter<V> {

    void setUserInfo();
    void DestroySession();
}
