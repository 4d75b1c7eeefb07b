/*
 * Links extra sign-in methods to the Firebase user held by this presenter. linkAccount first
 * builds an email-and-password credential, while linkWithGoogle takes a credential the caller
 * already has. Both hand the credential to linkWithCredential and report the outcome through
 * identical listeners: a toast on success, and a logged warning plus a toast on failure. A view
 * must be attached by the time the task completes, because the listeners call getView().
 */
package com.obvelin.tagitgame.UI.Settings.LinkAccount;

import android.support.annotation.NonNull;
import android.util.Log;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

/**
 * This class handles linking the account with the provider 
 */
public class LinkAccountPresenter<V extends ILinkAccountActivity> extends BasePresenter<V> implements ILinkAccountPresenter<V> {

    //firebase objects defenition
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Captured once at construction and reused by both link methods, so they act on whoever was
     * signed in when the presenter was built, not at call time.
     */
    FirebaseUser user = firebaseAuth.getCurrentUser();

    @Inject
    public LinkAccountPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }


    @Override
    public void linkAccount(String emailAccount, String password) {
        AuthCredential credential = EmailAuthProvider.getCredential(emailAccount, password);
        // This listener is registered without an activity, so unlike the change-password flow it
        // is not tied to a screen's lifecycle and still runs after the view stops.
        user.linkWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    getView().showToast("successful");
                } else {
                    Log.w("Account Link", "linkWithCredential:failure", task.getException());
                    getView().showToast("failed");
                }
            }
        });
    }

    @Override
    public void linkWithGoogle(AuthCredential mCredential) {
        user.linkWithCredential(mCredential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    getView().showToast("successful");
                } else {
                    Log.w("Account Link", "linkWithCredential:failure", task.getException());
                    getView().showToast("failed");
                }
            }
        });
    }
}
