/*
 * Wraps the default EventBus. Registration is guarded so that each subscriber is registered at
 * most once, and KeyValuePair events are posted either normally or as sticky events. Every
 * unregister call also drops all sticky events.
 */
package com.lantaza.framework.library.events;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBusHelper帮助类
 */
public final class EventBusHelper {

    /**
     * 事件订阅总线
     */
    private static EventBus eventBus = EventBus.getDefault();

    /**
     * 注册事件订阅
     *
     * @param subscriber 订阅容器,可以使用Object.this指向容器对象
     */
    public static void register(Object subscriber) {
        // The check makes a repeated register call for the same subscriber a no-op.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    /**
     * 注销事件订阅
     *
     * @param subscriber 订阅容器
     */
    public static void unregister(Object subscriber) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
        // This runs even when the subscriber was not registered, and it clears sticky events
        // posted for any subscriber.
        eventBus.removeAllStickyEvents();
    }

    /**
     * 发送事件
     *
     * @param event 事件
     */
    public static void postEvent(KeyValuePair event) {
        eventBus.post(event);
    }

    /**
     * 发送粘性事件
     *
     * @param event 事件
     */
    public static void postStickyEvent(KeyValuePair event) {
        // Sticky events stay on the bus for subscribers registered later, until unregister clears
        // them.
        eventBus.postSticky(event);
    }

}
