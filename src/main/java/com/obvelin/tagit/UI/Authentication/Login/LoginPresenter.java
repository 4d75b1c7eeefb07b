/*
 * Drives sign-in for a login screen through four routes: Facebook, Google, Twitter and email with
 * password. Each route ends in a Firebase Authentication call. The social routes share one order.
 * An Initialize method wires the provider's button or client, the hosting activity forwards
 * onActivityResult to the matching ActivityResult method, and the provider's token is turned into
 * an AuthCredential for mAuth.signInWithCredential. After a successful social sign-in, the data
 * manager's getUser chooses the next screen: profile completion or the main screen. Each Firebase
 * call is wrapped in showProgress and cancelProgress on the view.
 */
package com.obvelin.tagit.UI.Authentication.Login;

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

public class LoginPresenter<V extends ILoginActivity> extends BasePresenter<V> implements ILoginPresenter<V> {

    /**
     * Created in InitializeFacebookLogin and dereferenced in FacebookActivityResult, so the
     * initializer must run before any activity result is forwarded.
     */
    private CallbackManager mCallbackManager;
    /**
     * Built in InitializeGoogleLogin and used by SigninWithGoogle, which therefore needs the
     * initializer to have run first.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code handed to startActivityForResult in SigninWithGoogle; GoogleActivityResult
     * ignores every result carrying any other code.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Firebase auth entry point, fetched once in the constructor and shared by every sign-in path
     * below.
     */
    private FirebaseAuth mAuth;

    @Inject
    public LoginPresenter(IDataManager dataManager) {
        super(dataManager);
        mAuth = FirebaseAuth.getInstance();
    }


    @Override
    public void InitializeFacebookLogin() {

        // Kept in a field because this same manager must later receive the forwarded activity
        // results, or the Facebook callback never fires.
        mCallbackManager = CallbackManager.Factory.create();

        // Callback registration
        getView().FbButton().setReadPermissions("email", "public_profile");
        // Facebook reports the outcome through this callback only after FacebookActivityResult
        // hands the result to mCallbackManager.
        getView().FbButton().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("Facebook login ", "facebook:onSuccess:" + loginResult);
                // Only success continues to Firebase; cancel and error are just logged and leave
                // the screen unchanged.
                HandleFaceBookAuth(loginResult.getAccessToken());
            }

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
        // Every result is passed on regardless of request code; the callback manager decides
        // whether it is a Facebook result.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Exchanges a Facebook access token for a Firebase session; the listener is tied to the view's
     * activity, so it is dropped when that activity stops.
     */
    public void HandleFaceBookAuth(AccessToken token) {
        getView().showProgress();

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getView().getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // A null user leads to profile completion and any other user to the
                            // main screen; the token is saved in both cases, but not when getUser
                            // fails.
                            getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
                                @Override
                                public void onSuccess(User user) {
                                    if (user == null) {
                                        getView().SwitchToCompleteProfile();
                                    } else {
                                        getView().SwitchToMain();
                                    }
                                    getDataManager().saveUserToken();
                                }

                                @Override
                                public void onFail(String error) {
                                    // Shows the data manager's error text; there is no navigation
                                    // and no token save on this branch.
                                    getView().showDialog(error);

                                }
                            });
                        } else {
                            // A Firebase rejection is logged and reported with a short toast
                            // rather than a dialog.
                            Log.w("FireBase", "signInWithCredential:failure", task.getException());
                            Toast.makeText(getView().getContext(), "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        // Runs in both branches as soon as this callback returns, which in the
                        // success branch is before getUser reports back.
                        getView().cancelProgress();
                    }
                });
    }

    @Override
    public void InitializeGoogleLogin() {
        // Asks for an ID token for the web client id from resources, which the Google credential
        // below needs, plus email and profile.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getView().getContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        // Client bound to the view's activity; it must exist before SigninWithGoogle is called.
        mGoogleSignInClient = GoogleSignIn.getClient(getView().getActivity(), gso);
    }

    @Override
    public void GoogleActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity forwards every result here, so only results started with RC_SIGN_IN are
        // handled.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when Google sign-in did not succeed, for example
                // when the user backs out; that case is only logged.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                HandleGoogleAuth(account);
            } catch (ApiException e) {
                Log.w("FireBase Google", "Google sign in failed", e);
            }
        }
    }

    @Override
    public void HandleGoogleAuth(GoogleSignInAccount account) {
        getView().showProgress();
        // Only the ID token is used; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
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
                                    // Same navigation and token rule as the Facebook path.
                                    getDataManager().saveUserToken();
                                }

                                @Override
                                public void onFail(String error) {
                                    getView().showDialog(error);
                                }
                            });
                        } else {
                            Log.w("FireBase", "signInWithCredential:failure", task.getException());
                            Toast.makeText(getView().getContext(), "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }

                        getView().cancelProgress();
                    }
                });
    }

    @Override
    public void SigninWithGoogle() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result returns through the activity's onActivityResult into GoogleActivityResult,
        // carrying RC_SIGN_IN.
        getView().getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void InitializeTwitterLogin() {
        // The Twitter button starts the flow itself; this callback fires once
        // TwitterActivityResult forwards the result to the button.
        getView().TwtButton().setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.d("Twitter", "twitterLogin:success" + result);
                // result.data is the TwitterSession that holds the OAuth token and secret.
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
        // As on the Facebook path, every result is passed on and the button decides whether it is
        // its own.
        getView().TwtButton().onActivityResult(requestCode, resultCode, data);
    }

    public void HandleTwitterAuth(TwitterSession session) {
        getView().showProgress();
        // A Twitter credential needs both the token and its secret.
        AuthCredential credential = TwitterAuthProvider.getCredential(session.getAuthToken().token, session.getAuthToken().secret);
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
                                    getDataManager().saveUserToken();
                                }

                                @Override
                                public void onFail(String error) {
                                    getView().showDialog(error);
                                }
                            });

                        } else {
                            Log.w("FireBase", "signInWithCredential:failure", task.getException());
                            Toast.makeText(getView().getContext(), "Authentication failed.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        getView().cancelProgress();
                    }
                });
    }

    @Override
    public void SignInWithEmailAndPassword(String email, String password) {
        getView().showProgress();
        // Unlike the social paths, there is no getUser lookup: on success the token is saved and
        // the main screen opens directly.
        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(getView().getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            getDataManager().saveUserToken();
                            getView().SwitchToMain();
                        } else {
                            // Every failure, whatever its cause, shows this same message.
                            getView().showDialog("Please make sure you did correctly typed your email or password");
                        }

                        getView().cancelProgress();

                    }
                });
    }


}
