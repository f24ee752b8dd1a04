/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife and forwards
 * each lifecycle callback to an abstract hook. onCreateView calls initUi with the bound view, then
 * onViewCreated calls loadData. onDestroyView runs destroyViewFragment before releasing the
 * binding.
 */
package com.dravinor.wallpaper.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnBinder = null;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initUi(View view);
    protected abstract void loadData(View view);
    protected abstract void destroyViewFragment();
    protected abstract void pauseFragment();
    protected abstract void resumeFragment();
    protected abstract void onSaveInstanceStateFragment(Bundle outState);
    protected abstract void onViewStateRestoredFragment(@Nullable Bundle savedInstanceState);


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero layout id means no view: nothing is inflated or bound, initUi is skipped and null
        // is returned.
        if (getLayoutId() != 0) {
            View view = inflater.inflate(getLayoutId(), container, false);
            mUnBinder = ButterKnife.bind(this, view);
            initUi(view);
            return view;
        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // loadData runs after initUi has bound the views, and only while the root view is enabled.
        if (view.isEnabled()) {
            loadData(view);
        }
    }

    @Override
    public void onDestroyView() {
        // The hook runs before unbind so subclass cleanup still sees the bound fields; unbind then
        // nulls them, and clearing mUnBinder keeps a second pass from unbinding again.
        destroyViewFragment();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        resumeFragment();
        super.onResume();
    }

    @Override
    public void onPause() {
        pauseFragment();
        super.onPause();
    }
    @Override
    public  void onSaveInstanceState(@NonNull Bundle outState) {
        onSaveInstanceStateFragment(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        onViewStateRestoredFragment(savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

}
