package com.lantaza.framework.library.base;

import androidx.lifecycle.f;

/**
 * LifecycleModule
 */
public interface LifecycleModule extends f {
}
