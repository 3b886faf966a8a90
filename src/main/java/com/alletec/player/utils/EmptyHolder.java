/*
 * A final class with no members, holding no state or behaviour.
 */
package com.alletec.player.utils;

public final class EmptyHolder {
}
