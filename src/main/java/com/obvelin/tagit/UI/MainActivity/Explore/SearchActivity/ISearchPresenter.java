/*
 * Presenter contract for the search screen; it declares no methods.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity;

public interface ISearchPresenter<v> {

}
