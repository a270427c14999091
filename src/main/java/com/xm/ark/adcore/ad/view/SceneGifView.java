/*
 * Shows a GIF given by URL, taken from the imgUrl layout attribute or from setImageUrl. The loader
 * fetches the URL into its disk cache, and on completion the cached file is handed to the view by
 * URI instead of the decoded Bitmap. mImageUrl ties each callback to the latest request.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.xm.ark.R;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SceneGifView extends GifImageView {

    private String mImageUrl;

    public SceneGifView(Context context) {
        this(context, null);
    }

    public SceneGifView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A view created without an attribute set, or with no imgUrl, yields null here, which
        // setImageUrl ignores.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SceneGifView);
        String gifUrl = array.getString(R.styleable.SceneGifView_imgUrl);
        array.recycle();

        setImageUrl(gifUrl);
    }

    public void setImageUrl(final String url) {
        // Null or empty input returns early and leaves mImageUrl in place, so an earlier load
        // still shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mImageUrl = url;
        ImageLoader.getInstance().loadImage(url, ImageOptionUtils.getDefaultOption(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Drops the result of a request that a later setImageUrl call has replaced.
                if (!url.equals(mImageUrl)) {
                    return;
                }
                File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());
                try {
                    SceneGifView.this.setImageURI(Uri.fromFile(file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
