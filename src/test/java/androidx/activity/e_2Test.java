/*
 * Robolectric tests for e_2, a Runnable built from a target object and a case number; run works on
 * the target according to that number. Each test builds a target, sets the fields the case reads,
 * runs it with run (same thread) or start (daemon thread), and checks the target afterwards. The
 * cases cover back presses, menu refills, drawable and toolbar updates, auto scrolling, drag,
 * LiveData and pager settling, Room invalidation, constraint-tracking workers, Glide and media
 * teardown, reference cleaning, bottom-sheet settling, soft input, processors, connection-pool
 * cleanup and HTTP/2 pings.
 */
package androidx.activity;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.y1_2;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.viewpager.widget.ViewPager;
import androidx.work.*;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import cache.*;
import com.bumptech.glide.p;
import com.facebook.ads.MediaView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import common.*;
import connection.*;
import drag.DragHelper;
import drawable.StateDrawable;
import extract.Extractor;
import future.ResultFuture;
import http2.MultiplexedConnection;
import java.io.*;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import menu.MenuImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import processing.*;
import scroll.AutoScroller;
import sheet.SettleTask;
import source.*;
import spec.WorkSpecEntry;
import sqlite.Database;
import workimpl.WorkRuntime;

@RunWith(RobolectricTestRunner.class)
public class e_2Test {
    /**
     * Shadow whose onBackPressed throws IllegalStateException carrying fail whenever fail is set,
     * so case 0's error handling can be driven from the test.
     */
    @Implements(Activity.class)
    public static class Lost extends ShadowActivity {
        static String fail;
        @Implementation protected void onBackPressed() {
            if (fail != null) throw new IllegalStateException(fail);
            super.onBackPressed();
        }
    }

    /**
     * Runs case n on target t synchronously on the calling thread, so any exception reaches the
     * test.
     */
    static void run(Object t, int n) { new e_2(t, n).run(); }
    static Context ctx() { return RuntimeEnvironment.getApplication(); }
    /**
     * Advances the main looper's clock by ms, running every task that falls due.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS); }

    /**
     * With no failure case 0 finishes the activity; with the onSaveInstanceState message the
     * exception is expected to be swallowed, while any other message must propagate.
     */
    @Test @Config(shadows = Lost.class) public void backPress() {
        ComponentActivity a = Robolectric.setupActivity(ComponentActivity.class);
        Lost.fail = null;
        run(a, 0);
        assertTrue(a.isFinishing());
        Lost.fail = "Can not perform this action after onSaveInstanceState";
        run(a, 0);
        Lost.fail = "other";
        assertThrows(IllegalStateException.class, () -> run(a, 0));
    }

    /**
     * The window callback is a proxy: onPreparePanel answers prepare, and every other call adds an
     * item titled new to the menu in its second argument, then throws if fail is set or else
     * returns create.
     */
    static ToolbarMenuBar bar(Menu menu, boolean create, boolean prepare, boolean fail) {
        return new ToolbarMenuBar((Window.Callback) Proxy.newProxyInstance(e_2Test.class.getClassLoader(),
                new Class[] {Window.Callback.class}, (p, m, a) -> {
                    if (m.getName().equals("onPreparePanel")) return prepare;
                    ((Menu) a[1]).add("new");
                    if (fail) throw new IllegalStateException();
                    return create;
                }), menu);
    }

    /**
     * m starts with item old and its visible items are read once before the runs.
     */
    @Test public void menuRefill() {
        MenuImpl m = new MenuImpl(ctx());
        m.add("old");
        m.getVisibleItems();
        // Even when the callback throws, the first visible item is new, so old is gone before the
        // callback fills the menu.
        assertThrows(IllegalStateException.class, () -> run(bar(m, true, true, true), 1));
        assertEquals("new", m.getVisibleItems().get(0).getTitle());
        // create true keeps the one new item; create false leaves the menu empty, and prepare
        // false leaves it empty as well.
        run(bar(m, true, true, false), 1);
        assertEquals(1, m.size());
        run(bar(m, false, true, false), 1);
        assertEquals(0, m.size());
        run(bar(m, true, false, false), 1);
        assertEquals(0, m.size());
    }

    /**
     * Case 2 is expected to set the StateDrawable active and invalidate it.
     */
    @Test public void drawablesAndOverflow() {
        StateDrawable d = new StateDrawable();
        run(d, 2);
        assertTrue(d.active);
        assertTrue(shadowOf(d).wasInvalidated());
        y1_2 y = new y1_2(ctx());
        StateListDrawable bg = new StateListDrawable();
        y.setBackground(bg);
        bg.setState(new int[] {1});
        // Case 3 clears D and gives the background y's own drawable state.
        y.D = new Object();
        run(y, 3);
        assertNull(y.D);
        assertArrayEquals(y.getDrawableState(), bg.getState());
        // Case 4 runs three times as n and then n.L are filled in; only the last run, with both
        // present, shows the overflow.
        Toolbar tb = new Toolbar();
        run(tb, 4);
        tb.n = new ActionMenuView();
        run(tb, 4);
        tb.n.L = new m_2();
        run(tb, 4);
        assertTrue(tb.n.L.overflowShown);
    }

    /**
     * The ListView subclass counts ACTION_CANCEL events in rec[0] and sums scrollListBy amounts in
     * rec[1], and claims it can always scroll.
     */
    @Test public void autoScroll() {
        int[] rec = new int[2];
        ListView lv = new ListView(ctx()) {
            @Override public boolean onTouchEvent(MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_CANCEL) rec[0]++;
                return true;
            }
            @Override public void scrollListBy(int y) { rec[1] += y; }
            @Override public boolean canScrollList(int dir) { return true; }
        };
        Robolectric.setupActivity(Activity.class).setContentView(lv);
        idle(1000);
        AutoScroller s = new AutoScroller(lv);
        var an = s.scroller;
        s.animating = s.needsCancel = true;
        an.velocityY = 10;
        // Without startTime the scroller throws this message, so the time fields must be set
        // before case 5 can scroll.
        Exception e = assertThrows(RuntimeException.class, () -> run(s, 5));
        assertEquals("Cannot compute scroll delta before calling start()", e.getMessage());
        // With the start 250 ms back and the last delta 16 ms back, one run sends one cancel and
        // scrolls by 120.
        long now = SystemClock.uptimeMillis();
        an.startTime = now - 250;
        an.deltaTime = now - 16;
        run(s, 5);
        assertArrayEquals(new int[] {1, 120}, rec);
        // With stopTime set 501 ms back, idling 50 ms is enough for the scroller to stop
        // animating.
        an.stopTime = now - 501;
        idle(50);
        assertFalse(s.animating);
    }

    /**
     * Case 6 is expected to reset drag state 2 to 0.
     */
    @Test public void dragLiveDataPager() {
        DragHelper h = new DragHelper(ctx());
        h.dragState = 2;
        run(h, 6);
        assertEquals(0, h.dragState);
        // Case 7 moves the pending f into value and puts the LiveData.k marker back into f.
        LiveData ld = new LiveData();
        ld.f = "v";
        run(ld, 7);
        assertEquals("v", ld.value);
        assertSame(LiveData.k, ld.f);
        // Case 9 resets scrollState and lays out the current item, so the first child shows b, the
        // item at index 1.
        ViewPager vp = new ViewPager(ctx());
        vp.adapter = new ArrayAdapter<>(ctx(), android.R.layout.simple_list_item_1, new String[] {"a", "b"});
        vp.currentItem = 1;
        vp.scrollState = 1;
        run(vp, 9);
        assertEquals(0, vp.scrollState);
        assertEquals("b", ((TextView) vp.getChildAt(0)).getText().toString());
    }

    /**
     * Shared by tracker and marked; each test that uses them replaces it with a fresh in-memory
     * database.
     */
    SQLiteDatabase db;

    /**
     * Opens an in-memory database (null path), wraps it for the tracker, then inserts ids 1, 2 and
     * 3 with invalidated = id % 2, so 1 and 3 start marked; the inserts rely on the table existing
     * once the tracker is built.
     */
    InvalidationTracker tracker() {
        db = SQLiteDatabase.create(null);
        InvalidationTracker t = new InvalidationTracker(new Database(db));
        for (int id = 1; id <= 3; id++)
            db.execSQL("INSERT INTO room_table_modification_log VALUES(?, ?)", new Object[] {id, id % 2});
        return t;
    }

    /**
     * Counts rows still marked invalidated.
     */
    long marked() {
        return DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM room_table_modification_log WHERE invalidated = ?", new String[] {"1"});
    }

    /**
     * a is expected to return the marked ids {1, 3} and clear their marks, leaving 0.
     */
    @Test public void invalidatedIds() {
        assertEquals(Set.of(1, 3), new e_2(tracker(), 8).a());
        assertEquals(0, marked());
    }

    /**
     * With e unset the run changes nothing, so 2 rows stay marked.
     */
    @Test public void invalidationRun() {
        InvalidationTracker t = tracker();
        run(t, 8);
        assertEquals(2, marked());
        // Inside an open transaction the run is expected to skip, leaving both marks.
        t.e.set(true);
        db.beginTransaction();
        run(t, 8);
        db.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(2, marked());
        // Outside a transaction the run clears the marks and resets e to false.
        t.e.set(true);
        run(t, 8);
        assertEquals(0, marked());
        assertFalse(t.e.get());
        // With the table dropped, the failure is expected to be logged under ROOM instead of
        // thrown; on a closed database e stays true.
        db.execSQL("DROP TABLE room_table_modification_log");
        t.e.set(true);
        run(t, 8);
        assertFalse(ShadowLog.getLogsForTag("ROOM").isEmpty());
        db.close();
        t.e.set(true);
        run(t, 8);
        assertTrue(t.e.get());
    }

    /**
     * pending and boom are read by worker D; worker sets them before each case.
     */
    static ResultFuture pending;
    static boolean boom;
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Delegate worker: throws when boom is set, otherwise returns the shared pending future.
     */
    public static class D extends ListenableWorker {
        public D(Context c, WorkerParameters w) { super(c, w); }
        public ResultFuture startWork() { if (boom) throw new RuntimeException(); return pending; }
    }

    /**
     * Runs case n on a daemon thread, so a loop that never ends cannot keep the JVM alive after
     * the test.
     */
    static Thread start(Object t, int n) {
        Thread th = new Thread(new e_2(t, n));
        th.setDaemon(true);
        th.start();
        return th;
    }

    /**
     * Spins until ok holds, failing the test once 5 s (5_000_000_000 ns) have passed.
     */
    static void await(BooleanSupplier ok) {
        for (long end = System.nanoTime() + 5_000_000_000L; !ok.getAsBoolean(); Thread.yield()) assertTrue(System.nanoTime() < end);
    }

    /**
     * Builds a ConstraintTrackingWorker whose input names the delegate class, with Runnable::run
     * so callbacks run on the caller; a non-null charging stores a work spec for the worker's id,
     * and unmet is put in u before case 10 runs.
     */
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

    /**
     * Simple class name of the worker's result, or String when the future is still pending, since
     * getNow then returns the empty default.
     */
    String r(String cls, Boolean charging, boolean unmet) { return work(cls, charging, unmet).v.getNow("").getClass().getSimpleName() + " "; }

    @Test public void worker() {
        String d = D.class.getName();
        boom = false;
        pending = new ResultFuture();
        // No class name, an unknown class and a missing work spec each give m_2; a spec with
        // charging true gives n_2.
        assertEquals("m_2 m_2 m_2 n_2 ", r("", false, false) + r("no.Such", false, false) + r(d, null, false) + r(d, true, false));
        // Both workers wait on pending; u is marked unmet before pending completes, so completion
        // gives w the value ok and u an n_2.
        var w = work(d, false, false);
        var u = work(d, false, false);
        assertFalse(w.v.isDone());
        u.u = true;
        pending.h("ok");
        assertEquals("ok", w.v.getNow(null));
        assertTrue(u.v.getNow(null) instanceof n_2);
        // A delegate that throws gives m_2; a worker already unmet when the case runs gives n_2.
        boom = true;
        assertEquals("m_2 n_2 ", r(d, false, false) + r(d, false, true));
    }

    /**
     * Case 11 is expected to register m as a listener on its own lifecycle.
     */
    @Test public void glideMediaPeriod() {
        var m = new p(new p.Lifecycle());
        run(m, 11);
        assertTrue(m.u.listeners.contains(m));
        // Case 13 removes the media view's children and links one API object to the view, its
        // component API and its constructor params.
        var v = new MediaView(ctx);
        v.addView(new View(ctx));
        run(v, 13);
        var api = v.mMediaViewApi;
        assertTrue(v.getChildCount() == 0 && api == v.mAdComponentViewApi && api.mediaView == v && api.params == v.mConstructorParams);
        // n counts session releases and extractor releases; case 14 must release each once, null
        // all five fields and also handle the second, empty SampleBuffer.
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

    /**
     * Case 12 loops on the cleaner's queue; enqueuing r is expected to remove key a from active.
     */
    @Test public void cleanerLoop() {
        var c = new ReferenceCleaner();
        var r = new ResourceReference("a", new Object(), c.queue);
        c.active.put("a", r);
        var th = start(c, 12);
        r.enqueue();
        // active is read under c's lock because the loop thread changes it; interrupting the
        // thread ends the loop.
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

    /**
     * Adds a connection idle since idleAt and marks cleanup as queued, as the pool expects before
     * the cleanup loop runs.
     */
    static PooledConnection conn(ConnectionPool pool, long idleAt) {
        var c = new PooledConnection(new Socket());
        c.idleAtNanos = idleAt;
        pool.connections.add(c);
        pool.cleanupQueued = true;
        return c;
    }

    /**
     * The pool keeps at most 1 idle connection for 300 s: a has been idle 120 s, b 10 s, and c
     * holds a call.
     */
    @Test public void poolCleanup() throws Exception {
        var pool = new ConnectionPool(1, 300, SECONDS);
        long now = System.nanoTime();
        var a = conn(pool, now - 120_000_000_000L);
        var b = conn(pool, now - 10_000_000_000L);
        var c = conn(pool, now);
        c.calls.add(new WeakReference<>(this));
        Thread t = start(pool, 22);
        // Once the loop is in its timed wait, a, the longest idle, is closed and b stays open.
        await(() -> t.getState() == Thread.State.TIMED_WAITING);
        assertTrue(a.socket.isClosed() && !b.socket.isClosed());
        // Interrupting the wait makes the loop close b and set noNewCalls, while c, still holding
        // a call, stays open.
        t.interrupt();
        await(b.socket::isClosed);
        assertTrue(b.noNewCalls && !c.socket.isClosed());
        // Clearing c's only call reference lets the next pass close c, empty the pool, clear
        // cleanupQueued and end the loop.
        c.calls.get(0).clear();
        t.interrupt();
        t.join(5000);
        assertTrue(c.socket.isClosed() && !pool.cleanupQueued && pool.connections.isEmpty());
        // waits 180 ms
        pool = new ConnectionPool(5, 3000, MILLISECONDS);
        // Idle 2.82 s of a 3000 ms keep-alive, so 3000 - 2820 = 180 ms remain, well within the 2.5
        // s join; the last check confirms the close came only after the full 3 s.
        long idleAt = System.nanoTime() - 2_820_000_000L;
        a = conn(pool, idleAt);
        Thread w = start(pool, 22);
        w.join(2500);
        assertTrue(!w.isAlive() && a.socket.isClosed() && System.nanoTime() - idleAt >= 3_000_000_000L);
    }

    /**
     * Case 20 writes its frame to out, and flush must run while the calling thread is named OkHttp
     * h ping.
     */
    @Test public void ping() {
        String name = Thread.currentThread().getName();
        String[] seen = {null};
        var out = new ByteArrayOutputStream() {
            public void flush() { seen[0] = Thread.currentThread().getName(); }
        };
        run(new MultiplexedConnection("h", out), 20);
        // The exact bytes case 20 is expected to write.
        assertArrayEquals(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, out.toByteArray());
        assertEquals("OkHttp h ping", seen[0]);
        // The thread name must be restored after the run, and also when the failing stream makes
        // case 21 throw UncheckedIOException.
        assertEquals(name, Thread.currentThread().getName());
        assertThrows(UncheckedIOException.class, () -> run(new MultiplexedConnection("h", new OutputStream() {
            public void write(int x) throws IOException { throw new IOException(); }
        }), 21));
        assertEquals(name, Thread.currentThread().getName());
    }
}
