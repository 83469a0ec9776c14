/*
 * Builds a two-button confirmation popup: a Builder fills a private Params holder, create() hands
 * it to the private constructor, and initView inflates the layout, binds the views and copies
 * title, message, colours, button labels and the outside-touch setting onto them. Button taps
 * dismiss the popup first and then call that side's listener, if one was given. The window keeps
 * the same Params object that the Builder holds, so calling the Builder's listener setters after
 * create() still changes what the buttons call.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.js.movie.R;

public class RequestWindow extends BasePopupWindow {

	@BindView(R.id.custom_id_pop_btn_right)
	public TextView btn_right;
	@BindView(R.id.custom_id_pop_btn_left)
	public TextView btn_left;
	@BindView(R.id.custom_id_pop_title)
	public TextView text_title;
	@BindView(R.id.custom_id_pop_text01)
	public TextView text_message;

	private Params params;

	private RequestWindow(Params params) {
		super(params.context);
		this.params = params;
		initView();
	}

	private void initView() {
		// The content view must be set before ButterKnife.bind, because binding looks the views up
		// inside getContentView().
		setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_request_layout, null));
		ButterKnife.bind(this, getContentView());
		// The callback is only passed on when the Builder has one.
		if (params.contentCallback != null) {
			this.setContentCallback(params.contentCallback);
		}
		text_message.setTextColor(params.messageColor);
		text_title.setTextColor(params.titleColor);
		// Title and message are null if their setters were never called, and setText(null) then
		// shows empty text.
		text_message.setText(params.message);
		text_title.setText(params.title);
		// Without a label from the Builder, each button keeps the text from the layout.
		if (params.leftText != null) {
			btn_left.setText(params.leftText);
		}
		if (params.rightText != null) {
			btn_right.setText(params.rightText);
		}
		this.setOutsideTouchable(params.outsideTouchable);
	}

	/**
	 * Holds everything the Builder collects; both colours default to the same grey and
	 * outsideTouchable to true, and no Builder method changes the colours, outsideTouchable or
	 * contentCallback.
	 */
	private static class Params {
		public Context context;
		public CharSequence title, message, leftText, rightText;
		public BasePopupWindow.ContentCallback contentCallback;
		public View.OnClickListener rightClickListener;
		public View.OnClickListener leftClickListener;
		public boolean outsideTouchable = true;
		public int titleColor = Color.parseColor("#FF727272");
		public int messageColor = Color.parseColor("#FF727272");

		public Params(Context context) {
			super();
			this.context = context;
		}
	}

	public static class Builder {
		private Params params;

		public Builder(Context context) {
			params = new Params(context);
		}

		public RequestWindow.Builder setTitle(CharSequence title) {
			params.title = title;
			return this;
		}

		public RequestWindow.Builder setMessage(CharSequence message) {
			params.message = message;
			return this;
		}

		public RequestWindow.Builder setLeftText(String text) {
			params.leftText = text;
			return this;
		}

		public RequestWindow.Builder setRightText(String text) {
			params.rightText = text;
			return this;
		}

		public RequestWindow.Builder setLeftClickListener(View.OnClickListener leftClickListener) {
			params.leftClickListener = leftClickListener;
			return this;
		}

		public RequestWindow.Builder setRightClickListener(View.OnClickListener rightClickListener) {
			params.rightClickListener = rightClickListener;
			return this;
		}

		public RequestWindow create() {
			return new RequestWindow(params);
		}
	}

	/**
	 * Dismisses before calling the listener, so the listener runs after this popup has been asked
	 * to close.
	 */
	@OnClick(R.id.custom_id_pop_btn_left)
	public void leftClicked(View v) {
		dismiss();
		if (params.leftClickListener != null) {
			params.leftClickListener.onClick(v);
		}
	}

	@OnClick(R.id.custom_id_pop_btn_right)
	public void rightClicked(View v) {
		dismiss();
		if (params.rightClickListener != null) {
			params.rightClickListener.onClick(v);
		}
	}

	/**
	 * The binding gives the content layout a click listener, so taps on it are handled and do
	 * nothing.
	 */
	@OnClick(R.id.custom_id_pop_content_layout)
	public void backgroundClickListener(View view) {
	}

}
