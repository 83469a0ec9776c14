/*
 * Base for fragments that keep one inflated view for their whole lifetime. The first onCreateView
 * inflates getLayoutId, runs onViewInflated, binds views and calls initViews. Later calls return
 * the same view after detaching it from its old parent, so that setup runs only once. The class
 * also starts activities through the host with a slide-in transition, and posts UI work to a
 * BaseActivity host depending on whether that host is showing a popup.
 */
package com.js.movie.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.js.movie.R;
import com.js.movie.ui.BaseActivity;

public abstract class BaseFragment extends Fragment {

    protected LayoutInflater layoutInflater;
    protected Context        context;
    private View             rootView;

    protected abstract void initViews();

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the application context, which outlives the activity; getActivity must be non-null
        // at this point.
        context = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached before reuse. No
        // rebinding or initViews happens on this path.
        if (rootView != null) {
            ViewGroup oldParent = (ViewGroup) rootView.getParent();
            if (oldParent != null) {
                oldParent.removeView(rootView);
            }
            return rootView;
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            layoutInflater = getActivity().getLayoutInflater();
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // The order is hook, then binding, then initViews, so initViews sees bound fields.
            onViewInflated();
            ButterKnife.bind(this, rootView);
            initViews();
            return rootView;
        }
    }

    protected void onViewInflated() {}

    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Started from the activity, so the result arrives in the activity's onActivityResult, not
        // the fragment's.
        getActivity().startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
    }

    public boolean isPopupShowing() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity) {
            return ((BaseActivity) activity).isPopupShowing();
        }
        return false;
    }

    public void notifyUiUpdate() {
        FragmentActivity activity = getActivity();
        // Runs only while a popup is showing; showMessage below is the opposite case and runs only
        // when none is showing.
        if (activity != null && activity instanceof BaseActivity && isPopupShowing()) {
            activity.runOnUiThread(new BaseActivityRunnable(this, activity));
        }
    }

    public void showMessage(String message) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseActivity && !isPopupShowing()) {
            activity.runOnUiThread(new ShowMessageRunnable(this, activity, message));
        }
    }

}
