// Stand-in for WorkManager's WorkSpec: a work's id and its constraints.
package spec;

public final class WorkSpecEntry {

    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresNetwork;

    public WorkSpecEntry(String id, boolean requiresCharging, boolean requiresNetwork) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresNetwork = requiresNetwork;
    }
}
