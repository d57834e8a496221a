/*
 * A process-wide bus of LiveData channels. Because LiveData keeps its last value, every new
 * observer of a channel gets that value at once.
 */
package com.evbenor.basiclibrary.utils.bus;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * A bus of named sticky channels: register(name) always gives the same StickyLiveData for a name,
 * so a value set in one place reaches the observers registered anywhere else, and an observer that
 * comes later still gets the last value.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Only register reads or writes this map, and register is synchronized. Channels are never
     * removed.
     */
    private final Map<String, StickyLiveData<?>> channels = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> StickyLiveData<T> register(String name) {
        // The cast is unchecked: T comes only from the caller. Two registrations of the same name
        // with different types share one object, and a wrong type fails only when an observer
        // reads the value.
        StickyLiveData<T> data = (StickyLiveData<T>) channels.get(name);
        if (data == null) {
            data = new StickyLiveData<>();
            channels.put(name, data);
        }
        return data;
    }

    public static class StickyLiveData<T> extends MutableLiveData<T> {
        /** Sets the value now on the main thread; from any other thread it is posted there. */
        public void setData(T data) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // setValue is allowed only on the main thread, hence the looper check.
                setValue(data);
            } else {
                // If several values are posted before the main thread runs, observers receive only
                // the last one.
                postValue(data);
            }
        }

        public void postData(T data) {
            // Always posts, even on the main thread, so the value arrives later than a setData
            // call made at the same point would deliver it.
            postValue(data);
        }

        public T getData() {
            // Null until a value is first set or a post has been delivered.
            return getValue();
        }
    }
}
