/*
 * Empty view type for the explore screen, used as the bound on ExplorePresenter's type parameter.
 */
package com.obvelin.tagit.UI.MainActivity.Explore;

public interface IExploreFragment {
}
