/*
 * Chat actions a presenter offers: sending a message, and loading or listening for a
 * conversation's messages.
 */
package com.obvelin.tagitgame.UI.Chat.Messaging;

public interface IMessagingPresenter<V> {

    void sendMessage(String uid, String text);

    void loadMessages(String userId);

    void addMessageListener(String userId);


}
