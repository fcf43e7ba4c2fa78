/*
 * Holds permission names as string constants so other code can refer to them without repeating the
 * literals.
 */
package com.lorvevex.android;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.lorvevex.android.permission.C2D_MESSAGE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
