// Stand-in for the maker's shared library (com.rallemex.codebase), which can't be had: written from the app's calls.
package com.rallemex.codebase.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen a presenter talks to while that screen is shown, and the subscriptions it
 * starts for it. The base screens attach after injection and detach when their views go away;
 * detaching disposes what was added, so no late result reaches a screen that is gone.
 */
public class BasePresenter<V> {

    private V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    /** The attached screen, or null once detached. */
    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
