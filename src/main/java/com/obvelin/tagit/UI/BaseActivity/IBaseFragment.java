package com.obvelin.tagit.UI.BaseActivity;

/**
 * What every fragment view offers its presenter, implemented once by BaseFragment.
 */
public interface IBaseFragment {

    void showProgress();

    /**
     * Safe to call when no progress is showing.
     */
    void cancelProgress();

    void showDialog(String message);

    void showToast(String message);
}
