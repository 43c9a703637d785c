package com.telravia.mobile.domain.logger;

/**
 * One logger that accepts both exceptions and analytics events.
 */
public interface DebugLogger extends ExceptionLogger, AnalyticsLogger {
    /** A trace line under {@code tag}. */
    void log(String tag, String message);
}
