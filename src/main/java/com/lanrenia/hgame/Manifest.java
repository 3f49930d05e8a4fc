/*
 * Holds permission name strings as constants: one custom permission scoped to this application
 * package and one standard platform install permission.
 */
package com.lanrenia.hgame;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.lanrenia.hgame.dslh.permission.JPUSH_MESSAGE";

        /** Allows an application to install packages. */
        public static final java.lang.String INSTALL_PACKAGES = "android.permission.INSTALL_PACKAGES";
    }
}
