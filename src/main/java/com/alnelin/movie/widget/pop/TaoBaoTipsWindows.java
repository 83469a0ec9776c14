/*
 * Shows a tip window with a picture and an exit view. It turns off outside touches and calls
 * setCancelable(false) on the base window. It is shown centered through showAtBottom. All three
 * showAsDropDown overloads throw, so the window cannot be anchored below a view. Callers can
 * attach their own click listener to the picture.
 */
package com.alnelin.movie.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelin.R;

public class TaoBaoTipsWindows extends BasePopupWindow
{
    @BindView(R.id.iv_pic)
    ImageView mPic;
    @BindView(R.id.tv_exit)
    TextView mExitBtn;

    Context context;

    public TaoBaoTipsWindows(Context context)
    {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_taobao_tips_layout, null);
        // Binding runs on the inflated view before setContentView, which works because it searches
        // only the view passed in.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setOutsideTouchable(false);
        setCancelable(false);
    }

    public void showAtBottom(View parent)
    {
        super.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // Every drop-down overload throws, so callers must use showAtBottom or another base show
        // method.
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff)
    {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity)
    {
        throw new ClassCastException("Method call error, call method show(), Please ! ");
    }

    /**
     * Calls setCancelable(false) again, restoring the state set at construction after any later
     * change.
     */
    public void reset(){
        setCancelable(false);
    }

    public void setPicClickListener(View.OnClickListener l)
    {
        // The check skips the call when mPic has been cleared, for example by the binding's
        // unbind.
        if (mPic != null)
        {
            mPic.setOnClickListener(l);
        }
    }
}
