/*
 * Declared in lifecycle order, so ordinal values rise from creation to destruction.
 */
package com.velrodex.rxlifecycle2;

/**
 * lifecycle events LifecycleFragment reports
 */
public enum LifecycleEvent {
    onCreate,
    onStart,
    onResume,
    onPause,
    onStop,
    onDestory
}
