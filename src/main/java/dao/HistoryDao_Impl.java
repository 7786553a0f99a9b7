package dao;

import com.jalsanor.android.tv.db.AppDatabase;

public final class HistoryDao_Impl implements HistoryDao {
    public final AppDatabase a;

    public HistoryDao_Impl(AppDatabase database) {
        this.a = database;
    }
}
