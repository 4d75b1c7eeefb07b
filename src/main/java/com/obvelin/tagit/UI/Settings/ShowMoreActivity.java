/*
 * Settings screen that wires each row to a click handler: rows open other screens or web pages,
 * share an invite link, close the screen, or ask the presenter to sign out. The privacy switch
 * sends each change to the presenter, which stores it through the data manager. On creation the
 * presenter is injected, attached to this screen and asked to load the stored privacy value. That
 * value comes back through setAccountPrivacy(int) and sets the switch.
 */
package com.obvelin.tagit.UI.Settings;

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

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountActivity;
import com.obvelin.tagit.UI.Settings.PrivacyPolicy.PrivacyPolicyActivity;
import com.obvelin.tagit.UI.Settings.TermsOfService.TermsOfServiceActivity;

import javax.inject.Inject;

public class ShowMoreActivity extends BaseActivity implements IShowMoreActivity,View.OnClickListener,CompoundButton.OnCheckedChangeListener {


    /**
     * Filled by the injector during onCreate; the field holds null until that call.
     */
    @Inject
    ShowMorePresenter<IShowMoreActivity> mPresenter;
    TextView change_password;
    TextView link_account;
    TextView privacyPolicy;
    TextView about;
    TextView business;
    TextView terms;
    ImageView back;
    Switch private_account;

    TextView logout,invite;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_more);
        // Injection must come before Attach and getAccountPrivacy, because both calls go through
        // mPresenter.
        getActivityComponent().Inject(this);
        // The presenter reaches this screen through getView in its callbacks, so attaching comes
        // before any request to it.
        mPresenter.Attach(this);
        mPresenter.getAccountPrivacy();
        Initialize();
    }

    /**
     * Looks up each row by id and routes every tap to onClick; the switch alone routes to
     * onCheckedChanged.
     */
    private void Initialize(){
        change_password=(TextView)findViewById(R.id.change_password);
        change_password.setOnClickListener(this);

        link_account=(TextView)findViewById(R.id.link_account);
        link_account.setOnClickListener(this);

        privacyPolicy=(TextView)findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(this);

        about=(TextView)findViewById(R.id.about);
        about.setOnClickListener(this);

        business=(TextView)findViewById(R.id.business);
        business.setOnClickListener(this);

        terms=(TextView)findViewById(R.id.terms);
        terms.setOnClickListener(this);

        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);

        logout=(TextView)findViewById(R.id.logout);
        logout.setOnClickListener(this);

        invite=(TextView)findViewById(R.id.invite);
        invite.setOnClickListener(this);

        private_account=(Switch)findViewById(R.id.private_account);
        private_account.setOnCheckedChangeListener(this);

    }


    /**
     * Opens the system share chooser with a plain-text message whose subject and body carry the
     * invite link; the app the user picks does the sending.
     */
    private void createDynmicLink() {
        Intent t = new Intent(android.content.Intent.ACTION_SEND);
        t.setType("text/plain");
        t.putExtra(android.content.Intent.EXTRA_SUBJECT, "Tagit invitation");
        t.putExtra(android.content.Intent.EXTRA_TEXT, "https://YOUR_DYNAMIC_LINK_DOMAIN.app.goo.gl/?link=http://app-site.example/&apn=com.harvester.tagitproject&isi=YOUR_APP_STORE_ID&ibi=com.obvelin.tagit&st=Tagit&sd=Tagit,+The+challenge+on+your+own+terms&si=http://app-site.example/images/tagboard.png");
        startActivity(Intent.createChooser(t, "Share link"));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id, and ids not listed here do nothing. About and
        // business open the same web page in a browser.
        switch (view.getId()){
            case R.id.change_password:
                Intent intent=new Intent(this,ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.about:
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse("http://app-site.example/"));
                startActivity(i1);
                break;
            case R.id.business:
                Intent i2 = new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse("http://app-site.example/"));
                startActivity(i2);
                break;
            case R.id.back:
                // Finishing returns to whatever screen started this one.
                finish();
                break;
            case R.id.logout:
                // The presenter starts the login screen itself, so this screen is not finished
                // here.
                mPresenter.Logout();
                break;
            case R.id.privacyPolicy:
                Intent i3=new Intent(this,PrivacyPolicyActivity.class);
                startActivity(i3);
                break;
            case R.id.terms:
                Intent i4=new Intent(this,TermsOfServiceActivity.class);
                startActivity(i4);
                break;
            case R.id.invite:
                createDynmicLink();
                break;
            case R.id.link_account:
                Intent i5=new Intent(this ,LinkAccountActivity.class);
                startActivity(i5);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Every user toggle is written back through the presenter, and so is every programmatic
        // setChecked that changes the state.
        if(b)
            mPresenter.setAccountPrivacy(true);
        else
            mPresenter.setAccountPrivacy(false);
    }


    /**
     * Maps the stored integer to the switch: 1 checks it, 0 unchecks it, and any other value
     * leaves it as it is. When the state changes, the change listener fires and writes the same
     * value back. For example, a stored 1 on an unchecked switch leads to
     * mPresenter.setAccountPrivacy(true).
     */
    @Override
    public void setAccountPrivacy(int value) {
        if(value==1)
           private_account.setChecked(true);

        if(value==0)
        private_account.setChecked(false);
    }

    /**
     * Both accessors return this activity, so the presenter can start activities and services from
     * it.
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
