/*
 * Empty preference helper whose injectable no-argument constructor lets Dagger create it.
 */
package com.obvelin.tagit.DataManager.PreferenceHelper;

import javax.inject.Inject;

public class PrefHelper implements IPrefHelper
{

    @Inject public PrefHelper ( )
    {
    }
}
