/*
 * Process-wide singleton that keeps Activity references in a Stack, with push, remove of the first
 * equal entry, and an equality scan. getInstance uses double-checked locking on a volatile field.
 * The static stack is assigned only in the private constructor, so it exists only after the first
 * getInstance call.
 */
package com.lantaza.framework.tools;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class ActivityStack {
    private volatile static ActivityStack instance;
    private static Stack<Activity> stack;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null)
                    instance = new ActivityStack();
            }
        }
        return instance;
    }

    private ActivityStack() {
        stack = new Stack<>();
    }

    public void push(Activity activity) {
        stack.push(activity);
    }

    public void remove(Activity activity) {
        stack.remove(activity);
    }

    public boolean contains(Activity activity) {
        for (Activity activity1 : stack) {
            if (activity1.equals(activity))
                return true;
        }
        return false;
    }
}
