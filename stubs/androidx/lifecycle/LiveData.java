// Stand-in for AndroidX's LiveData: a posted value waits in f under lock a until i(value) sets it.
package androidx.lifecycle;

public class LiveData {

    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    public Object value = k;

    public void i(Object value) {
        this.value = value;
    }
}
