package com.lantaza.framework.library.base;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * LifecycleModule
 */
public interface LifecycleModule extends DefaultLifecycleObserver {
}
