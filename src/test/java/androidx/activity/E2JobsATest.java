package androidx.activity;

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
import android.view.Window;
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
import common.ToolbarMenuBar;
import drag.DragHelper;
import drawable.StateDrawable;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.TimeUnit;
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
import scroll.AutoScroller;
import sqlite.Database;

@RunWith(RobolectricTestRunner.class)
public class E2JobsATest {
    @Implements(Activity.class)
    public static class Lost extends ShadowActivity {
        static String fail;
        @Implementation protected void onBackPressed() {
            if (fail != null) throw new IllegalStateException(fail);
            super.onBackPressed();
        }
    }

    static void run(Object t, int n) { new e_2(t, n).run(); }
    static Context ctx() { return RuntimeEnvironment.getApplication(); }
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS); }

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

    static ToolbarMenuBar bar(Menu menu, boolean create, boolean prepare, boolean fail) {
        return new ToolbarMenuBar((Window.Callback) Proxy.newProxyInstance(E2JobsATest.class.getClassLoader(),
                new Class[] {Window.Callback.class}, (p, m, a) -> {
                    if (m.getName().equals("onPreparePanel")) return prepare;
                    ((Menu) a[1]).add("new");
                    if (fail) throw new IllegalStateException();
                    return create;
                }), menu);
    }

    @Test public void menuRefill() {
        MenuImpl m = new MenuImpl(ctx());
        m.add("old");
        m.getVisibleItems();
        assertThrows(IllegalStateException.class, () -> run(bar(m, true, true, true), 1));
        assertEquals("new", m.getVisibleItems().get(0).getTitle());
        run(bar(m, true, true, false), 1);
        assertEquals(1, m.size());
        run(bar(m, false, true, false), 1);
        assertEquals(0, m.size());
        run(bar(m, true, false, false), 1);
        assertEquals(0, m.size());
    }

    @Test public void drawablesAndOverflow() {
        StateDrawable d = new StateDrawable();
        run(d, 2);
        assertTrue(d.active);
        assertTrue(shadowOf(d).wasInvalidated());
        y1_2 y = new y1_2(ctx());
        StateListDrawable bg = new StateListDrawable();
        y.setBackground(bg);
        bg.setState(new int[] {1});
        y.D = new Object();
        run(y, 3);
        assertNull(y.D);
        assertArrayEquals(y.getDrawableState(), bg.getState());
        Toolbar tb = new Toolbar();
        run(tb, 4);
        tb.n = new ActionMenuView();
        run(tb, 4);
        tb.n.L = new m_2();
        run(tb, 4);
        assertTrue(tb.n.L.overflowShown);
    }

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
        Exception e = assertThrows(RuntimeException.class, () -> run(s, 5));
        assertEquals("Cannot compute scroll delta before calling start()", e.getMessage());
        long now = SystemClock.uptimeMillis();
        an.startTime = now - 250;
        an.deltaTime = now - 16;
        run(s, 5);
        assertArrayEquals(new int[] {1, 120}, rec);
        an.stopTime = now - 501;
        idle(50);
        assertFalse(s.animating);
    }

    @Test public void dragLiveDataPager() {
        DragHelper h = new DragHelper(ctx());
        h.dragState = 2;
        run(h, 6);
        assertEquals(0, h.dragState);
        LiveData ld = new LiveData();
        ld.f = "v";
        run(ld, 7);
        assertEquals("v", ld.value);
        assertSame(LiveData.k, ld.f);
        ViewPager vp = new ViewPager(ctx());
        vp.adapter = new ArrayAdapter<>(ctx(), android.R.layout.simple_list_item_1, new String[] {"a", "b"});
        vp.currentItem = 1;
        vp.scrollState = 1;
        run(vp, 9);
        assertEquals(0, vp.scrollState);
        assertEquals("b", ((TextView) vp.getChildAt(0)).getText().toString());
    }

    SQLiteDatabase db;

    InvalidationTracker tracker() {
        db = SQLiteDatabase.create(null);
        InvalidationTracker t = new InvalidationTracker(new Database(db));
        for (int id = 1; id <= 3; id++)
            db.execSQL("INSERT INTO room_table_modification_log VALUES(?, ?)", new Object[] {id, id % 2});
        return t;
    }

    long marked() {
        return DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM room_table_modification_log WHERE invalidated = ?", new String[] {"1"});
    }

    @Test public void invalidatedIds() {
        assertEquals(Set.of(1, 3), new e_2(tracker(), 8).a());
        assertEquals(0, marked());
    }

    @Test public void invalidationRun() {
        InvalidationTracker t = tracker();
        run(t, 8);
        assertEquals(2, marked());
        t.e.set(true);
        db.beginTransaction();
        run(t, 8);
        db.setTransactionSuccessful();
        db.endTransaction();
        assertEquals(2, marked());
        t.e.set(true);
        run(t, 8);
        assertEquals(0, marked());
        assertFalse(t.e.get());
        db.execSQL("DROP TABLE room_table_modification_log");
        t.e.set(true);
        run(t, 8);
        assertFalse(ShadowLog.getLogsForTag("ROOM").isEmpty());
        db.close();
        t.e.set(true);
        run(t, 8);
        assertTrue(t.e.get());
    }
}
