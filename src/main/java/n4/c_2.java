/*
 * Adapts SQLiteDatabase to m4.b_2: i runs SQL with no result through execSQL; query binds string
 * arguments to the ? placeholders through rawQuery and returns an open cursor, which the caller
 * closes.
 */
package n4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// The framework's SQLite database as the callbacks see it.
public final class c_2 implements m4.b_2 {
    public final SQLiteDatabase database;

    public c_2(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void i(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public final Cursor query(String sql, String... args) {
        return this.database.rawQuery(sql, args);
    }
}
