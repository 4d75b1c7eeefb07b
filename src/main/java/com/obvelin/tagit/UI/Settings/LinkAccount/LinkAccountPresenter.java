/*
 * Links extra sign-in credentials to the Firebase user who was signed in when this presenter was
 * built. Both methods call linkWithCredential on that stored user and report the asynchronous
 * result through the view's showToast. A failure is also logged.
 */
package com.obvelin.tagit.UI.Settings.LinkAccount;

import android.support.annotation.NonNull;
import android.util.Log;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

public class LinkAccountPresenter<V extends ILinkAccountActivity> extends BasePresenter<V> implements ILinkAccountPresenter<V> {

    FirebaseAuth firebaseAuth;
    FirebaseUser user;

    @Inject
    public LinkAccountPresenter(IDataManager iDataManager) {
        super(iDataManager);

        firebaseAuth = FirebaseAuth.getInstance();
        // The user is captured only once, here, so later links target this user even if the
        // sign-in state has changed since. If nobody was signed in at this point, the field is
        // null.
        user = firebaseAuth.getCurrentUser();
    }

    @Override
    public void linkAccount(String email, String password) {
        AuthCredential credential = EmailAuthProvider.getCredential(email, password);

        // On success the view shows a toast. On failure only the log records it, unlike
        // linkWithGoogle, which also shows a failure toast.
        user.linkWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            getView().showToast("successful");
                        } else {
                            Log.w("Account Link", "linkWithCredential:failure", task.getException());
                        }
                    }
                });
    }

    @Override
    public void linkWithGoogle(AuthCredential credential) {
        // This takes any prebuilt credential. The link-account screen sends Facebook and Twitter
        // credentials here as well as Google ones.
        user.linkWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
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
