/*
 * Holds the app-scoped C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.vallevan.thirukkuralyouth;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.vallevan.thirukkuralyouth.permission.C2D_MESSAGE";
    }
}
