/*
 * Lets the user crop the working bitmap shared with EditSingleImageActivity. initStepOne loads
 * that bitmap into the CropImageView, and one click listener sends every button to onButtonClick.
 * Depending on the button, onButtonClick rotates the image, changes the crop frame, or writes the
 * cropped bitmap back into the same shared slot and finishes with RESULT_OK. Views are looked up
 * through a lazily filled id-to-view cache, and Starter launches the screen for a result.
 */
package com.ralrito.videomaker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ContainerBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CropSingleImageActivity extends ContainerBaseActivity {
    /**
     * A single listener is shared by all thirteen buttons; onButtonClick tells them apart by the
     * clicked view's id.
     */
    private final View.OnClickListener clickListener;
    /**
     * Filled lazily by findCachedView: an id gets an entry the first time its view is found, and
     * the same instance is returned afterwards.
     */
    public Map<Integer, View> viewCache;

    public static final Starter starter = new Starter(null);

    public CropSingleImageActivity() {
        viewCache = new LinkedHashMap<>();
        // The lambda captures this activity, so the static handler can reach its views and finish
        // it.
        this.clickListener = view -> onButtonClick(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_crop_single_image;
    }


    /**
     * Sets the toolbar title, then shows whatever bitmap EditSingleImageActivity.Companion holds
     * at this moment, so that bitmap has to be stored before this screen starts.
     */
    @Override
    public void initStepOne() {
        applyThemeColors(R.color.white, R.color.white, R.color.background_color);
        String title = getString(R.string.crop);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.crop)");
        setTitle(title);

        ((CropImageView) findCachedView(ResourceIds.cropImageView)).setImageBitmap(EditSingleImageActivity.Companion.getMBitmapWorkingOn());
    }


    @Override
    public void initStepTwo() {
    }


    /**
     * Binds the one shared listener to every button; until this runs, clicks do nothing.
     */
    @Override
    public void initStepThree() {
        ((ImageButton) findCachedView(ResourceIds.buttonDone)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.buttonFitImage)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.button1_1)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.button3_4)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.button4_3)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.button9_16)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.button16_9)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.buttonFree)).setOnClickListener(clickListener);
        ((ImageButton) findCachedView(ResourceIds.buttonRotateLeft)).setOnClickListener(clickListener);
        ((ImageButton) findCachedView(ResourceIds.buttonRotateRight)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.buttonCustom)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.buttonCircle)).setOnClickListener(clickListener);
        ((Button) findCachedView(ResourceIds.buttonShowCircleButCropAsSquare)).setOnClickListener(clickListener);
    }

    private static void onButtonClick(CropSingleImageActivity activity, View view) {
        CropImageView.CropMode cropMode;
        CropImageView cropImageView;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Rotation, custom-ratio and done cases act and return at once, while each crop-mode case
        // only picks a view and a mode and breaks to the shared setCropMode call below. Unknown
        // ids fall to default and are ignored.
        switch (view.getId()) {
            case R.id.buttonRotateLeft:
                ((CropImageView) activity.findCachedView(ResourceIds.cropImageView)).rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case R.id.buttonDone:
                // The cropped bitmap overwrites the shared working bitmap, so the source image is
                // no longer held there after Done.
                Bitmap bitmap = ((CropImageView) activity.findCachedView(ResourceIds.cropImageView)).getCroppedBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "cropImageView.croppedBitmap");
                EditSingleImageActivity.Companion.setMBitmapWorkingOn(bitmap);
                // The Intent is empty: the caller gets the crop by
                // reading the working bitmap stored just above, so that bitmap must be set before
                // finish().
                activity.setResult(RESULT_OK, new Intent());
                activity.finish();
                return;
            case R.id.buttonShowCircleButCropAsSquare:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.CIRCLE_SQUARE;
                break;
            case R.id.buttonRotateRight:
                ((CropImageView) activity.findCachedView(ResourceIds.cropImageView)).rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case R.id.button1_1:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.SQUARE;
                break;
            case R.id.buttonCircle:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.CIRCLE;
                break;
            case R.id.button9_16:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.RATIO_9_16;
                break;
            case R.id.button16_9:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.RATIO_16_9;
                break;
            case R.id.button4_3:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.RATIO_4_3;
                break;
            case R.id.button3_4:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.RATIO_3_4;
                break;
            case R.id.buttonFree:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.FREE;
                break;
            case R.id.buttonCustom:
                ((CropImageView) activity.findCachedView(ResourceIds.cropImageView)).setCustomRatio(7, 5);
                return;

            case R.id.buttonFitImage:
                cropImageView = (CropImageView) activity.findCachedView(ResourceIds.cropImageView);
                cropMode = CropImageView.CropMode.FIT_IMAGE;
                break;
            default:
                return;
        }
        // Only reached through a break, so both cropImageView and cropMode were set by the
        // matching case.
        cropImageView.setCropMode(cropMode);
    }


    @Override
    public View findCachedView(int id) {
        View result;
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // A cache miss goes to findViewById; a found view is stored for next time, but a null
        // result is not, so a later call looks again.
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                cache.put(id, found);
                result = found;
            } else {
                result = null;
            }
        } else {
            result = view;
        }
        return result;
    }

    /**
     * Launch helper reached through the static starter field.
     */
    public static final class Starter {
        private Starter() {
        }

        public /* synthetic */ Starter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(AppCompatActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Explicit intent that targets this activity directly.
            Intent intent = new Intent(context, CropSingleImageActivity.class);
            // Records the launching screen by its simple class name.
            intent.putExtra("key_tracking_screen_from", context.getClass().getSimpleName());
            // The result from Done comes back to the launching activity under this request code,
            // with RESULT_OK and an empty Intent.
            context.startActivityForResult(intent, 12312);
        }
    }
}
