/*
 * Implements LiveDao; its one field is the AppDatabase given at construction.
 */
package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class LiveDao_Impl implements LiveDao {
    public final AppDatabase database;

    public LiveDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
