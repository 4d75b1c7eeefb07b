/*
 * Email and social login screen. Local checks on email and password run before any network call,
 * and only a passing pair is handed to the presenter. Facebook and Twitter use SDK buttons reached
 * through clickable frames, while Google is started by the presenter. Every activity result is
 * forwarded so each provider can finish its flow. The presenter then picks the next screen through
 * SwitchToMain or SwitchToCompleteProfile, and both finish this activity.
 */
package com.obvelin.tagit.UI.Authentication.Login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Login screen. It validates email and password locally, then delegates email sign-in and social
 * sign-in to the presenter. Its sign-up link opens SignupActivity.
 */
public class LoginActivity extends BaseActivity implements ILoginActivity, View.OnClickListener {

    TextView goToSignUp;
    EditText email, password;

    /**
     * Error labels toggled by alpha; the checks can also replace their text.
     */
    TextView empty_email, empty_password;

    Button login;
    FrameLayout login_fb_frame;
    /**
     * SDK button returned by FbButton; clicks reach it through login_fb_frame.
     */
    LoginButton facebookButton;
    FrameLayout twitter_frame;

    TwitterLoginButton twitterButton;

    /**
     * Plain image with no SDK button behind it; its click goes straight to the presenter.
     */
    ImageView googleBtn;

    @Inject
    LoginPresenter<ILoginActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must happen before Attach, because mPresenter is null until then.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // Views are bound before the presenter's Initialize calls, since those read FbButton and
        // TwtButton through the view.
        Initialize();

        mPresenter.InitializeFacebookLogin();
        mPresenter.InitializeGoogleLogin();
        mPresenter.InitializeTwitterLogin();
    }

    private void Initialize() {

        goToSignUp = (TextView) findViewById(R.id.sign_up_page);
        goToSignUp.setOnClickListener(this);

        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);

        empty_email = (TextView) findViewById(R.id.empty_email);
        empty_password = (TextView) findViewById(R.id.empty_password);

        login = (Button) findViewById(R.id.login);
        login.setOnClickListener(this);

        login_fb_frame = (FrameLayout) findViewById(R.id.login_fb_frame);
        login_fb_frame.setOnClickListener(this);
        facebookButton = (LoginButton) findViewById(R.id.facebook_btn);

        twitter_frame = (FrameLayout) findViewById(R.id.twitter_frame);
        twitter_frame.setOnClickListener(this);
        twitterButton = (TwitterLoginButton) findViewById(R.id.twitter_btn);

        googleBtn = (ImageView) findViewById(R.id.google);
        googleBtn.setOnClickListener(this);
    }

    /**
     * The same checks as on the signup screen: empty input shows the hint, a non-empty address
     * must match EMAIL_PATTERN.
     */
    private Boolean checkEmailEmptyState() {
        // Hidden first, so a corrected field clears an earlier hint.
        empty_email.setAlpha(0);
        if (email.getText().toString().isEmpty()) {
            empty_email.setAlpha(1);
            return false;
        } else {
            Pattern pattern;
            Matcher matcher;

            final String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
            pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(email.getText().toString());
            if (matcher.matches()) {
                return true;
            } else {
                empty_email.setText("Please type a correct email !");
                empty_email.setAlpha(1);
                return false;
            }
        }
    }

    /**
     * Same shape as the email check: hide the hint, then show it for empty or short input.
     */
    private boolean checkPasswordEmptyState() {
        empty_password.setAlpha(0);
        if (password.getText().toString().isEmpty()) {
            empty_password.setAlpha(1);
            return false;
        } else {
            // A five-character password is rejected here; six characters pass.
            if (password.getText().toString().length() < 6) {
                empty_password.setAlpha(1);
                empty_password.setText("password should be more than 6 character !");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_up_page:
                Intent i = new Intent(LoginActivity.this, SignupActivity.class);
                // If SignupActivity is already in the task, the activities above it are cleared
                // and that instance is reused rather than stacked again.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
                break;
            case R.id.login:
                // The && short-circuits: once the email check fails, the password check doesn't
                // run.
                Boolean check = checkEmailEmptyState() && checkPasswordEmptyState();
                if (check) {
                    // Text is passed untrimmed. A leading space already fails the email regex, but
                    // spaces in the password reach the presenter as typed.
                    mPresenter.SignInWithEmailAndPassword(email.getText().toString(), password.getText().toString());
                }
                break;
            case R.id.login_fb_frame:
                // The visible frames forward clicks to the SDK buttons, which start the actual
                // provider login.
                facebookButton.performClick();
                break;
            case R.id.twitter_frame:
                twitterButton.performClick();
                break;
            case R.id.google:
                mPresenter.SigninWithGoogle();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all three handlers. Each one decides whether the request code is
        // its own.
        mPresenter.FacebookActivityResult(requestCode, resultCode, data);
        mPresenter.GoogleActivityResult(requestCode, resultCode, data);
        mPresenter.TwitterActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LoginButton FbButton() {
        // Returns null until Initialize has bound the view.
        return facebookButton;
    }

    @Override
    public TwitterLoginButton TwtButton() {
        return twitterButton;
    }

    @Override
    public void SwitchToCompleteProfile() {
        // Opens BasicInfoActivity, the first sign-up step, and finishes this screen so Back does
        // not return to login.
        Intent i = new Intent(LoginActivity.this, BasicInfoActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void SwitchToMain() {
        Intent i = new Intent(LoginActivity.this, MainActivity.class);
        // Unlike in LocationActivity, these flags don't clear the task: only activities above an
        // existing MainActivity are removed, and finish drops this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        // Both return the activity itself, typed as the presenter needs it.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
