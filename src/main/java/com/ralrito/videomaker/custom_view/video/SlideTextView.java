/*
 * A two-handle range selector drawn on a View, with a text label painted beside the left handle
 * and a filled rectangle between the handles. Each handle position is kept as a percentage from 0
 * to 100 and as a pixel offset over the track width getWidth() minus controlWidth, and every
 * update writes both. onDraw draws the handles last and rebuilds their hit regions. onTouchEvent
 * tests those regions on ACTION_DOWN, drags the chosen handle on ACTION_MOVE and reports values
 * scaled to setMax through TextChangeListener. setTextSticker supplies the label, and startProcess
 * places the handles without firing callbacks.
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

public final class SlideTextView extends View {

    private String text;
    private float density;
    /**
     * These are dp values until init scales them; with density 3, controlHeight becomes 105,
     * controlWidth 36, and verticalPadding and topMargin 6 each.
     */
    private float controlHeight = 35f;
    private float controlWidth = 12f;
    private float cornerRadius = 5f;
    /**
     * In drawing, this only sets the bottom of the selection rectangle at topMargin +
     * controlHeight, while verticalPadding sets the top of the handles and the rectangle; with
     * both at 2 dp, the rectangle's bottom lines up with the handles' bottom.
     */
    private float topMargin = 2f;
    /**
     * One paint fills both handles and the selection rectangle in activeColor.
     */
    private final Paint fillPaint = new Paint();
    private final int activeColor = Color.parseColor("#FF604D");
    private final Paint shadowPaint = new Paint();
    private final int shadowColor = Color.parseColor("#66000000");
    private final int whiteColor = Color.parseColor("#ffffff");
    /**
     * Hit areas rebuilt on every draw; until the first onDraw they are empty and a touch selects
     * nothing.
     */
    private final Region leftRegion = new Region();
    private final Region rightRegion = new Region();
    /**
     * Pixel offset of the left handle from the view's start, kept at leftPercent of the track.
     */
    private float leftOffset;
    /**
     * Pixel offset of the right handle, kept at rightPercent of getWidth() minus controlWidth.
     */
    private float rightOffset = 100f;
    /**
     * Percent positions from 0 to 100 of the track; by default the handles sit at both ends.
     */
    private float rightPercent = 100f;
    private float leftPercent;
    /**
     * ACTION_DOWN sets at most one of these by hit test, and ACTION_UP clears it.
     */
    private boolean leftSelected;
    private boolean rightSelected;
    private Bitmap backgroundBitmap;
    private Bitmap stickerBitmap;
    private TextChangeListener listener;
    /**
     * Scale for listener values; it stays 0 until setMax, so every reported value is 0 before
     * then.
     */
    private int maxValue;
    private float verticalPadding = 2f;
    private float bottomMargin = 0f;
    public Map<Integer, View> childViews;


    public final void setOnChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    private final HashMap<String, Bitmap> bitmapCache = new HashMap();
    public final TextChangeListener getOnChangeListener() {
        return this.listener;
    }


    /**
     * init must run exactly once because it multiplies the dp fields in place; calling it here
     * guarantees that before any measure or draw.
     */
    public SlideTextView(@Nullable Context context, @NotNull AttributeSet attributes) {
        super(context, attributes);
        this.childViews = new LinkedHashMap();

        this.init(attributes);
    }

    private final void drawBackground(Canvas canvas) {
        if (this.backgroundBitmap != null && canvas != null) {
            // Drawn at x = controlWidth and at verticalPadding, the same top as the handles.
            canvas.drawBitmap(this.backgroundBitmap, controlWidth, verticalPadding, null);
        }

    }

    private final void drawLeftControl(Canvas canvas) {
        if(canvas != null) {
            Path controlLeftPath = this.getControlLeftPath();
            // The handle path starts at the origin and is moved to leftPercent of the track; with
            // width 720, controlWidth 24 and leftPercent 50 it starts at 348.
            controlLeftPath.offset(this.leftPercent * ((float) this.getWidth() - controlWidth) / (float) 100, this.verticalPadding);
            RectF bounds = new RectF();
            controlLeftPath.computeBounds(bounds, true);
            // The hit region tracks the handle as last drawn, limited to its bounding box
            // truncated to whole pixels.
            this.leftRegion.setPath(controlLeftPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                String textPro = this.text;
                // A new white paint with a fixed 34 px text size is made on each draw; the size is
                // not scaled by density.
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(34f);
                if (textPro != null) paint.measureText(textPro);
                // ascent is negative, so this is the full line height, used to push the baseline
                // below the handle's middle.
                float textHeight = paint.descent() - paint.ascent();
            // textX is the x of the text: handle left plus (controlHeight minus handle width) / 2,
            // which is 34.5 px with 105 and 36. baselineY is the baseline: handle centre plus half the
            // text height.
            float textX = bounds.left - (bounds.width() - controlHeight)/2;
            float baselineY = bounds.centerY() + (textHeight)/2;
            // While the label is null, before setTextSticker, the text is skipped but the handle
            // is still drawn.
            if(textPro != null)
            canvas.drawText(textPro, textX, baselineY, paint);
            // The handle is painted after the text so it covers any overlap.
            canvas.drawPath(controlLeftPath, this.fillPaint);
        }
    }

    private final void drawRightControl(Canvas canvas) {
        if (canvas != null) {
            Path controlRightPath = this.getControlRightPath();
            // Rotation keeps the outline in the origin box, so the same offset formula places the
            // right handle; at rightPercent 100 with width 720 and controlWidth 24 it spans 696 to
            // 720.
            controlRightPath.offset(this.rightPercent * ((float) this.getWidth() - controlWidth) / (float) 100, this.verticalPadding);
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
        float handleWidth = controlWidth;
        float endPercent = this.rightPercent;
        float topOffset = verticalPadding;
        float bottomExtra = this.topMargin;
        // The edges sit at the middle of each handle box: with width 720, controlWidth 24 and
        // percentages 0 and 100, the rectangle runs from 12 to 708, and the handles drawn later
        // cover its ends.
        RectF selRect = new RectF(startPercent / hundred * (width - handleWidth) + handleWidth / (float) 2, topOffset, endPercent / hundred * (width - handleWidth) + handleWidth / (float) 2, bottomExtra + this.controlHeight);
        if (canvas != null) {
            canvas.drawRect(selRect, this.fillPaint);
        }

    }

    /**
     * Turns each dp size into pixels and configures both paints; the measure, draw and touch code
     * read only the pixel values.
     */
    private final void init(AttributeSet attributes) {
        Context context = this.getContext();
        density = DisplayUtils.getDensity(context);
        controlHeight *= density;
        controlWidth *= density;
        topMargin *= density;
        cornerRadius *= density;
        verticalPadding *= density;
        bottomMargin *= density;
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
        TextChangeListener changeListener = this.listener;
        if (changeListener != null) {
            // Reached on every ACTION_UP that finds no handle selected, including the up that has
            // just released one.
            changeListener.onSlideEnd();
        }

    }

    // Keeps the left handle between the view start and the right handle
    private final void moveLeftControl(float posX) {
        // posX is the touch x in this view, the offset that is clamped and stored.
        float offset = posX;
        // Example: rightOffset 400 and controlWidth 24 cap a touch at 390 to 376, so the two boxes
        // meet but never overlap; a negative touch x stores 0.
        if (offset <= 0.0F) {
            offset = 0.0F;
        } else if (offset >= this.rightOffset - controlWidth) {
            offset = this.rightOffset - controlWidth;
        }

        // The percentage, onLeftProgress and the redraw happen only when the clamped offset
        // actually changes, so moves held at a bound stay silent.
        if (this.leftOffset != offset) {
            this.leftOffset = offset;
            // Measured against the track: an offset of 348 of 696 gives 50 percent, reported with
            // maxValue 30000 as 15000.
            this.leftPercent = (float) 100 * this.leftOffset / ((float) this.getWidth() - controlWidth);
            TextChangeListener changeListener = this.listener;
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
        // Drawn at the origin in a controlWidth by controlHeight box; the edge at x = controlWidth
        // faces the selection, and the two left corners are stepped in by cornerRadius.
        path.moveTo(controlWidth, 0.0F);
        path.lineTo(controlWidth, this.controlHeight);
        path.lineTo(this.cornerRadius, this.controlHeight);
        path.lineTo(this.cornerRadius, this.controlHeight - cornerRadius);
        path.lineTo(0.0F, this.controlHeight - cornerRadius);
        path.lineTo(0.0F, cornerRadius);
        path.lineTo(this.cornerRadius, cornerRadius);
        path.lineTo(this.cornerRadius, 0.0F);
        path.lineTo(controlWidth, 0.0F);
        path.moveTo(this.cornerRadius, this.cornerRadius);
        rect.set(0.0F, 0.0F, this.cornerRadius * (float) 2, this.cornerRadius * (float) 2);
        // After each moveTo, arcTo opens a contour and sweeps a quarter circle inside a square of
        // 2 * cornerRadius at a left corner, adding a rounded piece at that step.
        path.arcTo(rect, -90.0F, (float) -90);
        path.moveTo(controlWidth - this.cornerRadius, this.controlHeight - this.cornerRadius);
        rect.set(0.0F, this.controlHeight - this.cornerRadius * (float) 2, this.cornerRadius * (float) 2, this.controlHeight);
        path.arcTo(rect, 90.0F, 90.0F);
        path.close();
        return path;
    }

    // The right handle is the left one rotated by 180 degrees
    private final Path getControlRightPath() {
        Path path = this.getControlLeftPath();
        Matrix matrix = new Matrix();
        // A half turn about the box centre leaves the outline in the same box, with the rounded
        // corners now on the right.
        matrix.postRotate(180.0F, controlWidth / (float) 2, this.controlHeight / (float) 2);
        path.transform(matrix);
        return path;
    }

    // Keeps the right handle between the left handle and the view end
    private final void moveRightControl(float posX) {
        float offset = posX;
        // The upper bound is checked first: with width 720 and controlWidth 24, a touch at 715
        // stores 696, which is rightPercent 100; the lower bound keeps the right box at least one
        // handle width past leftOffset.
        if (offset >= (float) this.getWidth() - controlWidth) {
            offset = (float) this.getWidth() - controlWidth;
        } else if (offset <= this.leftOffset + controlWidth) {
            offset = this.leftOffset + controlWidth;
        }

        // Callbacks and redraw run only when the clamped offset differs from the stored one.
        if (this.rightOffset != offset) {
            this.rightOffset = offset;
            this.rightPercent = (float) 100 * this.rightOffset / ((float) this.getWidth() - controlWidth);
            TextChangeListener changeListener = this.listener;
            if (changeListener != null) {
                changeListener.onRightProgress(this.rightPercent * (float) maxValue / (float) 100);
            }

            this.invalidate();
        }

    }

    /**
     * Sets both handles from percentages without notifying the listener; before layout getWidth()
     * is 0 and the offsets come out negative, and the next onMeasure rebuilds them from the
     * percentages.
     */
    public final void startProcess(float leftPercent, float rightPercent) {
        Log.d("Jdoe", "startprocess: " + leftPercent + " -- " + rightPercent);
        // The pixel offsets read by the drag clamps follow the new percentages.
        this.leftPercent = leftPercent;
        this.rightPercent = rightPercent;
        this.leftOffset = leftPercent * ((float) this.getWidth() - controlWidth) / (float) 100;
        this.rightOffset = rightPercent * ((float) this.getWidth() - controlWidth) / (float) 100;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background goes first, the rectangle over it and the handles on top; drawing the
        // handles also refreshes the regions that onTouchEvent tests.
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
        this.leftOffset = this.leftPercent * ((float) MeasureSpec.getSize(widthMeasureSpec) - controlWidth) / (float) 100;
        this.rightOffset = this.rightPercent * ((float) MeasureSpec.getSize(widthMeasureSpec) - controlWidth) / (float) 100;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If both regions contain the point, the left handle wins.
        boolean actionMatches = event != null && event.getAction() == MotionEvent.ACTION_DOWN;
        if (actionMatches) {
            TextChangeListener changeListener = this.listener;
            if (changeListener != null) {
                // This is reported before the hit test, whether or not a handle is under the
                // finger.
                changeListener.onTouchDown();
            }

            // Touch coordinates are cut to int to match the integer Region test.
            if (this.leftRegion.contains((int) event.getX(), (int) event.getY())) {
                this.leftSelected = true;
                this.rightSelected = false;
            } else {
                // A touch outside both regions selects nothing, so later moves are ignored.
                this.rightSelected = this.rightRegion.contains((int) event.getX(), (int) event.getY());
                this.leftSelected = false;
            }
        } else {
            boolean isUp = event != null && event.getAction() == MotionEvent.ACTION_UP;
            TextChangeListener changeListener;
            // On lift, onTouchUp comes first, then the selected handle's release value, and then
            // its flag is cleared.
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


        // This block sees every event; an ACTION_UP reaches the else branch because the flag was
        // cleared above, so onSlideEnd follows every lift, including one that released a handle.
        if (this.leftSelected) {
            actionMatches = event != null && event.getAction() == MotionEvent.ACTION_MOVE;
            if (actionMatches) {
                // The touch x is stored as the offset itself, so the handle's left edge snaps to
                // the finger.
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

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;

    }

    public final void setBitMapSticker(@NotNull Bitmap bm) {
        int width = (int) this.controlHeight;
        int height = (int) this.controlHeight;
        this.stickerBitmap = Bitmap.createScaledBitmap(bm, width, height, false);
    }

    /**
     * The value arguments are percentages mapped to the setMax range as percent * max / 100; the
     * touch callbacks take no value.
     */
    public interface TextChangeListener {
        void onLeftProgress(float value);

        void onRightProgress(float value);

        void onLeftRelease(float value);

        void onRightRelease(float value);

        void onTouchUp();

        void onTouchDown();

        void onSlideEnd();
    }

    /**
     * Affects only the values reported after this call; the handle positions are unchanged.
     */
    public final void setMax(int max) {
        this.maxValue = max;
        this.invalidate();
    }

    /**
     * Stores the label drawn beside the left handle at the fixed 34 px size; until the first call
     * the field is null and no text is drawn.
     */
    public final void setTextSticker(@NotNull String string) {
        // Redrawn so the new label shows at once.
        this.text = string;
        this.invalidate();
    }
}
