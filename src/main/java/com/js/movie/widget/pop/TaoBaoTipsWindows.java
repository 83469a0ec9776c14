/*
 * Sets up a fixed tips popup with a picture and an exit text: the constructor inflates and binds
 * the layout, turns outside touches off and calls setOption(false). Placement goes through
 * showAtCenter, because every showAsDropDown overload throws.
 */
package com.js.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.js.movie.R;

public class TaoBaoTipsWindows extends BasePopupWindow {
    Context context;

    @BindView(R.id.tv_exit)
    TextView mExitBtn;

    @BindView(R.id.iv_pic)
    ImageView mPic;

    public TaoBaoTipsWindows(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_taobao_tips_layout, null);
        // Binding before setContentView works here because Butter Knife searches the inflated view
        // passed in, not the window.
        ButterKnife.bind(this, view);
        setContentView(view);
        setOutsideTouchable(false);
        setOption(false);
    }

    public void showAtCenter(View view) {
        super.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    @Override
    public void showAsDropDown(View anchor) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    /**
     * Repeats the constructor's setOption(false) call.
     */
    public void resetView() {
        setOption(false);
    }

    public void setPicClickListener(View.OnClickListener listener) {
        // Passing null removes any listener set earlier on the picture.
        if (mPic != null) {
            mPic.setOnClickListener(listener);
        }
    }
}
