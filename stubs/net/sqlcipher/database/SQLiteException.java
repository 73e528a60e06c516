// Stand-in for SQLCipher's exception (net.sqlcipher.database.SQLiteException), which the code catches. With
// the platform's SQLite doing the work (see SupportFactory), errors arrive as
// android.database.sqlite.SQLiteException instead, so nothing throws this one.
package net.sqlcipher.database;

import android.database.SQLException;

public class SQLiteException extends SQLException {
    public SQLiteException() {
    }

    public SQLiteException(String error) {
        super(error);
    }
}
