/*
 * Empty type that bounds the Explore presenter's view parameter.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore;

public interface IExploreFragment {
}
