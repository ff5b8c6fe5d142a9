/*
 * Shows the photos picked for a slideshow in a three-column grid where they can be dragged into
 * order, removed, or opened singly for editing, and moves on once at least two remain. initStepOne
 * builds the PickMediaViewModel, seeds the adapter from the "list-photo" extra and observes new
 * selections. Items enter the adapter through onMediaAdded and leave through removeItem, which
 * also deselects them in the view model. onResume reloads the adapter, refreshes label and next
 * button, and requests a native ad unless adShown is set; onActivityResult clears adShown so a
 * later resume loads a fresh ad.
 */
package com.ralrito.videomaker.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.RemoteConfigManager;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.adapter.DragCallback;
import com.ralrito.videomaker.adapter.media.SelectedImageAdapter;
import com.ralrito.videomaker.base_view.ContainerBaseActivity;
import com.ralrito.videomaker.entries.MediaItem;
import com.ralrito.videomaker.entries.PathItem;
import com.ralrito.videomaker.types.EditType;
import com.ralrito.videomaker.types.MediaType;
import com.ralrito.videomaker.ui.fragment.PickMediaViewModel;
import com.ralrito.videomaker.ui.fragment.PickMediaViewModelFactory;
import com.ralrito.videomaker.util.ActivityNavigator;
import com.ralrito.videomaker.util.AppAds;
import com.ralrito.videomaker.util.Logger;
import com.ralrito.videomaker.network.NetworkUtils;

import h.d0.c.p;
import h.d0.d.m;
import h.d0.d.r;
import h.d0.d.v;
import h.h0.g_2;
import h.i_2;
import h.x;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import l.b.a.a0;
import l.b.a.e0;
import l.b.a.j_2;
import l.b.a.k_2;
import l.b.a.l_2;
import l.b.a.n;
import l.b.a.s;

public final class ArrangeActivity extends ContainerBaseActivity implements k_2 {
    /**
     * Property references used by index in the constructor: entry 0 for the kodein delegate and
     * entry 1 for the factory delegate, so their order must match those indices.
     */
    static final g_2<Object>[] delegatedProperties = {v.f(new r(ArrangeActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0)), v.f(new r(ArrangeActivity.class, "mPickMediaViewModelFactory", "getMPickMediaViewModelFactory()Lcom/ralrito/videomaker/ui/fragment/PickMediaViewModelFactory;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Set once a native ad has been rendered into adContainer; onResume requests no new ad while
     * it is true, and onActivityResult clears it for the result codes it checks.
     */
    private boolean adShown;
    private PickMediaViewModel pickMediaViewModel;
    /**
     * Memo for findCachedView, keyed by view id; only views that were found are stored.
     */
    public Map<Integer, View> viewCache;
    /**
     * Taken from the "action" extra, -1 when absent; it is only logged.
     */
    private int action = -1;
    private boolean resumed;
    /**
     * Counts loadNativeAd calls; once it is non-zero, onResume builds a new shimmer placeholder
     * before loading.
     */
    private int loadAttempts;
    private boolean nextClicked;
    /**
     * Set to PHOTO in the constructor and again in initStepOne; it picks the label word in
     * updateSelectionUi and gates navigation in onClickNext.
     */
    private MediaType mediaType;
    /**
     * Empty when the "themePath" extra is missing; goToNextScreen forwards it only when non-empty.
     */
    private String themePath;
    /**
     * Gate for the next button: a click clears it and a one-second timer sets it again, so further
     * taps inside that second are ignored.
     */
    private boolean startAvailable;
    private final i_2 kodein;
    private final ArrayList<String> selectedPaths;
    private final SelectedImageAdapter mediaAdapter;
    private final i_2 pickMediaViewModelDelegate;
    private ShimmerFrameLayout shimmerLoading;
    private FrameLayout adContainer;

    private EditType actionType;


    /**
     * Sets defaults before the activity is created: photo type, slide action, an open next gate
     * and an empty theme path. The adapter receives callbacks that remove an item by position and
     * open one for editing.
     */
    public ArrangeActivity() {
        this.viewCache = new LinkedHashMap();
        l.b.a.g0.c_2<Context> kodeinProvider = l.b.a.g0.b_2.c();
        this.kodein = kodeinProvider.a(this, delegatedProperties[0]);
        this.selectedPaths = new ArrayList<>();
        this.startAvailable = true;
        this.themePath = "";
        this.mediaType = MediaType.PHOTO;

        // The view model factory is resolved through this delegate and read back by
        // getPickMediaViewModelFactory.
        this.pickMediaViewModelDelegate = l_2.a(this, e0.c(new a0<PickMediaViewModelFactory>() {
        }), null).c(this, delegatedProperties[1]);
        this.actionType = EditType.SLIDE;
        this.resumed = true;
        this.mediaAdapter = new SelectedImageAdapter(new RemoveCallback(), new OpenImageCallback(), 1);
    }

    /**
     * Every drag step's from and to positions go to the adapter's moveItem, so the adapter's item
     * order, which onClickNext reads to build the path list, follows the user's drag.
     */
    private final void setupDragAndDrop(RecyclerView recyclerView) {
        DragCallback callback = new DragCallback(new SelectedImageAdapter.OnItemMoveListener() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                mediaAdapter.moveItem(fromPosition, toPosition);
            }
        });
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        mediaAdapter.attachTouchHelper(helper);
    }

    /**
     * Deselect before removing, since get(position) must still return the item being dropped. The
     * container is hidden once the list is empty.
     */
    private final void removeItem(int position) {
        // position must be a valid index; both get here and remove below throw for anything
        // outside 0 to size-1.
        pickMediaViewModel.deselect(mediaAdapter.getItems().get(position));
        mediaAdapter.getItems().remove(position);
        mediaAdapter.notifyDataSetChanged();
        if (mediaAdapter.getItemCount() < 1) {
            ((ConstraintLayout) findCachedView(ResourceIds.selectedMediaContainer)).setVisibility(View.GONE);
        }
    }

    /**
     * Used by initStepOne to build the PickMediaViewModel.
     */
    private final PickMediaViewModelFactory getPickMediaViewModelFactory() {
        return (PickMediaViewModelFactory) this.pickMediaViewModelDelegate.getValue();
    }

    /**
     * Packs the ordered paths under PhotoMakerHomeActivity's list key and hands the interstitial
     * to the ad helper; the photo maker screen is opened only inside the callback passed with it,
     * after the cached native ad is cleared.
     */
    private final void goToNextScreen(final ArrayList<String> items) {
        Log.d("ArrangeDebug", "ArrangeActivity ========== 4 ");

        final Bundle bundle = new Bundle();
        bundle.putStringArrayList(PhotoMakerHomeActivity.Companion.getListPathKey(), items);
        // The theme goes into this activity's own intent, not into the bundle sent to the next
        // screen.
        if (themePath.length() > 0) {
            getIntent().putExtra("themeFileName", themePath);
        }

        e.b.a.h.a.f().d(this, AppAds.AdManager.getInterstitialAd(), new e.b.a.h.b_2() {
            @Override
            public void k() {
                super.k();
                AppAds.AdManager.setNativeAd(null);
                ActivityNavigator.INSTANCE.openPhotoMakerHome(ArrangeActivity.this, bundle);
            }
        }, true);
    }

    /**
     * Clears the cached native ad, then starts the single-image editor with the item's path and
     * its grid position.
     */
    private final void openEditSingleImage(String path, int positionSelected) {
        AppAds.AdManager.setNativeAd(null);
        EditSingleImageActivity.companion.start(this, path, positionSelected);
    }

    private final void observeMedia() {
        // Each selected item the view model delivers is appended through onMediaAdded.
        pickMediaViewModel.getSelectedMedia().observe(this, media -> onMediaAdded(this, media));
    }


    /**
     * Appends the path at the end with no duplicate check, shows the container and scrolls to the
     * new last position, for example 4 when five items are present, then refreshes the label and
     * button.
     */
    private static final void onMediaAdded(ArrangeActivity arrangeActivity, MediaItem item) {
        arrangeActivity.mediaAdapter.addItem(new PathItem(item.getPath()));
        ((ConstraintLayout) arrangeActivity.findCachedView(ResourceIds.selectedMediaContainer)).setVisibility(View.VISIBLE);
        ((RecyclerView) arrangeActivity.findCachedView(ResourceIds.mediaPickedListView)).scrollToPosition(arrangeActivity.mediaAdapter.getItemCount() - 1);

        arrangeActivity.updateSelectionUi();

    }

    /**
     * Resets the ad slot to the shimmer placeholder, then hides it or requests a native ad.
     * Offline or with the remote switch off, the container is hidden. If no ad has been shown and
     * none is cached in AppAds, a request is made: callbacks c and d hide the container, and j
     * caches the ad, shows and renders it and sets adShown. If an ad is already cached, the
     * container is hidden instead.
     */
    private final void loadNativeAd() {
        this.loadAttempts++;
        if (this.adContainer != null) {
            // Emptying the container drops any earlier ad or placeholder before the shimmer is
            // added again.
            this.adContainer.removeAllViews();
        }

        Log.d("AdsDebug", "containerShimmerLoading: " + (this.shimmerLoading != null));

        if (this.adContainer != null) {
            this.adContainer.addView(this.shimmerLoading);
        }
        if (!NetworkUtils.isNetworkConnected(this) || !RemoteConfigManager.INSTANCE.isNativeEditImageEnabled()) {
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (!this.adShown) {
            if (RemoteConfigManager.INSTANCE.isNativeEditImageEnabled() && AppAds.AdManager.getNativeAd() == null) {
                e.b.a.h.a.f().j(this, "ca-app-pub-0000000000000000/0000000000", R.layout.layout_native_with_media_black, new e.b.a.h.b_2() {
                    @Override
                    public void c(e.b.a.h.d.b_2 adError) {
                        super.c(adError);
                        FrameLayout adContainer = ArrangeActivity.this.getAdContainer();
                        if (adContainer != null) {
                            adContainer.setVisibility(View.GONE);
                        }
                        Log.d("AdsDebug", "onAdFailedToLoad: nativeAdViewEditImage");
                    }

                    @Override
                    public void d(e.b.a.h.d.b_2 adError) {
                        super.d(adError);
                        FrameLayout adContainer = ArrangeActivity.this.getAdContainer();
                        if (adContainer != null) {
                            adContainer.setVisibility(View.GONE);
                        }
                        Log.d("AdsDebug", "onAdFailedToShow: nativeAdViewEditImage");
                    }

                    @Override
                    public void j(e.b.a.h.d.d_2 nativeAd) {
                        super.j(nativeAd);
                        AppAds.AdManager.setNativeAd(nativeAd);
                        Log.d("AdsDebug", "onNativeAdLoaded: nativeAdViewEditImage");
                        FrameLayout adContainer = ArrangeActivity.this.getAdContainer();
                        if (adContainer != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }

                        // Rendering takes the container and the current shimmer view; setting
                        // adShown afterwards stops onResume from requesting another ad.
                        e.b.a.h.a.f().n(ArrangeActivity.this, AppAds.AdManager.getNativeAd(), ArrangeActivity.this.getAdContainer(), ArrangeActivity.this.getShimmerLoading());
                        ArrangeActivity.this.setAdShown(true);
                    }
                });
                return;
            }
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Past setting nextClicked, the body runs only while startAvailable is true. No items shows
     * the select_at_least_0_image message and one item the two-image message; two or more collects
     * the paths in adapter order, which reflects any dragging, and navigates in photo mode.
     */
    private final void onClickNext() {
        Log.d("ArrangeDebug", "ArrangeActivity onClickNext startAvailable " + this.startAvailable);
        this.nextClicked = true;
        if (this.startAvailable) {
            this.startAvailable = false;
            if (this.mediaAdapter.getItemCount() < 2) {
                Log.d("ArrangeDebug", "ArrangeActivity ========== 00000 ");

                Toast.makeText(this, getString(this.mediaAdapter.getItemCount() < 1 ? R.string.select_at_least_0_image : R.string.select_at_least_2_image), Toast.LENGTH_LONG).show();
            } else {
                Log.d("ArrangeDebug", "ArrangeActivity ========== 11111 ");

                ArrayList paths = new ArrayList();
                Iterator<PathItem> it = this.mediaAdapter.getItems().iterator();
                while (it.hasNext()) {
                    paths.add(it.next().getPath());
                }
                Logger.Companion.log("items size = " + paths.size());
                if (this.mediaType != MediaType.PHOTO) {
                    return;
                }
                Log.d("ArrangeDebug", "ArrangeActivity ========== mMediaType == MediaType.PHOTO");

                goToNextScreen(paths);
            }
            // onFinish runs about 1000 ms after start and reopens the gate; onTick does nothing.
            new CountDownTimer(1000L, 3000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    ArrangeActivity.this.startAvailable = true;
                }
            }.start();
        }
    }

    /**
     * Writes "(n) " plus the photos or video word into the count label, then styles the next
     * button. Video with SLIDE: gray at zero, otherwise visible and orange. CUT: only made
     * visible. Otherwise orange from two items and gray below, so one photo gives "(1) " and a
     * gray button. Nothing here hides the button.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateSelectionUi() {
        String countText = String.valueOf(this.mediaAdapter.getItemCount());
        SpannableString spannableString = new SpannableString("(" + countText + ") " + getString(this.mediaType == MediaType.VIDEO ? R.string.video : R.string.photos));
        // Colours only the digits: indices 1 to length+1 skip the opening parenthesis, so "(12)"
        // colours 1..3.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_crop)), 1, countText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((AppCompatTextView) findCachedView(ResourceIds.numberSelectedText)).setText(spannableString);
        Log.d("ArrangeDebug", "updateNumberSelected numberText = " + countText + " mVideoActionType = " + this.actionType);

        if (this.mediaType == MediaType.VIDEO && this.actionType == EditType.SLIDE) {
            if (this.mediaAdapter.getItemCount() == 0) {
                ((TextView) findCachedView(ResourceIds.nextButton)).setBackground(getResources().getDrawable(R.drawable.bg_button_native_admob_custom_color_gray));
                return;
            }
            ((TextView) findCachedView(ResourceIds.nextButton)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ResourceIds.nextButton)).setBackground(getResources().getDrawable(R.drawable.bg_button_native_admob_custom_color_orange));
            return;
        }

        if (this.actionType == EditType.CUT) {
            ((TextView) findCachedView(ResourceIds.nextButton)).setVisibility(View.VISIBLE);

        } else {

            if (this.mediaAdapter.getItemCount() >= 2) {
                ((TextView) findCachedView(ResourceIds.nextButton)).setVisibility(View.VISIBLE);
                ((TextView) findCachedView(ResourceIds.nextButton)).setBackground(getResources().getDrawable(R.drawable.bg_button_native_admob_custom_color_orange));
            } else {
                ((TextView) findCachedView(ResourceIds.nextButton)).setBackground(getResources().getDrawable(R.drawable.bg_button_native_admob_custom_color_gray));
            }
        }

    }

    /**
     * Checks viewCache first and falls back to findViewById, storing only non-null results, so a
     * missing id is searched again on every call and returns null. Callers cast and dereference
     * the result without a null check.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View found = findViewById(id);
            if (found != null) {
                map.put(id, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_arrange_photo;
    }

    /**
     * Hides the icon button and sets the text button to the next string with NextClickCallback,
     * which calls onClickNext.
     */
    @Override
    public void initStepThree() {
        hideIconButton();
        setTextButton(R.string.next, new NextClickCallback());
        ((TextView) findCachedView(ResourceIds.nextButton)).setVisibility(View.VISIBLE);
    }

    @Override
    public void initStepTwo() {
    }

    /**
     * Must run before observeMedia, removeItem, onBackPressed or onResume touch
     * pickMediaViewModel, which is assigned only here. It also finds the ad views, reads the
     * action, photo list and theme extras, sets up the draggable three-column grid, seeds the
     * adapter and starts an interstitial load.
     */
    @Override
    public void initStepOne() {

        shimmerLoading = (ShimmerFrameLayout) findViewById(R.id.shimmer_ads);
        adContainer = (FrameLayout) findViewById(R.id.fr_ads);

        pickMediaViewModel = new ViewModelProvider(this, getPickMediaViewModelFactory()).get(PickMediaViewModel.class);

        observeMedia();
        action = getIntent().getIntExtra("action", -1);
        Logger.Companion.log("action = " + action);
        setTitle(getString(R.string.txt_photo));

        ArrayList<String> paths = getIntent().getStringArrayListExtra("list-photo");
        if (paths != null) {
            for (final String path : paths) {
                selectedPaths.add(path);
            }
        }

        mediaType = MediaType.PHOTO;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 10 pixels on each side; these LayoutParams replace the list's existing ones.
        layoutParams.setMargins(10, 10, 10, 10);

        // Normalised to an empty string so goToNextScreen's length check never meets null.
        themePath = getIntent().getStringExtra("themePath");
        if (themePath == null) {
            themePath = "";
        }

        ((RecyclerView) findCachedView(ResourceIds.mediaPickedListView)).setAdapter(this.mediaAdapter);
        ((RecyclerView) findCachedView(ResourceIds.mediaPickedListView)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) findCachedView(ResourceIds.mediaPickedListView)).setLayoutParams(layoutParams);

        RecyclerView mediaPickedListView = (RecyclerView) findCachedView(ResourceIds.mediaPickedListView);
        setupDragAndDrop(mediaPickedListView);

        pickMediaViewModel.getMediaTypeSelector().select(this.mediaType);
        // Seeded paths go straight into the adapter, not through the view model; the container and
        // label are refreshed per path, so an empty list leaves both as the layout defines them.
        for (String path : selectedPaths) {
            mediaAdapter.addItem(new PathItem(path));
            ((ConstraintLayout) findCachedView(ResourceIds.selectedMediaContainer)).setVisibility(View.VISIBLE);
            updateSelectionUi();
        }

        applyThemeColors(R.color.white, R.color.white, R.color.background_color);

        // Starts an interstitial load through AppAds; goToNextScreen later passes
        // AppAds.AdManager.getInterstitialAd() to the ad helper.
        AppAds.AdManager.loadInterstitialAd(this);
    }

    @Override
    public s f() {
        return k_2.a.b(this);
    }

    @Override
    public j_2 g() {
        return (j_2) this.kodein.getValue();
    }

    @SuppressLint("Range")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String editedPath;
        int editedPosition;
        super.onActivityResult(requestCode, resultCode, intent);
        // The edited path replaces the item at the returned position, and both
        // extras must be present. Clearing adShown makes onResume load a native ad again.
        if (resultCode == RESULT_OK && requestCode == 1111111) {
            if (intent != null) {
                editedPath = intent.getStringExtra("Photo_Path");
            } else {
                editedPath = null;
            }


            if (intent != null) {
                editedPosition = intent.getIntExtra("Photo_Position", -1);
            } else {
                editedPosition = -1;
            }

            // A missing intent counts as missing extras; a returned position must also lie within
            // the current list, since set throws otherwise.
            if (!(editedPosition == -1 || editedPath == null)) {
                mediaAdapter.getItems().set(editedPosition, new PathItem(editedPath));
                mediaAdapter.notifyDataSetChanged();
            }
            adShown = false;
        }
        // 555555 clears adShown for any request code, unlike the two RESULT_OK checks.
        if (resultCode == 555555) {
            adShown = false;
        }
        if (resultCode == RESULT_OK && requestCode == 335577) {
            adShown = false;
        }
    }


    /**
     * A back press while the view model is selecting only clears the selection; otherwise the
     * activity finishes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (pickMediaViewModel.isSelecting()) {
            pickMediaViewModel.clearSelection();
            return;
        }

        setResult(RESULT_OK);
        Log.d("AdsDebug", "arrange onBackPressed");
        super.onBackPressed();
    }

    /**
     * Re-selects the media type and reloads the adapter before reading its count, hiding the
     * container when empty. When adShown is false it requests a native ad: the first load
     * (loadAttempts 0) uses the shimmer from the layout, and later loads wrap a freshly inflated
     * ads_shimmer_native_home in a new ShimmerFrameLayout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;

        pickMediaViewModel.getMediaTypeSelector().select(mediaType);
        mediaAdapter.reload();

        if (mediaAdapter.getItemCount() <= 0) {
            ((ConstraintLayout) findCachedView(ResourceIds.selectedMediaContainer)).setVisibility(View.GONE);
        } else {
            updateSelectionUi();
        }

        if (!adShown) {
            if (this.loadAttempts != 0) {
                this.shimmerLoading = new ShimmerFrameLayout(this);
                View view = LayoutInflater.from(this).inflate(R.layout.ads_shimmer_native_home, null);
                if (this.shimmerLoading != null) {
                    this.shimmerLoading.addView(view);
                }
            }
            loadNativeAd();
        }
    }

    @Override
    public n<?> t() {
        return k_2.a.a(this);
    }

    public final ShimmerFrameLayout getShimmerLoading() {
        return this.shimmerLoading;
    }

    public final FrameLayout getAdContainer() {
        return this.adContainer;
    }

    public final void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(h.d0.d.g_2 marker) {
            this();
        }
    }

    /**
     * Adapter remove callback: invoke unboxes the position, removes the item through removeItem,
     * then refreshes the label and button.
     */
    class RemoveCallback extends m implements h.d0.c.l_2 {
        RemoveCallback() {
            super(1);
        }

        public final void removeAt(int position) {
            removeItem(position);
            updateSelectionUi();
        }

        @Override
        public Object invoke(Object o) {
            removeAt(((Number) o).intValue());

            return x.a;
        }
    }


    /**
     * Adapter open callback: h casts its first argument to the path String and its second to a
     * Number position, then opens the editor; a non-String first argument throws
     * ClassCastException.
     */
    class OpenImageCallback extends m implements p {
        OpenImageCallback() {
            super(2);
        }

        public final void open(String item, int position) {
            openEditSingleImage(item, position);
        }

        @Override
        public Object h(Object item, Object position) {
            open((String) item, ((Number) position).intValue());

            return x.a;
        }
    }

    /**
     * Next-button callback registered in initStepThree; c forwards to onClickNext.
     */
    class NextClickCallback extends m implements h.d0.c.a {
        NextClickCallback() {
            super(0);
        }

        public final void onNext() {
            onClickNext();
        }

        @Override
        public Object c() {
            onNext();

            return x.a;
        }
    }
}
