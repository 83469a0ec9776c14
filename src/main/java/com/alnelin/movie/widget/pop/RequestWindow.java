/*
 * Shows a two-button dialog whose title, message, button labels, colors and callbacks come from a
 * Params object that the nested Builder fills. The constructor is private, so Builder.build is the
 * only way to create one. Creation inflates the layout, binds the views through Butter Knife and
 * copies params onto them once. Both button handlers dismiss the window before calling the
 * caller's listener, if one was set.
 */
package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.R;

/**
 * 通用的对话框
 */

public class RequestWindow extends BasePopupWindow {

    private Params params;
    @BindView(R.id.custom_id_pop_btn_right)
    public TextView btn_right;
    @BindView(R.id.custom_id_pop_btn_left)
    public TextView btn_left;
    @BindView(R.id.custom_id_pop_title)
    public TextView text_title;
    @BindView(R.id.custom_id_pop_text01)
    public TextView text_message;
    /**
     * params is assigned before initView because initView reads every setting from it.
     */
    private RequestWindow(Params p) {
        super(p.context);
        params = p;
        initView();
    }

    private void initView() {
        // With a null root, the inflater drops the layout_ attributes of the layout's top view.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.pop_request_layout, null));
        // Binding must follow setContentView because it searches getContentView(); before this
        // every @BindView field is null.
        ButterKnife.bind(this, getContentView());

        if(params.callback != null){
            setContentCallback(params.callback);
        }
        // No Builder setter changes the colors, the callback or outsideTouchable, so their Params
        // defaults apply.
        text_message.setTextColor(params.messageColor);
        text_title.setTextColor(params.titleColor);
        // Text is set even when it is null, and a TextView shows null as empty.
        text_message.setText(params.message);
        text_title.setText( params.title);
        // Labels are replaced only when given, otherwise the layout's own button text stays.
        if(params.leftText != null){
            btn_left.setText(params.leftText);
        }
        if(params.rightText != null){
            btn_right.setText(params.rightText);
        }
        setOutsideTouchable(params.outsideTouchable);
    }


    /**
     * Dismisses before calling the listener, so the listener runs with the window already closed.
     */
    @OnClick(R.id.custom_id_pop_btn_left)
    public void leftClicked(View view){
        dismiss();
        if(params.leftListener != null){
            params.leftListener.onClick(view);
        };
    }

    /**
     * Same order as leftClicked: dismiss, then the right listener if Builder set one.
     */
    @OnClick(R.id.custom_id_pop_btn_right)
    public void rightClicked(View view){
        dismiss();
        if(params.rightListener != null){
            params.rightListener.onClick(view);
        };
    }
    /**
     * The listener attached by the binding makes the content layout clickable, so taps on it are
     * taken there and nothing else happens.
     */
    @OnClick(R.id.custom_id_pop_content_layout)
    public void backgroundClickListener(View view){
    }

    /** 创建工具类 **/
    public static class Builder{

        /**
         * Settings gather here until build, and each setter returns this for chaining.
         */
        private Params params;

        public Builder(Context context){
            params = new Params(context);
        }

        public Builder setTitle(CharSequence title){
            params.title = title;
            return this;
        }
        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }
        public Builder setLeftText(String text){
            params.leftText = text;
            return this;
        }
        public Builder setRightText(String text){
            params.rightText = text;
            return this;
        }
        public Builder setRightClickListener(View.OnClickListener listener){
            params.rightListener = listener;
            return this;
        }

        /**
         * Each call creates a new window over the same Params, so later setter calls change what
         * built windows read at click time, such as rightListener.
         */
        public RequestWindow build(){
            return new RequestWindow(params);
        }
    }

    private static class Params{

        public CharSequence title;
        public CharSequence message;
        public CharSequence leftText;
        public CharSequence rightText;
        /**
         * The #AARRGGBB form, with FF alpha, gives an opaque gray.
         */
        public int titleColor = Color.parseColor("#FF727272");
        public int messageColor = Color.parseColor("#FF727272");
        public BasePopupWindow.ContentCallback callback;

        public boolean outsideTouchable = true;
        public Context context;

        public Params(Context context){
            this.context = context;
        }

        public View.OnClickListener leftListener;
        public View.OnClickListener rightListener;
    }
}
