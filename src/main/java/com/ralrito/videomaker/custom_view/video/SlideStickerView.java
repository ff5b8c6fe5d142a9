/*
 * A two-handle range selector drawn on a View: a left and a right handle sit on a horizontal
 * track, a rectangle in activeColor fills the span between them, and an optional sticker bitmap is
 * drawn beside the left handle. Each handle position is stored twice, as a percentage from 0 to
 * 100 and as a pixel offset over the track width getWidth() minus controlWidth, and each update
 * writes both. onDraw paints the handles and rebuilds their hit regions, and onTouchEvent uses
 * those regions to pick the handle a finger grabs. Dragging and lifting report values scaled to
 * setMax through StickerChangeListener, while startProcess places the handles without firing any
 * callback.
 */
package com.ralrito.videomaker.custom_view.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ralrito.videomaker.util.DisplayUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SlideStickerView extends View {
    private float density;
    /**
     * Sizes are in dp until init multiplies them by the screen density, and in pixels from then
     * on; with density 3, controlHeight becomes 105 and controlWidth 36.
     */
    private float controlHeight = 35f;
    private float controlWidth = 12f;
    private float cornerRadius = 5f;
    private float lineWidth = 2f;

    private float topMargin = 2f;
    private float topPadding = 0f;
    /**
     * One paint fills both handles and the selection rectangle, so they share activeColor.
     */
    private final Paint fillPaint = new Paint();
    private final int activeColor = Color.parseColor("#FF922E");
    private final Paint shadowPaint = new Paint();
    private final int shadowColor = Color.parseColor("#66000000");
    private final int whiteColor = Color.parseColor("#ffffff");
    /**
     * Hit areas of the two handles, rebuilt on every draw; they stay empty until the first onDraw,
     * so a touch before that selects neither handle.
     */
    private final Region leftRegion = new Region();
    private final Region rightRegion = new Region();
    /**
     * Pixel offset of the left handle from the view's start, kept at leftPercent of the track.
     */
    private float leftOffset;
    /**
     * Pixel offset of the right handle, kept at rightPercent of the track (getWidth() minus
     * controlWidth).
     */
    private float rightOffset = 100f;
    /**
     * Handle positions in percent of the track, from 0 to 100; the defaults put the left handle at
     * the start and the right one at the end.
     */
    private float rightPercent = 100f;
    private float leftPercent;
    /**
     * At most one of these is true: ACTION_DOWN sets one by hit test and ACTION_UP clears it.
     */
    private boolean leftSelected;
    private boolean rightSelected;
    private Bitmap backgroundBitmap;
    private Bitmap stickerBitmap;
    private StickerChangeListener listener;
    /**
     * Multiplier for every value passed to the listener; while it is 0, before setMax, each
     * reported value is 0.
     */
    private int maxValue;
    public Map<Integer, View> childViews;


    public final void setOnChangeListener(StickerChangeListener listener) {
        this.listener = listener;
    }

    private final HashMap<String, Bitmap> bitmapCache = new HashMap();
    public final StickerChangeListener getOnChangeListener() {
        return this.listener;
    }


    /**
     * init runs exactly once here, which matters because it scales the dp fields in place; a
     * second call would multiply them by density again.
     */
    public SlideStickerView(@Nullable Context context, @NotNull AttributeSet attributes) {
        super(context, attributes);
        this.childViews = new LinkedHashMap();

        this.init(attributes);
    }

    private final void drawBackground(Canvas canvas) {
        if (this.backgroundBitmap != null && canvas != null) {
            // Placed at x = controlWidth, so the bitmap starts right of the left handle's box at
            // offset 0, and at topMargin like the handles.
            canvas.drawBitmap(this.backgroundBitmap, this.controlWidth, this.topMargin, null);
        }

    }

    private final void drawLeftControl(Canvas canvas) {
        if(canvas != null) {
            Path controlLeftPath = this.getControlLeftPath();
            // The path is built at the origin, so it is shifted to leftPercent of the track; with
            // width 1000, controlWidth 36 and leftPercent 25 the handle starts at 241.
            controlLeftPath.offset(this.leftPercent * ((float) this.getWidth() - this.controlWidth) / (float) 100, this.topMargin);
            RectF bounds = new RectF();
            controlLeftPath.computeBounds(bounds, true);
            // The hit region follows the handle as last drawn, clipped to its bounding box with
            // the edges truncated to whole pixels.
            this.leftRegion.setPath(controlLeftPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            if (this.stickerBitmap != null) {
                // Shifts the sticker right of the handle's left edge by half of how much wider it
                // is than the handle; with density 2 the box is 24 px wide and the sticker 70, so
                // it starts 23 px in. It is centred vertically on the handle's middle.
                float stickerLeft = bounds.left - (bounds.width() - stickerBitmap.getWidth())/2;
                float stickerTop = bounds.centerY() - stickerBitmap.getHeight()/2;
                canvas.drawBitmap(this.stickerBitmap, stickerLeft, stickerTop, null);
            }
            // The handle is painted after the sticker so it covers any overlap.
            canvas.drawPath(controlLeftPath, this.fillPaint);
        }

    }

    private final void drawRightControl(Canvas canvas) {
        if (canvas != null) {
            Path controlRightPath = this.getControlRightPath();
            // The rotated path occupies the same box at the origin, so the same offset formula
            // applies; at rightPercent 100 with width 1000 and controlWidth 36 the handle spans
            // 964 to 1000.
            controlRightPath.offset(this.rightPercent * ((float) this.getWidth() - this.controlWidth) / (float) 100, this.topMargin);
            RectF bounds = new RectF();
            controlRightPath.computeBounds(bounds, true);
            this.rightRegion.setPath(controlRightPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            canvas.drawPath(controlRightPath, this.fillPaint);
        }

    }

    private final void drawSelectionRect(Canvas canvas) {
        float startPercent = this.leftPercent;
        float hundred = (float) 100;
        float width = (float) this.getWidth();
        float handleWidth = this.controlWidth;
        float endPercent = this.rightPercent;
        float topOffset = topMargin;
        // The left and right edges sit at the middle of each handle box: at 0 and 100 percent with
        // width 1000 and controlWidth 36 the rectangle spans 18 to 982, and the handles drawn
        // afterwards cover its ends.
        RectF selRect = new RectF(startPercent / hundred * (width - handleWidth) + handleWidth / (float) 2, topOffset, endPercent / hundred * (width - handleWidth) + handleWidth / (float) 2, this.controlHeight + this.lineWidth);
        if (canvas != null) {
            canvas.drawRect(selRect, this.fillPaint);
        }

    }

    /**
     * Converts every dp size to pixels and sets up both paints; the constructor calls it before
     * any measure or draw, and both of those read the pixel values.
     */
    private final void init(AttributeSet attributes) {
        Context context = this.getContext();
        density = DisplayUtils.getDensity(context);
        controlHeight *= density;
        controlWidth *= density;
        lineWidth *= density;
        cornerRadius *= density;
        topMargin *= density;
        topPadding *= density;
        Paint fill = this.fillPaint;
        fill.setAntiAlias(true);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(this.activeColor);
        Paint shadow = this.shadowPaint;
        shadow.setAntiAlias(true);
        shadow.setStyle(Paint.Style.FILL);
        shadow.setColor(this.shadowColor);
    }

    private final void notifyTap() {
        StickerChangeListener changeListener = this.listener;
        if (changeListener != null) {
            // onTouchEvent calls this on each ACTION_UP that finds no handle selected, which
            // includes the up that has just released a handle.
            changeListener.onSlideEnd();
        }
    }

    // Keeps the left handle between the view start and the right handle
    private final void moveLeftControl(float posX) {
        // posX is the touch x in this view, the offset that is clamped and stored.
        float offset = posX;
        // Example: with rightOffset 500 and controlWidth 36, a touch at 480 stores 464, so the
        // left box ends exactly where the right box begins; a touch left of the view stores 0.
        if (offset <= 0.0F) {
            offset = 0.0F;
        } else if (offset >= this.rightOffset - this.controlWidth) {
            offset = this.rightOffset - this.controlWidth;
        }

        // Only a real change updates the percentage, fires onLeftProgress and redraws, so moves
        // pinned at a bound produce no callbacks.
        if (this.leftOffset != offset) {
            this.leftOffset = offset;
            // The percentage is taken against the track, not the full width: 464 of 964 gives
            // about 48.13, which is reported with maxValue 60000 as about 28880.
            this.leftPercent = (float) 100 * this.leftOffset / ((float) this.getWidth() - this.controlWidth);
            StickerChangeListener changeListener = this.listener;
            if (changeListener != null) {
                changeListener.onLeftProgress(this.leftPercent * (float) maxValue / (float) 100);
            }

            this.invalidate();
        }

    }

    // Outline of the left handle with rounded outer corners
    private final Path getControlLeftPath() {
        RectF rect = new RectF();
        Path path = new Path();
        // Built at the origin inside a controlWidth by controlHeight box, and the draw methods
        // shift it into place; the straight edge at x = controlWidth faces the selection, and both
        // left corners are stepped in by cornerRadius.
        path.moveTo(this.controlWidth, 0.0F);
        path.lineTo(this.controlWidth, this.controlHeight);
        path.lineTo(this.cornerRadius, this.controlHeight);
        path.lineTo(this.cornerRadius, this.controlHeight - cornerRadius);
        path.lineTo(0.0F, this.controlHeight - cornerRadius);
        path.lineTo(0.0F, cornerRadius);
        path.lineTo(this.cornerRadius, cornerRadius);
        path.lineTo(this.cornerRadius, 0.0F);
        path.lineTo(this.controlWidth, 0.0F);
        path.moveTo(this.cornerRadius, this.cornerRadius);
        rect.set(0.0F, 0.0F, this.cornerRadius * (float) 2, this.cornerRadius * (float) 2);
        // Each arcTo continues a new contour started by the preceding moveTo and sweeps a quarter
        // circle inside a square of 2 * cornerRadius at a left corner, adding rounded pieces at
        // the stepped corners.
        path.arcTo(rect, -90.0F, (float) -90);
        path.moveTo(this.controlWidth - this.cornerRadius, this.controlHeight - this.cornerRadius);
        rect.set(0.0F, this.controlHeight - this.cornerRadius * (float) 2, this.cornerRadius * (float) 2, this.controlHeight);
        path.arcTo(rect, 90.0F, 90.0F);
        path.close();
        return path;
    }

    // The right handle is the left one rotated by 180 degrees
    private final Path getControlRightPath() {
        Path path = this.getControlLeftPath();
        Matrix matrix = new Matrix();
        // Rotating about the box centre keeps the outline inside the same box, so it lines up with
        // the right handle's offset and its rounded corners face outward on the right.
        matrix.postRotate(180.0F, this.controlWidth / (float) 2, this.controlHeight / (float) 2);
        path.transform(matrix);
        return path;
    }

    // Keeps the right handle between the left handle and the view end
    private final void moveRightControl(float posX) {
        float offset = posX;
        // The upper bound is tested first; with width 1000 and controlWidth 36, a touch at 990
        // stores 964, which is rightPercent 100. The lower bound keeps the right box starting at
        // least one handle width past the left offset.
        if (offset >= (float) this.getWidth() - this.controlWidth) {
            offset = (float) this.getWidth() - this.controlWidth;
        } else if (offset <= this.leftOffset + this.controlWidth) {
            offset = this.leftOffset + this.controlWidth;
        }

        // As for the left handle, callbacks and redraw happen only when the clamped offset
        // changes.
        if (this.rightOffset != offset) {
            this.rightOffset = offset;
            this.rightPercent = (float) 100 * this.rightOffset / ((float) this.getWidth() - this.controlWidth);
            StickerChangeListener changeListener = this.listener;
            if (changeListener != null) {
                changeListener.onRightProgress(this.rightPercent * (float) maxValue / (float) 100);
            }

            this.invalidate();
        }

    }

    /**
     * Places both handles from percentages without calling the listener. If this runs before
     * layout, getWidth() is 0 and the offsets come out negative, but the next onMeasure recomputes
     * them from the stored percentages.
     */
    public final void startProcess(float leftPercent, float rightPercent) {
        Log.d("Jdoe", "startprocess: " + leftPercent + " -- " + rightPercent);
        // leftOffset and rightOffset, which the drag clamps read, follow the new percentages.
        this.leftPercent = leftPercent;
        this.rightPercent = rightPercent;
        this.leftOffset = leftPercent * ((float) this.getWidth() - this.controlWidth) / (float) 100;
        this.rightOffset = rightPercent * ((float) this.getWidth() - this.controlWidth) / (float) 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing order puts the selection rectangle over the background and both handles over
        // the rectangle; the handle draws also rebuild the hit regions that onTouchEvent reads.
        this.drawBackground(canvas);
        this.drawSelectionRect(canvas);
        this.drawLeftControl(canvas);
        this.drawRightControl(canvas);
    }

    @Override
    @SuppressLint({"DrawAllocation"})
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure and puts both handles' offsets at their percentages of the
        // measured track.
        this.leftOffset = this.leftPercent * ((float) MeasureSpec.getSize(widthMeasureSpec) - this.controlWidth) / (float) 100;
        this.rightOffset = this.rightPercent * ((float) MeasureSpec.getSize(widthMeasureSpec) - this.controlWidth) / (float) 100;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If both regions contain the point, the left handle wins.
        boolean actionMatches = event != null && event.getAction() == MotionEvent.ACTION_DOWN;
        if (actionMatches) {
            StickerChangeListener changeListener = this.listener;
            if (changeListener != null) {
                // This fires before the hit test, so it is reported even for a touch outside both
                // handles.
                changeListener.onTouchDown();
            }

            // Touch coordinates are truncated to int to match the integer Region.
            if (this.leftRegion.contains((int) event.getX(), (int) event.getY())) {
                this.leftSelected = true;
                this.rightSelected = false;
            } else {
                // A touch outside both regions leaves neither handle selected, so the moves that
                // follow do nothing.
                this.rightSelected = this.rightRegion.contains((int) event.getX(), (int) event.getY());
                this.leftSelected = false;
            }
        } else {
            boolean isUp = event != null && event.getAction() == MotionEvent.ACTION_UP;
            StickerChangeListener changeListener;
            // On release the order is onTouchUp, then the selected handle's release callback with
            // its scaled value, and then the selection is cleared.
            if (isUp) {
                changeListener = this.listener;
                if (changeListener != null) {
                    changeListener.onTouchUp();
                }

                if (this.leftSelected) {
                    changeListener = this.listener;
                    if (changeListener != null) {
                        changeListener.onLeftRelease(this.leftPercent * (float) maxValue / (float) 100);
                    }

                    this.leftSelected = false;
                } else if (this.rightSelected) {
                    changeListener = this.listener;
                    if (changeListener != null) {
                        changeListener.onRightRelease(this.rightPercent * (float) maxValue / (float) 100);
                    }

                    this.rightSelected = false;
                }
            }
        }


            // This block runs for every event. By the time it sees an ACTION_UP the selection has
            // already been cleared above, so the else branch fires onSlideEnd after the release
            // callbacks.
            if (this.leftSelected) {
                actionMatches = event != null && event.getAction() == MotionEvent.ACTION_MOVE;
                if (actionMatches) {
                    // The raw touch x becomes the handle's offset, so the grabbed handle's left
                    // edge jumps to the finger rather than keeping the grab point.
                    this.moveLeftControl(event.getX());
                }
            } else if (this.rightSelected) {
                actionMatches = event != null && event.getAction() == MotionEvent.ACTION_MOVE;
                if (actionMatches) {
                    this.moveRightControl(event.getX());
                }
            } else {
                actionMatches = event != null && event.getAction() == MotionEvent.ACTION_UP;
                if (actionMatches) {
                    this.notifyTap();
                }
            }

            // Returning true for every action claims the whole gesture, so the move and up events
            // keep arriving here.
            return true;

    }

    /**
     * Scales the bitmap to a square of controlHeight on each side, without filtering, and stores
     * the scaled copy for drawing beside the left handle.
     */
    public final void setBitMapSticker(@NotNull Bitmap bm) {
        int width = (int) this.controlHeight;
        int height = (int) this.controlHeight;
        this.stickerBitmap = Bitmap.createScaledBitmap(bm, width, height, false);
    }

    /**
     * Each value argument is a handle percentage converted to the setMax range as percent * max /
     * 100; the touch callbacks carry no value.
     */
    public interface StickerChangeListener {
        void onLeftProgress(float value);

        void onRightProgress(float value);

        void onLeftRelease(float value);

        void onRightRelease(float value);

        void onTouchUp();

        void onTouchDown();

        void onSlideEnd();
    }

    /**
     * Changes only the scale of values reported from now on; the handle percentages stay where
     * they are.
     */
    public final void setMax(int max) {
        this.maxValue = max;
        this.invalidate();
    }
}
