/*
 * Presenter operation that fills the screen's message-preview list.
 */
package com.obvelin.tagitgame.UI.Chat;

public interface IChatPresenter<V> {
    void setMessagePreviewList();
}
