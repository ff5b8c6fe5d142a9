/*
 * Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which renders its filters through
 * OpenGL ES on an EGL surface that this host cannot load. It keeps the image, filter and scale
 * type it is given and gives the image back unfiltered.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE }

    private Bitmap image;
    private GPUImageFilter filter;
    private ScaleType scaleType;

    public GPUImage(Context context) {}

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void deleteImage() {
        image = null;
    }

    public void requestRender() {}

    public Bitmap getBitmapWithFilterApplied() {
        return image;
    }
}
