/*
 * Binds an alphabetically indexed list of followed users to rows showing avatar, display name,
 * loyalty value, an optional check mark, an optional remark button, a section letter and a sex
 * icon. getView takes each IndexItem's FollowRecord2 and shows the locally stored remark in place
 * of the nickname when one exists. It also attaches fresh UserItemClickListener and
 * RemarkClickListener instances, which call back through userClickListener and dataCallback. A
 * letter header appears only on the first row of each letter, found by comparing
 * getSectionForPosition with getPositionForSection.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.view.IndexItem;

import java.util.HashMap;

public class IndexedUserAdapter extends BaseListAdapter {
    /**
     * Package-visible so RemarkClickListener can hand it to the remark dialog.
     */
    DataCallback dataCallback;
    /**
     * Read by UserItemClickListener at click time; while null, row taps are ignored.
     */
    UserClickListener userClickListener;

    private boolean selectable = false;
    /**
     * Keys are user uids as decimal strings; any non-null value marks that user as checked when
     * selectable is on.
     */
    private HashMap selectedUsers = new HashMap();
    private DisplayImageOptions imageLoader;
    private boolean showRemark;

    public IndexedUserAdapter(Activity activity, DataCallback dataCallback, boolean showRemark) {
        super(activity);
        this.imageLoader = ImageLoaderFactory.getAvatarOptions(activity);
        this.dataCallback = dataCallback;
        this.showRemark = showRemark;
    }

    public void setOnUserClickListener(UserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    /**
     * Returns the first character of the index letter at the given position.
     */
    public int getSectionForPosition(int position) {
        // Yields the char code, for example "B" gives 66. The letter is not upper-cased here, so
        // for "b" (98) getPositionForSection finds no match and that row shows no header. An empty
        // letter would throw.
        return ((IndexItem) items.get(position)).getLetter().charAt(0);
    }

    /**
     * Returns the first position whose upper-cased index letter starts with the given character, or -1.
     */
    public int getPositionForSection(int section) {
        // Linear scan on every call, so each bound row costs O(n). The first match is the group
        // start only if items are sorted so that equal letters are adjacent.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = ((IndexItem) items.get(i)).getLetter().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(act);
        final ViewHolder holder;
        // A row is inflated only when no recycled view is offered; its child views are looked up
        // once and cached in a ViewHolder stored as the view's tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fans_list, parent, false);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_attention_iv_head);
            holder.nick = (TextView) convertView.findViewById(R.id.item_attention_tv_nick);
            holder.loyal = (TextView) convertView.findViewById(R.id.item_attention_tv_loyal);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_attention_iv_check);
            holder.remarkButton = (Button) convertView.findViewById(R.id.item_attenion_btn_remark);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_attention_iv_layout);
            holder.sign = (TextView) convertView.findViewById(R.id.item_attention_iv_sibe);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_attention_sex);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FollowRecord2 record = ((IndexItem) items.get(position)).getInfo();
        final UserInfo user = record.followUserInfo;
        String headKey = new String(user.headPicKey);
        String urlKey = headKey + "@true@80@80";
        //头像
        holder.avatar.setTag(urlKey);
        dataManager.displayImage("http://" + urlKey, holder.avatar, imageLoader);

        // Same per-account remark store as the remark listeners: preference name is the logged-in
        // uid plus "_remark", looked up by this row's uid.
        String userRemark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark")
                .getRemark(user.uid.intValue());
        //用户昵称
        String userNick;
        // A null or empty remark falls back to the nickname decoded from its bytes.
        if (!TextUtils.isEmpty(userRemark)) {
            userNick = userRemark;
        } else {
            userNick = new String(user.nick);
        }
        holder.nick.setText(userNick);
        holder.loyal.setText("" + record.loyalty.intValue());
        //多选
        if (selectable) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            if (selectedUsers.get("" + user.uid.intValue()) != null) {
                holder.checkIcon.setBackgroundResource(R.drawable.album_img_choose_pr);
            } else {
                holder.checkIcon.setBackgroundResource(R.drawable.album_img_choose_un);
            }
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        if (showRemark) {
            holder.remarkButton.setVisibility(View.VISIBLE);
        } else {
            holder.remarkButton.setVisibility(View.GONE);
        }
        // New listeners are created on every bind so a recycled row never keeps the previous
        // user's handlers.
        holder.layout.setOnClickListener(new UserItemClickListener(this, user));
        holder.remarkButton.setOnClickListener(new RemarkClickListener(this, user, record));
        // For letters A, A, B at positions 0 to 2, positions 0 and 2 show headers "A" and "B";
        // position 1 maps to section 65, finds position 0, and hides its header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.sign.setVisibility(View.VISIBLE);
            holder.sign.setText(((IndexItem) items.get(position)).getLetter());
        } else {
            holder.sign.setVisibility(View.GONE);
        }
        // Any sex value other than FEMALE, including unknown ones, gets the boy icon.
        if (user.sex.intValue() == AppConfig.Gender.FEMALE.getValue()) {
            holder.sexIcon.setImageResource(R.drawable.broadcast_img_girl);
        } else {
            holder.sexIcon.setImageResource(R.drawable.broadcast_img_boy);
        }

        return convertView;

    }

    /**
     * Child views of one row, filled once at inflation and reused while the row is recycled.
     */
    final class ViewHolder {
        ImageView avatar;
        TextView nick;
        TextView loyal;
        ImageView checkIcon;
        RelativeLayout layout;
        Button remarkButton;
        TextView sign;
        ImageView sexIcon;
    }

    /**
     * Receives the UserInfo of the row whose layout area was tapped.
     */
    public static interface UserClickListener {
        void onUserClick(UserInfo user);
    }

}
