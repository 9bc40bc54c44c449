/*
 * A single Runnable wraps one target object and an integer selector, and run casts the target by
 * that selector to perform one deferred task. The tasks include rebuilding a toolbar menu,
 * stepping an auto-scroll, delivering a pending LiveData value, syncing table invalidations,
 * delegating constrained work, releasing media buffers, evicting pooled connections and sending a
 * ping. The selector and target are fixed at construction, so the caller must pair them correctly
 * or the cast in run fails. Some branches repost the same instance or loop in place until told to
 * stop, holding the running thread for that time. Case 22 uses the private cleanup loop b, and
 * case 8 uses the table-id query a.
 */
package androidx.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.y1_2;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import cache.ReferenceCleaner;
import cache.ResourceReference;

import ea.Checks;

import collection.IterableMap;
import collection.MapIterator;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.ExtractorHolder;
import common.ToolbarMenuBar;
import common.ValueHolder;

import connection.ConnectionPool;
import connection.PooledConnection;

import constraints.ConstraintsTracker;

import drag.DragHelper;

import drawable.StateDrawable;

import drm.DrmSessionHandle;

import extract.Extractor;

import future.ResultFuture;

import http2.MultiplexedConnection;

import menu.MenuImpl;

import netutil.Sockets;

import processing.Processor;
import processing.ProcessorHolder;

import scroll.AutoScroller;
import scroll.ListScrolls;
import scroll.ScrollAnimation;

import sheet.SettleTask;

import source.ProgressivePeriod;
import source.SampleBuffer;

import spec.WorkSpecEntry;

import sqlite.Database;

import viewcompat.AnimationPoster;

import workimpl.WorkRuntime;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class e_2 implements Runnable {

    /**
     * Selects which branch of run executes; 20, 21 and any value without its own case fall to the
     * ping branch.
     */
    public final int n;
    /**
     * Cast in run to the type the selector requires; a mismatched pair fails there with
     * ClassCastException.
     */
    public final Object t;

    public e_2(Object obj, int type) {
        this.n = type;
        this.t = obj;
    }

    // Evicts idle connections, then waits until the next one may expire.
    private void b() {
        long waitNanos;
        // Each pass scans under the pool monitor, closes at most one evicted socket outside it,
        // then returns, loops at once or waits. It returns only when no connections are left to
        // watch.
        while (true) {
            ConnectionPool pool = (ConnectionPool) this.t;
            long nanoTime = System.nanoTime();
            PooledConnection longestIdle = null;
            boolean evict = false;
            synchronized (pool) {
                // Starting at Long.MIN_VALUE lets any idle connection beat it, so longestIdle is
                // set whenever idleCount is above zero.
                long longestIdleNanos = Long.MIN_VALUE;
                int inUseCount = 0;
                int idleCount = 0;
                for (PooledConnection connection : pool.connections) {
                    Checks.checkNotNullValue(connection, "connection");
                    // Connections with active calls are counted but never chosen for eviction.
                    if (pool.countActiveCalls(connection, nanoTime) > 0) {
                        inUseCount++;
                    } else {
                        idleCount++;
                        long idleNanos = nanoTime - connection.idleAtNanos;
                        if (idleNanos > longestIdleNanos) {
                            longestIdle = connection;
                            longestIdleNanos = idleNanos;
                        }
                    }
                }
                long keepAliveNanos = pool.keepAliveNanos;
                // Eviction happens once the longest idle connection has reached keepAliveNanos or
                // the idle count exceeds maxIdleConnections.
                if (longestIdleNanos < keepAliveNanos && idleCount <= pool.maxIdleConnections) {
                    if (idleCount > 0) {
                        // Example: with keepAliveNanos at 5 minutes and the oldest connection idle
                        // for 2, the loop waits 3 minutes, which is when that connection would
                        // expire.
                        waitNanos = keepAliveNanos - longestIdleNanos;
                    } else if (inUseCount > 0) {
                        // Only busy connections remain and any of them may go idle now, so a full
                        // keep-alive period is the earliest anything can expire.
                        waitNanos = keepAliveNanos;
                    } else {
                        // Nothing is left to watch, so the flag is cleared while the monitor is
                        // held, and -1 makes the loop return.
                        pool.cleanupQueued = false;
                        waitNanos = -1;
                    }
                } else {
                    pool.connections.remove(longestIdle);
                    evict = true;
                    // A wait of 0 starts the next pass at once, so several expired connections are
                    // evicted one per pass.
                    waitNanos = 0;
                }
            }
            if (evict) {
                if (longestIdle == null) {
                    Checks.throwNullPointer();
                    throw null;
                }
                // The socket is closed after the monitor is released, so the pool is not held
                // during the close.
                Socket evictedSocket = longestIdle.socket;
                if (evictedSocket == null) {
                    Checks.throwNullPointer();
                    throw null;
                }
                Sockets.closeQuietly(evictedSocket);
            }
            if (waitNanos == -1) {
                return;
            }
            if (waitNanos > 0) {
                try {
                    Checks.checkReceiverNotNull(pool, "$this$lockAndWaitNanos");
                    // The wait is split into whole milliseconds and leftover nanoseconds, so
                    // 2,500,000 ns becomes wait(2, 500000).
                    long waitMillis = waitNanos / 1000000;
                    synchronized (pool) {
                        int extraNanos = (int) (waitNanos - (waitMillis * 1000000));
                        if (waitMillis > 0 || extraNanos > 0) {
                            // wait releases the pool monitor, so other threads can use the pool or
                            // notify it to end the wait early.
                            pool.wait(waitMillis, extraNanos);
                        }
                    }
                } catch (InterruptedException e) {
                    // On interrupt, every connection with no calls is marked noNewCalls and
                    // removed under the monitor, then closed outside it. The loop keeps running
                    // afterwards instead of returning.
                    ArrayList idleConnections = new ArrayList();
                    synchronized (pool) {
                        Iterator it = pool.connections.iterator();
                        Checks.checkNotNullValue(it, "connections.iterator()");
                        while (it.hasNext()) {
                            PooledConnection idleConnection = (PooledConnection) it.next();
                            if (idleConnection.calls.isEmpty()) {
                                idleConnection.noNewCalls = true;
                                idleConnections.add(idleConnection);
                                it.remove();
                            }
                        }
                    }
                    Iterator closing = idleConnections.iterator();
                    while (closing.hasNext()) {
                        Socket socket = ((PooledConnection) closing.next()).socket;
                        if (socket == null) {
                            Checks.throwNullPointer();
                            throw null;
                        }
                        Sockets.closeQuietly(socket);
                    }
                }
            }
        }
    }

    // Collects the ids of the tables marked as invalidated.
    public final HashSet a() {
        HashSet tableIds = new HashSet();
        // Case 8 calls this inside a write transaction while holding the close lock, so the query
        // and the g.B() call share that transaction.
        Cursor cursor = ((InvalidationTracker) this.t).d.query(new a0_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                // Only the first column is read, boxed as an Integer, and duplicates collapse in
                // the set.
                tableIds.add(cursor.getInt(0));
            }
        } finally {
            // Closing in finally releases the cursor even when reading throws.
            cursor.close();
        }
        if (!tableIds.isEmpty()) {
            ((InvalidationTracker) this.t).g.B();
        }
        return tableIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                try {
                    ComponentActivity.access$001((ComponentActivity) this.t);
                    return;
                } catch (IllegalStateException e) {
                    // Only an IllegalStateException with exactly this message is swallowed; any
                    // other is rethrown to whoever runs the task.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    } else {
                        throw e;
                    }
                }
            case 1:
                ToolbarMenuBar toolbarBar = (ToolbarMenuBar) this.t;
                Window.Callback callback = toolbarBar.windowCallback;
                Menu menu = toolbarBar.getMenu();
                MenuImpl menuImpl;
                if (menu instanceof MenuImpl) {
                    menuImpl = (MenuImpl) menu;
                } else {
                    menuImpl = null;
                }
                // Updates stay suspended while the menu is cleared and rebuilt, and resuming in
                // finally keeps them from staying suspended if the callback throws.
                if (menuImpl != null) {
                    menuImpl.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or to prepare the options panel, the menu
                    // is cleared again so it stays empty.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                            || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuImpl != null) {
                        menuImpl.resumeUpdates();
                    }
                }
            case 2:
                StateDrawable stateDrawable = (StateDrawable) this.t;
                // Invalidating after the change makes the drawable redraw with the new active
                // state.
                stateDrawable.setActive(true);
                stateDrawable.invalidateSelf();
                return;
            case 3:
                y1_2 widget = (y1_2) this.t;
                widget.D = null;
                widget.drawableStateChanged();
                return;
            case 4:
                // A missing menu view or presenter ends the task quietly.
                ActionMenuView actionMenuView = ((Toolbar) this.t).n;
                if (actionMenuView != null) {
                    androidx.appcompat.widget.m_2 presenter = actionMenuView.L;
                    if (presenter != null) {
                        presenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                AutoScroller autoScroller = (AutoScroller) this.t;
                // Each run is one step of auto-scrolling that reposts itself while scrolling
                // should continue; setting animating to false ends the chain.
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        // A reset restarts the ramp: start and delta time become now, stopTime of
                        // -1 keeps the finished check below false, and stopValue returns to 0.5.
                        autoScroller.needsReset = false;
                        ScrollAnimation resetAnimation = autoScroller.scroller;
                        long startTime = resetAnimation.startTime = AnimationUtils.currentAnimationTimeMillis();
                        resetAnimation.stopTime = -1L;
                        resetAnimation.deltaTime = startTime;
                        resetAnimation.stopValue = 0.5F;
                    }
                    ScrollAnimation animation = autoScroller.scroller;
                    // Finished only once a stop time was set and the ramp-down period after it has
                    // fully passed.
                    boolean finished = animation.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > animation.stopTime + animation.rampDownDuration;
                    if (!finished && autoScroller.shouldAnimate()) {
                        // The cancel event is sent once and needsCancel is cleared, so the target
                        // ends any touch gesture in progress before being scrolled.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A deltaTime of 0 means start was never called, since a reset sets it to
                        // the current time.
                        if (animation.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = animation.valueAt(now);
                        long elapsed = now - animation.deltaTime;
                        animation.deltaTime = now;
                        // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, v = 0.5 with 16 ms elapsed and velocityY 2 scrolls by 32,
                        // and the int cast drops fractions.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * animation.velocityY);
                        ListScrolls.scrollBy(autoScroller.listTarget, delta);
                        // Reposting this same instance schedules the next step on the target's
                        // animation timing.
                        AnimationPoster.postOnAnimation(autoScroller.target, this);
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 6:
                ((DragHelper) this.t).setDragState(0);
                return;
            case 7:
                LiveData liveData = (LiveData) this.t;
                Object pending;
                // f is read and reset to LiveData.k under the same monitor, so code synchronized
                // on that object cannot change f between the two steps. i then runs with the read
                // value after the monitor is released.
                synchronized (liveData.a) {
                    pending = liveData.f;
                    liveData.f = LiveData.k;
                }
                liveData.i(pending);
                return;
            case 8:
                InvalidationTracker tracker = (InvalidationTracker) this.t;
                // The close lock is held for the whole check and sync and released in finally,
                // even on early return or error.
                Lock closeLock = tracker.d.getCloseLock();
                closeLock.lock();
                Set invalidated = null;
                try {
                    // The sync is skipped if a() is false, if e was not true (compareAndSet both
                    // tests and clears it, so only one run proceeds per set), or if the database
                    // is already in a transaction.
                    if (!tracker.a()
                            || !tracker.e.compareAndSet(true, false)
                            || tracker.d.inTransaction()) {
                        return;
                    }
                    Database writableDatabase = tracker.d.getOpenHelper().getWritableDatabase();
                    writableDatabase.beginTransaction();
                    try {
                        invalidated = a();
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    closeLock.unlock();
                }
                if (invalidated != null && !invalidated.isEmpty()) {
                    IterableMap observers = tracker.i;
                    synchronized (observers) {
                        MapIterator iterator = tracker.i.iterator();
                        if (iterator.hasNext()) {
                            ((androidx.room.k_2) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            case 9:
                ViewPager viewPager = (ViewPager) this.t;
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            case 10:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.t;
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // TextUtils.isEmpty treats a missing name like an empty one, and the work then
                // ends through v.h without creating a delegate.
                if (TextUtils.isEmpty(className)) {
                    androidx.work.q_2.d().c(ConstraintTrackingWorker.x, "No worker to delegate to.");
                    androidx.work.m_2 failure = new androidx.work.m_2();
                    constraintTrackingWorker.v.h(failure);
                    return;
                }
                constraintTrackingWorker.w = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.n);
                // The worker factory can return null for the class name, which ends the work the
                // same way.
                if (constraintTrackingWorker.w == null) {
                    androidx.work.q_2.d().b(ConstraintTrackingWorker.x, "No worker to delegate to.");
                    androidx.work.m_2 failure = new androidx.work.m_2();
                    constraintTrackingWorker.v.h(failure);
                    return;
                }
                WorkSpecEntry workSpec = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext()).workDatabase.i().k(constraintTrackingWorker.getId().toString());
                // The stored spec for this worker's id is needed to track constraints; without it
                // the work ends with an m_2.
                if (workSpec == null) {
                    androidx.work.m_2 failure = new androidx.work.m_2();
                    constraintTrackingWorker.v.h(failure);
                    return;
                }
                ConstraintsTracker constraintsTracker = new ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                // The tracker watches only this one spec, and if its constraints are not all met
                // now, v.h gets an n_2 instead of the delegate starting.
                constraintsTracker.replace(Collections.singletonList(workSpec));
                if (!constraintsTracker.areAllConstraintsMet(constraintTrackingWorker.getId().toString())) {
                    androidx.work.q_2.d().b(ConstraintTrackingWorker.x, String.format("Constraints not met for delegate %s. Requesting retry.", className));
                    androidx.work.n_2 retry = new androidx.work.n_2();
                    constraintTrackingWorker.v.h(retry);
                    return;
                }
                androidx.work.q_2.d().b(ConstraintTrackingWorker.x, String.format("Constraints met for delegate %s", className));
                try {
                    ResultFuture delegateFuture = constraintTrackingWorker.w.startWork();
                    // A j_2 listener is attached to the delegate's future on the background
                    // executor, and this task returns without waiting for the delegate.
                    delegateFuture.addListener(new androidx.appcompat.widget.j_2(10, constraintTrackingWorker, delegateFuture),
                            constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable e) {
                    androidx.work.q_2.d().b(ConstraintTrackingWorker.x, String.format("Delegated worker %s threw exception in startWork.", className), e);
                    // If startWork throws, the choice between n_2 and m_2 is made while holding
                    // t's monitor, reading u there.
                    synchronized (constraintTrackingWorker.t) {
                        if (constraintTrackingWorker.u) {
                            androidx.work.q_2.d().b(ConstraintTrackingWorker.x, "Constraints were unmet, Retrying.");
                            androidx.work.n_2 retry = new androidx.work.n_2();
                            constraintTrackingWorker.v.h(retry);
                        } else {
                            androidx.work.m_2 failure = new androidx.work.m_2();
                            constraintTrackingWorker.v.h(failure);
                        }
                    }
                    return;
                }
            case 11:
                com.bumptech.glide.p manager = (com.bumptech.glide.p) this.t;
                manager.u.i(manager);
                return;
            case 12:
                ReferenceCleaner cleaner = (ReferenceCleaner) this.t;
                // Blocks on the reference queue until the thread is interrupted; the interrupt is
                // restored and the loop ends.
                while (true) {
                    try {
                        cleaner.cleanup((ResourceReference) cleaner.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 13:
                MediaView mediaView = (MediaView) this.t;
                // Old children and the component API are dropped before a fresh media API is
                // created from the stored context. It is attached before initialize receives the
                // constructor parameters and this view.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 14:
                ProgressivePeriod period = (ProgressivePeriod) this.t;
                // Each sample buffer is reset, and any DRM session it holds is released with the
                // buffer's dispatcher, then cleared along with its format, so a second pass has
                // nothing to free.
                for (SampleBuffer sampleBuffer : period.sampleBuffers) {
                    sampleBuffer.reset(true);
                    DrmSessionHandle session = sampleBuffer.session;
                    if (session != null) {
                        session.release(sampleBuffer.eventDispatcher);
                        sampleBuffer.session = null;
                        sampleBuffer.sessionFormat = null;
                    }
                }
                // The extractor is released once and set to null, and input is cleared even when
                // no extractor was set.
                ExtractorHolder extractorHolder = period.extractorHolder;
                Extractor extractor = (Extractor) extractorHolder.extractor;
                if (extractor != null) {
                    extractor.release();
                    extractorHolder.extractor = null;
                }
                extractorHolder.input = null;
                return;
            case 15:
                SettleTask settleTask = (SettleTask) this.t;
                // posted is cleared first, so it is false however this run ends.
                settleTask.posted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) settleTask.behavior).M;
                // While the drag helper still reports settling, the task continues toward the same
                // targetState; otherwise A gets that state only when L equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTask.continueSettlingTo(settleTask.targetState);
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleTask.behavior;
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.A(settleTask.targetState);
                    return;
                }
                return;
            case 16:
                // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                // decline to show it.
                View view = (View) this.t;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
                        InputMethodManager.SHOW_IMPLICIT);
                return;
            case 17:
                // Cases 17 to 19 differ only in where the Processor comes from: a holder's
                // processor field, a value holder's value, or the target itself.
                Processor.process(((ProcessorHolder) this.t).processor);
                return;
            case 18:
                Processor.process((Processor) ((ValueHolder) this.t).value);
                return;
            case 19:
                Processor.process((Processor) this.t);
                return;
            case 22:
                // Blocks this thread in the cleanup loop until the pool has nothing left to watch.
                b();
                return;
            default:
                MultiplexedConnection connection = (MultiplexedConnection) this.t;
                // The thread carries the connection's name plus a ping suffix while the ping is
                // sent, and finally restores the old name even if sendPing throws.
                StringBuilder sb = new StringBuilder("OkHttp ");
                String threadName = d_2.r(sb, connection.name, " ping");
                Thread currentThread = Thread.currentThread();
                Checks.checkNotNullValue(currentThread, "currentThread");
                String name = currentThread.getName();
                currentThread.setName(threadName);
                try {
                    connection.sendPing(false, 0, 0);
                    return;
                } finally {
                    currentThread.setName(name);
                }
        }
    }
}
