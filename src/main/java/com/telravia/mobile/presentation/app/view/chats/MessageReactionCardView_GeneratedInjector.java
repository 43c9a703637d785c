package com.telravia.mobile.presentation.app.view.chats;

public interface MessageReactionCardView_GeneratedInjector {
}
