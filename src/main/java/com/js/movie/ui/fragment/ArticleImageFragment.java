/*
 * Shows one image from a URL in a zoomable photo view, with a turning progress icon while it loads
 * and an empty layout when it fails or there is no URL. onCreateView reads the URL from the
 * arguments and starts the load, taking a separate animated-GIF path when the URL ends in ".gif".
 * It also starts a Handler loop that rotates the progress drawable. GlideImageListener ends that
 * loop and hides the icon on success or failure, and stores the outcome in imageLoaded for
 * isLoaded. Taps on the photo are passed on to the hosting activity.
 */
package com.js.movie.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.js.movie.R;
import com.js.movie.ui.BaseArticleActivity;
import com.js.movie.util.StringUtil;
import com.js.movie.widget.CustomPhotoView;
import com.alnelin.ImageProvider;
import com.alnelin.ImageTarget;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ArticleImageFragment extends Fragment implements ImageProvider {
    @BindView(R.id.article_atlas_photo_view)
    public CustomPhotoView mPhotoView;
    @BindView(R.id.article_atlas_progress)
    ImageView          mProgress;
    @BindView(R.id.article_atlas_empty_layout)
    LinearLayout mEmptyLayout;
    private String url;
    /**
     * True only after a successful load.
     */
    private boolean imageLoaded;
    private ProgressHandler progressHandler;

    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
        View view;

        public PhotoTapListener(CustomPhotoView view) {
            this.view = view;
        }

        @Override
        public void onOutsidePhotoTap() {

        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // Taps are passed on only when the host is a BaseArticleActivity; otherwise they are
            // ignored.
            if (getContext() != null && getContext() instanceof BaseArticleActivity) {
                ((BaseArticleActivity) getContext()).onPhotoTapListener(view);
            }
        }
    }

    private class GlideImageListener implements RequestListener {

        @Override
        public boolean onResourceReady(Object o, Object o1, ImageTarget imageTarget, boolean b, boolean b1){
            // Removing pending messages stops the rotation loop at once instead of waiting for it
            // to notice the hidden icon.
            if (progressHandler != null) {
                progressHandler.removeMessages(0);
            }
            mEmptyLayout.setVisibility(View.GONE);
            mProgress.setVisibility(View.GONE);
            imageLoaded = true;
            // Returning false leaves the default handling to the loader, which puts the image into
            // the target.
            return false;
        }

        @Override
        public boolean onException(Exception e, Object o, ImageTarget imageTarget, boolean b){
            if (progressHandler != null) {
                progressHandler.removeMessages(0);
            }
            // On failure the empty layout replaces the spinner, and imageLoaded is reset to false.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            imageLoaded = false;
            return false;
        }
    }

    /**
     * The URL is stored under "url", the key onCreateView reads back.
     */
    public static ArticleImageFragment newInstance(String url) {
        ArticleImageFragment articleImageFragment = new ArticleImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        articleImageFragment.setArguments(bundle);
        return articleImageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_atlas, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("url")) {
            url = bundle.getString("url");
        }
        mPhotoView.setOnPhotoTapListener(new PhotoTapListener(mPhotoView));
        if (!StringUtil.isEmpty(url)) {
            // The suffix check is case-sensitive, so ".GIF" takes the static-image path.
            if (!url.endsWith(".gif")) {
                Glide.with(this)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE) //使用原尺寸缓存
                        .listener(new GlideImageListener())
                        .into(mPhotoView);
            } else {
                Glide.with(this)
                        .load(url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE) //使用原尺寸缓存
                        .listener(new GlideImageListener())
                        .into(mPhotoView);
            }
        } else {
            // With no URL the empty state shows at once. The rotation started below ends on its
            // first message because the icon is already hidden.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
        startProgressAnimation();
        return view;
    }

    @Override
    public boolean isLoaded() {
        return imageLoaded;
    }

    @Override
    public Bitmap getBitmap() {
        // Returns null once the views are unbound; otherwise it returns only the visible part of
        // the image.
        return mPhotoView == null ? null : mPhotoView.getVisibleRectangleBitmap();
    }

    private class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loop ends by itself when the icon is hidden or has no RotateDrawable, because no
            // next message is sent.
            if (mProgress != null && mProgress.getVisibility() == View.VISIBLE) {
                Drawable d = mProgress.getDrawable();
                if (d != null && d instanceof RotateDrawable) {
                    int level = d.getLevel();
                    // A RotateDrawable maps levels 0 to 10000 across its rotation. Steps of 60
                    // every 20 ms take about 167 steps, roughly 3.3 s, per turn. For example, 9980
                    // + 60 = 10040 wraps to 40.
                    level += 60;
                    if (level >= 10000) {
                        level -= 10000;
                    }
                    d.setLevel(level);
                    sendEmptyMessageDelayed(0, 20);
                }
            }
        }
    }

    private void startProgressAnimation() {
        if (progressHandler == null) {
            progressHandler = new ProgressHandler();
        }
        // Clearing first keeps a single message chain even if this is called again.
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessage(0);
    }

    @Override
    public void onDestroyView() {
        if (progressHandler != null) {
            // Stops the loop so it no longer touches views after they are destroyed.
            progressHandler.removeMessages(0);
        }
        super.onDestroyView();
    }

}
