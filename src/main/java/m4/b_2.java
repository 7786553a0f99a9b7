/*
 * Declares i, which takes an SQL string, and query, which returns a Cursor.
 */
package m4;

import android.database.Cursor;

// The database that the open helper's callback gets.
public interface b_2 {
    void i(String sql);

    Cursor query(String sql, String... args);
}
