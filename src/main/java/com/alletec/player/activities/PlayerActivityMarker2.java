/*
 * Empty final class; it declares a type name and nothing else.
 */
package com.alletec.player.activities;

public final class PlayerActivityMarker2 {
}
