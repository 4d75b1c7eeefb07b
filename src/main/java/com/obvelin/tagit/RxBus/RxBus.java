package com.obvelin.tagit.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * App-wide bus for list scroll events (RxEvents.RecyclerScrollUpEvent / RecyclerScrollDownEvent)
 * that show and hide the bottom bar. Subscribers get only events published after they subscribe.
 */
public class RxBus {

    private static final PublishSubject<Object> bus = PublishSubject.create();

    public static void publish(Object event) {
        bus.onNext(event);
    }

    public static Disposable subscribe(Consumer<Object> consumer) {
        return bus.subscribe(consumer);
    }
}
