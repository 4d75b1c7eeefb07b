/*
 * Drives the sign-up screen. The view calls the Initialize methods to wire the Facebook and
 * Twitter buttons and the Google client, and then forwards its activity results to the matching
 * ActivityResult method. Each social path turns its provider token into a Firebase credential for
 * SignInWithCredential, while email sign-up creates the account directly. Both paths show progress
 * on the view before the Firebase task starts and cancel it in a completion listener bound to the
 * view's activity. The view must be attached before any method runs, because each one reads
 * getView().
 */
package com.obvelin.tagit.UI.Authentication.Signup;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import javax.inject.Inject;

/**
 * Creates Firebase accounts from email and password, and signs users in from Facebook, Google or
 * Twitter the same way LoginPresenter does. A new email account has no profile yet, so it goes on
 * to complete one.
 */
public class SignupPresenter<V extends ISignupActivity> extends BasePresenter<V> implements ISignupPresenter<V> {

    /**
     * Set by InitializeFacebookLogin, which must run before FacebookActivityResult uses it.
     */
    private CallbackManager mCallbackManager;
    /**
     * Set by InitializeGoogleLogin, which must run before SigninWithGoogle reads it.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Starts the Google intent in SigninWithGoogle and picks out its result in
     * GoogleActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Taken once at construction and used by both the credential path and the email path.
     */
    private FirebaseAuth mAuth;

    @Inject
    public SignupPresenter(IDataManager dataManager) {
        super(dataManager);
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void InitializeFacebookLogin() {
        // A new manager is made on each call, and only the callback registered with this one
        // receives the results passed to FacebookActivityResult.
        mCallbackManager = CallbackManager.Factory.create();

        getView().FbButton().setReadPermissions("email", "public_profile");
        getView().FbButton().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("Facebook login ", "facebook:onSuccess:" + loginResult);
                HandleFaceBookAuth(loginResult.getAccessToken());
            }

            // Cancel and error only log, so the screen stays as it was and no progress is shown.
            @Override
            public void onCancel() {
                Log.d("Facebook login ", "facebook:onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("Facebook login ", "facebook:onError", error);
            }
        });
    }

    @Override
    public void FacebookActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager routes Facebook's own request codes to the callback registered in
        // InitializeFacebookLogin.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void HandleFaceBookAuth(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        SignInWithCredential(credential);
    }

    @Override
    public void InitializeGoogleLogin() {
        // The ID token requested with the web client ID is what HandleGoogleAuth later passes to
        // Firebase.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getView().getContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getView().getActivity(), gso);
    }

    @Override
    public void GoogleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code pass through here untouched.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult rethrows a failed or cancelled Google sign-in as ApiException, which
                // is only logged, so the user stays on this screen.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                HandleGoogleAuth(account);
            } catch (ApiException e) {
                Log.w("FireBase Google", "Google sign in failed", e);
            }
        }
    }

    @Override
    public void HandleGoogleAuth(GoogleSignInAccount account) {
        // A Google credential is built from the ID token alone, with null for the access token.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        SignInWithCredential(credential);
    }

    @Override
    public void SigninWithGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Started on the activity so the result arrives in its onActivityResult, from where it is
        // expected to reach GoogleActivityResult.
        getView().getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void InitializeTwitterLogin() {
        // The Twitter button runs the login itself, and only success or failure comes back here.
        getView().TwtButton().setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.d("Twitter", "twitterLogin:success" + result);
                HandleTwitterAuth(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                Log.w("Twitter", "twitterLogin:failure", exception);
            }
        });
    }

    @Override
    public void TwitterActivityResult(int requestCode, int resultCode, Intent data) {
        // The button consumes the result and calls the callback set in InitializeTwitterLogin, so
        // that method must have run first.
        getView().TwtButton().onActivityResult(requestCode, resultCode, data);
    }

    public void HandleTwitterAuth(TwitterSession session) {
        // A Twitter credential needs both the OAuth token and its secret.
        AuthCredential credential = TwitterAuthProvider.getCredential(session.getAuthToken().token, session.getAuthToken().secret);
        SignInWithCredential(credential);
    }

    /**
     * The flow the three social paths share, as in LoginPresenter: Firebase sign-in, profile
     * lookup, then complete profile (no users/<uid> yet) or main, and the token is saved.
     */
    private void SignInWithCredential(AuthCredential credential) {
        getView().showProgress();
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getView().getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
                                @Override
                                public void onSuccess(User user) {
                                    if (user == null) {
                                        getView().SwitchToCompleteProfile();
                                    } else {
                                        getView().SwitchToMain();
                                    }
                                    // The token is saved on both branches, after the screen switch
                                    // has been requested.
                                    getDataManager().saveUserToken();
                                }

                                @Override
                                public void onFail(String error) {
                                    // A lookup failure shows the error, but nothing here signs the
                                    // user back out of Firebase.
                                    getView().showDialog(error);
                                }
                            });
                        } else {
                            // A failed sign-in is logged and shown only as a short toast, not as a
                            // dialog.
                            Log.w("FireBase", "signInWithCredential:failure", task.getException());
                            Toast.makeText(getView().getContext(), "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // This runs as soon as the sign-in task completes and before getUser
                        // reports back, so the progress can close while the profile lookup is
                        // still pending.
                        getView().cancelProgress();
                    }
                });
    }

    /**
     * Firebase validates the email and password itself, so a malformed address, weak password or
     * taken email comes back as a failed task.
     */
    @Override
    public void signupUsinfEmailAndPassword(String email, String Password) {
        getView().showProgress();
        mAuth.createUserWithEmailAndPassword(email, Password)
                .addOnCompleteListener(getView().getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // A new account has no users/<uid> record yet; basic info and location
                            // create it.
                            getDataManager().saveUserToken();
                            getView().SwitchToCompleteProfile();
                        } else {
                            getView().showDialog(task.getException().getMessage());
                        }
                        // Progress ends on success and on failure alike.
                        getView().cancelProgress();
                    }
                });
    }
}
