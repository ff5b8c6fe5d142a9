/*
 * Shows video clips as thumbnails, each with its duration in whole seconds and a marker on the
 * selected clip. Selection is held in two places: each item's selected flag, and selectedPosition,
 * which the tap handler uses to unselect the row that was selected before. selectById rewrites the
 * flags by view id and moves selectedPosition to the matching item. Taps report the item to
 * onDurationSelected.
 */
package com.ralrito.videomaker.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrito.videomaker.MyApplication;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.entries.ImageItem;
import com.ralrito.videomaker.util.DisplayUtils;
import com.ralrito.videomaker.util.MediaInfo;
import com.ralrito.videomaker.util.TimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class VideoMergeAdapter extends ItemListAdapter<ImageItem> {
  /**
   * -1 means no row has been tapped yet, so the first tap has nothing to unselect.
   */
  private int selectedPosition = -1;
  /**
   * Thumbnail request size: 76 scaled by the factor from dpToPx. For example, a factor of 3 gives
   * 228 pixels.
   */
  private final float itemWidth = DisplayUtils.Companion.dpToPx(MyApplication.Companion.getContext()) * 76;

  @Override
  public int getItemType(int position) {
    return R.layout.item_video_merge;
  }

  /**
   * Rewrites every flag, so only items whose view id matches stay selected; if none match, all are
   * cleared.
   */
  public final void selectById(int viewId) {
    for (ImageItem imageItem : this.getItemsList()) {
      imageItem.setSelected(imageItem.getViewId() == viewId);
      if (imageItem.isSelected()) selectedPosition = this.getItemsList().indexOf(imageItem);
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(ItemViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ImageItem item = this.getItemsList().get(position);
    Intrinsics.checkNotNullExpressionValue(item, "mListData[position]");
    View view = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
    Glide.with(view.getContext()).load(item.getPath())
            .apply(new RequestOptions().override((int) this.itemWidth))
            .into((AppCompatImageView) view.findViewById(ResourceIds.ivVideoThumb));

    AppCompatTextView
            appCompatTextView = view.findViewById(ResourceIds.tvDuration);
    // The duration is divided by 1000 and rounded to the nearest integer, for example 2600 becomes
    // 3, and that value is then formatted.
    appCompatTextView.setText(TimeFormatter.Companion.format(
            MathKt.roundToInt((float) MediaInfo.Companion.getDuration(item.getPath()) / 1000)));
    View selectedView = view.findViewById(ResourceIds.view_selected);
    if (item.isSelected()) {
      selectedView.setVisibility(View.VISIBLE);
    } else {
      selectedView.setVisibility(View.GONE);
    }

    // Unselects the item at the last selected position, records and selects this position, then
    // rebinds all rows before notifying the listener.
    view.setOnClickListener(v -> {
      if (selectedPosition >= 0) {
        this.getItemsList().get(this.selectedPosition).setSelected(false);
      }
      this.selectedPosition = position;
      this.getItemsList().get(this.selectedPosition).setSelected(true);
      this.notifyDataSetChanged();
      if (onDurationSelected != null) {
        onDurationSelected.invoke(item);
      }
    });
  }

  private Function1<? super ImageItem, Unit> onDurationSelected;

  public final void setOnDurationSelected(Function1<? super ImageItem, Unit> listener) {
    this.onDurationSelected = listener;
  }
}
