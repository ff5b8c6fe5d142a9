/*
 * Backs a RecyclerView of ColorBackground swatches in which one item is marked selected. loadData
 * copies the items and finds the flagged one. Binding shows each item's drawable or color with a
 * selected or unselected frame. A tap on the image goes through onItemSelected, which moves the
 * flag, rebinds the two changed rows and reports the position. Selection lives both in the item
 * flags and in lastPosition, and the two must agree for the old flag to be cleared.
 */
package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.yalantis.ucrop.model.ColorBackground;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<ColorBackground> backgroundList = new ArrayList<>();
    /**
     * Index of the selected item, or -1 for none. loadData sets it to the item whose flag is set,
     * so the first tap clears that flag before flagging the tapped one.
     */
    private int lastPosition = 1;
    private OnItemClickListener listener;
    private Context context;

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing until a listener is set. Example: with lastPosition 2, tapping row 5 clears
     * item 2, flags item 5 and rebinds rows 2 and 5. Tapping the selected row clears and resets
     * the same flag, so it stays selected and the listener still fires.
     */
    private void onItemSelected(int position, View view) {
        if (listener == null || position == -1) return;
        if (lastPosition != -1) {
            backgroundList.get(lastPosition).setSelect(false);
            notifyItemChanged(lastPosition);
        }
        lastPosition = position;
        backgroundList.get(lastPosition).setSelect(true);
        notifyItemChanged(lastPosition);
        listener.onItemClick(position);
    }


    @Override
    public int getItemCount() {
        return backgroundList.size();
    }

    /**
     * The flags are later changed on these same ColorBackground objects, which the caller's list
     * shares. If several are flagged, the last one wins. If none is flagged, or the list is empty,
     * the selection is -1.
     */
    public void loadData(ArrayList<ColorBackground> list) {
        backgroundList.clear();
        backgroundList.addAll(list);
        lastPosition = -1;
        for (int i = 0; i < backgroundList.size(); i++) {
            if (backgroundList.get(i).isSelect()) lastPosition = i;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ColorBackground item = backgroundList.get(position);
        // A non-zero drawable id wins over the color string. In the color branch the image is
        // cleared, so a recycled holder keeps no earlier picture. Color.parseColor throws on a
        // string it cannot read.
        if (item.getDrawable() != 0) {
            holder.imvColor.setImageResource(item.getDrawable());
        } else {
            holder.imvColor.setBackgroundColor(Color.parseColor(item.getColor()));
            holder.imvColor.setImageResource(0);
        }
        if (item.isSelect()) {
            holder.layoutParent.setBackgroundResource(R.drawable.ucrop_bg_color_background_selected);
        } else {
            holder.layoutParent.setBackgroundResource(R.drawable.ucrop_bg_color_background_un_selected);
        }
        // The lambda keeps the position from bind time. It stays correct because every change here
        // is followed by a notify call that rebinds the row.
        holder.imvColor.setOnClickListener(view -> onItemSelected(position, view));

    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_item_color_background, parent, false);
        return new BackgroundViewHolder(view, listener);
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView imvColor;
        public LinearLayout layoutParent;

        public BackgroundViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            imvColor = itemView.findViewById(R.id.imv_color);
            layoutParent = itemView.findViewById(R.id.layoutParent);
        }

    }
}
