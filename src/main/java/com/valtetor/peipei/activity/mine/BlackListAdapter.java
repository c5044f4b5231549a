/*
 * Binds blacklist entries to rows of item_blacklist, showing each listed user's avatar, display
 * name and numeric ID. Each row's delete button gets a BlacklistDeleteListener that holds this
 * adapter and the row's entry, so the request it sends reports back through the DataCallback
 * passed to the constructor.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class BlackListAdapter extends BaseListAdapter {

    private DisplayImageOptions displayOptions;
    /**
     * Set by the caller; BlacklistDeleteListener reads it through the adapter and passes it to the
     * blacklist request.
     */
    DataCallback blacklistCallback;
    
    public BlackListAdapter(Activity activity, DataCallback cb) {
        super(activity);
        displayOptions = ImageLoaderFactory.getDefaultOptions(activity);
        blacklistCallback = cb;
    }

    final class ViewHolder {
        private ImageView avatarImage; //头像
        private TextView nickText; //昵称
        private TextView idText;  //id
        private Button deleteButton; //删除按钮
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_blacklist, parent, false);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.item_blacklist_iv_head);
            holder.nickText = (TextView) convertView.findViewById(R.id.item_blacklist_tv_nick);
            holder.idText = (TextView) convertView.findViewById(R.id.item_blacklist_tv_id);
            holder.deleteButton = (Button) convertView.findViewById(R.id.item_blacklist_btn_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Items are cast straight to BlackListEntry, so the adapter must be given a list of that
        // type.
        BlackListEntry entry = (BlackListEntry) items.get(position);
        if (entry != null) {
            UserInfo user = entry.userinfo;
            String avatarUrl = new String(user.headPicKey) + "@true@80@80";
            dataManager.displayImage("http://" + avatarUrl, holder.avatarImage, displayOptions);
            
            // Same remark lookup as the attention list: the store is "<current uid>_remark", the
            // key is the listed user's uid, and the nickname is used when the remark is empty.
            String nick = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(user.uid.intValue());
            
            holder.nickText.setText(TextUtils.isEmpty(nick) ? new String(user.nick) : nick);
            // Shows the uid as plain decimal, for example "ID: 10086".
            holder.idText.setText("ID: " + user.uid.intValue());
            // A new listener is set on every bind, replacing the one a recycled row held, so a
            // click targets the entry now shown.
            holder.deleteButton.setOnClickListener(new BlacklistDeleteListener(this, entry));
        }

        return convertView;
    }
}
