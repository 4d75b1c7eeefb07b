/*
 * Shows a fixed privacy policy screen; the activity only inflates its layout and adds no behaviour
 * of its own.
 */
package com.obvelin.tagit.UI.Settings.PrivacyPolicy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.tagit.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

    }
}
