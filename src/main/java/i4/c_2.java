/*
 * Built in AppDatabase.get with the name "tv" and m4.c_2::new, then passed to createOpenHelper;
 * all three fields are final and none is checked for null.
 */
package i4;

import android.content.Context;

// The database's configuration: its context, its file name and the factory of its open helper.
public final class c_2 {
    public final Context context;
    public final String name;
    public final m4.c_2.a_2 sqliteOpenHelperFactory;

    public c_2(Context context, String name, m4.c_2.a_2 factory) {
        this.context = context;
        this.name = name;
        this.sqliteOpenHelperFactory = factory;
    }
}
