/*
 * Presenter for the profile edit screen. setUserInfo fetches the user and copies the name,
 * birthday, country, city and picture into the view. saveUser uploads the given bitmap first, then
 * builds a User from the current field text plus the returned picture URI and writes it under the
 * signed-in user's id. Both methods show progress while waiting and hide it on success or failure,
 * and a failure changes nothing else on screen.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class EditProfilePresenter<V extends IEditProfileActivity> extends BasePresenter<V> implements IEditProfilePresenter<V> {

    private FirebaseAuth auth;

    @Inject
    public EditProfilePresenter(IDataManager dataManager) {
        super(dataManager);
        // Used only to read the current user id when saving.
        auth = FirebaseAuth.getInstance();
    }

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
                // The same image goes into both views, so picture_to_upload starts equal to the
                // displayed picture and a save without changes uploads that picture again.
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(getView().getPicture_to_upload());
                Picasso.with(FacebookSdk.getApplicationContext()).load(user.getUserProfileImagePath()).into(getView().getProfile_pic());
                getView().cancelProgress();
            }

            @Override
            public void onFail(String errorMessage) {
                getView().cancelProgress();
            }
        });
    }

    @Override
    public void saveUser(Bitmap imageBitmap) {
        getView().showProgress();
        getDataManager().uploadProfilePic(imageBitmap, new IDataManager.OnDataLoaded<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                // The fields are read when the upload finishes, not when save was pressed, so
                // edits made in between are included.
                User user = new User();
                user.setFullName(getView().getFullName().getText().toString());
                user.setBirthdate(getView().getBirthday().getText().toString());
                user.setCountry(getView().getCountry().getText().toString());
                user.setCity(getView().getCity().getText().toString());
                user.setUserProfileImagePath(uri.toString());
                // The screen closes right after updateUser is called, with no result from it
                // awaited.
                getDataManager().updateUser(auth.getUid(), user);
                getView().backToProfile();
                getView().cancelProgress();
            }

            @Override
            public void onFail(String errorMessage) {
                // On upload failure the user record is not updated and the screen stays open.
                getView().cancelProgress();
            }
        });
    }
}
