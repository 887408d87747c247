// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.concurrent.ListenableFuture (the runtime is not
// served by Maven Central): a result to come whose done listeners run on the main looper.
package com.esri.arcgisruntime.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * ArcGIS Runtime's ListenableFuture is an interface extending java.util.concurrent.Future; this
 * class has no cancel, isDone or timed get, and adds the completed and inBackground factories.
 */
public class ListenableFuture<V> {

    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private V value;
    private Throwable error;

    /** A future that is already done with the given value. */
    public static <V> ListenableFuture<V> completed(V value) {
        ListenableFuture<V> future = new ListenableFuture<>();
        future.finish(value, null);
        return future;
    }

    /** Runs the work on a background thread and completes the future on the main looper. */
    public static <V> ListenableFuture<V> inBackground(Callable<V> work) {
        ListenableFuture<V> future = new ListenableFuture<>();
        new Thread(() -> {
            try {
                V result = work.call();
                post(() -> future.finish(result, null));
            } catch (Throwable t) {
                post(() -> future.finish(null, t));
            }
        }).start();
        return future;
    }

    private void finish(V result, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            value = result;
            error = failure;
            done.countDown();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            post(listener);
        }
    }

    /** The listener runs on the main looper once the future is done (at once if it already is). */
    public void addDoneListener(Runnable listener) {
        synchronized (this) {
            if (done.getCount() > 0) {
                listeners.add(listener);
                return;
            }
        }
        post(listener);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    private synchronized V result() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
