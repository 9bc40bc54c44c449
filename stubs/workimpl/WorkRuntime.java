// Stand-in for WorkManagerImpl: the one work runtime of the app and its work database.
package workimpl;

import android.content.Context;

import spec.WorkSpecEntry;

import java.util.HashMap;
import java.util.Map;

public final class WorkRuntime {

    private static WorkRuntime instance;

    public final WorkDatabase workDatabase = new WorkDatabase();

    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            // Creates the instance if needed. WorkManager throws when it is not yet initialized.
            instance = new WorkRuntime();
        }
        return instance;
    }

    public static final class WorkDatabase {

        private final WorkSpecDao workSpecDao = new WorkSpecDao();

        // workSpecDao()
        public WorkSpecDao i() {
            return workSpecDao;
        }
    }

    public static final class WorkSpecDao {

        public final Map<String, WorkSpecEntry> specs = new HashMap<>();

        // getWorkSpec(id): null when no such work.
        public synchronized WorkSpecEntry k(String id) {
            return specs.get(id);
        }
    }
}
