/*
 * Presenter contract for the explore screen; it declares no methods.
 */
package com.obvelin.tagit.UI.MainActivity.Explore;

public interface IExplorePresenter<v> {


}
