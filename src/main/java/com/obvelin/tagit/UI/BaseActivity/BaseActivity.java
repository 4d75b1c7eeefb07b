package com.obvelin.tagit.UI.BaseActivity;

import android.app.ProgressDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.obvelin.tagit.DI.Component.ActivityComponent;
import com.obvelin.tagit.DI.Component.DaggerActivityComponent;
import com.obvelin.tagit.DI.Module.ActivityModule;
import com.obvelin.tagit.DI.Module.ApplicationModule;

/**
 * Base of every screen: gives it its Dagger component and the progress, dialog and toast calls
 * that presenters make through IBaseActivity.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity {

    private ActivityComponent mActivityComponent;

    private ProgressDialog mProgressDialog;

    /**
     * Built on first use and kept for this activity. The component's builder takes only the
     * application module, so each activity gets its own singleton graph.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerActivityComponent.builder()
                    .applicationModule(new ApplicationModule(getApplication()))
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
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
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
