/*
 * Wraps SQLiteOpenHelper at version 1 with no cursor factory, and forwards onCreate and onOpen to
 * an i4.h_2. Each time it wraps the framework database in n4.c_2, so the callback sees it only as
 * m4.b_2. onCreate runs only for a new file; onOpen runs on every open.
 */
package m4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import i4.h_2;

// The open helper over the framework's SQLite; it hands each create and open to its callback.
public class c_2 extends SQLiteOpenHelper {
    public final h_2 callback;

    public c_2(b_2 configuration) {
        super(configuration.context, configuration.name, null, 1);
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(new n4.c_2(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(new n4.c_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Its one method matches the constructor, so m4.c_2::new can serve as this factory.
     */
    public interface a_2 {
        c_2 create(b_2 configuration);
    }

    public static final class b_2 {
        public final Context context;
        public final String name;
        public final h_2 callback;

        public b_2(Context context, String name, h_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
