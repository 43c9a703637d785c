package com.telravia.mobile.domain.repository;

public interface ApplicationRepository {
    /**
     * Shared constant holder, reached through the interface, for the locale values below.
     */
    ApplicationRepository$Companion Companion_2 = ApplicationRepository$Companion.$$INSTANCE;
}
