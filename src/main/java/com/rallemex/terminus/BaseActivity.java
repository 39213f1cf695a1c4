package com.rallemex.terminus;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.di.component.ActivityComponent;
import com.rallemex.terminus.di.component.DaggerActivityComponent;
import com.rallemex.terminus.di.module.ActivityModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.LocationSettings;

/**
 * Base of every screen. onCreate shows getLayoutId(), binds the views, lets the screen inject
 * itself (initializeInject), attaches its presenter, then calls afterOnCreate and setupView in
 * that order. onDestroy detaches the presenter, disposes what was added and unbinds the views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutId();

    /** Injects the screen's members, usually getActivityComponent().inject(this). */
    public abstract void initializeInject();

    /** The presenter attached to this screen while it exists; null when it has none. */
    public abstract BasePresenter getPresenter();

    /** Runs once the views are bound and the presenter attached: read the extras here. */
    public void afterOnCreate() {
    }

    /** Runs after afterOnCreate. */
    public void setupView() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initializeInject();
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        afterOnCreate();
        setupView();
    }

    @Override
    protected void onDestroy() {
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        disposables.clear();
        unbinder.unbind();
        super.onDestroy();
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((LocationSettings) getApplication()).getAppComponent())
                .build();
    }

    /** Keeps a subscription until the screen is destroyed. */
    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The extras of the intent that opened this screen, or null. */
    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    public void setPageName(@StringRes int title) {
        setPageName(getString(title));
    }

    /** Shows the page name as the action bar title. */
    public void setPageName(String title) {
        setTitle(title);
    }

    /** Title and, under it, a subtitle. */
    public void setPageName(String title, String subtitle) {
        setPageName(title);
        getSupportActionBar().setSubtitle(subtitle);
    }
}
