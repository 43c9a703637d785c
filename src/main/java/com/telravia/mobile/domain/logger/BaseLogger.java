/*
 * Shared logger contract for setup and for setting or clearing the user.
 */
package com.telravia.mobile.domain.logger;

import com.telravia.mobile.model.logger.LoggerUser;

public interface BaseLogger {
    void clearUser();

    void init();

    void setUser(LoggerUser loggerUser);
}
