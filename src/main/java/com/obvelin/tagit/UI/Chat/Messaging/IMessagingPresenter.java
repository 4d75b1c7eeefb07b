/*
 * Operations a messaging screen asks of its presenter, keyed by the other user's id.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

public interface IMessagingPresenter<V> {

    void sendMessage(String userId, String text);

    void loadMessages(String userId);

    void addMessageListener(String userId);

}
