/*
 * Adds logging of a message with tag and extra maps, or of a throwable.
 */
package com.telravia.mobile.domain.logger;

import java.util.Map;

public interface ExceptionLogger extends BaseLogger {
    void log(String message, Map tags, Map extras);

    void log(Throwable th);
}
