package com.lantaza.framework.library.base;

/**
 * BaseView
 */
public interface BaseView {
}
