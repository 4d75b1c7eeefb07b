/*
 * Presenter behind the settings screen: it forwards privacy reads and writes to the data manager,
 * pushes loaded values back to the view, and runs logout against Firebase and any Facebook or
 * Google sign-in the user has. Logout first removes this device's instance ID token from the
 * database and then signs out per provider. Its sign-out paths start the login screen on a cleared
 * task. The Firebase user is read once when the presenter is built, so Logout acts on that
 * snapshot.
 */
package com.obvelin.tagitgame.UI.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Services.TagitPointService;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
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

public class ShowMorePresenter<T extends IShowMoreActivity> extends BasePresenter<T> implements IShowMorePresenter<T> {

    private FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Read once at construction and not refreshed before Logout uses it.
     */
    private FirebaseUser user = auth.getCurrentUser();
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    /**
     * Root "tokens" node; Logout removes the child at tokens/<uid>/<token>.
     */
    private DatabaseReference tokens = database.getReference("tokens");
    private GoogleApiClient mGoogleApiClient;

    @Inject
    public ShowMorePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void Logout() {
        // Token removal runs before any sign-out; a null token skips it.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken != null) {
            tokens.child(user.getUid()).child(refreshedToken).removeValue();
        }
        TagitPointService.stop(getView().getContext());
        // Stays true only when no provider entry is Facebook or Google, so the first other entry
        // then does a plain Firebase sign-out.
        boolean signOutPending = true;
        for (UserInfo p : user.getProviderData()) {
            if (p.getProviderId().contains("facebook.com") || p.getProviderId().contains("google.com")) {
                signOutPending = false;
            }
        }
        // Example: providers "firebase" and "password" leave signOutPending true, so the firebase
        // entry signs out and starts login, and the reset flag stops the password entry from
        // repeating it. A facebook.com entry instead logs out of Facebook and Firebase and starts
        // login itself.
        for (UserInfo userInfo : user.getProviderData()) {
            if (userInfo.getProviderId().contains("facebook.com")) {
                LoginManager.getInstance().logOut();
                auth.signOut();
                Intent intent = new Intent(getView().getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getView().getContext().startActivity(intent);
            } else if (userInfo.getProviderId().contains("google.com")) {
                // The Google client is built from the Facebook SDK's application context and only
                // starts connecting here; the sign-out work waits for onConnected.
                mGoogleApiClient = new GoogleApiClient.Builder(FacebookSdk.getApplicationContext())
                        .addApi(Auth.GOOGLE_SIGN_IN_API)
                        .build();
                mGoogleApiClient.connect();

                GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        // Unregisters itself so that a later reconnect does not run the sign-out
                        // again.
                        mGoogleApiClient.unregisterConnectionCallbacks(this);
                        // Firebase sign-out happens as soon as the client connects, before the
                        // Google result is known.
                        FirebaseAuth.getInstance().signOut();

                        if (mGoogleApiClient.isConnected()) {
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                    new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(@NonNull Status status) {
                                            // Disconnects whatever the status; only a successful
                                            // Google sign-out signs out of Firebase again and
                                            // starts the login screen.
                                            mGoogleApiClient.disconnect();
                                            if (status.isSuccess()) {
                                                auth.signOut();
                                                Intent intent = new Intent(getView().getContext(),LoginActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                getView().getContext().startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                };
                mGoogleApiClient.registerConnectionCallbacks(connectionCallbacks);
            }else if (signOutPending) {
                signOutPending = false;
                auth.signOut();
                Intent intent = new Intent(getView().getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getView().getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void setAccountPrivacy(Boolean account) {
        // Passes the Boolean to the data manager unchanged; how it is stored is decided there.
        getDataManager().setAccountPrivacy(account);
    }

    @Override
    public void getAccountPrivacy() {
        // Asynchronous read: the Integer arrives in onSuccess and goes to the view, where 1 and 0
        // set the switch.
        getDataManager().getAccountPrivacy(new IDataManager.OnDataLoaded<Integer>() {
            @Override
            public void onSuccess(Integer object) {
                getView().setAccountPrivacy(object);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }
}
