/*
 * Base activity that places a subclass's own layout inside a shared frame below a common title
 * bar. It also supplies title-bar buttons, overlay dialogs, video sharing, immersive mode and back
 * handling. onCreate inflates activity_container_base, fills the frame from getLayoutResId, sets
 * the title, then runs initStepOne, initStepTwo and initStepThree in that order. Dialogs are
 * inflated onto the end of the container LinearLayout, and dismissing one removes that container's
 * last child. The yesNoDialogShowing and exportDialogShowing flags stop a second copy of the same
 * kind of dialog from opening. onBackPressed checks the lock flags first, then closes any open
 * dialog, then leaves the screen, optionally after a confirmation dialog.
 */
package com.ralrito.videomaker.base_view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ralrito.videomaker.R;
import com.ralrito.videomaker.util.ScreenTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ContainerBaseActivity extends AppCompatActivity {

    /**
     * Memo for findCachedView, keyed by view id; only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache;
    /**
     * One of the flags that make onBackPressed ignore a press, checked after backLocked and
     * backPressEnabled.
     */
    private boolean backDisabled;
    /**
     * Set through setConfirmOnBack; when true, a back press with no dialog open asks with
     * backMessage before leaving.
     */
    private boolean confirmBackEnabled;
    /**
     * True while the export quality dialog is attached; it blocks a second copy and tells
     * dismissExportDialog that there is a child to remove.
     */
    private boolean exportDialogShowing;
    private boolean blockBack;
    /**
     * Shared by all three yes/no style dialogs, so only one of them can be on screen at a time.
     */
    private boolean yesNoDialogShowing;
    private final HashMap<String, View> viewsByName;
    /**
     * Set by setBlockBack and checked first in onBackPressed, before any dialog is closed.
     */
    private boolean backLocked;
    /**
     * Prompt for the back confirmation dialog; onCreate overwrites it with a string resource, so
     * setBackMessage only takes effect when called after onCreate.
     */
    private String backMessage;
    /**
     * Starts true; when false, onBackPressed returns right after hiding the keyboard.
     */
    private boolean backPressEnabled;

    /**
     * Back presses start enabled, and the message stays empty until onCreate loads it.
     */
    public ContainerBaseActivity() {
        this.viewCache = new LinkedHashMap<>();
        this.backMessage = "";
        this.backPressEnabled = true;
        this.viewsByName = new HashMap<>();
    }

    /**
     * Passing true makes every back press do nothing, including presses on the title-bar back
     * icon, and even an open dialog stays open.
     */
    protected final void setBlockBack(boolean state) {
        backLocked = state;
    }

    /**
     * All three arguments are color resource ids resolved through getResources().getColor, not
     * ARGB values.
     */
    protected final void applyThemeColors(int backIconColor, int titleColor, int backgroundColor) {
        ((AppCompatImageView) findCachedView(R.id.ivBackTitleBar)).setColorFilter(getResources().getColor(backIconColor));
        ((AppCompatTextView) findCachedView(R.id.tvTitleTitleBar)).setTextColor(getResources().getColor(titleColor));
        ((ConstraintLayout) findCachedView(R.id.layoutTitleBar)).setBackgroundColor(getResources().getColor(backgroundColor));
    }

    /**
     * Looks up the title text inside the titleBar view, the same lookup onCreate uses for the
     * initial title.
     */
    protected final void setTitle(String title) {
        ((AppCompatTextView) findCachedView(R.id.titleBar).findViewById(R.id.tvTitleTitleBar)).setText(title);
    }

    /**
     * Runs in onCreate between initStepOne and initStepTwo; it has no body.
     */
    private void initEmptyHook() {
    }

    protected final void onEmptyHookTwo() {
    }

    protected final void onBlankHook() {
    }

    /**
     * First init step, called after the subclass layout is in the frame and the back icon is
     * wired.
     */
    public abstract void initStepOne();

    /**
     * Called last in onCreate, after initStepTwo, even though it is declared earlier.
     */
    public abstract void initStepThree();

    public abstract void initStepTwo();

    /**
     * Layout resource inflated into the frame during onCreate, before any init step runs.
     */
    public abstract int getLayoutResId();

    /**
     * Default title is empty; subclasses override it to fill the title bar during onCreate.
     */
    public String getToolbarTitle() {
        return "";
    }

    /**
     * GONE removes the whole title bar from layout so the frame can take its space; showHeader
     * restores it.
     */
    protected final void hideHeader() {
        findCachedView(R.id.titleBar).setVisibility(View.GONE);
    }

    /**
     * Hides only the action icon; setIconButton or showIconButton makes it visible again.
     */
    public final void hideIconButton() {
        ((AppCompatImageView) findCachedView(R.id.ivActionTitleBar)).setVisibility(View.GONE);
    }

    public final void hideSecondaryIconButton() {
        ((AppCompatImageView) findCachedView(R.id.ivAddTrackTitleBar)).setVisibility(View.GONE);
    }

    public final void hideTextButton() {
        ((TextView) findCachedView(R.id.tvNextTitleBar)).setVisibility(View.GONE);
    }

    /**
     * A null icon leaves the button as it was, with no new image or listener; otherwise the image
     * is set, the button shown, and taps go to onTap through dispatchPrimaryClick.
     */
    public final void setIconButton(Integer iconRes, final Function0<Unit> onTap) {
        if (iconRes != null) {
            int resId = iconRes.intValue();
            ((AppCompatImageView) findCachedView(R.id.ivActionTitleBar)).setImageResource(resId);
            ((AppCompatImageView) findCachedView(R.id.ivActionTitleBar)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) findCachedView(R.id.ivActionTitleBar)).setOnClickListener(view -> dispatchPrimaryClick(onTap, view));
        }
    }

    /**
     * Same as setIconButton but for the ivAddTrackTitleBar icon, routed through
     * dispatchTertiaryClick.
     */
    public final void setSecondaryIconButton(Integer iconRes, final Function0<Unit> onTap) {
        if (iconRes != null) {
            int resId = iconRes.intValue();
            ((AppCompatImageView) findCachedView(R.id.ivAddTrackTitleBar)).setImageResource(resId);
            ((AppCompatImageView) findCachedView(R.id.ivAddTrackTitleBar)).setVisibility(View.VISIBLE);
            ((AppCompatImageView) findCachedView(R.id.ivAddTrackTitleBar)).setOnClickListener(view -> dispatchTertiaryClick(onTap, view));
        }
    }

    /**
     * Shows the action icon with whatever image and listener it already has.
     */
    public final void showIconButton() {
        ((AppCompatImageView) findCachedView(R.id.ivActionTitleBar)).setVisibility(View.VISIBLE);
    }

    public final void showSecondaryIconButton() {
        ((AppCompatImageView) findCachedView(R.id.ivAddTrackTitleBar)).setVisibility(View.VISIBLE);
    }

    /**
     * A null resource leaves the text button untouched. Otherwise the text and listener are set
     * and the button is shown.
     */
    public final void setTextButton(Integer textRes, final Function0<Unit> onTap) {
        if (textRes != null) {
            int textResId = textRes.intValue();
            ((TextView) findCachedView(R.id.tvNextTitleBar)).setText(textResId);
            ((TextView) findCachedView(R.id.tvNextTitleBar)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.tvNextTitleBar)).setOnClickListener(view -> dispatchSecondaryClick(onTap, view));
        }
    }

    /**
     * Does nothing when the file is missing. Otherwise it sends a video share intent straight to
     * startActivity, without a chooser.
     */
    protected final void shareVideoFile(String videoPath) {
        File videoFile;
        videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            return;
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        Uri uri;
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(new File(videoPath));
        } else {
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException unless the path lies under a root
            // configured for this provider authority.
            uri = FileProvider.getUriForFile(this, "com.ralrito.videomaker.fileprovider", new File(videoPath));
        }
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        startActivity(shareIntent);
    }

    /**
     * Posts to the UI thread, so this may be called from background work; the toast uses
     * LENGTH_LONG.
     */
    public final void showToastMessage(final String message) {
        runOnUiThread(() -> showToastOnUi(ContainerBaseActivity.this, message));
    }

    /**
     * Returns silently while another yes/no dialog is up. okButton and the backdrop only close the
     * dialog, and yesButton closes it and then runs onClick.
     */
    protected final void showYesNoDialog(String message, final Function0<Unit> onClick) {
        if (yesNoDialogShowing) {
            return;
        }
        // Because inflate attaches to the container, view is the container itself, and the lookups
        // below search its whole subtree.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_yes_no_dialog, (LinearLayout) findCachedView(R.id.container), true);
        ((AppCompatTextView) view.findViewById(R.id.tvShowMessage)).setText(message);
        ((AppCompatTextView) view.findViewById(R.id.okButton)).setOnClickListener(view2 -> onYesNoDismissClicked(ContainerBaseActivity.this, view2));
        ((AppCompatTextView) view.findViewById(R.id.yesButton)).setOnClickListener(view2 -> onYesNoAcceptClicked(ContainerBaseActivity.this, onClick, view2));
        view.findViewById(R.id.bgBlackOnYesNo).setOnClickListener(view2 -> onYesNoBackdropClicked(ContainerBaseActivity.this, view2));
        LinearLayout content = (LinearLayout) view.findViewById(R.id.dialogContentOnYesNo);
        animateScaleIn(content);
        View backdrop = view.findViewById(R.id.bgBlackOnYesNo);
        animateFadeIn(backdrop);
        // Set only after the dialog is attached; dismissYesNoDialog clears it when it removes the
        // container's last child.
        yesNoDialogShowing = true;
    }

    /**
     * Returns null when a yes/no dialog is already showing. Otherwise it returns the container the
     * dialog was attached to, since inflate with attachToRoot returns its root.
     */
    protected final View showYesNoDialogView(String title, Function0<Unit> onAccept, Function0<Unit> onDecline) {
        if (yesNoDialogShowing)
            return null;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_yes_no_dialog, (LinearLayout) findCachedView(R.id.container), true);
        ((AppCompatTextView) dialogView.findViewById(R.id.tvShowMessage)).setText(title);
        ((AppCompatTextView) dialogView.findViewById(R.id.okButton)).setOnClickListener(view -> onYesNoNoClicked(ContainerBaseActivity.this, onDecline, view));
        ((AppCompatTextView) dialogView.findViewById(R.id.yesButton)).setOnClickListener(view -> onYesNoConfirmClicked(ContainerBaseActivity.this, onAccept, view));
        dialogView.findViewById(R.id.bgBlackOnYesNo).setOnClickListener(view -> onYesNoCloseClicked(ContainerBaseActivity.this, view));
        LinearLayout content = (LinearLayout) dialogView.findViewById(R.id.dialogContentOnYesNo);
        animateScaleIn(content);
        View backdrop = dialogView.findViewById(R.id.bgBlackOnYesNo);
        animateFadeIn(backdrop);
        yesNoDialogShowing = true;
        return dialogView;
    }

    /**
     * yesButton is relabelled with the setting string and the message is dimmed to 0x73/0xFF,
     * about 45% black. Tapping the backdrop does nothing, so only the buttons or a back press
     * close this dialog.
     */
    protected final void showThreeButtonDialog(String message, Function0<Unit> onClick, Function0<Unit> onDecline, Function0<Unit> ignoredAction) {
        if (yesNoDialogShowing) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_yes_no_dialog, (LinearLayout) findCachedView(R.id.container), true);
        ((AppCompatTextView) dialogView.findViewById(R.id.tvShowMessage)).setText(message);
        ((AppCompatTextView) dialogView.findViewById(R.id.yesButton)).setText(getString(R.string.setting));
        ((AppCompatTextView) dialogView.findViewById(R.id.tvShowMessage)).setTextColor(Color.parseColor("#73000000"));
        ((AppCompatTextView) dialogView.findViewById(R.id.okButton)).setOnClickListener(view -> onYesNoDeclineClicked(ContainerBaseActivity.this, onDecline, view));
        ((AppCompatTextView) dialogView.findViewById(R.id.yesButton)).setOnClickListener(view -> onYesNoOkClicked(ContainerBaseActivity.this, onClick, view));
        dialogView.findViewById(R.id.bgBlackOnYesNo).setOnClickListener(view -> onYesNoIgnoreClicked(view));
        LinearLayout content = (LinearLayout) dialogView.findViewById(R.id.dialogContentOnYesNo);
        animateScaleIn(content);
        View backdrop = dialogView.findViewById(R.id.bgBlackOnYesNo);
        animateFadeIn(backdrop);
        yesNoDialogShowing = true;
    }

    /**
     * The flag is set before inflating, so repeat calls are ignored until dismissExportDialog
     * runs. showWarning switches the warning text, title and radio group together between VISIBLE
     * and GONE.
     */
    protected final void showExportQualityDialog(boolean showWarning, Function2<? super Integer, ? super Integer, Unit> onQualityChosen) {
        if (!exportDialogShowing) {
            exportDialogShowing = true;
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_export_video_quality, (LinearLayout) findCachedView(R.id.container), true);
            LinearLayout content = (LinearLayout) dialogView.findViewById(R.id.dialogContent);
            animateScaleIn(content);
            View backdrop = dialogView.findViewById(R.id.bgBlack);
            animateFadeIn(backdrop);
            dialogView.setEnabled(false);
            dialogView.findViewById(R.id.txt_warning).setVisibility(showWarning ? View.VISIBLE : View.GONE);
            ((AppCompatTextView) dialogView.findViewById(R.id.title)).setVisibility(showWarning ? View.VISIBLE : View.GONE);
            ((RadioGroup) dialogView.findViewById(R.id.radioGroup)).setVisibility(showWarning ? View.VISIBLE : View.GONE);
            ((AppCompatTextView) dialogView.findViewById(R.id.txt_cancel)).setOnClickListener(view -> onExportBackdropClicked(ContainerBaseActivity.this, view));
            ((ImageView) dialogView.findViewById(R.id.tv_cancel)).setOnClickListener(view -> onExportCancelClicked(ContainerBaseActivity.this, view));
            ((AppCompatTextView) dialogView.findViewById(R.id.txt_save)).setOnClickListener(view -> onQualityConfirmed(dialogView, onQualityChosen, view));
            ((TextView) dialogView.findViewById(R.id.txt_save_no_ad)).setOnClickListener(view -> onQualitySaveClicked(dialogView, ContainerBaseActivity.this, onQualityChosen, view));
            // Backdrop, txt_cancel and tv_cancel all close the dialog without calling onQualityChosen.
            // Neither save button closes it here; see the two save handlers.
            dialogView.findViewById(R.id.bgBlack).setOnClickListener(view -> onExportCloseClicked(ContainerBaseActivity.this, view));
        }
    }

    /**
     * Fills in omitted arguments: bit 0 of mask means showWarning was left out and defaults to
     * false. For example, mask 1 with showWarning true still calls showExportQualityDialog(false,
     * callback). A non-null marker throws.
     */
    public static void showExportQualityDialogDefaults(ContainerBaseActivity activity, boolean showWarning, Function2 callback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showOptionQualityDialog");
        }
        if ((mask & 1) != 0) {
            showWarning = false;
        }
        activity.showExportQualityDialog(showWarning, callback);
    }

    /**
     * Requires the yes/no dialog to be the most recently added child of the container, since it
     * removes the child at index childCount minus 1.
     */
    protected final void dismissYesNoDialog() {
        if (yesNoDialogShowing) {
            int lastIndex = ((LinearLayout) findCachedView(R.id.container)).getChildCount() - 1;
            ((LinearLayout) findCachedView(R.id.container)).removeViewAt(lastIndex);
            yesNoDialogShowing = false;
        }
    }

    /**
     * Same removal rule as dismissYesNoDialog, but for the export dialog and its own flag.
     */
    protected final void dismissExportDialog() {
        if (exportDialogShowing) {
            int lastIndex = ((LinearLayout) findCachedView(R.id.container)).getChildCount() - 1;
            ((LinearLayout) findCachedView(R.id.container)).removeViewAt(lastIndex);
            exportDialogShowing = false;
        }
    }

    /**
     * Broadcasts a media-scan request for the file URI so media providers such as the gallery
     * index the new file.
     */
    public final void scanMediaFile(String filePath) {
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath)));
        sendBroadcast(scanIntent);
    }

    /**
     * Uses the container's window token, so it needs the content view set; it is called on pause,
     * on back press and from the title-bar back icon.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(((LinearLayout) findCachedView(R.id.container)).getApplicationWindowToken(), 0);
    }

    /**
     * Called from onResume, so the system bars are hidden again each time the screen returns to
     * the foreground. On API 30 and above a swipe shows them only briefly.
     */
    private void applyImmersiveMode() {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            setLegacyImmersiveFlags();
        }
    }

    /**
     * ORs the immersive flags onto the current ones, so bits already set stay set;
     * IMMERSIVE_STICKY lets bars shown by a swipe hide again on their own.
     */
    private void setLegacyImmersiveFlags() {
        View content = getWindow().getDecorView();
        int flags = content.getSystemUiVisibility();
        content.setSystemUiVisibility(flags
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @
    Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_container_base);
        // Loading the string here overwrites any value set earlier through setBackMessage.
        String backText = getString(R.string.do_you_want_to_come_back);
        backMessage = backText;
        FrameLayout frame = (FrameLayout) findCachedView(R.id.frame);
        // Clears the frame first, so only the subclass layout is left in it.
        frame.removeAllViews();
        // Inflating with a null parent drops the layout root's layout_ attributes; FrameLayout
        // then gives the child its default MATCH_PARENT size in both directions.
        frame.addView(View.inflate(frame.getContext(), getLayoutResId(), null));
        showHeader();
        ((AppCompatTextView) findCachedView(R.id.titleBar).findViewById(R.id.tvTitleTitleBar)).setText(getToolbarTitle());
        ((AppCompatImageView) findCachedView(R.id.ivBackTitleBar)).setOnClickListener(view -> onToolbarBackClicked(ContainerBaseActivity.this, view));
        // Init order is fixed: initStepOne, the empty hook, initStepTwo, then initStepThree.
        initStepOne();
        initEmptyHook();
        initStepTwo();
        initStepThree();
        Log.d("BaseActivity", "onCreate: name Class: " + getClass().getSimpleName());
        // The screen name is the runtime subclass's simple name, not ContainerBaseActivity.
        ScreenTracker.INSTANCE.trackScreen(getClass().getSimpleName());
        // A transition is recorded only when the launching intent carried the
        // key_tracking_screen_from extra.
        if (getIntent().getStringExtra("key_tracking_screen_from") != null) {
            ScreenTracker.INSTANCE.trackScreenTransition(String.valueOf(getIntent().getStringExtra("key_tracking_screen_from")), getClass().getSimpleName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay open while the activity is paused.
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyImmersiveMode();
    }

    @
    Override
    public void onBackPressed() {
        // The keyboard is hidden even when the press is then ignored. For example, with the export
        // dialog open and confirmation on, the first press only closes the dialog, the second
        // shows the confirmation, and yes then leaves.
        hideKeyboard();
        if (backLocked)
            return;
        else if (!backPressEnabled)
            return;
        else if (backDisabled)
            return;
        else if (exportDialogShowing) {
            dismissExportDialog();
            return;
        } else if (yesNoDialogShowing) {
            dismissYesNoDialog();
            return;
        }
        if (confirmBackEnabled) {
            // Wraps the exit step as a Kotlin Function0 so it can be passed to showYesNoDialog as
            // the accept action.
            class BackConfirmAction extends Lambda<Unit> implements Function0<Unit> {

                BackConfirmAction() {
                    // Arity 0 matches Function0's no-argument invoke.
                    super(0);
                }

                /**
                 * Calls AppCompatActivity's onBackPressed directly, skipping this class's
                 * override, so accepting leaves the screen instead of checking flags and asking
                 * again.
                 */
                public final void exitScreen() {
                    ContainerBaseActivity.super.onBackPressed();
                }

                @
                    Override
                public Unit invoke() {
                    exitScreen();
                    return Unit.INSTANCE;
                }
            }
            showYesNoDialog(this.backMessage, new BackConfirmAction());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets subclasses tell whether a yes/no style dialog is currently attached.
     */
    protected final boolean isYesNoDialogShowing() {
        return yesNoDialogShowing;
    }

    /**
     * Used by onCreate so the title bar starts visible even if the layout hides it.
     */
    protected final void showHeader() {
        findCachedView(R.id.titleBar).setVisibility(View.VISIBLE);
    }

    /**
     * Fades alpha from 0 to 1 over 250 ms; used on dialog backdrops.
     */
    private void animateFadeIn(View target) {
        PropertyValuesHolder[] propertyValuesHolderArr = new PropertyValuesHolder[1];
        propertyValuesHolderArr[0] = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0F, 1.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, propertyValuesHolderArr);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(250L);
        animator.start();
    }

    /**
     * Grows both axes from half size to full over 250 ms, around the view's pivot; used on dialog
     * content.
     */
    private void animateScaleIn(View target) {
        PropertyValuesHolder[] propertyValuesHolderArr = new PropertyValuesHolder[2];
        propertyValuesHolderArr[0] = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5F, 1.0F);
        propertyValuesHolderArr[1] = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5F, 1.0F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, propertyValuesHolderArr);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(250L);
        animator.start();
    }

    /**
     * Starts the view offset pixels down along translationY and moves it back to 0 over 200 ms.
     * For example, offset 300 starts it 300 px below its place.
     */
    protected final void animateSlideUp(View target, int offset) {
        AnimatorSet animatorSet = new AnimatorSet();
        String translationY = "translationY";
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, translationY, (float) offset, 0.0f);
        animatorSet.playTogether(objectAnimator);
        animatorSet.setDuration(200L);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.start();
    }

    /**
     * Runs alpha 0.5 to 1 and translationY 64 to 0 together over 250 ms, so the view brightens
     * while it rises.
     */
    protected final void animateFadeSlideIn(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.5F, 1.0F), ObjectAnimator.ofFloat(target, "translationY", 64.0F, 0.0F));
        animatorSet.setDuration(250L);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.start();
    }


    /**
     * The clicked view is ignored; onTap is invoked directly, so it must be non-null.
     */
    private void dispatchPrimaryClick(Function0 onTap, View clicked) {
        onTap.invoke();
    }

    private void dispatchSecondaryClick(Function0 onTap, View clicked) {
        onTap.invoke();
    }

    private void dispatchTertiaryClick(Function0 onTap, View clicked) {
        onTap.invoke();
    }

    /**
     * This handler and the two below only close the export dialog; the callback is not run.
     */
    private void onExportBackdropClicked(ContainerBaseActivity activity, View clicked) {
        activity.dismissExportDialog();
    }

    private void onExportCancelClicked(ContainerBaseActivity activity, View clicked) {
        activity.dismissExportDialog();
    }

    private void onExportCloseClicked(ContainerBaseActivity activity, View clicked) {
        activity.dismissExportDialog();
    }

    // Reads the chosen resolution and export option (1, 2 or 3) from the dialog's radio buttons
    private void onQualityConfirmed(View dialogView, Function2 callback, View clicked) {
        // Resolution is 0 when none of the three radios is checked. For example, radio720 and
        // radioWatchAd checked gives callback.invoke(720, 2).
        int resolution = ((AppCompatRadioButton) dialogView.findViewById(R.id.radio480)).isChecked()? 480 : ((AppCompatRadioButton) dialogView.findViewById(R.id.radio720)).isChecked()? 720 :((AppCompatRadioButton) dialogView.findViewById(R.id.radio1080)).isChecked()? 1080 : 0;
        int option;
        // When none of the three option radios is checked, the option falls back to 3, the same
        // value as radioOwnerAd.
        int defaultOption = 3;
        option = ((AppCompatRadioButton) dialogView.findViewById(R.id.radioFree)).isChecked()? 1 : ((AppCompatRadioButton) dialogView.findViewById(R.id.radioWatchAd)).isChecked()? 2 : ((AppCompatRadioButton) dialogView.findViewById(R.id.radioOwnerAd)).isChecked()? 3: defaultOption;
        // exportDialogShowing stays true after this call, so further showExportQualityDialog calls
        // are ignored until dismissExportDialog runs.
        callback.invoke(resolution, option);
    }

    /**
     * Reads resolution and option the same way as onQualityConfirmed, but closes the dialog itself
     * in one case before running the callback.
     */
    private void onQualitySaveClicked(View dialogView, ContainerBaseActivity activity, Function2 callback, View clicked) {
        Log.d("TuanPA38", " txt_save.setOnClickListener");
        int resolution = ((AppCompatRadioButton) dialogView.findViewById(R.id.radio480)).isChecked()? 480 : ((AppCompatRadioButton) dialogView.findViewById(R.id.radio720)).isChecked()? 720 : ((AppCompatRadioButton) dialogView.findViewById(R.id.radio1080)).isChecked()? 1080 :0;
        int option;
        int defaultOption = 3;
        option = ((AppCompatRadioButton) dialogView.findViewById(R.id.radioFree)).isChecked()? 1 :  ((AppCompatRadioButton) dialogView.findViewById(R.id.radioWatchAd)).isChecked()? 2 : ((AppCompatRadioButton) dialogView.findViewById(R.id.radioOwnerAd)).isChecked()? 3 : defaultOption;
        // Only a 1080 choice closes the dialog here. For example, 720 with radioFree leaves it
        // open and calls callback(720, 1).
        if (resolution == 1080)
            activity.dismissExportDialog();
        callback.invoke(resolution, option);
    }

    /**
     * Sends the title-bar back icon through the same onBackPressed path as the system back key.
     */
    private void onToolbarBackClicked(ContainerBaseActivity activity, View clicked) {
        activity.hideKeyboard();
        activity.onBackPressed();
    }

    private void showToastOnUi(ContainerBaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Dismisses before running onAccept, which clears yesNoDialogShowing, so the callback may open
     * another yes/no dialog or leave the screen.
     */
    private void onYesNoAcceptClicked(ContainerBaseActivity activity, Function0 onAccept, View clicked) {
        activity.dismissYesNoDialog();
        onAccept.invoke();
    }

    private void onYesNoBackdropClicked(ContainerBaseActivity activity, View clicked) {
        activity.dismissYesNoDialog();
    }

    private void onYesNoCloseClicked(ContainerBaseActivity activity, View clicked) {
        activity.dismissYesNoDialog();
    }

    private void onYesNoConfirmClicked(ContainerBaseActivity activity, Function0 onAccept, View clicked) {
        activity.dismissYesNoDialog();
        onAccept.invoke();
    }

    /**
     * The decline callback is optional; a null onDecline just closes the dialog.
     */
    private void onYesNoDeclineClicked(ContainerBaseActivity activity, Function0 onDecline, View clicked) {
        activity.dismissYesNoDialog();
        if (onDecline != null)
            onDecline.invoke();
    }

    private void onYesNoDismissClicked(ContainerBaseActivity activity, View clicked) {
        activity.dismissYesNoDialog();
    }

    /**
     * Empty, so a backdrop tap on the setting dialog is absorbed without closing it.
     */
    private void onYesNoIgnoreClicked(View clicked) {
    }

    /**
     * Closes first, then runs the optional decline callback, which matches the okButton behaviour
     * in showYesNoDialogView.
     */
    private void onYesNoNoClicked(ContainerBaseActivity activity, Function0 onDecline, View view) {
        activity.dismissYesNoDialog();
        if (onDecline != null)
            onDecline.invoke();
    }

    /**
     * Closes the setting dialog before running onAccept, so a new yes/no dialog can open from the
     * callback.
     */
    private void onYesNoOkClicked(ContainerBaseActivity activity, Function0 onAccept, View clicked) {
        activity.dismissYesNoDialog();
        onAccept.invoke();
    }

    /**
     * Returns the cached view if there is one, otherwise calls findViewById. Only non-null results
     * are cached, so an id not yet in the layout is looked up again on the next call, and null is
     * returned while it is absent.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View cached = cache.get(Integer.valueOf(id));
        if (cached == null) {
            cached = findViewById(id);
            if (cached != null) {
                cache.put(Integer.valueOf(id), cached);
            } else {
                cached = null;
            }
        }
        return cached;
    }

    /**
     * Must be called after onCreate, because onCreate replaces backMessage with the string
     * resource.
     */
    public final void setBackMessage(String newBackMessage) {
        backMessage = newBackMessage;
    }

    /**
     * Sets confirmBackEnabled; true makes back presses ask with backMessage before leaving the
     * screen.
     */
    public final void setConfirmOnBack(boolean newBackPressEnabled) {
        confirmBackEnabled = newBackPressEnabled;
    }
}
