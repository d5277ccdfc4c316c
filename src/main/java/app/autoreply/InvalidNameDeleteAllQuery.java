package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import j1.w_2;

/**
 * The always-true condition "1 = 1" removes every row of InvalidNameDb.
 */
public final class InvalidNameDeleteAllQuery extends w_2 {
    public InvalidNameDeleteAllQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String b() {
        return "Delete from InvalidNameDb where 1 = 1";
    }
}
