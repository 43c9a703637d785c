/*
 * Exception logger type that adds no methods to ExceptionLogger.
 */
package com.telravia.mobile.domain.logger;

public interface SentryLogger extends ExceptionLogger {
}
