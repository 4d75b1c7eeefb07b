package com.obvelin.tagit.UI.BaseActivity;

/**
 * What every activity view offers its presenter, implemented once by BaseActivity.
 */
public interface IBaseActivity {

    void showProgress();

    /**
     * Safe to call when no progress is showing.
     */
    void cancelProgress();

    void showDialog(String message);

    void showToast(String message);
}
