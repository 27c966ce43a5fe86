/*
 * Shows a plain list of likers, one row per list entry with no footer, each with avatar, user name
 * and liked-times count. getView inflates item_liker once per new view and keeps its child views
 * in a LikerHolder stored as the view tag. It then rebinds those views for every position,
 * including recycled rows.
 */
package app.album;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import app.util.AvatarImageLoader;

import java.util.List;

public class LikerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<MakeFriendsData.Liker> likers;
    private Context context;


    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikerHolder holder = null;
        // 是否可以获得一个视图
        if (convertView == null) {

            holder = new LikerHolder();
            // Inflated with a null root, so the item layout's root layout attributes are not
            // resolved against the list by this call.
            convertView = inflater.inflate(R.layout.item_liker, null);
            holder.setAvatar((ImageView) convertView.findViewById(R.id.img_head));
            holder.setNameText((TextView) convertView.findViewById(com.quadalio.baidu.R.id.tv_name));
            holder.setPopularity((TextView) convertView.findViewById(R.id.tv_popularity_num));
            convertView.setTag(holder);
        } else {
            holder = (LikerHolder) convertView.getTag();
        }
        // The avatar string is parsed into a Uri and loaded through AvatarImageLoader. Name and
        // liked_times are written on every bind, so recycled rows do not keep old values.
        MakeFriendsData.Liker liker = likers.get(position);
        AvatarImageLoader.INSTANCE.loadUri(holder.getAvatar(), Uri.parse(liker.getAvatar()));
        holder.getNameText().setText(liker.getUser_name());
        holder.getPopularity().setText(liker.getLiked_times());
        return convertView;
    }

    /**
     * Holds the three row views; each setter returns the view it stores.
     */
    public static class LikerHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView popularityText;

        public ImageView getAvatar() {
            return avatar;
        }

        public ImageView setAvatar(ImageView avatar) {
            this.avatar = avatar;
            return avatar;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView setNameText(TextView nameText) {
            this.nameText = nameText;
            return nameText;
        }

        public TextView getPopularity() {
            return popularityText;
        }

        public TextView setPopularity(TextView popularityText) {
            this.popularityText = popularityText;
            return popularityText;
        }
    }
}
