// Stand-in for SQLCipher's Room open-helper factory (net.sqlcipher.database.SupportFactory), whose native
// library is built for Android only. NO ENCRYPTION here: create(config) hands on to androidx.sqlite's
// FrameworkSQLiteOpenHelperFactory, so the platform's SQLite opens a plain database and the passphrase is
// not used.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
