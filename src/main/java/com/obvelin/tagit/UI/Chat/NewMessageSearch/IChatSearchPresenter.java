/*
 * Presenter contract: fill the list with users, then filter it by search text.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

public interface IChatSearchPresenter<V> {
    void setUsersList();

    void filter(String s);
}
