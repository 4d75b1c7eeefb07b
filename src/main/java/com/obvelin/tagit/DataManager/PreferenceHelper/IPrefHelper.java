/*
 * Empty interface that stands for the preference-helper type; PrefHelper implements it.
 */
package com.obvelin.tagit.DataManager.PreferenceHelper;

public interface IPrefHelper {
}
