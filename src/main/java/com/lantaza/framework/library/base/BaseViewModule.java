package com.lantaza.framework.library.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.g;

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
        if (host instanceof FragmentActivity)
            mContext = (FragmentActivity) host;
        else if (host instanceof androidx.fragment.app.c_2) {
            mContext = ((androidx.fragment.app.c_2) host).getContext();
        }
    }

    public void initData(Bundle arguments) {
    }

    public void a(g owner) {

    }

    @Override
    public void b(g owner) {

    }

    @Override
    public void c(g owner) {

    }

    @Override
    public void d(g owner) {

    }

    @Override
    public void e(g owner) {

    }

    @Override
    public void f(g owner) {

    }

}
