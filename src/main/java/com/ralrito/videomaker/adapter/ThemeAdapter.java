/*
 * Binds theme entries into theme rows, each showing a title, a thumbnail from the bundled theme
 * icons, a download indicator while the theme's video file is missing from disk, and a marker on
 * the selected theme. The selection is matched by file name, and setSelectedTheme redraws every
 * row. setLocked only changes a field that is read during binding, so it shows on the next bind.
 * Row taps go to the listener set through setOnItemClickListener.
 */
package com.ralrito.videomaker.adapter;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.model.ThemeInfo;
import com.ralrito.videomaker.util.MusicAssets;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends ItemListAdapter<ThemeInfo> {
    /**
     * Compared with each item's file name during binding, and the comparison is case-sensitive.
     */
    private String selectedTheme = "None";

    private Function1<? super ThemeInfo, Unit> onItemClick;

    @Override
    public int getItemType(int position) {
        return R.layout.item_theme;
    }

    /**
     * Rebinds every row so that the old marker hides and the new one shows in the same pass.
     */
    public final void setSelectedTheme(String themeFileName) {
        Intrinsics.checkNotNullParameter(themeFileName, "themeFileName");
        selectedTheme = themeFileName;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        ThemeInfo item = this.getItemsList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mListData[position]");

        ((AppCompatTextView) view.findViewById(ResourceIds.tvName)).setText(item.getTitle());
        String path = "file:///android_asset/theme-icon/" + item.getFileName() + ".jpg";

        // The "none" type always uses a fixed drawable and never shows the load icon.
        if (Intrinsics.areEqual(item.getType(), "none")) {
            ((AppCompatImageView) view.findViewById(ResourceIds.ivThumb)).setImageResource(R.drawable.ic_none);
            ((AppCompatImageView) view.findViewById(ResourceIds.ivLoadMusic)).setVisibility(View.GONE);
        } else {
            Glide.with(view.getContext()).load(Uri.parse(path))
                    .into((AppCompatImageView) view.findViewById(ResourceIds.ivThumb));

            // The video counts as present only if <directory>/<fileName>.mp4 exists; then the load
            // icon and progress_ad are both hidden.
            if (new File(MusicAssets.Companion.getDirectory() + "/" + item.getFileName() + ".mp4").exists()) {
                ((AppCompatImageView) view.findViewById(ResourceIds.ivLoadMusic)).setVisibility(View.GONE);
                view.findViewById(ResourceIds.progress_ad).setVisibility(View.GONE);
            } else {
                // Theme video is not on disk yet
                ((AppCompatImageView) view.findViewById(ResourceIds.ivLoadMusic)).setVisibility(View.VISIBLE);
                // Read at bind time, so locking hides progress_ad on rows bound from then on.
                if (!locked)
                    view.findViewById(ResourceIds.progress_ad).setVisibility(View.VISIBLE);
                else
                    view.findViewById(ResourceIds.progress_ad).setVisibility(View.GONE);
            }
        }

        if (Intrinsics.areEqual(selectedTheme, item.getFileName())) {
            view.findViewById(ResourceIds.view_selected).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(ResourceIds.view_selected).setVisibility(View.GONE);
        }
        // The listener is read at tap time, so one set after binding still receives the tap; with
        // none set, taps do nothing.
        view.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.invoke(item);
        });
    }

    private boolean locked = false;

    public final void setLocked(boolean isLock) {
        // Does not notify, so rows already on screen keep their state until they are rebound.
        locked = isLock;
    }

    public final void setOnItemClickListener(Function1<? super ThemeInfo, Unit> listener) {
        this.onItemClick = listener;
    }
}
