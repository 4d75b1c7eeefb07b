/*
 * Attaches an email-and-password credential to the Firebase user who is signed in when the call is
 * made. changePasswordOrLinkAccount builds the credential, calls linkWithCredential on that user,
 * and registers a completion listener scoped to the view's activity. The listener logs both
 * outcomes and, on failure, asks the view for a toast. A view must be attached before the call,
 * because getView() supplies both the activity and the toast.
 */
package com.obvelin.tagitgame.UI.Settings.ChangePassword;

import android.support.annotation.NonNull;
import android.util.Log;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

/**
 * Links an email/password credential to the current Firebase user.
 */
public class ChangePasswordPresenter<V extends IChangePasswordActivity> extends BasePresenter<V> implements IChangePasswordPresenter<V> {

    private GoogleApiClient mGoogleApiClient;

    //firebase objects defenition
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Read once when the presenter is constructed; changePasswordOrLinkAccount does not use this
     * field and looks the user up again at call time.
     */
    private FirebaseUser user = auth.getCurrentUser();


    @Inject
    public ChangePasswordPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }


    @Override
    public void changePasswordOrLinkAccount(String email, String password) {
        AuthCredential credential = EmailAuthProvider.getCredential(email, password);
        // Passing the activity ties the listener to that activity's lifecycle, so the callback is
        // removed if the activity stops before the task finishes.
        auth.getCurrentUser().linkWithCredential(credential)
                .addOnCompleteListener(getView().activity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // Both outcomes are logged, and a failure is also shown to the user.
                        if (task.isSuccessful()) {
                            Log.d("ContentValues", "linkWithCredential:success");
                            task.getResult().getUser();
                        } else {
                            Log.d("ContentValues", "linkWithCredential:failure", task.getException());
                            getView().showToast("Could not add email sign-in to this account");
                        }
                    }
                });
    }

    private void changePassword() {

    }

    private void linkAccountWithGoogle() {

    }

    private void linkAccountTwitter() {

    }

    private void linkAccountWithFacebook() {

    }
}
