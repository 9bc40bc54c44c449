// Stand-in for Room's InvalidationTracker.ObserverWrapper: one observer of the tracker.
package androidx.room;

public class k_2 {
}
