/*
 * Shows the user's video files grouped under date headers, with a third row type for an ad
 * placeholder. A row's type comes only from its path: an empty path is a header, "ads" is the ad
 * row, and anything else is a video. setItems builds the grouped list. removeByPath and
 * removeEmptyHeader delete rows and then drop a header that no longer has videos under it. Edit
 * mode shows selection toggles and dims the menu button. The listeners are set by the caller and
 * checked for null when a tap happens.
 */
package com.ralrito.videomaker.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ralrito.videomaker.R;
import com.ralrito.videomaker.ResourceIds;
import com.ralrito.videomaker.base_view.ItemListAdapter;
import com.ralrito.videomaker.base_view.ItemViewHolder;
import com.ralrito.videomaker.custom_view.photo.CornerImageView;
import com.ralrito.videomaker.entries.FileItem;
import com.ralrito.videomaker.util.DisplayUtils;
import com.ralrito.videomaker.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class MyVideoAdapter extends ItemListAdapter<FileItem> {

    private Function2<? super View, ? super FileItem, Unit> onMenuClickListener;
    private Function0<Unit> onLongClickListener;
    private Function1<? super FileItem, Unit> onItemClickListener;
    private Function1<? super Boolean, Unit> onSelectListener;
    /**
     * setEditMode only stores this flag. Rows pick it up on their next bind, so the caller must
     * trigger a redraw for the change to appear.
     */
    private boolean editMode;

    public final void setOnMenuClickListener(Function2<? super View, ? super FileItem, Unit> listener) {
        onMenuClickListener = listener;
    }

    public final void setOnLongClickListener(Function0<Unit> listener) {
        onLongClickListener = listener;
    }

    public final void setOnSelectListener(Function1<? super Boolean, Unit> listener) {
        onSelectListener = listener;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getItemType(int position) {
        // The empty-path test comes first, so header rows never reach the path comparison below.
        if (getItemsList().get(position).getPath().length() == 0) {
            return R.layout.item_header_date_time;
        }
        if (getItemsList().get(position).getPath().equals("ads")) {
            return R.layout.item_native_ads_in_my_studio;
        }
        return R.layout.item_my_video;
    }

    @Override
    public void setItems(ArrayList<FileItem> arrayList) {
        // The list is cleared before the size check, so empty input leaves the adapter empty. This
        // method sends no change notification itself.
        this.getItemsList().clear();
        if (arrayList.size() < 1) return;
        ArrayList<FileItem> listData = new ArrayList<>();

        // The first item always gets a header. Header rows reuse FileItem with an empty path and
        // the date of the item they introduce.
        FileItem header = new FileItem("", arrayList.get(0).getDateTaken(), arrayList.get(0).getKind());
        listData.add(header);
        listData.add(arrayList.get(0));
        // Both calendars are reused across iterations and reset from each item's timestamp.
        Calendar previousCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        // Only neighbouring items are compared, so grouping assumes the input is ordered by date.
        // For example, items dated the 3rd, 3rd and 2nd give header, A, B, header, C. Same-day
        // items separated by a different day each get their own header. A change of year gives the
        // header -1 as its third argument, while month and day changes copy the current item's
        // value.
        for (int i = 1; i < arrayList.size(); i++) {
            FileItem previous = arrayList.get(i - 1);
            FileItem current = arrayList.get(i);
            previousCalendar.setTimeInMillis(previous.getDateTaken());
            currentCalendar.setTimeInMillis(current.getDateTaken());
            if (previousCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                header = new FileItem("", current.getDateTaken(), -1);
                listData.add(header);
            } else if (previousCalendar.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH)) {
                header = new FileItem("", current.getDateTaken(), current.getKind());
                listData.add(header);
            } else if (previousCalendar.get(Calendar.DAY_OF_MONTH) != currentCalendar.get(Calendar.DAY_OF_MONTH)) {
                header = new FileItem("", current.getDateTaken(), current.getKind());
                listData.add(header);
            }
            listData.add(current);
        }
        this.getItemsList().clear();
        this.getItemsList().addAll(listData);
    }

    /**
     * Removes the first header that is either the last row or directly followed by another header.
     * It stops after one removal. Deleting one video can leave at most one header empty, and the
     * break also keeps the index from running past the shrunken list.
     */
    public final void removeEmptyHeader() {
        int count = this.getItemsList().size();
        for (int i = 0; i < count; i++) {
            if (this.getItemsList().get(i).getPath().length() == 0) {
                if (i == this.getItemsList().size() - 1 || this.getItemsList().get(i + 1).getPath().length() == 0) {
                    this.getItemsList().remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * Removes only the first row whose path matches. The header cleanup runs even when nothing
     * matched.
     */
    public final void removeByPath(String path) {
        int count = this.getItemsList().size();
        for (int i = 0; i < count; i++) {
            if (this.getItemsList().get(i).getPath().equals(path)) {
                this.getItemsList().remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
        removeEmptyHeader();
    }

    public final void setOnItemClickListener(Function1<? super FileItem, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Header rows (empty path) are skipped. Any other row counts when its selected flag is set.
     */
    public final int countSelected() {
        int count = 0;
        for (FileItem item : getItemsList()) {
            if (item.isSelected() && item.getPath().length() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * A path longer than 5 characters excludes both headers (length 0) and the "ads" row (length
     * 3), so only videos are counted.
     */
    public final int countVideoRows() {
        int count = 0;
        for (FileItem item : getItemsList()) {
            if (item.getPath().length() > 5) {
                count++;
            }
        }
        return count;
    }

    /**
     * Uses the same length test, so headers and the ad row stay unselected.
     */
    public final void selectVideoRows() {
        for (FileItem item : getItemsList()) {
            if (item.getPath().length() > 5) {
                item.setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flag on every row, headers included.
     */
    public final void deselectAll() {
        for (FileItem item : getItemsList()) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View view = holder.itemView;
        FileItem item = getItemsList().get(position);
        // 98 density-independent pixels converted to physical pixels for the thumbnail size.
        float thumbSize = DisplayUtils.INSTANCE.getDensity(view.getContext()) * 98;
        // Thumbnails are loaded only for video rows. Headers and the ad row have no image to load.
        if (item.getPath().length() > 0 && !item.getPath().equals("ads")) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(view.getContext()).load(item.getPath());
            requestBuilder = requestBuilder.placeholder(R.drawable.ic_load_thumb);
            requestBuilder.apply(new RequestOptions().override(((int) thumbSize)))
                    .into((CornerImageView) view.findViewById(ResourceIds.imgThumb));
        }

        // Header text is chosen in this order. A timestamp later than now prints as
        // day/month/year. Yesterday is checked before the year, so the day before 1 January still
        // reads as yesterday. A different year or a different month prints as day/month/year. The
        // same day prints as today. An earlier day in the current month prints as day/month/year.
        // Calendar.MONTH is zero-based, hence the +1: 5 March prints 5/3/ followed by the year.
        if (getItemViewType(position) == R.layout.item_header_date_time) {
            Calendar dateTaken = Calendar.getInstance();
            dateTaken.setTimeInMillis(item.getDateTaken());
            Calendar today = Calendar.getInstance();
            Calendar yesterday = (Calendar) today.clone();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            if (dateTaken.getTimeInMillis() > today.getTimeInMillis()) {
                // Tương lai
                ((AppCompatTextView) view.findViewById(ResourceIds.txtHeaderMyVideo)).setText(dateTaken.get(Calendar.DAY_OF_MONTH) + "/" + (dateTaken.get(Calendar.MONTH) + 1) + "/" + dateTaken.get(Calendar.YEAR));
            } else if (dateTaken.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && dateTaken.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                // hôm qua
                ((AppCompatTextView) view.findViewById(ResourceIds.txtHeaderMyVideo)).setText(view.getContext().getString(R.string.txt_yesterday));
            } else if (dateTaken.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                // khác năm -> d/m/yyyy
                ((AppCompatTextView) view.findViewById(ResourceIds.txtHeaderMyVideo)).setText(dateTaken.get(Calendar.DAY_OF_MONTH) + "/" + (dateTaken.get(Calendar.MONTH) + 1) + "/" + dateTaken.get(Calendar.YEAR));
            } else if (dateTaken.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
                // cùng năm, khác tháng -> d/m/yyyy
                ((AppCompatTextView) view.findViewById(ResourceIds.txtHeaderMyVideo)).setText(dateTaken.get(Calendar.DAY_OF_MONTH) + "/" + (dateTaken.get(Calendar.MONTH) + 1) + "/" + dateTaken.get(Calendar.YEAR));
            } else if (dateTaken.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                // cùng ngày, hôm nay
                ((AppCompatTextView) view.findViewById(ResourceIds.txtHeaderMyVideo)).setText(view.getContext().getString(R.string.txt_today));
            } else {
                // cùng tháng, ngày cũ hơn -> d/m/yyyy
                ((AppCompatTextView) view.findViewById(ResourceIds.txtHeaderMyVideo)).setText(dateTaken.get(Calendar.DAY_OF_MONTH) + "/" + (dateTaken.get(Calendar.MONTH) + 1) + "/" + dateTaken.get(Calendar.YEAR));
            }

        } else if (getItemViewType(position) == R.layout.item_my_video) {
            ((AppCompatTextView) view.findViewById(ResourceIds.txtDurationMyVideoDetail)).setText(TimeFormatter.INSTANCE.formatDuration(MathKt.roundToInt((float) item.getKind() / 1000)));
            ((AppCompatImageView) view.findViewById(ResourceIds.imgSelectMyVideo)).setSelected(item.isSelected());
            // Recycled views are reused, so visibility must be set in both directions.
            if (editMode) {
                view.findViewById(ResourceIds.imgSelectMyVideo).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(ResourceIds.imgSelectMyVideo).setVisibility(View.GONE);
            }
            // The toggle updates the model and this view directly, without notifying the adapter.
            // The listener receives the new state.
            view.findViewById(ResourceIds.imgSelectMyVideo).setOnClickListener((v) -> {
                item.setSelected(!item.isSelected());
                ((AppCompatImageView) view.findViewById(ResourceIds.imgSelectMyVideo)).setSelected(item.isSelected());
                if (onSelectListener != null) {
                    onSelectListener.invoke(item.isSelected());
                }
            });
            // Menu taps are ignored while in edit mode, to match the dimmed button.
            view.findViewById(ResourceIds.imgMenuMyVideo).setOnClickListener((v) -> {
                if (!editMode && onMenuClickListener != null) {
                    onMenuClickListener.invoke(view.findViewById(ResourceIds.imgMenuMyVideo), item);
                }
            });
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            view.setOnLongClickListener((v) -> {
                if (onLongClickListener != null) onLongClickListener.invoke();
                return true;
            });
            // Item taps reach the listener whether or not edit mode is on.
            view.setOnClickListener((v) -> {
                if (onItemClickListener != null) onItemClickListener.invoke(item);
            });

            // The menu button is dimmed to 20% opacity in edit mode.
            view.findViewById(ResourceIds.imgMenuMyVideo).setAlpha(editMode ? 0.2f : 1f);

        } else if (getItemViewType(position) == R.layout.item_native_ads_in_my_studio) {
        }


    }
}
