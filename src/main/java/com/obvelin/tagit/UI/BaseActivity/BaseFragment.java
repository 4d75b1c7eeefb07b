package com.obvelin.tagit.UI.BaseActivity;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.obvelin.tagit.DI.Component.DaggerFragmentComponent;
import com.obvelin.tagit.DI.Component.FragmentComponent;
import com.obvelin.tagit.DI.Module.ApplicationModule;
import com.obvelin.tagit.DI.Module.FragmentModule;

/**
 * Base of every fragment: gives it its Dagger component and the progress, dialog and toast calls
 * that presenters make through IBaseFragment, shown on the host activity.
 */
public abstract class BaseFragment extends Fragment implements IBaseFragment {

    private FragmentComponent mFragmentComponent;

    private ProgressDialog mProgressDialog;

    /**
     * Built on first use and kept for this fragment; needs the fragment to be attached.
     */
    public FragmentComponent getFragmentComponent() {
        if (mFragmentComponent == null) {
            mFragmentComponent = DaggerFragmentComponent.builder()
                    .applicationModule(new ApplicationModule(getActivity().getApplication()))
                    .fragmentModule(new FragmentModule())
                    .build();
        }
        return mFragmentComponent;
    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void cancelProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
