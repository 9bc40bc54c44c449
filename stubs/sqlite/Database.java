// Stand-in for Room's database, its open helper and its SupportSQLiteDatabase, all over one SQLite database.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.a0_2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Database {

    public final SQLiteDatabase db;
    private final Lock closeLock = new ReentrantLock();

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(a0_2 query) {
        return db.rawQuery(query.sql, null);
    }

    /**
     * A plain lock, so two holders exclude each other, while Room hands out the read side of a
     * read-write lock.
     */
    public Lock getCloseLock() {
        return closeLock;
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public Database getOpenHelper() {
        return this;
    }

    public Database getWritableDatabase() {
        return this;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
