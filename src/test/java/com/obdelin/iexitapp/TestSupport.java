package com.obdelin.iexitapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app against the replacement API server (stubs/server): the server is
 * up with a fresh store, and every AsyncTask the app starts runs on one tracked background thread,
 * serially like AsyncTask.execute, so a test can wait until the app's background work is done.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /** The controllers of the screens that next built, to move one through its lifecycle. */
    protected static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "app-async-task");
        t.setDaemon(true);
        return t;
    });

    @Before
    public void startServerAndTrackTasks() throws Exception {
        ApiServer.ensureStarted();
        ApiServer.reset();
        controllers.clear();
        // The screens of earlier tests are never destroyed, so their local receivers stay; a fresh
        // LocalBroadcastManager keeps them from receiving this test's broadcasts.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowPausedAsyncTask.overrideExecutor(command -> {
            pending.incrementAndGet();
            worker.execute(() -> {
                try {
                    command.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
    }

    /** A test's requests and their results finish within it, so none reaches the next test's store. */
    @After
    public void finishBackgroundWork() {
        idleUntilDone();
    }

    /** Runs the main looper until no tracked AsyncTask is left and the looper is idle. */
    public static void idleUntilDone() {
        idleUntil(() -> pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("background work did not finish: " + pending.get() + " task(s) left");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds the activity the last one started, from its intent, and lets its fetch finish. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idleUntilDone();
        return controller.get();
    }

    /** Destroys every screen in controllers and counts the local receivers still registered. */
    protected static int receiversLeftAfterDestroyingAll() throws Exception {
        for (ActivityController<?> controller : controllers.values())
            controller.destroy();
        return ((Map<?, ?>) field(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()), "mReceivers")).size();
    }

    protected static String title(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A package-private field of a stand-in object. */
    protected static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    /** The text of the view with this id in each row that has one. */
    protected static List<String> texts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row == null ? null : row.findViewById(id);
            if (text != null)
                texts.add(text.getText().toString());
        }
        return texts;
    }
}
