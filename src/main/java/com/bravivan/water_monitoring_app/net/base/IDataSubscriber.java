/*
 * Callbacks for a network subscriber; BaseDataObserver calls each one from the matching RxJava
 * Observer event.
 */
package com.bravivan.water_monitoring_app.net.base;

import com.bravivan.water_monitoring_app.base.BaseBean;

import io.reactivex.disposables.Disposable;

public interface IDataSubscriber<T> {
    void doOnNext(BaseBean<T> t);

    void doOnCompleted();

    void doOnError(Throwable e);

    void doOnSubscribe(Disposable disposable);
}
