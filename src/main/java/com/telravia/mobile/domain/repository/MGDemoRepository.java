package com.telravia.mobile.domain.repository;

import com.telravia.mobile.model.mg.chat.Chat;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The sample chats the chats tab shows while messaging is not connected (demo mode).
 */
public interface MGDemoRepository {

    /** Fills the demo store with the chats [chatsFactory] builds, replacing the ones it held. */
    void initChats(Function0<? extends List<? extends Chat>> chatsFactory);

    /** The demo chats in the order they were built; empty before initChats. */
    List<Chat> getChats();
}
