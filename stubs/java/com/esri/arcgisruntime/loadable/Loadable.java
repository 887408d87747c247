// Stand-in for ArcGIS Runtime's loadable resources (com.esri.arcgisruntime.loadable, not served by
// Maven Central): the load status and its listeners, which run on the main looper.
package com.esri.arcgisruntime.loadable;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * ArcGIS Runtime's Loadable is an interface that also has getLoadError, cancelLoad and listener
 * removal; this class has none of them.
 */
public abstract class Loadable {

    private LoadStatus loadStatus = LoadStatus.NOT_LOADED;
    private final List<Runnable> doneLoadingListeners = new ArrayList<>();
    private final List<LoadStatusChangedListener> statusListeners = new ArrayList<>();

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    /** Runs once loading ends, at once if it already has. */
    public void addDoneLoadingListener(Runnable listener) {
        if (loadStatus == LoadStatus.LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) {
            post(listener);
        } else {
            doneLoadingListeners.add(listener);
        }
    }

    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        statusListeners.add(listener);
    }

    public void loadAsync() {
        if (loadStatus == LoadStatus.NOT_LOADED) {
            setLoadStatus(LoadStatus.LOADING);
            onLoad();
        }
    }

    public void retryLoadAsync() {
        if (loadStatus == LoadStatus.NOT_LOADED || loadStatus == LoadStatus.FAILED_TO_LOAD) {
            setLoadStatus(LoadStatus.LOADING);
            onLoad();
        }
    }

    /** Does the loading and calls {@link #loadDone} when it ends. */
    protected abstract void onLoad();

    protected void loadDone(boolean loaded) {
        setLoadStatus(loaded ? LoadStatus.LOADED : LoadStatus.FAILED_TO_LOAD);
        List<Runnable> listeners = new ArrayList<>(doneLoadingListeners);
        doneLoadingListeners.clear();
        for (Runnable listener : listeners) {
            post(listener);
        }
    }

    private void setLoadStatus(LoadStatus status) {
        loadStatus = status;
        LoadStatusChangedEvent event = new LoadStatusChangedEvent(status);
        for (LoadStatusChangedListener listener : statusListeners) {
            post(() -> listener.loadStatusChanged(event));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface LoadStatusChangedListener {
        void loadStatusChanged(LoadStatusChangedEvent event);
    }

    public static class LoadStatusChangedEvent {
        private final LoadStatus newLoadStatus;

        LoadStatusChangedEvent(LoadStatus newLoadStatus) {
            this.newLoadStatus = newLoadStatus;
        }

        public LoadStatus getNewLoadStatus() {
            return newLoadStatus;
        }
    }
}
