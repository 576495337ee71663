package com.zalderix.police.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalderix.police.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the chosen certification photos (local paths), followed by an "add" tile while fewer
 * than MAX are chosen. The list is the caller's, so its changes show after a notify.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int MAX = 6;

    private final Context mContext;
    private final LayoutInflater inflater;
    private final ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.mContext = context;
        this.photoPaths = photoPaths;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_add : R.layout.__picker_item_photo;
        return new PhotoViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_PHOTO) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(photoPaths.get(position))))
                    .centerCrop()
                    .into(holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return Math.min(photoPaths.size() + 1, MAX);
    }

    /**
     * The add tile sits right after the photos; with MAX photos there is none.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            // Taps go to the screen's item listener, which removes a photo itself.
            View delete = itemView.findViewById(R.id.delete);
            if (delete != null) {
                delete.setVisibility(View.GONE);
            }
            View selected = itemView.findViewById(R.id.v_selected);
            if (selected != null) {
                selected.setVisibility(View.GONE);
            }
        }
    }
}
