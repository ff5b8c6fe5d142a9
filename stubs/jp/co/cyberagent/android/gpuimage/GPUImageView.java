/*
 * Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android:gpuimage), a GL surface that draws
 * its GPUImage. Here an ImageView that shows its GPUImage's image, unfiltered, fitted inside it.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {
    private final GPUImage gpuImage;
    private float ratio;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    /** Colour channels as GL takes them, 0..1; larger values count as 1. */
    public void setBackgroundColor(float red, float green, float blue) {
        setBackgroundColor(Color.rgb(Math.min(red, 1f), Math.min(green, 1f), Math.min(blue, 1f)));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
        requestRender();
    }

    public void requestRender() {
        setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }
}
