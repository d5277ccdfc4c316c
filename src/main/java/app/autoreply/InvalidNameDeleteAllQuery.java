/*
 * Supplies a reusable statement that deletes all rows of InvalidNameDb. The condition 1 = 1 holds
 * for every row, and the statement takes no arguments.
 */
package app.autoreply;

import com.tormetix.data.source.local.dp.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class InvalidNameDeleteAllQuery extends SharedSQLiteStatement {
    public InvalidNameDeleteAllQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "Delete from InvalidNameDb where 1 = 1";
    }
}
