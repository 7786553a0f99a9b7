package m4;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import i4.h_2;

// The open helper over the framework's SQLite; it hands each create and open to its callback.
public class c_2 extends SQLiteOpenHelper {
    public final h_2 a;

    public c_2(b_2 configuration) {
        super(configuration.a, configuration.b, null, 1);
        this.a = configuration.c;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.a.onCreate(new n4.c_2(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.a.onOpen(new n4.c_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public interface a_2 {
        c_2 a(b_2 configuration);
    }

    public static final class b_2 {
        public final Context a;
        public final String b;
        public final h_2 c;

        public b_2(Context context, String name, h_2 callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }
}
