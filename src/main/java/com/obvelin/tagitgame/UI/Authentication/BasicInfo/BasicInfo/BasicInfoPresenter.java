/*
 * Fills the basic-info screen from the signed-in Firebase user and signs that user out when the
 * screen is left. setUserInfo reads the email, display name and photo URL, then writes them
 * through the view returned by getView. The view must therefore be attached and its widgets bound
 * first. Pictures load with Picasso, falling back to a default chosen by the static gender in the
 * Model UserInfo class. DestroySession signs out of Facebook or Google as well as Firebase,
 * depending on the account's providers.
 */
package com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BasicInfoPresenter<V extends IBasicInfoActivity> extends BasePresenter<V> implements IBasicInfoPresenter<V>
{
    /**
     * Shared by setUserInfo and DestroySession, which both read getCurrentUser from it.
     */
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Reassigned for each Google provider found, and read back inside the connection callback.
     */
    GoogleApiClient mGoogleApiClient;

    @Inject
    public BasicInfoPresenter(IDataManager mDataManager)
    {
        super(mDataManager);
    }

    @Override
    public void setUserInfo() {
        FirebaseUser currentUser = this.auth.getCurrentUser();
        setEmail(currentUser.getEmail());
        setUserName(currentUser.getDisplayName());
        setUserProfilePic(currentUser.getPhotoUrl());

    }

    @Override
    public void DestroySession() {
        // Walks each provider linked to the account. A provider id containing neither
        // "facebook.com" nor "google.com" is skipped.
        for(com.google.firebase.auth.UserInfo profile : auth.getCurrentUser().getProviderData()) {
            if (profile.getProviderId().contains("facebook.com")) {
                LoginManager.getInstance().logOut();
                // For Facebook, both sign-outs happen immediately.
                auth.signOut();
            }else if(profile.getProviderId().contains("google.com")){
                // Google sign-out needs a connected client, so it waits for onConnected, and
                // Firebase signs out only if Google reports success. The client uses the
                // application context held by FacebookSdk.
                mGoogleApiClient = new GoogleApiClient.Builder(FacebookSdk.getApplicationContext())
                        .addApi(Auth.GOOGLE_SIGN_IN_API)
                        .build();
                mGoogleApiClient.connect();
                mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                        if(mGoogleApiClient.isConnected()){
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                                @Override
                                public void onResult(@NonNull Status status) {
                                    if(status.isSuccess()){
                                        auth.signOut();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                });
            }

        }

    }

    private void setEmail(String email){
        // A known email is shown and made non-focusable so it cannot be edited. A null email
        // leaves the field empty and editable.
        if(email != null){
            ((IBasicInfoActivity)this.getView()).getEmail().setText(email);
            ((IBasicInfoActivity)this.getView()).getEmail().setFocusable(false);
        }else{
            ((IBasicInfoActivity)this.getView()).getEmail().setText("");
        }
    }

    private void setUserName(String userName){
        // A null display name becomes empty text, so verifFullName fails until the user types a
        // name.
        if(userName != null){
            ((IBasicInfoActivity)this.getView()).getFullName().setText(userName);
        }else{
            ((IBasicInfoActivity)this.getView()).getFullName().setText("");
        }
    }

    private void setUserProfilePic(Uri uri){
        if(uri != null){
            // The same account photo URL is loaded into both the upload view and the shown
            // picture.
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load(uri.toString())
                    .into(((IBasicInfoActivity)this.getView()).getPicture_to_upload());

            Picasso.with(FacebookSdk.getApplicationContext())
                    .load(uri.toString())
                    .into(((IBasicInfoActivity)this.getView()).getProfile_pic());
        }else{
            // Fully qualified to keep it apart from the Firebase UserInfo used in DestroySession.
            // "male" loads the male default, and any other value loads the female one.
            if(com.obvelin.tagitgame.Model.UserInfo.Gendre.equals("male")){
                Picasso.with(FacebookSdk.getApplicationContext())
                        .load("https://media.example/default-pic/default-profile-pic.jpg")
                        .into(((IBasicInfoActivity)this.getView()).getPicture_to_upload());

                Picasso.with(FacebookSdk.getApplicationContext())
                        .load("https://media.example/default-pic/default-profile-pic.jpg")
                        .into(((IBasicInfoActivity)this.getView()).getProfile_pic());
            }else{
                Picasso.with(FacebookSdk.getApplicationContext())
                        .load("https://media.example/default-pic/female.jpg")
                        .into(((IBasicInfoActivity)this.getView()).getPicture_to_upload());

                Picasso.with(FacebookSdk.getApplicationContext())
                        .load("https://media.example/default-pic/female.jpg")
                        .into(((IBasicInfoActivity)this.getView()).getProfile_pic());
            }

        }

    }
}
