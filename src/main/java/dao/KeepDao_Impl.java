/*
 * Implements KeepDao with a single final reference to its AppDatabase.
 */
package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class KeepDao_Impl implements KeepDao {
    public final AppDatabase database;

    public KeepDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
