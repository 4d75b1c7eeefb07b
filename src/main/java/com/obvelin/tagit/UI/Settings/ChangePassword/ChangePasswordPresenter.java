/*
 * Sets a new password for the signed-in Firebase user, or adds an email/password sign-in for that
 * user. The one public method scans the user's provider list: if the email provider is present it
 * updates the password, and otherwise it links an email credential built from the given address
 * and password. Both paths are asynchronous, and their listeners are tied to the view's activity.
 * They log the outcome and show a long toast only on failure. Each call reads the signed-in user
 * again from FirebaseAuth instead of using the field set in the constructor.
 */
package com.obvelin.tagit.UI.Settings.ChangePassword;

import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import javax.inject.Inject;

public class ChangePasswordPresenter<V extends IChangePasswordActivity> extends BasePresenter<V> implements IChangePasswordPresenter<V> {

    private FirebaseAuth auth;
    private FirebaseUser user;
    private GoogleApiClient mGoogleApiClient;

    @Inject
    public ChangePasswordPresenter(IDataManager iDataManager) {
        super(iDataManager);
        // FirebaseAuth.getInstance returns the shared default instance, so this presenter sees the
        // same sign-in state as the rest of the app.
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
    }

    @Override
    public void changePasswordOrLinkAccount(final String email, String password) {
        // A user who already signs in with email and password gets the new password; any other
        // user is linked below.
        for (UserInfo info : auth.getCurrentUser().getProviderData()) {
            if (EmailAuthProvider.PROVIDER_ID.equals(info.getProviderId())) {
                changePassword(password);
                return;
            }
        }
        // This is reached only when no provider entry has the email provider id. For example, a
        // user signed in only with Google has no email entry, so the email and password are linked
        // as a second way to sign in.
        AuthCredential credential = EmailAuthProvider.getCredential(email, password);
        auth.getCurrentUser().linkWithCredential(credential)
                .addOnCompleteListener(getView().activity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d("ContentValues", "linkWithCredential:success");
                            FirebaseUser user = task.getResult().getUser();
                        } else {
                            // Success only goes to the log. A failure is also shown to the user.
                            Log.d("ContentValues", "linkWithCredential:failure", task.getException());
                            Toast.makeText(getView().activity(), "Could not add email sign-in to this account", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void changePassword(String password) {
        // This applies only to the current user. Firebase can reject the change when the last
        // sign-in is not recent, and that case lands in the failure branch below.
        auth.getCurrentUser().updatePassword(password)
                .addOnCompleteListener(getView().activity(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("ContentValues", "updatePassword:success");
                        } else {
                            Log.d("ContentValues", "updatePassword:failure", task.getException());
                            Toast.makeText(getView().activity(), "Password could not be changed", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void linkAccountWithFacebook() {
    }

    private void linkAccountWithGoogle() {
    }

    private void linkAccountTwitter() {
    }

}
