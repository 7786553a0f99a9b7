/*
 * Implements ConfigDao by keeping the AppDatabase it was built with, nothing more.
 */
package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class ConfigDao_Impl implements ConfigDao {
    public final AppDatabase database;

    public ConfigDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
