/*
 * A UI-less fragment that records each of its lifecycle callbacks as a LifecycleEvent on a
 * BehaviorSubject, emitting before calling the superclass method.
 */
package com.velrodex.rxlifecycle2;

import android.app.Fragment;
import android.os.Bundle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * an empty fragment as a sensor to watch lifecycle change
 */
public class LifecycleFragment extends Fragment {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a late observer still
     * learns the current lifecycle stage.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each event is emitted before the super call, so observers see it as the fragment enters
        // that state.
        lifecycleSubject.onNext(LifecycleEvent.onCreate);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.onStart);
        super.onStart();
    }

    @Override
    public void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.onResume);
        super.onResume();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.onPause);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.onStop);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.onDestory);
        super.onDestroy();
    }
}
