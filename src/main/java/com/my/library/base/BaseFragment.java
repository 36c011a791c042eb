/*
 * Base fragment that inflates getLayoutId and binds its views with ButterKnife. The first data
 * load waits until the fragment is both resumed and not hidden. A loaded flag guards lazyInit and
 * is reset when the view is destroyed, so a fragment whose view is recreated loads again.
 */
package com.my.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * initView and setListener run once the view exists; lazyInit runs once, when the fragment is
 * first resumed while not hidden, or first shown after that.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * True once lazyInit has run for the current view.
     */
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void lazyInit();

    protected void setListener() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment before it is resumed does nothing here; its onResume runs the load
        // instead.
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view gets its own lazyInit.
        loaded = false;
        unbinder.unbind();
    }
}
