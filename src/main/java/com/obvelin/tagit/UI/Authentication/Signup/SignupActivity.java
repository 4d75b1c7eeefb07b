/*
 * Signup screen: it binds its views, sets labels by device language, and hands the Facebook,
 * Google and Twitter flows to an injected SignupPresenter after attaching itself as the view.
 * Tapping register checks email, password and confirmation in that order and stops at the first
 * failure. Only then does it ask the presenter to create an email-with-password account. Custom
 * frames click through to the SDK login buttons, and every activity result goes to all three
 * provider hooks. The navigation methods replace this activity with the login, profile-completion
 * or main screen.
 */
package com.obvelin.tagit.UI.Authentication.Signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SignupActivity extends BaseActivity implements ISignupActivity, View.OnClickListener {



    TextView goToSignIn;
    EditText email, password, confirmPassword;


    /**
     * Error labels are shown and hidden by switching alpha between 0 and 1, so they keep their
     * layout space either way.
     */
    TextView empty_email, empty_password, empty_confirm_password;

    Button register;
    FrameLayout login_fb_frame;
    LoginButton facebookButton;
    FrameLayout twitter_frame;

    TwitterLoginButton twitterButton;

    ImageView googleBtn;

    /**
     * Set by the members injector during getActivityComponent().Inject(this) and null before that
     * call.
     */
    @Inject
    SignupPresenter<ISignupActivity> mPresenter;
    TextView register_social_title;
    TextView social_login_text;
    TextInputLayout emailwrapper;
    TextInputLayout passwordWrapper;
    TextInputLayout confirme_passwordWrapper;

    TextView sign_in_quest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Injection must come before Attach and every presenter call below, since mPresenter is
        // null until then.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // Views are bound first so FbButton and TwtButton return real buttons rather than null
        // when the presenter initializes.
        Initialize();

        mPresenter.InitializeFacebookLogin();
        mPresenter.InitializeGoogleLogin();
        mPresenter.InitializeTwitterLogin();

    }


    private void Initialize() {

        goToSignIn = (TextView) findViewById(R.id.sign_in_page);
        goToSignIn.setOnClickListener(this);

        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        confirmPassword = (EditText) findViewById(R.id.confirm_password);


        empty_email = (TextView) findViewById(R.id.empty_email);
        empty_password = (TextView) findViewById(R.id.empty_password);
        empty_confirm_password = (TextView) findViewById(R.id.empty_confirm_password);

        register = (Button) findViewById(R.id.signup);
        register.setOnClickListener(this);

        login_fb_frame = (FrameLayout) findViewById(R.id.login_fb_frame);
        login_fb_frame.setOnClickListener(this);
        facebookButton = (LoginButton) findViewById(R.id.facebook_btn);

        twitter_frame = (FrameLayout) findViewById(R.id.twitter_frame);
        twitter_frame.setOnClickListener(this);
        twitterButton = (TwitterLoginButton) findViewById(R.id.twitter_btn);


        googleBtn = (ImageView) findViewById(R.id.google);
        googleBtn.setOnClickListener(this);


        register_social_title = (TextView) findViewById(R.id.register_social_title);
        social_login_text = (TextView) findViewById(R.id.social_login_text);
        emailwrapper = (TextInputLayout) findViewById(R.id.emailWrapper);
        passwordWrapper = (TextInputLayout) findViewById(R.id.passwordWrapper);
        confirme_passwordWrapper = (TextInputLayout) findViewById(R.id.confirm_passwordWrapper);

        sign_in_quest = (TextView) findViewById(R.id.sign_in_quest);


        // Labels follow the device default language: only Arabic gets its own strings and locale,
        // and every other language gets English.
        String lang = Locale.getDefault().getLanguage();

        if (lang.equals("ar")) {
            // Applies the Arabic locale through LocaleHelper before the labels are set.
            LocaleHelper.setLocale(this, "ar").getResources();

            register_social_title.setText("\u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0628\u0633\u0631\u0639\u0629 \u0645\u0639 \u0627\u0644\u0634\u0628\u0643\u0629 \u0627\u0644\u0627\u062c\u062a\u0645\u0627\u0639\u064a\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0643");
            social_login_text.setText("\u0623\u0648 \u0642\u0645 \u0628\u0625\u0646\u0634\u0627\u0621 \u062d\u0633\u0627\u0628 \u062c\u062f\u064a\u062f");
            emailwrapper.setHint("\u0627\u0644\u0628\u0631\u064a\u062f");
            passwordWrapper.setHint("\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");
            confirme_passwordWrapper.setHint("\u062a\u0623\u0643\u064a\u062f \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631");
            register.setText("\u0633\u062c\u0644");
            sign_in_quest.setText("\u0647\u0644 \u0644\u062f\u064a\u0643 \u062d\u0633\u0627\u0628 \u061f");
            goToSignIn.setText("\u0627\u0644\u062f\u062e\u0648\u0644");


        } else {


            register_social_title.setText("Quickly register with your social network");
            social_login_text.setText("Or create a new account");
            emailwrapper.setHint("e-mail");
            passwordWrapper.setHint("passowrd");
            confirme_passwordWrapper.setHint("confirm password");
            register.setText("Register");
            sign_in_quest.setText("Already have an account ?");
            goToSignIn.setText("Sign in");

        }


    }


    /**
     * Returns true only for a non-empty address that matches the pattern; hiding the label first
     * clears an earlier error when the check now passes.
     */
    private Boolean checkEmailEmptyState() {
        empty_email.setAlpha(0);
        if (email.getText().toString().isEmpty()) {
            // For an empty field the label keeps whatever text it currently holds.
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
     * Passes for a non-empty text of at least 6 characters: a 6-character password passes and 5
     * characters fail.
     */
    private boolean checkPasswordEmptyState() {
        empty_password.setAlpha(0);
        if (password.getText().toString().isEmpty()) {
            empty_password.setAlpha(1);
            return false;
        } else {
            if (password.getText().toString().length() < 6) {
                empty_password.setAlpha(1);
                empty_password.setText("password should be more than 6 character !");
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Needs a non-empty confirmation exactly equal to the password field, compared
     * case-sensitively.
     */
    private boolean checkConfirmPasswordEmptyState() {
        empty_confirm_password.setAlpha(0);
        if (confirmPassword.getText().toString().isEmpty()) {
            empty_confirm_password.setAlpha(1);
            return false;
        } else {
            if (!confirmPassword.getText().toString().equals(password.getText().toString())) {
                empty_confirm_password.setAlpha(1);
                empty_confirm_password.setText("password doesn't match the password above !");
                return false;
            } else {
                return true;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_page:
                Intent i = new Intent(SignupActivity.this, LoginActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task instead of
                // stacking a new one, and finish removes signup from the back stack.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
                finish();
                break;
            case R.id.signup:
                // && short-circuits, so later checks and their labels run only when earlier ones
                // pass; a bad email leaves the password labels as they were.
                Boolean check = checkEmailEmptyState() && checkPasswordEmptyState() && checkConfirmPasswordEmptyState();
                if (check) {
                    // The raw field text is passed on without trimming.
                    mPresenter.signupUsinfEmailAndPassword(email.getText().toString(), password.getText().toString());
                }
                break;
            case R.id.login_fb_frame:
                // The frame serves as the visible button and clicks the SDK button so that its
                // registered callback runs.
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
        // Every result goes to all three hooks, which are left to pick out the results of their
        // own provider.
        mPresenter.FacebookActivityResult(requestCode, resultCode, data);
        mPresenter.GoogleActivityResult(requestCode, resultCode, data);
        mPresenter.TwitterActivityResult(requestCode, resultCode, data);

    }


    @Override
    public LoginButton FbButton() {
        return facebookButton;
    }

    @Override
    public TwitterLoginButton TwtButton() {
        return twitterButton;
    }

    @Override
    public void SwitchToCompleteProfile() {
        // Replaces signup with the profile-completion screen; finish stops the user from going
        // back into signup.
        Intent i = new Intent(SignupActivity.this, BasicInfoActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }


    @Override
    public void SwitchToMain() {
        // Replaces signup with the main screen, again clearing any copy above it and finishing
        // this activity.
        Intent i = new Intent(SignupActivity.this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        // The activity itself serves as the FragmentActivity and Context for the presenter's SDK
        // and Firebase calls.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
