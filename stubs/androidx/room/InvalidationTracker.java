// Stand-in for Room's InvalidationTracker: the table modification log over a SQLite database.
package androidx.room;

import android.database.sqlite.SQLiteStatement;

import collection.IterableMap;

import sqlite.Database;
import sqlite.Statement;

import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTracker {

    public final Database d;
    public final Statement g;
    public final AtomicBoolean e = new AtomicBoolean(false);
    public final IterableMap i = new IterableMap();

    public InvalidationTracker(Database database) {
        d = database;
        // Room creates this table when the database opens; this stub does so in the constructor.
        d.db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        SQLiteStatement reset = d.db.compileStatement(
                "UPDATE room_table_modification_log SET invalidated = ? WHERE invalidated = ?");
        reset.bindLong(1, 0);
        reset.bindLong(2, 1);
        g = new Statement(reset);
    }

    // Ready while the database is open.
    public boolean a() {
        return d.db.isOpen();
    }
}
