package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class KeepDao_Impl implements KeepDao {
    public final AppDatabase a;

    public KeepDao_Impl(AppDatabase database) {
        this.a = database;
    }
}
