/*
 * Holds a shared singleton and two fixed locales, Spanish ("es") and Russian ("ru"), each built
 * once at class load.
 */
package com.telravia.mobile.domain.repository;

import java.util.Locale;

public final class ApplicationRepository$Companion {
    public static final ApplicationRepository$Companion $$INSTANCE = new ApplicationRepository$Companion();
    public static final Locale LOCALE_SPANISH = new Locale("es");
    public static final Locale LOCALE_RUSSIAN = new Locale("ru");
}
