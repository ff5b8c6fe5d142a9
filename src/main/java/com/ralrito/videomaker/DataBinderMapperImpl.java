/*
 * Maps each of thirteen layout resources to its generated data-binding class, and checks that the
 * view's root tag names that layout before it builds the binding. The static layoutIds table turns
 * a resource id into a small index from 1 to 13. getDataBinder switches on that index, and
 * getLayoutId runs the same mapping backwards, from a tag string, by reflecting on R.layout.
 * Layouts missing from the table give null or 0, and collectDependencies adds the library's base
 * adapters mapper alongside this one.
 */
package com.ralrito.videomaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrito.videomaker.databinding.ItemLanguageBindingImpl;
import com.ralrito.videomaker.databinding.ItemMyVideoBindingImpl;
import com.ralrito.videomaker.databinding.ItemOnBoardingBindingImpl;
import com.ralrito.videomaker.databinding.ItemStickerAddedBindingImpl;
import com.ralrito.videomaker.databinding.ItemTextAddedBindingImpl;
import com.ralrito.videomaker.databinding.LanguageScreenBindingImpl;
import com.ralrito.videomaker.databinding.NativeAdBindingImpl;
import com.ralrito.videomaker.databinding.NativeAdLanguagesBindingImpl;
import com.ralrito.videomaker.databinding.NativeAdLargeBindingImpl;
import com.ralrito.videomaker.databinding.NativeAdSimpleBindingImpl;
import com.ralrito.videomaker.databinding.OnboardingBindingImpl;
import com.ralrito.videomaker.databinding.RatingDialogBindingImpl;
import com.ralrito.videomaker.databinding.SplashBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a resource id to an index from 1 to 13; SparseIntArray.get returns 0 for an absent key,
     * so every lookup treats 0 as not mapped.
     */
    private static final SparseIntArray layoutIds;

    static {
        // Sized for the thirteen entries below; filled once during class initialization and only
        // read afterwards.
        SparseIntArray sparseIntArray = new SparseIntArray(13);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_language, 1);
        layoutIds.put(R.layout.activity_on_boarding, 2);
        layoutIds.put(R.layout.activity_splash, 3);
        layoutIds.put(R.layout.ads_shimmer_native__on_boarding, 4);
        layoutIds.put(R.layout.ads_shimmer_native_languages, 5);
        layoutIds.put(R.layout.ads_shimmer_native_large, 6);
        layoutIds.put(R.layout.ads_shimmer_native_small, 7);
        layoutIds.put(R.layout.dialog_rate_app_new, 8);
        layoutIds.put(R.layout.item_language, 9);
        layoutIds.put(R.layout.item_my_video, 10);
        layoutIds.put(R.layout.item_on_boarding, 11);
        layoutIds.put(R.layout.item_sticker_added_2, 12);
        layoutIds.put(R.layout.item_text_added_2, 13);
    }

    /**
     * A single dependency, the androidx base adapters mapper, returned in a new list on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_my_video gives 10, so the switch expects the tag
        // "layout/item_my_video_0" and builds ItemMyVideoBindingImpl.
        int mappedId = layoutIds.get(layoutId);
        // An unmapped layout returns null before the tag is read, so an untagged view of an
        // unknown layout does not throw.
        if (mappedId > 0) {
            Object tag = view.getTag();
            // A mapped layout whose root view carries no tag is an error rather than a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact "layout/<name>_0" tag; any other tag on a mapped
            // layout throws IllegalArgumentException naming the layout and the tag received.
            switch (mappedId) {
                case 1:
                    if ("layout/activity_language_0".equals(tag)) {
                        return new LanguageScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_on_boarding_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 4:
                    if ("layout/ads_shimmer_native__on_boarding_0".equals(tag)) {
                        return new NativeAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_shimmer_native__on_boarding is invalid. Received: " + tag);
                case 5:
                    if ("layout/ads_shimmer_native_languages_0".equals(tag)) {
                        return new NativeAdLanguagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_shimmer_native_languages is invalid. Received: " + tag);
                case 6:
                    if ("layout/ads_shimmer_native_large_0".equals(tag)) {
                        return new NativeAdLargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_shimmer_native_large is invalid. Received: " + tag);
                case 7:
                    if ("layout/ads_shimmer_native_small_0".equals(tag)) {
                        return new NativeAdSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_shimmer_native_small is invalid. Received: " + tag);
                case 8:
                    if ("layout/dialog_rate_app_new_0".equals(tag)) {
                        return new RatingDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate_app_new is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_language_0".equals(tag)) {
                        return new ItemLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_my_video_0".equals(tag)) {
                        return new ItemMyVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_on_boarding_0".equals(tag)) {
                        return new ItemOnBoardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_sticker_added_2_0".equals(tag)) {
                        return new ItemStickerAddedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sticker_added_2 is invalid. Received: " + tag);
                case 13:
                    if ("layout/item_text_added_2_0".equals(tag)) {
                        return new ItemTextAddedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_added_2 is invalid. Received: " + tag);
                // Not reached with the current table, whose values are 1 through 13.
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Never returns a binding: null when views is null or empty, when the layout is unmapped, or
     * when the first view has a tag; it throws only for a mapped layout whose first view is
     * untagged. Only views[0] is inspected.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * No layout here declares a variable, so BR holds only _all (0).
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * The layout id of a root tag "layout/<layout name>_0" as getDataBinder reads it; 0 for any
     * other tag or a layout not in layoutIds.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects null and any tag not shaped as "layout/" plus a name plus "_0" before any
        // reflection is tried.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) strips the 7-character "layout/" prefix and the 2-character
            // "_0" suffix; for example "layout/item_language_0" gives the field name
            // item_language, whose static int value is the resource id.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A real R.layout field outside the thirteen mapped layouts still gives 0.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // Reached when no R.layout field has the extracted name.
            return 0;
        }
    }
}
