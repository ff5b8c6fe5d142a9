/*
 * Binds each onboarding page's title string and image into the item layout handled by the base
 * binding adapter. updateData swaps in a whole new page list and redraws every item.
 */
package com.ralrito.videomaker.ui.onboarding;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.base_view.BaseBindingAdapter;
import com.ralrito.videomaker.databinding.ItemOnBoardingBinding;

import java.util.List;

public final class GuideAdapter extends BaseBindingAdapter<GuideModel> {

    /**
     * Resolves string and drawable ids during binding and is handed to Glide; the activity passes
     * itself here.
     */
    private Context context;

    public GuideAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_on_boarding;
    }

    @Override
    public void bindItem(ViewDataBinding viewDataBinding, GuideModel guideModel, int position) {
        if (viewDataBinding instanceof ItemOnBoardingBinding) {

            ItemOnBoardingBinding guideBinding = (ItemOnBoardingBinding) viewDataBinding;
            // Both ids must name real resources, because getString and getDrawable throw
            // Resources.NotFoundException otherwise. A model built with the default ids 0 and -1
            // therefore cannot be bound.
            guideBinding.tvTitle.setText(this.context.getString(guideModel.getTitleRes()));
            // The drawable is resolved from context before Glide sees it.
            Glide.with(this.context).load(this.context.getDrawable(guideModel.getImageRes())).into(guideBinding.imgGuide);
        }
    }

    public void updateData(List<GuideModel> list) {
        // Replaces rather than appends: the old items are cleared first. notifyDataSetChanged then
        // redraws every page, since no finer change is reported.
        getItems().clear();
        getItems().addAll(list);
        notifyDataSetChanged();
    }
}
