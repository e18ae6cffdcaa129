package com.syvitro.smartlist.remote.base;

/**
 * MVP presenter base: keeps the hosting activity and the attached view; getView() is null until
 * attachView and after detachView.
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter<V> {

    protected BaseActivity activity;
    /**
     * Null before attachView and after detachView, so callers must check getView() for null.
     */
    private V view;

    public BasePresenter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    protected V getView() {
        return view;
    }
}
