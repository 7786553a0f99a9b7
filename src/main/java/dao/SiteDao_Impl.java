/*
 * Implements SiteDao by storing the AppDatabase it receives, and nothing else.
 */
package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class SiteDao_Impl implements SiteDao {
    public final AppDatabase database;

    public SiteDao_Impl(AppDatabase database) {
        this.database = database;
    }
}
