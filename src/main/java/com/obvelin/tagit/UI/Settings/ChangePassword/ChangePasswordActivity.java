/*
 * Collects an email, a password and its confirmation, validates them on save, and passes the email
 * and password to the presenter. onCreate inflates the layout, injects, attaches itself to the
 * presenter, then wires the views. Each check first hides its own error label, then shows it again
 * if its field fails. activity() and context() both return this activity for the view interface.
 */
package com.obvelin.tagit.UI.Settings.ChangePassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Settings screen that sets an email and password on the signed-in account: the fields are
 * checked like on the signup screen, then the presenter changes the password or links the
 * email/password credential.
 */
public class ChangePasswordActivity extends BaseActivity implements IChangePasswordActivity, View.OnClickListener {

    @Inject
    ChangePasswordPresenter<IChangePasswordActivity> mPresenter;

    EditText email, password, confirmPassword;
    /**
     * Each label serves both as the empty-field message and as the invalid-field message. Alpha 0
     * hides it and alpha 1 shows it, and only the invalid cases replace its text.
     */
    TextView empty_email, empty_password, empty_confirm_password;
    Button save;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Injection must come before Attach; until then mPresenter is null.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
    }

    private void Initialize() {
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        confirmPassword = (EditText) findViewById(R.id.confirm_password);

        empty_email = (TextView) findViewById(R.id.empty_email);
        empty_password = (TextView) findViewById(R.id.empty_password);
        empty_confirm_password = (TextView) findViewById(R.id.empty_confirm_password);

        save = (Button) findViewById(R.id.save);
        save.setOnClickListener(this);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    /**
     * Returns false for an empty field, leaving the label's text as it is, or for a value that
     * fails the pattern, after setting the correct-email message. That replaced text is never set
     * back, so a later empty field shows it too.
     */
    private Boolean checkEmailEmptyState() {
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

    private boolean checkPasswordEmptyState() {
        empty_password.setAlpha(0);
        if (password.getText().toString().isEmpty()) {
            empty_password.setAlpha(1);
            return false;
        } else {
            // The test is strictly under 6: "abcde" fails and "abcdef" passes.
            if (password.getText().toString().length() < 6) {
                empty_password.setAlpha(1);
                empty_password.setText("password should be more than 6 character !");
                return false;
            } else {
                return true;
            }
        }
    }

    private boolean checkConfirmPasswordEmptyState() {
        empty_confirm_password.setAlpha(0);
        if (confirmPassword.getText().toString().isEmpty()) {
            empty_confirm_password.setAlpha(1);
            return false;
        } else {
            // Compares exact strings, with case and spaces counted, so "Secret1" or "secret1 "
            // fails against "secret1".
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
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // The && short-circuits at the first failing check.
                Boolean check = checkEmailEmptyState() && checkPasswordEmptyState() && checkConfirmPasswordEmptyState();
                if (check) {
                    // Reached only when all three checks pass; the confirmation isn't sent, since
                    // it equals the password here.
                    mPresenter.changePasswordOrLinkAccount(email.getText().toString(), password.getText().toString());
                }
                break;
        }
    }

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public Context context() {
        return this;
    }
}
