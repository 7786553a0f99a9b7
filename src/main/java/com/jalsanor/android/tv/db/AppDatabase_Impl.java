/*
 * Describes the app's SQLite schema of seven tables: Keep, Site, Live, Track, Config, Device and
 * History. createOpenHelper wires two callbacks into the helper built from the caller's
 * configuration. One callback runs the CREATE statements, including three unique indexes, and
 * writes a row into room_master_table. The other rebuilds an expected description of each table
 * and compares it with the one read from the open database, stopping at the first table that
 * differs. The DAO getters create one implementation per DAO type on first use with double-checked
 * locking over volatile fields, so every caller shares the same instance.
 */
package com.jalsanor.android.tv.db;

import android.content.Context;

import i4.h_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ConfigDao;
import dao.ConfigDao_Impl;
import dao.DeviceDao;
import dao.HistoryDao;
import dao.HistoryDao_Impl;
import dao.KeepDao;
import dao.KeepDao_Impl;
import dao.LiveDao;
import dao.LiveDao_Impl;
import dao.SiteDao;
import dao.SiteDao_Impl;
import dao.TrackDao;
import dao.TrackDao_Impl;

public final class AppDatabase_Impl extends AppDatabase
{
    /**
     * Each DAO field stays null until its getter first runs. volatile lets that getter's unlocked
     * first read see a fully built instance published by another thread.
     */
    public volatile KeepDao_Impl keepDao;
    public volatile SiteDao_Impl siteDao;
    public volatile LiveDao_Impl liveDao;
    public volatile HistoryDao_Impl historyDao;
    public volatile TrackDao_Impl trackDao;
    public volatile ConfigDao_Impl configDao;

    /**
     * The seven table names passed here must stay in step with the tables created in
     * createAllTables. Both maps start empty with capacity 0.
     */
    @Override
    public final androidx.room.c_2 createInvalidationTracker() {
        HashMap<String, String> tableMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewMap = new HashMap<>(0);
        return new androidx.room.c_2(this, tableMap, viewMap, "Keep", "Site", "Live", "Track", "Config", "Device", "History");
    }

    @Override
    public final m4.c_2 createOpenHelper(final i4.c_2 configuration) {
        // Creates the tables on first open and validates an existing schema against the expected one.
        h_2 openHelper = new h_2(configuration, new h_2.a_2() {
            @Override
            public final void createAllTables(m4.b_2 db) {
                // Keep has one row per text key. createTime, type and cid are NOT NULL integers,
                // and the vod columns may be null.
                db.i("CREATE TABLE IF NOT EXISTS `Keep` (`key` TEXT NOT NULL, `siteName` TEXT, `vodName` TEXT, `vodPic` TEXT, `createTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                db.i("CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `searchable` INTEGER, `changeable` INTEGER, PRIMARY KEY(`key`))");
                // Live is keyed by name rather than by a numeric id.
                db.i("CREATE TABLE IF NOT EXISTS `Live` (`name` TEXT NOT NULL, `boot` INTEGER NOT NULL, `pass` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                // Track uses an autoincrement id, while the unique index below allows at most one
                // row per (key, player, type) combination.
                db.i("CREATE TABLE IF NOT EXISTS `Track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `group` INTEGER NOT NULL, `track` INTEGER NOT NULL, `player` INTEGER NOT NULL, `key` TEXT, `name` TEXT, `selected` INTEGER NOT NULL, `adaptive` INTEGER NOT NULL)");
                db.i("CREATE UNIQUE INDEX IF NOT EXISTS `index_Track_key_player_type` ON `Track` (`key`, `player`, `type`)");
                // The unique index that follows allows only one Config row per (url, type) pair.
                db.i("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `url` TEXT, `json` TEXT, `name` TEXT, `home` TEXT, `parse` TEXT)");
                db.i("CREATE UNIQUE INDEX IF NOT EXISTS `index_Config_url_type` ON `Config` (`url`, `type`)");
                // Device id is the only primary key here declared without NOT NULL. In SQLite,
                // rows whose uuid or name is NULL never collide on the unique index.
                db.i("CREATE TABLE IF NOT EXISTS `Device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT, `name` TEXT, `ip` TEXT, `type` INTEGER NOT NULL)");
                db.i("CREATE UNIQUE INDEX IF NOT EXISTS `index_Device_uuid_name` ON `Device` (`uuid`, `name`)");
                // History is keyed by text key. speed is the schema's only REAL column, and every
                // numeric column is NOT NULL.
                db.i("CREATE TABLE IF NOT EXISTS `History` (`key` TEXT NOT NULL, `vodPic` TEXT, `vodName` TEXT, `vodFlag` TEXT, `vodRemarks` TEXT, `episodeUrl` TEXT, `revSort` INTEGER NOT NULL, `revPlay` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `opening` INTEGER NOT NULL, `ending` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, `player` INTEGER NOT NULL, `scale` INTEGER NOT NULL, `cid` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, so running this again
                // overwrites that row rather than adding another.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe3a6989063bdf1f7fad4037f38f3b97')");
            }

            @Override
            public final h_2.b_2 onValidateSchema(m4.b_2 db) {
                // Each map's initial capacity equals that table's column count, 7 here.
                HashMap<String, k4.c_2.a_2> columns = new HashMap<>(7);
                // In every entry the boolean is true exactly where the DDL says NOT NULL, and the
                // fourth argument is 1 only on the primary-key column. For example, key is
                // ("TEXT", true, 1) while siteName is ("TEXT", false, 0).
                columns.put("key", new k4.c_2.a_2("key", "TEXT", true, 1, null, 1));
                columns.put("siteName", new k4.c_2.a_2("siteName", "TEXT", false, 0, null, 1));
                columns.put("vodName", new k4.c_2.a_2("vodName", "TEXT", false, 0, null, 1));
                columns.put("vodPic", new k4.c_2.a_2("vodPic", "TEXT", false, 0, null, 1));
                columns.put("createTime", new k4.c_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                columns.put("type", new k4.c_2.a_2("type", "INTEGER", true, 0, null, 1));
                columns.put("cid", new k4.c_2.a_2("cid", "INTEGER", true, 0, null, 1));
                // Keep expects no foreign keys and no indexes, so both sets are empty.
                k4.c_2 expected = new k4.c_2("Keep", columns, new HashSet<>(0), new HashSet<>(0));
                // Reads the actual layout of Keep from the open database for comparison.
                k4.c_2 found = k4.c_2.a(db, "Keep");
                if (!expected.equals(found)) {
                    return new h_2.b_2(false, "Keep(com.jalsanor.android.tv.bean.Keep).\n Expected:\n" + expected + "\n Found:\n" + found);
                } else {
                    // The map is replaced for each table rather than cleared, so every expected
                    // description keeps its own columns.
                    columns = new HashMap<>(3);
                    columns.put("key", new k4.c_2.a_2("key", "TEXT", true, 1, null, 1));
                    columns.put("searchable", new k4.c_2.a_2("searchable", "INTEGER", false, 0, null, 1));
                    columns.put("changeable", new k4.c_2.a_2("changeable", "INTEGER", false, 0, null, 1));
                    // Site has a text key plus two nullable integer columns, matching its CREATE
                    // statement.
                    expected = new k4.c_2("Site", columns, new HashSet<>(0), new HashSet<>(0));
                    found = k4.c_2.a(db, "Site");
                    if (!expected.equals(found)) {
                        return new h_2.b_2(false, "Site(com.jalsanor.android.tv.bean.Site).\n Expected:\n" + expected + "\n Found:\n" + found);
                    } else {
                        columns = new HashMap<>(3);
                        columns.put("name", new k4.c_2.a_2("name", "TEXT", true, 1, null, 1));
                        columns.put("boot", new k4.c_2.a_2("boot", "INTEGER", true, 0, null, 1));
                        columns.put("pass", new k4.c_2.a_2("pass", "INTEGER", true, 0, null, 1));
                        // All three Live columns are NOT NULL, and name is the primary key.
                        expected = new k4.c_2("Live", columns, new HashSet<>(0), new HashSet<>(0));
                        found = k4.c_2.a(db, "Live");
                        if (!expected.equals(found)) {
                            return new h_2.b_2(false, "Live(com.jalsanor.android.tv.bean.Live).\n Expected:\n" + expected + "\n Found:\n" + found);
                        } else {
                            columns = new HashMap<>(9);
                            // Marked true because the DDL declares id NOT NULL, even though it is
                            // autoincrement.
                            columns.put("id", new k4.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                            columns.put("type", new k4.c_2.a_2("type", "INTEGER", true, 0, null, 1));
                            columns.put("group", new k4.c_2.a_2("group", "INTEGER", true, 0, null, 1));
                            columns.put("track", new k4.c_2.a_2("track", "INTEGER", true, 0, null, 1));
                            columns.put("player", new k4.c_2.a_2("player", "INTEGER", true, 0, null, 1));
                            columns.put("key", new k4.c_2.a_2("key", "TEXT", false, 0, null, 1));
                            columns.put("name", new k4.c_2.a_2("name", "TEXT", false, 0, null, 1));
                            columns.put("selected", new k4.c_2.a_2("selected", "INTEGER", true, 0, null, 1));
                            columns.put("adaptive", new k4.c_2.a_2("adaptive", "INTEGER", true, 0, null, 1));
                            // Track is the first table here with a non-empty index set. It
                            // declares no foreign keys.
                            HashSet<k4.c_2.b_2> foreignKeys = new HashSet<>(0);
                            HashSet<k4.c_2.d_2> indices = new HashSet<>(1);
                            // Mirrors the CREATE UNIQUE INDEX statement for Track: same name,
                            // unique flag, column order key, player, type, and ascending order for
                            // each. A change to one side must be repeated on the other.
                            indices.add(new k4.c_2.d_2("index_Track_key_player_type", true, Arrays.asList("key", "player", "type"), Arrays.asList("ASC", "ASC", "ASC")));
                            expected = new k4.c_2("Track", columns, foreignKeys, indices);
                            found = k4.c_2.a(db, "Track");
                            if (!expected.equals(found)) {
                                return new h_2.b_2(false, "Track(com.jalsanor.android.tv.bean.Track).\n Expected:\n" + expected + "\n Found:\n" + found);
                            } else {
                                columns = new HashMap<>(8);
                                columns.put("id", new k4.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                                columns.put("type", new k4.c_2.a_2("type", "INTEGER", true, 0, null, 1));
                                columns.put("time", new k4.c_2.a_2("time", "INTEGER", true, 0, null, 1));
                                columns.put("url", new k4.c_2.a_2("url", "TEXT", false, 0, null, 1));
                                columns.put("json", new k4.c_2.a_2("json", "TEXT", false, 0, null, 1));
                                columns.put("name", new k4.c_2.a_2("name", "TEXT", false, 0, null, 1));
                                columns.put("home", new k4.c_2.a_2("home", "TEXT", false, 0, null, 1));
                                columns.put("parse", new k4.c_2.a_2("parse", "TEXT", false, 0, null, 1));
                                foreignKeys = new HashSet<>(0);
                                indices = new HashSet<>(1);
                                // Mirrors index_Config_url_type with columns url then type, both
                                // ascending.
                                indices.add(new k4.c_2.d_2("index_Config_url_type", true, Arrays.asList("url", "type"), Arrays.asList("ASC", "ASC")));
                                // Config expects its eight columns, no foreign keys and the one
                                // unique index.
                                expected = new k4.c_2("Config", columns, foreignKeys, indices);
                                found = k4.c_2.a(db, "Config");
                                if (!expected.equals(found)) {
                                    return new h_2.b_2(false, "Config(com.jalsanor.android.tv.bean.Config).\n Expected:\n" + expected + "\n Found:\n" + found);
                                } else {
                                    columns = new HashMap<>(5);
                                    // false matches the Device DDL, where id lacks NOT NULL,
                                    // unlike the id of Track and Config.
                                    columns.put("id", new k4.c_2.a_2("id", "INTEGER", false, 1, null, 1));
                                    columns.put("uuid", new k4.c_2.a_2("uuid", "TEXT", false, 0, null, 1));
                                    columns.put("name", new k4.c_2.a_2("name", "TEXT", false, 0, null, 1));
                                    columns.put("ip", new k4.c_2.a_2("ip", "TEXT", false, 0, null, 1));
                                    columns.put("type", new k4.c_2.a_2("type", "INTEGER", true, 0, null, 1));
                                    foreignKeys = new HashSet<>(0);
                                    indices = new HashSet<>(1);
                                    // Mirrors index_Device_uuid_name, the last of the three unique
                                    // indexes created above.
                                    indices.add(new k4.c_2.d_2("index_Device_uuid_name", true, Arrays.asList("uuid", "name"), Arrays.asList("ASC", "ASC")));
                                    expected = new k4.c_2("Device", columns, foreignKeys, indices);
                                    found = k4.c_2.a(db, "Device");
                                    if (!expected.equals(found)) {
                                        return new h_2.b_2(false, "Device(com.jalsanor.android.tv.bean.Device).\n Expected:\n" + expected + "\n Found:\n" + found);
                                    } else {
                                        // History has 17 columns, so the map is sized 17 to match.
                                        columns = new HashMap<>(17);
                                        columns.put("key", new k4.c_2.a_2("key", "TEXT", true, 1, null, 1));
                                        columns.put("vodPic", new k4.c_2.a_2("vodPic", "TEXT", false, 0, null, 1));
                                        columns.put("vodName", new k4.c_2.a_2("vodName", "TEXT", false, 0, null, 1));
                                        columns.put("vodFlag", new k4.c_2.a_2("vodFlag", "TEXT", false, 0, null, 1));
                                        columns.put("vodRemarks", new k4.c_2.a_2("vodRemarks", "TEXT", false, 0, null, 1));
                                        columns.put("episodeUrl", new k4.c_2.a_2("episodeUrl", "TEXT", false, 0, null, 1));
                                        columns.put("revSort", new k4.c_2.a_2("revSort", "INTEGER", true, 0, null, 1));
                                        columns.put("revPlay", new k4.c_2.a_2("revPlay", "INTEGER", true, 0, null, 1));
                                        columns.put("createTime", new k4.c_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                                        columns.put("opening", new k4.c_2.a_2("opening", "INTEGER", true, 0, null, 1));
                                        columns.put("ending", new k4.c_2.a_2("ending", "INTEGER", true, 0, null, 1));
                                        columns.put("position", new k4.c_2.a_2("position", "INTEGER", true, 0, null, 1));
                                        columns.put("duration", new k4.c_2.a_2("duration", "INTEGER", true, 0, null, 1));
                                        // The only REAL entry, matching the speed column's
                                        // declared type.
                                        columns.put("speed", new k4.c_2.a_2("speed", "REAL", true, 0, null, 1));
                                        columns.put("player", new k4.c_2.a_2("player", "INTEGER", true, 0, null, 1));
                                        columns.put("scale", new k4.c_2.a_2("scale", "INTEGER", true, 0, null, 1));
                                        columns.put("cid", new k4.c_2.a_2("cid", "INTEGER", true, 0, null, 1));
                                        expected = new k4.c_2("History", columns, new HashSet<>(0), new HashSet<>(0));
                                        found = k4.c_2.a(db, "History");
                                        // History is the final check, so a match here yields the
                                        // only success result.
                                        return !expected.equals(found) ? new h_2.b_2(false, "History(com.jalsanor.android.tv.bean.History).\n Expected:\n" + expected + "\n Found:\n" + found) : new h_2.b_2(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // The context is checked for null before use, and a null context throws
        // NullPointerException here.
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String name = configuration.name;
        // Combines the context and database name from the caller's configuration with the helper
        // that holds the callbacks above.
        m4.c_2.b_2 config = new m4.c_2.b_2(context, name, openHelper);
        // The factory supplied in the configuration builds the object that is returned, so the
        // caller decides which implementation backs the database.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final List<j4.a_2> getAutoMigrations(Map<Class<Object>, Object> map) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(KeepDao.class, Collections.emptyList());
        map.put(SiteDao.class, Collections.emptyList());
        map.put(LiveDao.class, Collections.emptyList());
        map.put(HistoryDao.class, Collections.emptyList());
        map.put(TrackDao.class, Collections.emptyList());
        map.put(DeviceDao.class, Collections.emptyList());
        map.put(ConfigDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final TrackDao getTrackDao() {
        if (this.trackDao != null) {
            return this.trackDao;
        }
        synchronized (this) {
            if (this.trackDao == null) {
                this.trackDao = new TrackDao_Impl(this);
            }
            return this.trackDao;
        }
    }

    @Override
    public final ConfigDao getConfigDao() {
        if (this.configDao != null) {
            return this.configDao;
        }
        synchronized (this) {
            if (this.configDao == null) {
                this.configDao = new ConfigDao_Impl(this);
            }
            return this.configDao;
        }
    }

    @Override
    public final KeepDao getKeepDao() {
        if (this.keepDao != null) {
            return this.keepDao;
        }
        synchronized (this) {
            if (this.keepDao == null) {
                this.keepDao = new KeepDao_Impl(this);
            }
            return this.keepDao;
        }
    }

    @Override
    public final LiveDao getLiveDao() {
        if (this.liveDao != null) {
            return this.liveDao;
        }
        synchronized (this) {
            if (this.liveDao == null) {
                this.liveDao = new LiveDao_Impl(this);
            }
            return this.liveDao;
        }
    }

    @Override
    public final SiteDao getSiteDao() {
        if (this.siteDao != null) {
            return this.siteDao;
        }
        synchronized (this) {
            if (this.siteDao == null) {
                this.siteDao = new SiteDao_Impl(this);
            }
            return this.siteDao;
        }
    }

    @Override
    public final HistoryDao getHistoryDao() {
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDao_Impl(this);
            }
            return this.historyDao;
        }
    }
}
