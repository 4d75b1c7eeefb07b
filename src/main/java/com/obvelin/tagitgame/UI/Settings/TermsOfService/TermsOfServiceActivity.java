/*
 * Shows the terms of service screen; on creation the activity only inflates its layout and holds
 * no state or further logic.
 */
package com.obvelin.tagitgame.UI.Settings.TermsOfService;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.tagitgame.R;

public class TermsOfServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
    }
}
