/*
 * Shows a list of photo file entries as square thumbnails, with a border over the entry whose path
 * equals the selected path. The list comes in at construction and can be swapped or extended, and
 * setSelectedPath moves the border and redraws every row. Taps on a thumbnail go to an optional
 * listener as the row position.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.runtime.AppConfig;

import java.util.List;

public class NewFilePhotoSeeSelected_RecyclerView_Adapter extends RecyclerView.Adapter<NewFilePhotoSeeSelected_RecyclerView_Adapter.PhotoViewHolder> {
    private Context context;
    private List<FileEntity> files;
    private String path;

    public NewFilePhotoSeeSelected_RecyclerView_Adapter(Context context,List<FileEntity> files){
        this.context=context;
        this.files=files;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return files==null?0:files.size();
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView simpleDraweeView;
        private View view_biankuang;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (ImageView) itemView.findViewById(R.id.simpleDraweeView);
            view_biankuang=itemView.findViewById(R.id.view_biankuang);

            // The side is 0.144 of the screen width, truncated to whole pixels: a 1080-pixel
            // display gives 155.52, so 155. The border view gets the same params object and so the
            // same square.
            FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams) simpleDraweeView.getLayoutParams();
            layoutParams.width=(int)(0.144*AppConfig.displayWidth);
            layoutParams.height=(int)(0.144*AppConfig.displayWidth);
            simpleDraweeView.setLayoutParams(layoutParams);
            view_biankuang.setLayoutParams(layoutParams);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, final int position) {
        // Matching is by exact string equality; before any selection the path is null and every
        // border is hidden.
        if(files.get(position).getPath().equals(path)){
            holder.view_biankuang.setVisibility(View.VISIBLE);
        }else{
            holder.view_biankuang.setVisibility(View.GONE);
        }
        ImageLoader.INSTANCE.loadUrlWithOptions(holder.simpleDraweeView,
                files.get(position).getPath(), ImageOptions.Companion.placeholder(R.mipmap.pictures_no)
                        .error(R.mipmap.pictures_no)
                        .override(200,200).build());
        // The position is fixed at bind time, but the listener is read at tap time, so a listener
        // set later still applies.
        holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调接口
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Appends in place to the held list, which is the same object passed to the constructor; it is
     * skipped when either list is null, and no redraw is requested here.
     */
    public void appendFiles(List<FileEntity> list) {
        if(list!=null){
            if(files!=null){
                files.addAll(list);
            }
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.filephotoseeselected_recyclerview_adapter_layout,parent,false));
    }

    /**
     * The swap only happens when both lists are non-null, so an adapter built with a null list
     * stays empty.
     */
    public void updateFiles(List<FileEntity> files){
        if(files!=null && this.files!=null){
            this.files=files;
            notifyDataSetChanged();
        }
    }
    //改变背景
    public void setSelectedPath(String path){
        this.path=path;
        notifyDataSetChanged();
    }

    //接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped thumbnail.
         */
        void onItemClick(int postion);
    }

    //监听
    private  OnItemClickListener listener;
    //回调方法
    public void setListener( OnItemClickListener listener) {
        this.listener = listener;
    }
}
