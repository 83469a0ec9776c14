package com.alnelin.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelin.R;
import com.bumptech.glide.Glide;

/**
 * One recommended app: icon, name, download count, type and, in the single-app style, a title
 * line. Setters return the view so they can be chained after setStyle.
 */
public class AdAppView extends FrameLayout {

    /** One app alone: the title line is shown. */
    public static final int STYLE_SINGLE = 741;
    /** Two apps side by side: compact, no title line. */
    public static final int STYLE_DOUBLE = 512;

    private ImageView mIcon;
    private TextView mName;
    private TextView mDownloadNum;
    private TextView mType;
    private TextView mTitle;

    public AdAppView(Context context) {
        this(context, null);
    }

    public AdAppView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_ad_app, this, true);
        mIcon = (ImageView) findViewById(R.id.iv_app_icon);
        mName = (TextView) findViewById(R.id.tv_app_name);
        mDownloadNum = (TextView) findViewById(R.id.tv_ad_app_download_num);
        mType = (TextView) findViewById(R.id.tv_ad_app_type);
        mTitle = (TextView) findViewById(R.id.tv_ad_app_title);
    }

    /**
     * Also makes the view visible again, since hide() may have removed it.
     */
    public AdAppView setStyle(int style) {
        setVisibility(VISIBLE);
        mTitle.setVisibility(style == STYLE_SINGLE ? VISIBLE : GONE);
        return this;
    }

    public AdAppView setIcon(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder).into(mIcon);
        return this;
    }

    public AdAppView setName(CharSequence name) {
        mName.setText(name);
        return this;
    }

    public AdAppView setDownloadNum(CharSequence downloadNum) {
        mDownloadNum.setText(getContext().getString(R.string.ad_app_download_num, downloadNum));
        return this;
    }

    public AdAppView setType(CharSequence type) {
        mType.setText(type);
        return this;
    }

    public AdAppView setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
