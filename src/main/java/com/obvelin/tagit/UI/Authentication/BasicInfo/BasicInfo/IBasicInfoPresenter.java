/*
 * Requests the activity makes of its presenter: prefill the form and end the session.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

public interface IBasicInfoPresenter<V> {
    void setUserInfo();
    void DestroySession();
}
