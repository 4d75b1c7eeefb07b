package com.obvelin.tagit.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * A second app-wide bus, separate from RxBus, for search queries (RxEvents.SearchQuery) and
 * challenge events. Subscribers get only events published after they subscribe.
 */
public class Rx_Bus {

    private static final PublishSubject<Object> bus = PublishSubject.create();

    public static void publish(Object event) {
        bus.onNext(event);
    }

    public static Disposable subscribe(Consumer<Object> consumer) {
        return bus.subscribe(consumer);
    }
}
