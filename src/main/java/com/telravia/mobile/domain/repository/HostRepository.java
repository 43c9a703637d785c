package com.telravia.mobile.domain.repository;

/**
 * The CRM host of the signed-in account. Kotlin callers read {@link #getTechnicalHost()} as the
 * property {@code technicalHost} too.
 */
public interface HostRepository {
    /** The stored technical host; null when signed out. */
    String getTechnicalHost();

    /** Resolves the technical host serving {@code host}; null when there is none. Blocks. */
    String loadTechnicalHost(String host);
}
