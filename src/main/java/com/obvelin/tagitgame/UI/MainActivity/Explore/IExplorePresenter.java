/*
 * Empty contract implemented by ExplorePresenter; it declares no operations.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore;

public interface IExplorePresenter<v> {
}
