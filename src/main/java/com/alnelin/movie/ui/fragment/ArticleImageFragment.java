/*
 * Shows one image in a zoomable photo view, loading it with Glide from the URL in the fragment
 * arguments and spinning a progress image until the load ends. onCreateView binds the views,
 * starts the load and starts a Handler loop that turns the progress drawable every 20 ms. The load
 * listener cancels that loop and shows either the image or an empty placeholder. The imageLoaded
 * flag, which the listener sets, is what isImageLoaded reports, and taps on the photo are
 * forwarded to a hosting BaseArticleActivity.
 */
package com.alnelin.movie.ui.fragment;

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
import com.alnelin.ImageFragmentCallback;
import com.bumptech.glide.request.target.Target;
import com.alnelin.R;
import com.alnelin.movie.ui.BaseArticleActivity;
import com.alnelin.movie.util.StringUtils;
import com.alnelin.movie.widget.CustomPhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ArticleImageFragment extends Fragment implements ImageFragmentCallback {

    @BindView(R.id.article_atlas_photo_view)
    public CustomPhotoView mPhotoView;
    @BindView(R.id.article_atlas_progress)
    ImageView mProgress;
    @BindView(R.id.article_atlas_empty_layout)
    LinearLayout mEmptyLayout;
    private String imageUrl;
    private ProgressHandler progressHandler;
    private boolean imageLoaded;

    /**
     * The URL is stored in the arguments Bundle under "url" so it survives the fragment being
     * recreated; onCreateView reads it back from there.
     */
    public static ArticleImageFragment newInstance(String imageUrl) {
        final ArticleImageFragment fragment = new ArticleImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article_atlas, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("url")) {
            imageUrl = bundle.getString("url");
        }
        mPhotoView.setOnPhotoTapListener(new PhotoTapListener(mPhotoView));
        // URLs ending in ".gif" are loaded with asGif so the animation plays, and both paths cache
        // the source data on disk. A null or empty URL skips loading and shows the empty layout at
        // once.
        if (!StringUtils.isEmpty(imageUrl)) {
            if(!imageUrl.endsWith(".gif")) {
                Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new ImageLoadListener()).into(mPhotoView);
            }else{
                Glide.with(this).load(imageUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new ImageLoadListener()).into(mPhotoView);
            }
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
        }
        // This runs even when the progress view has just been hidden. In that case the handler
        // sees the view is not visible and stops after one message without rescheduling.
        startProgressAnimation();
        return rootView;
    }

    @Override
    public boolean isImageLoaded(){
        return imageLoaded;
    }

    @Override
    public Bitmap getVisibleBitmap(){
        // Returns null when the photo view field is not set.
        return mPhotoView == null ? null : mPhotoView.getVisibleRectangleBitmap();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending tick so the loop stops touching views that are being torn down.
        if (progressHandler != null) {
            progressHandler.removeMessages(0);
        }
        super.onDestroyView();
    }

    private void startProgressAnimation() {
        if (progressHandler == null) {
            progressHandler = new ProgressHandler();
        }
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessage(0);
    }

    /**
     * Both callbacks cancel the spinner loop and hide the progress view. Returning false leaves
     * Glide to apply its default handling of the result or failure to the photo view.
     */
    private class ImageLoadListener implements RequestListener {

        @Override
        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
            if (progressHandler != null) {
                progressHandler.removeMessages(0);
            }
            mEmptyLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            imageLoaded = false;
            return false;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            if (progressHandler != null) {
                progressHandler.removeMessages(0);
            }
            mEmptyLayout.setVisibility(View.GONE);
            mProgress.setVisibility(View.GONE);
            imageLoaded = true;
            return false;
        }
    }

    /**
     * Each tick adds 60 to the drawable level and wraps at 10000, the top of the Drawable level
     * range that RotateDrawable maps onto its angle. For example, 9980 becomes 10040 and then
     * wraps to 40. One full turn takes about 167 ticks of 20 ms, roughly 3.3 s. The loop
     * reschedules only while the progress view is visible and holds a RotateDrawable.
     */
    private class ProgressHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int update = 60;
            final int fullangle = 10000;
            if (mProgress != null && mProgress.getVisibility() == View.VISIBLE) {
                Drawable drawable = mProgress.getDrawable();
                if (drawable != null && drawable instanceof RotateDrawable) {
                    int level = drawable.getLevel();
                    level = level + update;
                    level = level < fullangle ? level : level - fullangle;
                    drawable.setLevel(level);
                    sendEmptyMessageDelayed(0, 20);
                }
            }
        }
    }

    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
        View photoView;

        public PhotoTapListener(CustomPhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // The tap is passed on only when the host is a BaseArticleActivity; any other host
            // ignores it.
            if (getContext() != null && (getContext() instanceof BaseArticleActivity))
                ((BaseArticleActivity) getContext()).onPhotoTapListener(view);
        }

        @Override
        public void onOutsidePhotoTap() {

        }
    }
}
