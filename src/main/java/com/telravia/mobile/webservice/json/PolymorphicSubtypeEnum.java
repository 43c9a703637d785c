/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.telravia.mobile.webservice.json;

public interface PolymorphicSubtypeEnum {
}
