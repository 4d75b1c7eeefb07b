package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

import android.widget.EditText;

import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

/**
 * Gives the presenter the country and city fields it reads, and the step to the main screen.
 */
public interface ILocationActivty extends IBaseActivity {
    EditText getCountry();
    EditText getCity();

    void SwitchToMain();
}
