/*
 * Declares an abstract Observable built from an OnSubscribe source, leaving connect to subclasses.
 */
package rx.observables;

import rx.Observable;
import rx.Subscription;

public abstract class ConnectableObservable<T> extends Observable<T> {
    /**
     * Passes the source straight to Observable's constructor and stores nothing itself.
     */
    public ConnectableObservable(Observable.OnSubscribe<T> source) {
        super(source);
    }

    /**
     * Each subclass supplies connect, whose consumer may accept a Subscription or any supertype.
     */
    public abstract void connect(rx.functions.Action1<? super Subscription> consumer);

}
