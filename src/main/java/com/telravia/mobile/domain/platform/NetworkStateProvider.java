package com.telravia.mobile.domain.platform;

/**
 * Declares no methods here, so it acts purely as a type.
 */
public interface NetworkStateProvider {
}
