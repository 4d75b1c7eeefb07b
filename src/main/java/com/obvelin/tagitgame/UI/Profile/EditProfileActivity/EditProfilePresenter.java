/*
 * Loads the user into the edit screen and saves edits back. setUserInfo copies the stored user
 * into the four text fields and both image views. saveUser first uploads the picture bitmap, then
 * builds a User from the field texts plus the returned image URI and writes it under the current
 * Firebase user id. Both paths show progress while waiting and hide it on success or failure;
 * failures show no message.
 */
package com.obvelin.tagitgame.UI.Profile.EditProfileActivity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class EditProfilePresenter<v extends IEditProfileActivity> extends BasePresenter<v> implements IEditProfilePresenter<v> {
    @Inject
    public EditProfilePresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * Taken once when the presenter is built; its getUid() picks the record that updateUser
     * writes.
     */
    private FirebaseAuth auth =  FirebaseAuth.getInstance();
    @Override
    public void setUserInfo() {
        getView().showProgress();
        getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User user) {
                getView().getFullName().setText(user.getFullName());
                getView().getBirthday().setText(user.getBirthdate());
                getView().getCountry().setText(user.getCountry());
                getView().getCity().setText(user.getCity());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(getView().getPicture_to_upload());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(getView().getProfile_pic());
                getView().cancelProgress();

            }

            @Override
            public void onFail(String error) {
                // On failure the fields keep whatever the layout put in them.
                getView().cancelProgress();

            }
        });
    }

    @Override
    public void saveUser(Bitmap bitmap) {
        getView().showProgress();
        getDataManager().uploadProfilePic(bitmap, new IDataManager.OnDataLoaded<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // Fields are read when the upload finishes, so edits made during the upload are
                // saved too.
                User user = new User();
                user.setFullName(getView().getFullName().getText().toString());
                user.setBirthdate(getView().getBirthday().getText().toString());
                user.setCountry(getView().getCountry().getText().toString());
                user.setCity(getView().getCity().getText().toString());
                user.setUserProfileImagePath(uri.toString());
                // updateUser's outcome is not awaited; the screen closes right after the call.
                getDataManager().updateUser(auth.getUid(),user);
                getView().backToProfile();
                getView().cancelProgress();

            }

            @Override
            public void onFail(String error) {
                getView().cancelProgress();
            }
        });


    }
}
