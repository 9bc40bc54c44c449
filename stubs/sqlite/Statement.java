// Stand-in for Room's SupportSQLiteStatement: B() runs the compiled update.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class Statement {

    private final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public int B() {
        return statement.executeUpdateDelete();
    }
}
