/*
 * Shows an array of MagicFilterType values as RecyclerView rows, each with a thumbnail, a name and
 * a colour looked up through FilterTypeHelper, and keeps exactly one row marked as selected.
 * Tapping an unselected row moves the selection, rebinds the previous row and the new row so only
 * the new one shows its highlight, and then passes the chosen type to the listener. Because
 * onClick calls the listener directly, setListener must be called before the user can tap a
 * different row.
 */
package com.tordatec.magiccamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.magiccamera.R;
import com.tordatec.magicfilter.filter.helper.MagicFilterType;

import helper.FilterTypeHelper;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public Context context;
    /**
     * Starts at 0, so the first filter is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public OnFilterSelectedListener listener;

    public MagicFilterType[] filterTypes;

    public FilterAdapter(Context context, MagicFilterType[] filterTypes){
        this.filterTypes = filterTypes;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        holder.thumbImage.setImageResource(FilterTypeHelper.getThumbnailResource(filterTypes[position]));
        holder.nameText.setText(FilterTypeHelper.getName(filterTypes[position]));
        holder.nameText.setBackgroundColor(context.getResources().getColor(FilterTypeHelper.getColorResource(filterTypes[position])));

        // Rows are recycled, so the else branch must hide the frame, or a reused holder could keep
        // an earlier highlight.
        if(position == selectedPosition){
            holder.selectedFrame.setVisibility(View.VISIBLE);
            holder.selectedBackground.setBackgroundColor(context.getResources().getColor(FilterTypeHelper.getColorResource(filterTypes[position])));
            holder.selectedBackground.setAlpha(0.7f);
        }else{
            holder.selectedFrame.setVisibility(View.GONE);
        }

        // Each bind attaches a new click listener that captures this bind's position.
        holder.rootFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected returns early, so the listener fires
                // only when the selection actually changes.
                if(selectedPosition == position){
                    return;
                }
                int preSelectedPosition = selectedPosition;
                selectedPosition = position;
                // Both rows are rebound: moving from 2 to 5 rebinds row 2 to hide its frame and
                // row 5 to show it.
                notifyItemChanged(preSelectedPosition);
                notifyItemChanged(selectedPosition);
                listener.onFilterSelected(filterTypes[position]);
            }
        });
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.filter_item_layout,parent,false);
        FilterViewHolder holder = new FilterViewHolder(view);
        holder.thumbImage = view.findViewById(R.id.filter_thumb_image);
        holder.nameText = view.findViewById(R.id.filter_thumb_name);
        holder.rootFrame = view.findViewById(R.id.filter_root);
        holder.selectedFrame = view.findViewById(R.id.filter_thumb_selected);
        holder.selectedBackground =  view.findViewById(R.id.filter_thumb_selected_bg);
        return holder;
    }

    public void setListener(OnFilterSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null filter array gives an empty list rather than an exception.
        return null == filterTypes ? 0 : filterTypes.length;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout rootFrame;
        public ImageView thumbImage;
        public TextView nameText;
        public FrameLayout selectedFrame;
        public View selectedBackground;
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(MagicFilterType filterType);
    }
}
