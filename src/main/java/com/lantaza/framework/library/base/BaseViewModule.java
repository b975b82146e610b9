/*
 * Base for view modules that hold their host view and its binding and receive the host's lifecycle
 * callbacks as empty hooks to override. initData is where launch arguments arrive.
 */
package com.lantaza.framework.library.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * BaseViewModule
 */
public abstract class BaseViewModule<T extends BaseView, VDB extends ViewDataBinding> implements LifecycleModule {
    protected T host;
    protected VDB binding;
    protected Context mContext;

    public BaseViewModule(T host, VDB binding) {
        this.host = host;
        this.binding = binding;
        // An activity host is its own context. A fragment host supplies its context, which is null
        // if the fragment is not attached. Any other host leaves mContext null.
        if (host instanceof FragmentActivity)
            mContext = (FragmentActivity) host;
        else if (host instanceof androidx.fragment.app.Fragment) {
            mContext = ((androidx.fragment.app.Fragment) host).getContext();
        }
    }

    public void initData(Bundle arguments) {
    }

    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

}
