/*
 * Adds event logging on top of the base logger's user handling.
 */
package com.telravia.mobile.domain.logger;

import com.telravia.mobile.model.logger.LoggerEvent;

public interface AnalyticsLogger extends BaseLogger {
    void log(LoggerEvent event);
}
