/*
 * Settings screen that routes each tappable row to other settings screens, an external web page, a
 * share chooser or the injected presenter's logout. The private-account switch works both ways:
 * onCreate asks the presenter for the stored value, whose callback lands in setAccountPrivacy, and
 * user toggles go back out through onCheckedChanged. Injection and Attach must run before any
 * presenter call, because mPresenter is null until the injector fills it.
 */
package com.obvelin.tagitgame.UI.Settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordActivity;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountActivity;
import com.obvelin.tagitgame.UI.Settings.PrivacyPolicy.PrivacyPolicyActivity;
import com.obvelin.tagitgame.UI.Settings.TermsOfService.TermsOfServiceActivity;

import javax.inject.Inject;

public class ShowMoreActivity extends BaseActivity implements IShowMoreActivity, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Left package-visible so the members injector can assign it directly.
     */
    @Inject
    ShowMorePresenter<IShowMoreActivity> mPresenter;
    TextView change_password, link_account, privacyPolicy, terms, about, business, logout, invite;
    ImageView back;
    Switch private_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_more);
        // Fills mPresenter; without this the next two calls would fail on a null presenter.
        getActivityComponent().Inject(this);
        // Attached before getAccountPrivacy, because that request's result callback calls
        // getView().setAccountPrivacy.
        mPresenter.Attach(this);
        mPresenter.getAccountPrivacy();
        Initialize();

    }

    /**
     * Finds each row by id and registers this activity as the one click listener and check
     * listener, so onClick and onCheckedChanged tell the sources apart by view id.
     */
    private void Initialize() {
        change_password = (TextView) findViewById(R.id.change_password);
        change_password.setOnClickListener(this);
        link_account = (TextView) findViewById(R.id.link_account);
        link_account.setOnClickListener(this);
        privacyPolicy = (TextView) findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(this);
        about = (TextView) findViewById(R.id.about);
        about.setOnClickListener(this);
        business = (TextView) findViewById(R.id.business);
        business.setOnClickListener(this);
        terms = (TextView) findViewById(R.id.terms);
        terms.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        logout = (TextView) findViewById(R.id.logout);
        logout.setOnClickListener(this);
        invite = (TextView) findViewById(R.id.invite);
        invite.setOnClickListener(this);
        private_account = (Switch) findViewById(R.id.private_account);
        private_account.setOnCheckedChangeListener(this);
    }

    // Shares an invitation link through the system chooser
    private void createDynmicLink(){
        // ACTION_SEND with text/plain lets any app that accepts plain text receive the subject and
        // body as extras.
        Intent inviteIntent =  new Intent(android.content.Intent.ACTION_SEND);
        inviteIntent.setType("text/plain");
        String subject = "Tagit invitation";
        String body = "https://links.example/?link=http://game-site.example/&apn=com.harvester.tagitproject&isi=APP_STORE_ID&ibi=com.obvelin.tagit&st=Tagit&sd=Tagit,+The+challenge+on+your+own+terms&si=http://game-site.example/images/tagboard.png";

        inviteIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        inviteIntent.putExtra(Intent.EXTRA_TEXT, body);
        // createChooser shows the app picker every time instead of a remembered default app.
        startActivity(Intent.createChooser(inviteIntent, "Share link"));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id without a case falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
                // finish() closes only this screen and returns to the activity below it.
                finish();
                break;
            case R.id.about:
                // About and business both open the same external page in a browser via
                // ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://game-site.example/")));
                break;
            case R.id.privacyPolicy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.link_account:
                startActivity(new Intent(this, LinkAccountActivity.class));
                break;
            case R.id.terms:
                startActivity(new Intent(this, TermsOfServiceActivity.class));
                break;
            case R.id.business:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://game-site.example/")));
                break;
            case R.id.logout:
                // Logout is left to the presenter, which may start the login screen on a cleared
                // task.
                mPresenter.Logout();
                break;
            case R.id.invite:
                createDynmicLink();
                    break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Sends the new checked state straight to the presenter, so every state change causes a
        // write, including one caused by setChecked in setAccountPrivacy.
        if (b) {
            mPresenter.setAccountPrivacy(true);
        } else {
            mPresenter.setAccountPrivacy(false);
        }
    }

    @Override
    public void setAccountPrivacy(int account) {
        // Maps the stored integer to the switch: 1 checks it, 0 unchecks it, and any other value
        // leaves it as it is. Example: a stored 1 on an unchecked switch calls setChecked(true),
        // which fires onCheckedChanged and writes true back.
        if (account == 1) {
            private_account.setChecked(true);

        }
        if (account == 0) {
            private_account.setChecked(false);

        }
    }

    /**
     * Returns the activity itself, so the presenter can use it as both a Context and a
     * FragmentActivity.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
