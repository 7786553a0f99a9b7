/*
 * Checks two things about AppDatabase.get: that a new database gets all its tables and indices and
 * hands out one DAO instance per getter, and that an existing file whose Keep table lacks a column
 * makes get throw. The expected message names that column once. Robolectric gives each test a
 * fresh application and data directory, so the file written by the second test does not reach the
 * first.
 */
package com.jalsanor.android.tv.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * JUnit builds a new instance for each test method, so each test reads the application
     * Robolectric made for it.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseGetsItsTablesAndIndicesAndReopens() {
        AppDatabase database = AppDatabase.get(this.app);
        Set<String> names = new HashSet<>();
        // sqlite_master lists indices as well as tables, and containsAll lets extra entries such
        // as android_metadata pass.
        try (Cursor cursor = database.openHelper.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        assertTrue(names.containsAll(Arrays.asList("Keep", "Site", "Live", "Track", "Config", "Device", "History",
                "index_Track_key_player_type", "index_Config_url_type", "index_Device_uuid_name")));
        assertNotNull(database.getKeepDao());
        // assertSame shows each getter keeps and returns one DAO rather than building a new one
        // per call.
        assertSame(database.getKeepDao(), database.getKeepDao());
        assertSame(database.getSiteDao(), database.getSiteDao());
        assertSame(database.getLiveDao(), database.getLiveDao());
        assertSame(database.getHistoryDao(), database.getHistoryDao());
        assertSame(database.getTrackDao(), database.getTrackDao());
        assertSame(database.getConfigDao(), database.getConfigDao());
        database.openHelper.close();

        // get must still succeed after the first helper was closed; this helper is closed too, so
        // the file is not left open.
        AppDatabase.get(this.app).openHelper.close();
    }

    @Test
    public void keepWithoutColumnFailsTheCheck() {
        // The test relies on this being the file AppDatabase.get opens, named tv, at version 1.
        // Its Keep table lacks cid.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(this.app.getDatabasePath("tv"), null);
        db.execSQL("CREATE TABLE `Keep` (`key` TEXT NOT NULL, `siteName` TEXT, `vodName` TEXT, `vodPic` TEXT, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.setVersion(1);
        db.close();

        IllegalStateException error = assertThrows(IllegalStateException.class, () -> AppDatabase.get(this.app));
        // Passing the message as the first argument prints the whole text when the prefix does not
        // match.
        assertTrue(error.getMessage(), error.getMessage().startsWith("Keep(com.jalsanor.android.tv.bean.Keep).\n Expected:\n"));
        assertTrue(error.getMessage().contains("name=cid"));
        // The number of split parts minus one counts the occurrences: "a name=cid b" splits into 2
        // parts, giving 1, so cid must appear exactly once.
        assertEquals(1, error.getMessage().split("name=cid").length - 1);
    }
}
