package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelin.R;
import com.bumptech.glide.Glide;

/**
 * Placeholder shown when a list is empty: an image above a line of text.
 */
public class EmptyLayout extends FrameLayout {

    private ImageView mEmptyImg;
    private TextView mEmptyText;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, true);
        mEmptyImg = (ImageView) findViewById(R.id.iv_empty_img);
        mEmptyText = (TextView) findViewById(R.id.tv_empty_text);
    }

    /**
     * Loads the drawable through Glide, so a large picture is decoded off the main thread.
     */
    public void setEmptyImgByGlide(int resId) {
        Glide.with(getContext()).load(resId).into(mEmptyImg);
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }
}
