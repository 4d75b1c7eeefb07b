/*
 * Declares the single call that fills the chat overview list.
 */
package com.obvelin.tagit.UI.Chat;

public interface IChatPresenter<V> {
    void setMessagePreviewList();
}
