// Stand-in for WorkManager's Result.Failure: the work failed.
package androidx.work;

public final class m_2 {
}
