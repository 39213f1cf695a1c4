package com.rallemex.terminus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.di.component.DaggerFragmentComponent;
import com.rallemex.terminus.di.component.FragmentComponent;
import com.rallemex.terminus.di.module.ActivityModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import unnamed.LocationSettings;

/**
 * Base of every fragment. onCreate injects (injectDependencies); the view is inflated from
 * getLayoutId(), bound, the presenter attached, then the view hooks run in this order: setupView,
 * setupViews, initViews, initListeners, loadData, onViewReady. onDestroyView detaches the
 * presenter, disposes what was added and unbinds the views.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private Unbinder unbinder;

    @LayoutRes
    public abstract int getLayoutId();

    /** Injects the fragment's members, usually getFragmentComponent().inject(this). */
    public abstract void injectDependencies();

    /** The presenter attached while the fragment's view exists; null when it has none. */
    public abstract BasePresenter getPresenter();

    public void setupView() {
    }

    public void setupViews() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void loadData() {
    }

    public void onViewReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
        setupView();
        setupViews();
        initViews();
        initListeners();
        loadData();
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        disposables.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .activityModule(new ActivityModule(requireActivity()))
                .appComponent(((LocationSettings) requireActivity().getApplication()).getAppComponent())
                .build();
    }

    /** The same as getFragmentComponent. */
    public FragmentComponent getComponent() {
        return getFragmentComponent();
    }

    /** Keeps a subscription until the fragment's view is destroyed. */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Sets the host's action bar title and its navigation icon (reported as android.R.id.home to
     * onOptionsItemSelected), and lets this fragment add menu items.
     */
    public void setToolbar(@StringRes int title, @DrawableRes int navigationIcon) {
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(navigationIcon);
        setHasOptionsMenu(true);
    }
}
