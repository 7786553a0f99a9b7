/*
 * Numbers the given table names by their place in the argument list, under lower-cased keys, so
 * lookups by name ignore case. The database and the shadow-table and view maps are kept exactly as
 * passed; e.g. ("Site", "Keep") gives {keep=1, site=0}.
 */
package androidx.room;

import com.jalsanor.android.tv.db.AppDatabase;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

// Tracks the database's tables: each table name, in lower case, to its id.
public final class c_2 {
    public final AppDatabase database;
    public final Map<String, String> shadowTables;
    public final Map<String, Set<String>> viewTables;
    public final Map<String, Integer> tableIds = new TreeMap<>();

    public c_2(AppDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.shadowTables = shadowTables;
        this.viewTables = viewTables;
        for (int i = 0; i < tableNames.length; i++) {
            // Locale.US makes lower-casing the same on every device; a repeated name keeps the
            // later index.
            this.tableIds.put(tableNames[i].toLowerCase(Locale.US), i);
        }
    }
}
