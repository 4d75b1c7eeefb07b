/*
 * Shows the terms of service screen; the activity inflates one layout and attaches no listeners or
 * logic of its own.
 */
package com.obvelin.tagit.UI.Settings.TermsOfService;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.tagit.R;

public class TermsOfServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
    }
}
