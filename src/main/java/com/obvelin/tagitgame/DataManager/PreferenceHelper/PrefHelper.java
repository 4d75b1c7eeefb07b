/*
 * Preference helper with no state, built through an injectable constructor.
 */
package com.obvelin.tagitgame.DataManager.PreferenceHelper;

import javax.inject.Inject;

public class PrefHelper implements IPrefHelper{
    @Inject
    public PrefHelper() {


    }


}
