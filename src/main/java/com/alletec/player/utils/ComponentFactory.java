/*
 * Supplies image loaders: the static create() returns a new DefaultImageLoader on every call, so
 * callers need not go through INSTANCE.
 */
package com.alletec.player.utils;

import animation.DefaultImageLoader;
import app.animation.ImageLoader;
import org.jetbrains.annotations.NotNull;

public final class ComponentFactory {

    @NotNull
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @NotNull
    public static ImageLoader create() {
        return new DefaultImageLoader();
    }
}
