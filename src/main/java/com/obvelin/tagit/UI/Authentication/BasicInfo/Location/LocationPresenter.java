/*
 * Registration ends here once the profile picture has been uploaded. Only on success is the user
 * record written, with the picture's URL, the user's place and the current auth uid, before the
 * app moves to the main screen. The progress dialog shown at the start is dismissed on both paths.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

import android.net.Uri;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.Model.UserInfo;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

/**
 * Last registration step: uploads the picture kept in UserInfo, saves the new user under
 * users/<uid> and goes on to the main screen.
 */
public class LocationPresenter<V extends ILocationActivty> extends BasePresenter<V> implements ILocationPresenter<V> {

    private FirebaseAuth auth;

    @Inject
    public LocationPresenter(IDataManager dataManager) {
        super(dataManager);
        auth = FirebaseAuth.getInstance();
    }

    @Override
    public void saveUser() {
        getView().showProgress();
        getDataManager().uploadProfilePic(UserInfo.ProfilePic, new IDataManager.OnDataLoaded<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                User user = new User();
                user.setFullName(UserInfo.Username);
                user.setBirthdate(UserInfo.Birthday);
                // Country and city are read when the upload finishes, so edits typed during the
                // upload are kept.
                user.setCountry(getView().getCountry().getText().toString());
                user.setCity(getView().getCity().getText().toString());
                user.setUserProfileImagePath(uri.toString());
                // Neither save is awaited, so SwitchToMain follows at once.
                getDataManager().saveUser(auth.getUid(), user);
                getDataManager().saveUserToken();
                getView().cancelProgress();
                getView().SwitchToMain();
            }

            @Override
            public void onFail(String error) {
                // The progress dialog cannot be cancelled, so it is dismissed before the error is
                // shown.
                getView().cancelProgress();
                getView().showDialog(error);
            }
        });
    }
}
