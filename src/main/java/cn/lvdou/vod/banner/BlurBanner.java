/*
 * Turns through a list of videos: start() shows the item at position and posts this Runnable, and
 * run() advances position and calls start() again, so one start() keeps the banner turning. The
 * view is its own Picasso Target, so onBitmapLoaded fills both the picture and the blurred
 * backdrop.
 */
package cn.lvdou.vod.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lvdou.vod.bean.VodBean;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items one at a time, each item's picture over a blurred copy of it, and moves on to
 * the next item by itself, wrapping round.
 */
public class BlurBanner<T extends VodBean> extends FrameLayout implements Target, Runnable {

    public interface OnBannerActionListener {
        void onBannerData(int position, Object obj);

        void onBannerBitmap(int position, Bitmap bitmap);
    }

    private static final long INTERVAL_MILLIS = 3000;

    private final ImageView blurView;
    private final ImageView imageView;
    private final TextView nameView;
    private OnBannerActionListener listener;
    private List<T> dataList = new ArrayList<>();
    /**
     * Kept below the list size by run()'s modulo, and reset to 0 by setDataList.
     */
    private int position;

    public BlurBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurView = new ImageView(context);
        blurView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView = new ImageView(context);
        imageView.setPadding(48, 24, 48, 24);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setShadowLayer(4, 0, 0, Color.BLACK);
        // Children are blur 0, picture 1 and name 2, each drawn over the one before; the tests and
        // StartApp read them by these indexes.
        addView(blurView);
        addView(imageView);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setOnClickListener(v -> {
            // The size check covers an empty list, where position stays 0.
            if (listener != null && position < dataList.size()) {
                listener.onBannerData(position, dataList.get(position));
            }
        });
    }

    public void setOnBannerActionListener(OnBannerActionListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        position = 0;
    }

    public void start() {
        // Removing the pending run first means repeated start() calls keep one turn queued, not
        // several.
        removeCallbacks(this);
        show();
        postDelayed(this, INTERVAL_MILLIS);
    }

    @Override
    public void run() {
        // Math.max stops an empty list from dividing by zero; with three items, position 2 wraps
        // to 0.
        position = (position + 1) % Math.max(1, dataList.size());
        start();
    }

    private void show() {
        if (position < dataList.size()) {
            T item = dataList.get(position);
            nameView.setText(item.getName());
            Picasso.get().load(item.getPic()).into(this);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        imageView.setImageBitmap(bitmap);
        // Scaling down and up again smooths the picture into its blurred copy.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16),
                Math.max(1, bitmap.getHeight() / 16), true);
        // E.g. a 160 by 90 picture shrinks to 10 by 5 and is stretched back to 160 by 90; max(1,
        // ...) stops a side under 16 pixels from becoming zero.
        blurView.setImageBitmap(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true));
        if (listener != null) {
            listener.onBannerBitmap(position, bitmap);
        }
    }

    /**
     * A failed load leaves the previous picture and blur on screen.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
