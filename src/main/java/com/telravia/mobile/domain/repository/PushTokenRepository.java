package com.telravia.mobile.domain.repository;

public interface PushTokenRepository {
    /**
     * Shared constant holder, reached through the interface, for the push type lists below.
     */
    PushTokenRepository$Companion Companion_2 = PushTokenRepository$Companion.$$INSTANCE;
}
