/*
 * Implements TrackDao, keeping only the AppDatabase it was constructed with.
 */
package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class TrackDao_Impl implements TrackDao {
    public final AppDatabase database;

    public TrackDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
