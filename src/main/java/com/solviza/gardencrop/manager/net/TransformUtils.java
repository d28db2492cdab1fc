/*
 * Both factories return a transformer that subscribes upstream on the io scheduler and moves
 * results to the main thread. The second also shows progress at subscription and dismisses it once
 * the stream ends.
 */
package com.solviza.gardencrop.manager.net;

import com.ixvimex.basis.weight.IProgress;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers it on the main thread, optionally with a
 * progress shown while it runs.
 */
public class TransformUtils {

    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Without a progress, only the thread switching is applied.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> defaultSchedulers(final IProgress progress) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // The subscribeOn(mainThread) below makes this callback run on the
                                // main thread, since the subscription passes through it before it
                                // reaches the io subscribeOn.
                                if (progress != null) progress.show();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally fires after completion, error or disposal, so the
                                // progress is dismissed on every ending; a null progress is
                                // skipped both here and at show.
                                if (progress != null) progress.dismiss();
                            }
                        });
            }
        };
    }
}
