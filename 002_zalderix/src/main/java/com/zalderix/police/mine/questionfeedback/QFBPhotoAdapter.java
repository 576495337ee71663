/*
 * Shows a grid of attached photo and video paths, either as an editable picker with delete buttons
 * and an "add" tile, or as a read-only display when the display-only flag is set. The adapter
 * keeps the list reference it is given, so the caller and the delete buttons change the same list,
 * and each change ends with notifyDataSetChanged. getItemCount and getItemViewType both derive
 * from that list's size and MAX, and onCreateViewHolder and onBindViewHolder pick layouts and
 * loading from the resulting type. Taps on a photo are passed to the registered
 * OnItemClickListener with the holder's current position.
 */
package com.zalderix.police.mine.questionfeedback;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QFBPhotoAdapter extends RecyclerView.Adapter<QFBPhotoAdapter.PhotoViewHolder> {
    /**
     * View types returned by getItemViewType; MAX caps the number of grid cells, and in edit mode
     * the add tile counts toward it.
     */
    public static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;
    public static final int MAX = 6;

    private LayoutInflater inflater;
    private List<String> mList;

    private ArrayList<String> photoPaths = new ArrayList<>();
    private Context mContext;

    /**
     * Replaces the stored list reference, so later changes made through the previously passed list
     * are no longer shown.
     */
    public void setList(ArrayList<String> selected) {
        photoPaths = selected;
        notifyDataSetChanged();
    }


    /**
     * The list is stored as given, not copied, so removals in the delete handler are seen by the
     * caller's list.
     */
    public QFBPhotoAdapter(Context context, ArrayList<String> photoPaths, boolean isonlyshow) {
        this.photoPaths = photoPaths;
        this.mContext = context;
        this.isonlyshow = isonlyshow;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Field initializers run before the constructor body, so this default never overwrites the
     * value the constructor assigns.
     */
    private boolean isonlyshow=false;

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add, parent, false);
                break;
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.__picker_item_photo, parent, false);
                break;
        }
        // Display mode always inflates the photo layout, replacing whatever the view-type switch
        // chose.
        if (isonlyshow)
        view = inflater.inflate(R.layout.__picker_item_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The add tile gets no binding here; its clicks reach the hosting screen only through
        // listeners attached to the RecyclerView.
        if (type == TYPE_PHOTO) {
            //照片
            if (isonlyshow){
                // Videos are detected by substring, so a path such as "a.mp4.jpg" also takes this
                // branch and loads frame 1 as a 100x100 bitmap.
                if (photoPaths.get(position).contains(".mp4")||photoPaths.get(position).contains(".rmvb")||photoPaths.get(position).contains(".avi")){
                    Glide.with(mContext)
                            .asBitmap()  //强制Glide返回一个Bitmap对象
                            .load(photoPaths.get(position))
                            .apply(new RequestOptions().frame(1))
                            .override(100, 100)
                            .centerCrop()
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                            .error(R.drawable.__picker_ic_broken_image_black_48dp)
                            .into(holder.ivPhoto);
                }else {
                    Glide.with(mContext)
                            .load(photoPaths.get(position))
                            .centerCrop()
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                            .error(R.drawable.__picker_ic_broken_image_black_48dp)
                            .into(holder.ivPhoto);
                }
            }else {
                // In edit mode every entry is treated as a local file path and loaded through a
                // file Uri.
                Uri uri = Uri.fromFile(new File(photoPaths.get(position)));
                Glide.with(mContext)
                        .load(uri)
                        .centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.__picker_ic_photo_black_48dp)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp)
                        .into(holder.ivPhoto);
            }

            // The delete view is hidden and given a no-op listener so a recycled holder keeps no
            // removal handler from edit mode.
            if (isonlyshow){
                holder.delete.setVisibility(View.GONE);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }else {
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the position captured when this holder was bound,
                        // then redraws the whole grid so positions are recomputed.
                        photoPaths.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at click time, so it reflects the current layout
                        // rather than the one at bind time.
                        onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // In edit mode the add tile adds one cell: 3 paths give 4 cells, and 6 or more paths give
        // 7 or more, capped at MAX = 6, which leaves no add tile.
        int count = photoPaths.size() + 1;
        if (isonlyshow)
            count=photoPaths.size();
        if (count > MAX) {
            return MAX;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isonlyshow)
            return TYPE_PHOTO;
        // The add tile is the cell just past the last path: with 5 paths, position 5 is TYPE_ADD;
        // with 6 paths, position 6 is never shown because the count is capped at 6.
        return (position == photoPaths.size() && position != MAX) ? TYPE_ADD : TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private ImageView vSelected;
        private ImageView delete;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = (ImageView) itemView.findViewById(R.id.v_selected);
            delete = (ImageView)itemView. findViewById(R.id.delete);
            // The selection marker from the shared picker layout is hidden when that layout has
            // one.
            if (vSelected != null)
                vSelected.setVisibility(View.GONE);
        }
    }

    private OnItemClickListener onItemClickListener;

    /**
     * The listener is called only from taps on the photo image, not from the add tile or the
     * delete button.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
