/*
 * Base for the app's fragments. It inflates the subclass layout once per instance, binds its views
 * and calls initData, then reuses that same view on later onCreateView calls. It also keeps the
 * application context, adds a slide-in transition when starting activities, and routes loading and
 * message checks through a hosting BaseActivity.
 */
package com.alnelin.movie.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alnelin.R;
import com.alnelin.movie.ui.BaseActivity;

abstract public class BaseFragment extends Fragment{

	protected Context appContext;
	private View rootView;
	protected LayoutInflater layoutInflater;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application context is kept instead of the activity so it stays valid after the
		// activity is gone. getActivity must be non-null at this point.
		appContext = getActivity().getApplicationContext();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// On later calls the cached view is detached from its old parent and returned without
		// binding or running initData again. Subclasses therefore set up their views only once per
		// fragment instance.
		if(rootView == null){
			rootView = inflater.inflate(getLayoutResId(), container, false);
		}else{
			ViewGroup oldParent = (ViewGroup) rootView.getParent();
			if(oldParent != null)
				oldParent.removeView(rootView);
			return rootView;
		}

		layoutInflater = getActivity().getLayoutInflater();
		
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if(parent != null)
			parent.removeView(rootView);

		// onViewInflated runs before binding, so bound fields are still null there. initData runs
		// afterwards and can use them.
		onViewInflated();
		ButterKnife.bind(this, rootView);
		initData();
		return rootView;
	}

	protected void onViewInflated(){};

	/**
	 * 返回当前fragment布局
	 * @return
	 */
	protected abstract int getLayoutResId();
	
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	@Override
	public void startActivity(Intent intent) {
		getActivity().startActivity(intent);
		// The new screen slides in from the right while the current one stays in place.
		getActivity()
				.overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
	}
	
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		getActivity().startActivityForResult(intent, requestCode);
		getActivity()
				.overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
	}
	
	/**
	 * Whether the host screen's loading popup is showing.
	 * @return
	 */
	public boolean isLoadingShowing(){
		android.support.v4.app.FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof BaseActivity) {
			return ((BaseActivity) activity).isLoadingShowing();
		}
		return false;
	}

	/**
	 * 检查主ui界面是活动的，并执行或不执行操作
	 */
	public void runIfActivityActive(){
		final android.support.v4.app.FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof BaseActivity) {
			// Posts to the UI thread only while the loading popup is showing.
			if (isLoadingShowing()) {
				activity.runOnUiThread(new BaseFragmentShowRunnable(this, activity));
			}
		}
	}

	/**
	 * 显示提示语
	 * @param message
	 */
	public void showMessage(final String message){
		final android.support.v4.app.FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof BaseActivity) {
			// The message is skipped while the loading popup is showing.
			if (!isLoadingShowing()) {
				activity.runOnUiThread(new BaseFragmentToastRunnable(this, activity, message));
			}
		}
	}
}
