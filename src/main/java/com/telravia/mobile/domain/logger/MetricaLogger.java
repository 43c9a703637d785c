/*
 * Analytics logger type that declares nothing beyond the AnalyticsLogger methods.
 */
package com.telravia.mobile.domain.logger;

public interface MetricaLogger extends AnalyticsLogger {
}
