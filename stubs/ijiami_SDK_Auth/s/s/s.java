// Stand-in for the app-hardening string decryptor that the first commit calls as s.d(bytes, key).
// It returns its bytes as text, unchanged, and decodes nothing: every hidden string stays as it is.
package ijiami_SDK_Auth.s.s;

import java.nio.charset.StandardCharsets;

public final class s {
    private s() {}

    public static String d(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
