/*
 * Base of the app's database: a subclass supplies the invalidation tracker, the open helper, the
 * migrations, the type converters and one DAO per kind of data. get fills in tracker and then
 * openHelper on a new AppDatabase_Impl, and opens the file writable before returning. Any failure
 * to create or validate the tables is therefore thrown from get, on the calling thread.
 */
package com.jalsanor.android.tv.db;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ConfigDao;
import dao.HistoryDao;
import dao.KeepDao;
import dao.LiveDao;
import dao.SiteDao;
import dao.TrackDao;

public abstract class AppDatabase {
    public androidx.room.c_2 tracker;
    public m4.c_2 openHelper;

    // Builds the database as a database builder would, then opens it so that its tables are created or checked.
    public static AppDatabase get(Context context) {
        // The file is named "tv", and the helper constructor serves as the factory because it
        // matches m4.c_2.a_2.
        i4.c_2 configuration = new i4.c_2(context, "tv", m4.c_2::new);
        AppDatabase database = new AppDatabase_Impl();
        database.tracker = database.createInvalidationTracker();
        database.openHelper = database.createOpenHelper(configuration);
        database.openHelper.getWritableDatabase();
        return database;
    }

    public abstract androidx.room.c_2 createInvalidationTracker();

    public abstract m4.c_2 createOpenHelper(i4.c_2 configuration);

    public abstract List<j4.a_2> getAutoMigrations(Map<Class<Object>, Object> map);

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public abstract TrackDao getTrackDao();

    public abstract ConfigDao getConfigDao();

    public abstract KeepDao getKeepDao();

    public abstract LiveDao getLiveDao();

    public abstract SiteDao getSiteDao();

    public abstract HistoryDao getHistoryDao();
}
