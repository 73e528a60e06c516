// Stand-in for an unidentified library's log switch, called by the code under its obfuscated name c2.a_2
// as c(enabled). It keeps the setting; nothing else reads it.
package c2;

public class a_2 {
    private static boolean enabled;

    public static void c(boolean enabled) {
        a_2.enabled = enabled;
    }
}
