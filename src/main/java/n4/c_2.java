package n4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// The framework's SQLite database as the callbacks see it.
public final class c_2 implements m4.b_2 {
    public final SQLiteDatabase a;

    public c_2(SQLiteDatabase db) {
        this.a = db;
    }

    public final void i(String sql) {
        this.a.execSQL(sql);
    }

    @Override
    public final Cursor query(String sql, String... args) {
        return this.a.rawQuery(sql, args);
    }
}
