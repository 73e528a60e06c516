/*
 * Declares a single static boolean method implemented in native code rather than Java.
 */
package com.melveza.secsdk;

public class YS {
    public static native boolean E();
}
