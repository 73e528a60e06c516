// Stand-in for SQLCipher's database class (net.sqlcipher.database.SQLiteDatabase): only getBytes(char[]),
// the passphrase's UTF-8 bytes, which the code passes to SupportFactory. (No encryption here: see
// SupportFactory.)
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {
    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) return null;
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(bytes.array(), bytes.limit());
    }
}
