/*
 * Empty interface that PrefHelper implements, used as its injection type.
 */
package com.obvelin.tagitgame.DataManager.PreferenceHelper;

public interface IPrefHelper {
}
