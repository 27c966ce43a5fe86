/*
 * Shows one row with a user's gender, birthday and level, taken from the entity passed to the
 * constructor. getView inflates a new row on each call and fills its three text views. Empty or
 * unrecognised values fall back to the label 保密.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrivel.forum.R;
import com.belrivel.forum.entity.my.ResultUserInformationEntity;

import app.util2.StringUtils2;

public class UserInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ResultUserInformationEntity.UserInformationEntity userInfo;

    public UserInfoAdapter(Context context,
                           ResultUserInformationEntity.UserInformationEntity bean) {
        inflater = LayoutInflater.from(context);
        this.userInfo = bean;
    }

    @Override
    public int getCount() {
        // The count is fixed at 1, so the list always shows exactly one row, whatever the entity
        // holds.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            // convertView is ignored, so every call inflates a new row instead of recycling the
            // old one.
            View view = inflater.inflate(R.layout.item_userinfo_data,
                    parent, false);
            TextView tv_gender = view.findViewById(R.id.tv_gender);
            TextView tv_birthday = view
                    .findViewById(R.id.tv_birthday);
            TextView tv_level = view.findViewById(R.id.tv_level);


            // Gender codes map as follows: 1 gives 男, 2 gives 女, and any other value, such as 0,
            // gives 保密.
            if (userInfo.getGender() == 1) {
                tv_gender.setText("男");
            } else if (userInfo.getGender() == 2) {
                tv_gender.setText("女");
            } else {
                tv_gender.setText("保密");
            }
            String birthday = userInfo.getBirthday();
            // A null or empty birthday shows 保密; any other value is shown as it is.
            tv_birthday.setText(StringUtils2.isEmpty(birthday) ? "保密" : birthday);

            String level = userInfo.getLevel();
            String level_name = userInfo.getLevel_name();
            // Level and level name are joined by one space, and each empty part becomes "". For
            // example, level "3" with an empty name gives "3 ", and two empty parts give a single
            // space.
            tv_level.setText((StringUtils2.isEmpty(level) ? "" : level) + " "
                    + (StringUtils2.isEmpty(level_name) ? "" : level_name));

            return view;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
