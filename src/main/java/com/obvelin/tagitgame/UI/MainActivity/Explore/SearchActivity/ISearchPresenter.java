/*
 * Empty presenter contract for the search screen; it declares no operations.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity;

public interface ISearchPresenter<v> {



}
