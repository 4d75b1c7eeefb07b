/*
 * Prefills the basic-info form from the current FirebaseAuth user and signs that user out when
 * asked. setUserInfo reads the email, display name and photo URL and writes them through the
 * view's getters, so the view must be attached and its widgets bound first. When there is no
 * photo, the default picture is chosen from the static model field UserInfo.Gendre. DestroySession
 * walks the user's linked providers and signs out of Facebook or Google as well as Firebase.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obvelin.tagit.DataManager.IDataManager;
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
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BasicInfoPresenter<V extends IBasicInfoActivity> extends BasePresenter<V> implements IBasicInfoPresenter<V> {

    /**
     * Taken once, when the presenter is constructed.
     */
    private FirebaseAuth auth=FirebaseAuth.getInstance();
    /**
     * Kept in a field so the connection callback below can reach the client it belongs to.
     */
    GoogleApiClient mGoogleApiClient;

    @Inject
    public BasicInfoPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }


    @Override
    public void setUserInfo() {
        FirebaseUser user=auth.getCurrentUser();
        // A null email or name from the account becomes empty text, not an error.
        setEmail(user.getEmail());
        setUserName(user.getDisplayName());
        setUserProfilePic(user.getPhotoUrl());
    }

    @Override
    public void DestroySession() {
        final FirebaseUser user = auth.getCurrentUser();
        // Every provider entry is tested, so a user linked to both Facebook and Google runs both
        // branches.
        for (UserInfo profile : user.getProviderData()) {
            // Matched with contains, so any provider id containing this text takes the branch.
            if (profile.getProviderId().contains("facebook.com")) {
                // Facebook is logged out and Firebase is signed out at once, without waiting.
                LoginManager.getInstance().logOut();
                auth.signOut();
            }else
                if (profile.getProviderId().contains("google.com")) {
                    // A new client is built on each call, using the Facebook SDK's application
                    // context.
                    mGoogleApiClient = new GoogleApiClient.Builder(FacebookSdk.getApplicationContext())
                            .addApi(Auth.GOOGLE_SIGN_IN_API)
                            .build();
                    mGoogleApiClient.connect();
                    // Firebase sign-out runs only after a connected client reports a successful
                    // Google sign-out; a failed Google sign-out leaves the Firebase user signed
                    // in.
                    mGoogleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {
                            if(mGoogleApiClient.isConnected()){
                                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                        new ResultCallback<Status>() {
                                            @Override
                                            public void onResult(@NonNull Status status) {
                                                if(status.isSuccess()){
                                                    auth.signOut();
                                                }
                                            }
                                        });
                            }
                        }

                        // A suspended connection is ignored, so no sign-out happens in that case.
                        @Override
                        public void onConnectionSuspended(int i) {
                        }
                    });
                }
        }
    }

    private void setEmail(String email){
        if(email!=null) {
            getView().getEmail().setText(email);
            // An email from the account makes the field non-focusable, so it can't be edited;
            // without one the field stays focusable and empty.
            getView().getEmail().setFocusable(false);
        }
        else
            getView().getEmail().setText("");
    }
    private void setUserName(String un){
        if(un!=null)
            getView().getFullName().setText(un);
        else
            getView().getFullName().setText("");
    }
    /**
     * The account photo is loaded into both views so the saved picture matches the one shown.
     */
    private void setUserProfilePic(Uri pic){
        if(pic!=null){
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load(pic.toString())
                    .into(getView().getPicture_to_upload());
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load(pic.toString())
                    .into(getView().getProfile_pic());
        }else
        if(com.obvelin.tagit.Model.UserInfo.Gendre.equals("male")) {
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_MALE_PIC_TOKEN")
                    .into(getView().getPicture_to_upload());
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_MALE_PIC_TOKEN")
                    .into(getView().getProfile_pic());
        }else{
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Ffemale.jpg?alt=media&token=YOUR_FEMALE_PIC_TOKEN")
                    .into(getView().getPicture_to_upload());
            Picasso.with(FacebookSdk.getApplicationContext())
                    .load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Ffemale.jpg?alt=media&token=YOUR_FEMALE_PIC_TOKEN")
                    .into(getView().getProfile_pic());
        }
    }
}
