/*
 * List adapter that turns a list of nearby users into cards showing avatar, distance, name, age,
 * height, constellation and like count. getView uses the ViewHolder pattern: a card is inflated
 * once, its child views are cached in a tag, and later calls reuse the card. Age and height each
 * hide their separator line when there is no value. Because cards are recycled, every visibility
 * is set on both branches. Otherwise a card would keep the hidden or shown state of the row it
 * last displayed.
 */
package app.infoflow.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.pai.PaiFriendMeetEntity;

import app.image.ImageLoader;
import app.image.ImageOptions;
import app.net.url.media.ImageUtil;

import java.util.List;

public class PaiMeetAdapter extends BaseAdapter {
    private Context context;
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items;
    private LayoutInflater inflater;

    public PaiMeetAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> items) {
        this.context = context;
        // The list is kept by reference, and getCount and getItem read it on every call, so it
        // must not be null.
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // The row count follows the current list size; an empty list shows no cards.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled card, so one is inflated and its views are
        // looked up once and stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pai_card, parent,
                    false);
            holder.avatarImage = convertView.findViewById(R.id.smv_image);
            holder.distanceText = convertView.findViewById(R.id.tv_distance);
            holder.nameText = convertView.findViewById(R.id.tv_name);
            holder.ageText = convertView.findViewById(R.id.tv_age);
            holder.heightText = convertView.findViewById(R.id.tv_height);
            holder.constellationText = convertView.findViewById(R.id.tv_constellation);
            holder.likeText = convertView.findViewById(R.id.tv_heart_num);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.playIcon = convertView.findViewById(R.id.imv_play);
            convertView.setTag(holder);
        } else {
            // A recycled card already carries its holder, so no findViewById calls are repeated.
            holder = (PaiMeetAdapter.ViewHolder) convertView.getTag();
        }
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = items.get(position);
        // The formatted URL is prefixed with "" so the loader always gets a String. The same icon
        // serves as both placeholder and error image.
        ImageLoader.instance.loadUrlWithOptions(holder.avatarImage, "" + ImageUtil.formatUrl(item.getUser_avatar()),
                ImageOptions.Companion.placeholder(R.mipmap.icon_pai_friend_failure)
                        .error(R.mipmap.icon_pai_friend_failure)
                        .defaults().build());
        holder.distanceText.setText(item.getDistance() + "");
        holder.nameText.setText(item.getUser_name() + "");
        holder.ageText.setText(item.getAge() + "");

        // An age string of exactly "0岁" counts as no age: the age text and its separator line1 are
        // hidden. Any other value shows both.
        if ("0岁".equals(item.getAge())) {
            holder.ageText.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
        } else {
            holder.ageText.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.ageText.setText(item.getAge());
        }

        // Avatar type 2 shows the play icon over the avatar; any other type hides it.
        if (item.getUser_avatar_type() == 2) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        // Height and its separator line2 are shown only when the height text is non-empty.
        if (!TextUtils.isEmpty(item.getHeight())) {
            holder.heightText.setText(item.getHeight() + "");
            holder.heightText.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.heightText.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }

        holder.constellationText.setText(item.getConstellation() + "");
        holder.likeText.setText(item.getLike_times_total());
        return convertView;
    }

    /**
     * Caches the card's child views so that binding a recycled card skips the lookups.
     */
    public class ViewHolder {
        public ImageView avatarImage; //头像
        public TextView distanceText; //距离
        public TextView nameText;     //用户名
        public TextView ageText;      //年龄
        public TextView heightText;   //身高
        public TextView constellationText;//星座
        public TextView likeText; //喜欢次数
        /**
         * line1 is shown or hidden together with the age, and line2 together with the height.
         */
        public View line1, line2;
        public ImageView playIcon;
    }
}
