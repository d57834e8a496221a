/*
 * One shared instance turns the application's activity lifecycle into state. That state is a list
 * of activities in creation order, added on create and dropped on destroy. It also keeps a count
 * of started activities and a flag for stops caused by a configuration change. Started and stopped
 * update the count and fire the FrontBackCallback listeners. The lookups and finishAllActivity
 * only read the list.
 */
package com.evbenor.ui.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities, fed by registering mInstance for the application's activity lifecycle.
 * Front/back callbacks hear true when the first activity starts and false when the last one
 * stops; a configuration change (the activity is recreated) counts as neither.
 */
public class ActivityUtils implements Application.ActivityLifecycleCallbacks {
    public static ActivityUtils mInstance = new ActivityUtils();

    private final List<Activity> mActivities = new ArrayList<>();
    private final List<FrontBackCallback> mCallbacks = new ArrayList<>();
    private int mStarted;
    /**
     * Set by each stop, so the start of an activity recreated after a configuration change is not
     * taken as a return to the front.
     */
    private boolean mChangingConfigurations;

    public static ActivityUtils getMInstance() {
        return mInstance;
    }

    public interface FrontBackCallback {
        void onChanged(boolean front);
    }

    public void addFrontBackCallback(FrontBackCallback callback) {
        mCallbacks.add(callback);
    }

    public void removeFrontBackCallback(FrontBackCallback callback) {
        mCallbacks.remove(callback);
    }

    public void finishAllActivity() {
        // Loops over a copy, so onActivityDestroyed removing entries while the loop runs cannot
        // disturb it.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** The most recent live activity of this class, or null. */
    @Nullable
    public Activity getActivity(Class<?> cls) {
        // Searches newest first, so with two live instances of the class the later one wins; the
        // class must match exactly, and a subclass does not count.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The activity created last, not yet destroyed (ToastUtils shows through it). */
    @Nullable
    Activity topActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    private void notifyChanged(boolean front) {
        // Notifies from a copy, so a callback may add or remove callbacks while it is being
        // called.
        for (FrontBackCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onChanged(front);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: A starts (count 1, true), B starts over it (2), A stops (1), B stops (0,
        // false). On rotation B stops with the flag set, so reaching 0 reports nothing, and the
        // new B's start back to 1 is skipped too.
        if (++mStarted == 1 && !mChangingConfigurations) {
            notifyChanged(true);
        }
        mChangingConfigurations = false;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mChangingConfigurations = activity.isChangingConfigurations();
        if (--mStarted == 0 && !mChangingConfigurations) {
            notifyChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
    }
}
