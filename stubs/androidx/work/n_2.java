// Stand-in for WorkManager's Result.Retry: the work asks to be run again later.
package androidx.work;

public final class n_2 {
}
