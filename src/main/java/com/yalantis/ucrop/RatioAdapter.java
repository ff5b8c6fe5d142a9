/*
 * Backs a RecyclerView of AspectRatio choices, each shown as an icon and a title tinted with the
 * selected or unselected color. loadData replaces the items and finds the flagged one. A tap on an
 * icon runs onItemSelected, which moves the selection flag, rebinds the old and new rows, and then
 * tells the listener the tapped position. The context given to the constructor is used only for
 * the color lookups during binding.
 */
package com.yalantis.ucrop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.List;

public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<AspectRatio> ratioList = new ArrayList<>();
    /**
     * Index of the selected item, or -1 for none. loadData sets it to the item whose flag is set,
     * so the first tap clears that flag before flagging the tapped one.
     */
    private int lastPosition;
    private OnItemClickListener listener;
    private Context context;

    public RatioAdapter(Context context) {
        this.context = context;
    }

    /**
     * Skipped when no listener is set, so taps then leave the flags alone. Example: with
     * lastPosition 0, tapping row 3 unflags item 0 and flags item 3, and both rows are redrawn.
     */
    private void onItemSelected(int position, View view) {
        if (listener == null || position == -1) return;
        if (lastPosition != -1) {
            ratioList.get(lastPosition).setSelected(false);
            notifyItemChanged(lastPosition);
        }
        lastPosition = position;
        ratioList.get(lastPosition).setSelected(true);
        notifyItemChanged(lastPosition);
        listener.onItemClick(position);
    }


    @Override
    public int getItemCount() {
        return ratioList.size();
    }

    /**
     * Rescans the flags, so lastPosition points at the last flagged ratio. With no flagged ratio,
     * or an empty list, it is -1, and the first tap clears nothing.
     */
    public void loadData(ArrayList<AspectRatio> list) {
        ratioList.clear();
        ratioList.addAll(list);
        lastPosition = -1;
        for (int i = 0; i < ratioList.size(); i++) {
            if (ratioList.get(i).isSelected()) lastPosition = i;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RatioViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AspectRatio itemAspectRatio = ratioList.get(position);
        holder.ratioIcon.setImageResource(itemAspectRatio.getImageRes());
        // The label and the icon's color filter use the same color, looked up from the stored
        // context on every bind.
        holder.ratioLabel.setText(itemAspectRatio.getmAspectRatioTitle());
        if (itemAspectRatio.isSelected()) {
            holder.ratioLabel.setTextColor(ContextCompat.getColor(context,R.color.ucrop_color_select_item));
            holder.ratioIcon.setColorFilter(ContextCompat.getColor(context,R.color.ucrop_color_select_item));
        } else {
            holder.ratioIcon.setColorFilter(ContextCompat.getColor(context,R.color.ucrop_color_unselect_item));
            holder.ratioLabel.setTextColor(ContextCompat.getColor(context,R.color.ucrop_color_unselect_item));
        }
        // Captures this bind's position. The notifyItemChanged calls in onItemSelected rebind the
        // affected rows, so each captured position stays current.
        holder.ratioIcon.setOnClickListener(view -> onItemSelected(position, view));

    }

    @NonNull
    @Override
    public RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ucrop_ratio_option_item, parent, false);
        return new RatioViewHolder(view, listener);
    }

    public static class RatioViewHolder extends RecyclerView.ViewHolder {
        public ImageView ratioIcon;
        public TextView ratioLabel;

        public RatioViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            ratioIcon = itemView.findViewById(R.id.ratio_icon);
            ratioLabel = itemView.findViewById(R.id.ratio_label);
        }


    }
}
