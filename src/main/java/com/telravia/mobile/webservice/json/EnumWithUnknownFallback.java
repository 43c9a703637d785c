/*
 * Declares one method through which an implementer returns its fallback Enum constant.
 */
package com.telravia.mobile.webservice.json;

public interface EnumWithUnknownFallback {
    Enum getUnknownFallback();
}
