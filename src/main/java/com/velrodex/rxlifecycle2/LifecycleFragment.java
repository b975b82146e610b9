package com.velrodex.rxlifecycle2;

import android.app.Fragment;
import android.os.Bundle;

/**
 * an empty fragment as a sensor to watch lifecycle change
 */
public class LifecycleFragment extends Fragment {
    private final b.a.i.a_2<LifecycleEvent> lifecycleSubject = b.a.i.a_2.xT();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.aQ(LifecycleEvent.onCreate);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        lifecycleSubject.aQ(LifecycleEvent.onStart);
        super.onStart();
    }

    @Override
    public void onResume() {
        lifecycleSubject.aQ(LifecycleEvent.onResume);
        super.onResume();
    }

    @Override
    public void onPause() {
        lifecycleSubject.aQ(LifecycleEvent.onPause);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.aQ(LifecycleEvent.onStop);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.aQ(LifecycleEvent.onDestory);
        super.onDestroy();
    }
}
