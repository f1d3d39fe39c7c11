/*
 * Marker interface that declares no members, so implementers gain no methods from it.
 */
package com.km.network;

public interface ApiMarker {
}
