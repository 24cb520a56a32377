/*
 * Supplies the shared delete statement for favwall rows whose imagepath matches the bound pattern
 * with LIKE, so wildcards in the argument widen the match.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FavWallDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "Delete From favwall WHERE imagepath like ?";
    }

    public FavWallDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
