// Stand-in for the native library behind com.melveza.secsdk.YS (the emulator check), which cannot load
// here: a Robolectric shadow of YS, joined in src/test/resources/robolectric.properties for the tests and
// the start alike. It answers from the device's build properties (android.os.Build), by the marks an
// emulator's build shows.
package com.melveza.secsdk

import android.os.Build
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(YS::class)
class ShadowYS {
    companion object {
        @JvmStatic
        @Implementation
        fun E(): Boolean =
            Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
                Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
                Build.PRODUCT == "sdk" || Build.PRODUCT.startsWith("sdk_") || Build.PRODUCT.contains("_sdk") ||
                Build.MODEL.contains("Emulator") || Build.MODEL.startsWith("Android SDK built for")
    }
}
