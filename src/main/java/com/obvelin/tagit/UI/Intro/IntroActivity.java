/*
 * Shows the slide layouts in a ViewPager through MyViewPagerAdapter and handles both buttons in
 * one click listener. Both buttons lead to launchLogin.
 */
package com.obvelin.tagit.UI.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Intro.Adapter.MyViewPagerAdapter;

/**
 * Onboarding slides shown to a user who is not signed in. Next pages through the slides; skip, or
 * next on the last slide, goes on to the login screen, which links to sign-up.
 */
public class IntroActivity extends BaseActivity implements View.OnClickListener {

    ViewPager viewPager;
    Button btnSkip, btnNext;
    /**
     * The array order is the slide order, and its length decides when next stops paging and opens
     * login instead.
     */
    private int[] layouts = {R.layout.intro_slide1, R.layout.intro_slide2, R.layout.intro_slide3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        Initialize();
    }

    private void Initialize() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyViewPagerAdapter(this, layouts));

        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnSkip.setOnClickListener(this);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);
    }

    private void launchLogin() {
        startActivity(new Intent(IntroActivity.this, LoginActivity.class));
        // Finishing removes the intro from the back stack, so back from login does not return to
        // the slides.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_skip:
                launchLogin();
                break;
            case R.id.btn_next:
                // For example, on the second slide (index 1) next gives 2, which is below 3, so
                // the pager moves. On index 2 it gives 3, so login opens.
                int next = viewPager.getCurrentItem() + 1;
                if (next < layouts.length) {
                    viewPager.setCurrentItem(next);
                } else {
                    launchLogin();
                }
                break;
        }
    }
}
