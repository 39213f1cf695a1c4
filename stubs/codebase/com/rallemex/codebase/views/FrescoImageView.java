// Stand-in for the maker's shared library (com.rallemex.codebase), which can't be had: written from the app's calls.
package com.rallemex.codebase.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ErrorHandler;
import unnamed.LocationSettings;
import unnamed.SchedulerTransformers;

/**
 * An image view that shows the picture at a URL. The picture is fetched with the app's HTTP client
 * in the background and set on the main thread; a new URL or leaving the window cancels a load
 * still running. With an aspect ratio (width / height) set, the height follows the width.
 */
public class FrescoImageView extends AppCompatImageView {

    private float aspectRatio;

    private Disposable loading;

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setImageUrl(String url) {
        cancelLoading();
        OkHttpClient client = ((LocationSettings) getContext().getApplicationContext()).getAppComponent().getClient();
        loading = Observable.fromCallable(() -> download(client, url))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(this::setImageBitmap, ErrorHandler::log);
    }

    private static Bitmap download(OkHttpClient client, String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            if (bitmap == null) {
                throw new IOException("No image at " + url + " (HTTP " + response.code() + ")");
            }
            return bitmap;
        }
    }

    private void cancelLoading() {
        if (loading != null) {
            loading.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() / aspectRatio));
        }
    }
}
