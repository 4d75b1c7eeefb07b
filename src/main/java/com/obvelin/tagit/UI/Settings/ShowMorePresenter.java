/*
 * Presenter for the settings screen that handles sign-out and the account privacy flag. Logout
 * drops this device's push token under the user's id and stops the points service. It then signs
 * out of Facebook, Google or Firebase alone, depending on the account's provider list, and sends
 * the user to a fresh login task. Privacy is written and read through the data manager, and a
 * loaded value is handed to the attached view.
 */
package com.obvelin.tagit.UI.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Services.TagitPointService;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

public class ShowMorePresenter<v extends IShowMoreActivity> extends BasePresenter<v> implements IShowMorePresenter<v> {


    /**
     * These are read once when the presenter is created, so Logout works on the user who was
     * signed in at that moment.
     */
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    private FirebaseUser user = auth.getCurrentUser();
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Device tokens live under tokens/<uid>/<token>, and Logout removes only this device's entry.
     */
    private DatabaseReference tokens = database.getReference("tokens");
    private GoogleApiClient mGoogleApiClient;

    @Inject
    public ShowMorePresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void Logout() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        // Without a token there is nothing to remove, so the database is left alone.
        if (refreshedToken != null) {
            tokens.child(user.getUid()).child(refreshedToken).removeValue();
        }
        TagitPointService.stop(getView().getContext());
        // Provider ids are matched by substring; when no entry has facebook.com or
        // google.com, the plain Firebase sign-out branch runs once.
        boolean signOutPending = true;
        // Example: providers [firebase, password] leave the flag true, so the first entry takes
        // the plain branch and clears it. Providers [firebase, google.com] clear it here, so the
        // firebase entry does nothing in the next loop.
        for (UserInfo p : user.getProviderData()) {
            if (p.getProviderId().contains("facebook.com") || p.getProviderId().contains("google.com")) {
                signOutPending = false;
            }
        }
        // Each entry is checked on its own, so an account with both facebook.com and google.com
        // runs both sign-out branches.
        for (UserInfo profile : user.getProviderData()) {
            if (profile.getProviderId().contains("facebook.com")) {
                LoginManager.getInstance().logOut();
                auth.signOut();
                Intent intent = new Intent(getView().getContext(), LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK ends the current task, so pressing back on the
                // login screen cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getView().getContext().startActivity(intent);

            } else if (profile.getProviderId().contains("google.com")) {
                mGoogleApiClient = new GoogleApiClient.Builder(FacebookSdk.getApplicationContext())
                        .addApi(Auth.GOOGLE_SIGN_IN_API)
                        .build();
                mGoogleApiClient.connect();
                // Callbacks are registered after connect, and onConnected unregisters itself so
                // the sign-out runs once per client.
                mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        mGoogleApiClient.unregisterConnectionCallbacks(this);
                        // Firebase is signed out as soon as the client connects, before the Google
                        // result is known.
                        FirebaseAuth.getInstance().signOut();
                        if (mGoogleApiClient.isConnected()) {
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                    new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(@NonNull Status status) {
                                            // The client is disconnected whatever the result, and
                                            // only a successful Google sign-out moves on to the
                                            // login screen.
                                            mGoogleApiClient.disconnect();
                                            if (status.isSuccess()) {
                                                auth.signOut();
                                                Intent intent = new Intent(getView().getContext(), LoginActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                getView().getContext().startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                });
            } else if (signOutPending) {
                signOutPending = false;
                auth.signOut();
                Intent intent = new Intent(getView().getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getView().getContext().startActivity(intent);
            }
        }

    }

    @Override
    public void setAccountPrivacy(Boolean value) {
        getDataManager().setAccountPrivacy(value);
    }

    @Override
    public void getAccountPrivacy() {
        // The stored value is passed straight to the view. On failure the message is dropped and
        // the switch keeps its current state.
        getDataManager().getAccountPrivacy(new IDataManager.OnDataLoaded<Integer>() {
            @Override
            public void onSuccess(Integer value) {
               getView().setAccountPrivacy(value);
            }

            @Override
            public void onFail(String messages) {

            }
        });
    }
}
