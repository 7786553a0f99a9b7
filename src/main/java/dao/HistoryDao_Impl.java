/*
 * Implements HistoryDao, holding only the AppDatabase passed to its constructor.
 */
package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class HistoryDao_Impl implements HistoryDao {
    public final AppDatabase database;

    public HistoryDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
