/*
 * Adapts an RxJava Observer of BaseBean-wrapped responses to the IDataSubscriber callbacks that
 * subclasses implement. Each Observer event is passed to its matching do-method.
 */
package com.bravivan.water_monitoring_app.net.base;

import com.bravivan.water_monitoring_app.base.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Describe:网络请求订阅者
 */
public abstract class BaseDataObserver<T>  implements Observer<BaseBean<T>>, IDataSubscriber<T> {
    @Override
    public void onSubscribe(Disposable disposable) {
        doOnSubscribe(disposable);
    }

    @Override
    public void onNext(BaseBean<T> tBaseHttpResult) {
        doOnNext(tBaseHttpResult);
    }

    @Override
    public void onError(Throwable throwable) {
        setError(throwable);
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }


    /**
     * Prints the stack trace first and then hands the error to doOnError.
     */
    private void setError(Throwable error) {
        error.printStackTrace();
        doOnError(error);
    }

    /**
     * 是否隐藏失败信息的toast
     *
     * @return bool
     */
    protected boolean isHideToast(){
        // Subclasses override this to return true; no code in this class reads it.
        return false;
    }

}
