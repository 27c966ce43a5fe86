/*
 * Shows a list of image attachments in a RecyclerView, one thumbnail per row loaded through
 * ImageLoader, with a GIF badge when the URL is a GIF. Tapping any row converts the whole list
 * into AttachesEntity objects and opens PhotoSeeAndSaveActivity at the tapped position. The
 * adapter reads the list it was given directly, so that list is the state shared between binding
 * and the click handler.
 */
package app.module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.quadalio.module.R;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import media.GifUtils;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailAdapter extends RecyclerView.Adapter<ImageDetailAdapter.ImageViewHolder> {
    private Context context;
    private List<CommonAttachEntity> attachList;

    public ImageDetailAdapter(Context context, List<CommonAttachEntity> attachList) {
        this.context = context;
        this.attachList = attachList;
        // A null list becomes empty, so getItemCount and the click loop never dereference null.
        if (attachList == null) {
            this.attachList = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return attachList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageDetailAdapter.ImageViewHolder holder, int position) {
        CommonAttachEntity attachEntity = attachList.get(position);
        // Placeholder and error both use the same flat color, so a failed load looks the same as
        // one still in progress.
        ImageLoader.instance.loadUrlWithOptions(holder.image, attachEntity.getUrl(), ImageOptions.Companion.builder()
                .defaults()
                .placeholder(R.color.color_f2f2f2)
                .error(R.color.color_f2f2f2)
                .build());
        // The badge is shown only when the URL is non-empty and GifUtils reports it as a GIF; the
        // else branch also hides it on recycled holders that showed it before.
        if (!StringUtils2.isEmpty(attachEntity.getUrl()) && GifUtils.isGif(attachEntity.getUrl())) {
            holder.gifIcon.setVisibility(View.VISIBLE);
        } else {
            holder.gifIcon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转查看图片
                Intent intentJump = new Intent(context, PhotoSeeAndSaveActivity.class);
                ArrayList<AttachesEntity> attachesEntitys = new ArrayList<>();
                // Every attachment is converted, not just the tapped one, so the viewer receives
                // the full list and starts at position.
                for (int i = 0; i < attachList.size(); i++) {
                    CommonAttachEntity photo = attachList.get(i);
                    AttachesEntity attachesEntity = new AttachesEntity();
                    attachesEntity.setUrl(photo.getUrl());
                    // big_url falls back to the thumbnail URL when origin_url is empty, so the
                    // viewer gets a large URL whenever url itself is set.
                    if (StringUtils2.isEmpty(photo.getOrigin_url())) {
                        attachesEntity.setBig_url(photo.getUrl());
                    } else {
                        attachesEntity.setBig_url(photo.getOrigin_url());
                    }
                    attachesEntity.setWidth(photo.getWidth());
                    attachesEntity.setHeight(photo.getHeight());
                    attachesEntitys.add(attachesEntity);
                }
                intentJump.putExtra("photo_list", attachesEntitys);
                // position is the value captured at bind time, not re-read when the row is tapped.
                intentJump.putExtra("position", position);
                context.startActivity(intentJump);
            }
        });
    }

    @NonNull
    @Override
    public ImageDetailAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_renzheng_image_detail, parent, false);
        return new ImageDetailAdapter.ImageViewHolder(view);
    }

    /**
     * Holds the thumbnail and GIF badge views, looked up once per inflated row.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView gifIcon;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv_image);
            gifIcon = itemView.findViewById(R.id.iv_gif);
        }
    }
}
