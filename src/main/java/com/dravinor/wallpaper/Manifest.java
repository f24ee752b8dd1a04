/*
 * Exposes one permission name as a string constant under a nested permission class.
 */
package com.dravinor.wallpaper;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.sggames.animewallpaper.permission.C2D_MESSAGE";
    }
}
