package androidx.activity;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.work.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import cache.*;
import com.bumptech.glide.p;
import com.facebook.ads.MediaView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import common.*;
import connection.*;
import drag.DragHelper;
import extract.Extractor;
import future.ResultFuture;
import http2.MultiplexedConnection;
import java.io.*;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import processing.*;
import sheet.SettleTask;
import source.*;
import spec.WorkSpecEntry;
import workimpl.WorkRuntime;

@RunWith(RobolectricTestRunner.class)
public class E2JobsBTest {
    static ResultFuture pending;
    static boolean boom;
    final Context ctx = RuntimeEnvironment.getApplication();

    public static class D extends ListenableWorker {
        public D(Context c, WorkerParameters w) { super(c, w); }
        public ResultFuture startWork() { if (boom) throw new RuntimeException(); return pending; }
    }

    static void run(Object t, int n) { new e_2(t, n).run(); }

    static Thread start(Object t, int n) {
        Thread th = new Thread(new e_2(t, n));
        th.setDaemon(true);
        th.start();
        return th;
    }

    static void await(BooleanSupplier ok) {
        for (long end = System.nanoTime() + 5_000_000_000L; !ok.getAsBoolean(); Thread.yield()) assertTrue(System.nanoTime() < end);
    }

    ConstraintTrackingWorker work(String cls, Boolean charging, boolean unmet) {
        var d = new Data();
        d.values.put(ConstraintTrackingWorker.class.getName() + ".ARGUMENT_CLASS_NAME", cls);
        var w = new ConstraintTrackingWorker(ctx, new WorkerParameters(d, Runnable::run));
        String id = w.getId().toString();
        if (charging != null) WorkRuntime.getInstance(ctx).workDatabase.i().specs.put(id, new WorkSpecEntry(id, charging, false));
        w.u = unmet;
        run(w, 10);
        return w;
    }

    String r(String cls, Boolean charging, boolean unmet) { return work(cls, charging, unmet).v.getNow("").getClass().getSimpleName() + " "; }

    @Test public void worker() {
        String d = D.class.getName();
        boom = false;
        pending = new ResultFuture();
        assertEquals("m_2 m_2 m_2 n_2 ", r("", false, false) + r("no.Such", false, false) + r(d, null, false) + r(d, true, false));
        var w = work(d, false, false);
        var u = work(d, false, false);
        assertFalse(w.v.isDone());
        u.u = true;
        pending.h("ok");
        assertEquals("ok", w.v.getNow(null));
        assertTrue(u.v.getNow(null) instanceof n_2);
        boom = true;
        assertEquals("m_2 n_2 ", r(d, false, false) + r(d, false, true));
    }

    @Test public void glideMediaPeriod() {
        var m = new p(new p.Lifecycle());
        run(m, 11);
        assertTrue(m.u.listeners.contains(m));
        var v = new MediaView(ctx);
        v.addView(new View(ctx));
        run(v, 13);
        var api = v.mMediaViewApi;
        assertTrue(v.getChildCount() == 0 && api == v.mAdComponentViewApi && api.mediaView == v && api.params == v.mConstructorParams);
        int[] n = new int[2];
        var a = new SampleBuffer();
        a.upstreamFormat = a.sessionFormat = "f";
        a.session = e -> n[0]++;
        var h = new ExtractorHolder();
        h.extractor = (Extractor) () -> n[1]++;
        h.input = "in";
        run(new ProgressivePeriod(new SampleBuffer[] {a, new SampleBuffer()}, h), 14);
        assertArrayEquals(new int[] {1, 1}, n);
        assertArrayEquals(new Object[5], new Object[] {a.upstreamFormat, a.session, a.sessionFormat, h.extractor, h.input});
    }

    @Test public void cleanerLoop() {
        var c = new ReferenceCleaner();
        var r = new ResourceReference("a", new Object(), c.queue);
        c.active.put("a", r);
        var th = start(c, 12);
        r.enqueue();
        await(() -> { synchronized (c) { return c.active.isEmpty(); } });
        th.interrupt();
        await(() -> !th.isAlive());
    }

    @Test public void sheetInputProcess() {
        var b = new BottomSheetBehavior();
        var d = b.M = new DragHelper(ctx);
        d.dragState = b.L = 2;
        d.scroller.startScroll(0, 0, 0, 100, 1000);
        var s = new SettleTask(b, new View(ctx));
        s.targetState = 3;
        run(s, 15);
        assertTrue(s.posted && b.L == 2);
        d.scroller.abortAnimation();
        run(s, 15);
        assertEquals(3, b.L);
        b.L = 1;
        run(s, 15);
        assertEquals(1, b.L);
        run(new View(ctx), 16);
        assertTrue(shadowOf(ctx.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        int[] n = {0};
        var q = new Processor();
        for (Object t : new Object[] {new ProcessorHolder(q), new ValueHolder(q), q}) {
            q.queue.add(() -> n[0]++);
            run(t, 17 + n[0]);
        }
        assertEquals(3, n[0]);
    }

    static PooledConnection conn(ConnectionPool pool, long idleAt) {
        var c = new PooledConnection(new Socket());
        c.idleAtNanos = idleAt;
        pool.connections.add(c);
        pool.cleanupQueued = true;
        return c;
    }

    @Test public void poolCleanup() throws Exception {
        var pool = new ConnectionPool(1, 300, SECONDS);
        long now = System.nanoTime();
        var a = conn(pool, now - 120_000_000_000L);
        var b = conn(pool, now - 10_000_000_000L);
        var c = conn(pool, now);
        c.calls.add(new WeakReference<>(this));
        Thread t = start(pool, 22);
        await(() -> t.getState() == Thread.State.TIMED_WAITING);
        assertTrue(a.socket.isClosed() && !b.socket.isClosed());
        t.interrupt();
        await(b.socket::isClosed);
        assertTrue(b.noNewCalls && !c.socket.isClosed());
        c.calls.get(0).clear();
        t.interrupt();
        t.join(5000);
        assertTrue(c.socket.isClosed() && !pool.cleanupQueued && pool.connections.isEmpty());
        // waits 180 ms
        pool = new ConnectionPool(5, 3000, MILLISECONDS);
        long idleAt = System.nanoTime() - 2_820_000_000L;
        a = conn(pool, idleAt);
        Thread w = start(pool, 22);
        w.join(2500);
        assertTrue(!w.isAlive() && a.socket.isClosed() && System.nanoTime() - idleAt >= 3_000_000_000L);
    }

    @Test public void ping() {
        String name = Thread.currentThread().getName();
        String[] seen = {null};
        var out = new ByteArrayOutputStream() {
            public void flush() { seen[0] = Thread.currentThread().getName(); }
        };
        run(new MultiplexedConnection("h", out), 20);
        assertArrayEquals(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, out.toByteArray());
        assertEquals("OkHttp h ping", seen[0]);
        assertEquals(name, Thread.currentThread().getName());
        assertThrows(UncheckedIOException.class, () -> run(new MultiplexedConnection("h", new OutputStream() {
            public void write(int x) throws IOException { throw new IOException(); }
        }), 21));
        assertEquals(name, Thread.currentThread().getName());
    }
}
