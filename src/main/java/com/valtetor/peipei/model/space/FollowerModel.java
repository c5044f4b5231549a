package com.valtetor.peipei.model.space;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.ErrorCallback;
import com.valtetor.peipei.model.callback2.FiveIntCallback;
import com.valtetor.peipei.model.callback2.ItemUpdateCallback;
import com.valtetor.peipei.model.callback2.PairObjectCallback;
import com.valtetor.peipei.model.callback2.PairObjectCallbackT;
import com.valtetor.peipei.model.callback2.ProtocolObjectCallback;
import com.valtetor.peipei.model.callback2.RefreshCallbackB2;
import com.valtetor.peipei.model.callback2.UserItemCallback;
import com.valtetor.peipei.model.hall.HallUserRequester;
import com.valtetor.peipei.model.activity.FriendListRequest;
import com.valtetor.peipei.model.chat2.ChatRequestModel;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request2.ResponseDispatcher;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.model.user.WealthRequester;
import com.valtetor.peipei.model.request.ApiRequest2;
import com.valtetor.peipei.model.request.CountModel2;
import com.valtetor.peipei.model.request.PageListRequest;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.net.protocol.Property;
import com.valtetor.peipei.net.protocol.RelationEntry;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.TopicFollowRecord;
import com.valtetor.peipei.net.protocol.TopicFollowRecordList;
import com.valtetor.peipei.net.protocol.TopicList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserRelation;
import com.valtetor.peipei.storage.db.entity.StorageItem;
import com.valtetor.peipei.util.common.Constants;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.vender.a.a.c_2;
import com.valtetor.peipei.vender.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.universalimageloader.core.ImageLoader;
import com.valtetor.peipei.vender.universalimageloader.core.assist.ImageScaleType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Relays many request callbacks as numbered messages to one DataCallback, with one message code
 * per callback type. setCallback changes where later results go.
 */
public class FollowerModel implements ItemUpdateCallback,
        ProtocolObjectCallback, UserItemCallback, FiveIntCallback,
        ErrorCallback, RefreshCallbackB2, PairObjectCallback ,
        PairObjectCallbackT, PageListRequest.PageListListener , CountModel2.CountCallback, ApiRequest2.ApiCallback {
    protected DataCallback callback;
    protected Activity activity;


    // paging offset, reset to -1 when the first page is requested
    private int offset = -1;

    public FollowerModel(Activity activity, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void loadFans(int userId) {
        WealthRequester wealthRequest = new WealthRequester(activity);
        wealthRequest.fetchRelation(userId, 2, this);
    }


    public void loadCards(int userId) {
        ResponseDispatcher dispatcher = ResponseDispatcher.getInstance();
        dispatcher.loadWealth(activity, userId, this);
    }

    public void loadVisitors(int userId) {
        HallUserRequester requester = HallUserRequester.getInstance();
        requester.requestDetails(activity, userId, this);
    }

    public void loadBackground(ImageLoader resourceLoader, final RelativeLayout layout, String userId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().c(false).d(true).imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        resourceLoader.loadImage("file://" + userId, options, new BackgroundImageListener(this, layout));
    }

    public void loadFriendList(int userId) {
        FriendListRequest request = new FriendListRequest(activity);
        request.request(userId, this);
    }

    public void loadRank(int userId, int lastTopicId, int nums) {
        ChatRequestModel mRequest = new ChatRequestModel();
        mRequest.requestRank(userId, lastTopicId, nums, (PairObjectCallbackT) this);
    }

    public void loadUserDetail(int userId) {
    	CountModel2 model = new CountModel2();
        UserInfo currentUser = CurrentUserHelper.getCurrentUser(activity);
        byte[] key = "".getBytes();
        // The count request is sent even with no current user. Only the first argument changes.
        model.requestCount(currentUser != null ? currentUser.auth : key , BAApplication.clientVersion, userId, this);
    }

    @Override
    public void onApiResult(int result, int userId, int totalFans) {
        // Failures send no message.
        if ( result == 0 ) {
        	MessageSender.sendMessage(callback, 4200, userId, totalFans);
        }
    }

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int result, int userId, final UserRelation relation) {
        // A null relation sends nothing, whatever the result code.
        if (relation != null) {
            int isFocus = relation.isFocus.intValue();
            MessageSender.sendMessage(callback, 4181, result, isFocus);
        }
    }

    @Override
    public void onProtocolObject(int result, UserInfo info) {
    	// result fills both int slots of the message.
    	MessageSender.sendMessage(callback, 4177, result, result, info);
    }

    @Override
    public void onUserItem(int result, Property property) {
    	MessageSender.sendMessage(callback, 4178, result, result, property);
    }

    @Override
    public void onItemUpdate(int result, RelationEntry item) {
        if (item != null) {
        	MessageSender.sendMessage(callback, 4180, item);
        }
    }

    @Override
    public void onPairObjectResult(int result, int info, PhotoInfoList list) {
        MessageSender.sendMessage(callback, 4176, result, info, list);
    }

    @Override
    public void onPairObjectEvent(int result, int info, TopicFollowRecordList list) {

    	ArrayList<FollowerItem> result_list = new ArrayList<FollowerItem>();

        // A failed or empty response still sends 4179, with an empty list.
        if (result == 0 && list != null && !list.isEmpty()) {
            int size = list.size();
            // Walks from the last record to the first, so result_list ends up reversed. One
            // deleteItem request goes out per record.
            for (int i = size - 1; i >= 0; i--) {
                TopicFollowRecord record = (TopicFollowRecord) list.get(i);
                FollowerItem item = record.topicInfo;
                deleteItem(item.userId.intValue(), item.topicId.intValue());
                result_list.add(item);
            }
        }

        MessageSender.sendMessage(callback, 4179, result, info, result_list);
    }

    @Override
    public void onFiveIntResult(int result, int userId, int fanId,
            int followType, TopicList list) {
        // offset moves back by 10 only on success, whether or not the list has items: -1 becomes
        // -11, then -21. A failure leaves it unchanged, so the next loadPage asks again from the
        // same offset.
        if (result == 0) {
            offset -= 10;
        }

        if (!c_2.b(list)) {
            // Reverses the caller's list in place. The receiver of 4183 gets it in reverse order,
            // after a delete request has been sent for each item.
            Collections.reverse(list);
            for (FollowerItem item : (Iterable<FollowerItem>) list) {
                deleteItem(item.userId.intValue(), item.topicId.intValue());
            }
        }
        MessageSender.sendMessage(callback, 4183, followType, userId, list);
    }

    public void loadPage(int userId, int lastTopicId) {
        // lastTopicId 1 marks the first page. Any other value continues from the current offset.
        if (lastTopicId == 1) {
            offset = -1;
        }
        ChatRequestModel mRequest = new ChatRequestModel();
        mRequest.sendRequest(userId, offset, 10, lastTopicId, this);
    }

    @Override
    public void onError(int error) {
        // error fills both int slots.
        MessageSender.sendMessage(callback, 4185, error, error);
    }

    @Override
    public void onUpdate(int result) {
        if (result == 0) {
            MessageSender.sendMessage(callback, 4184, Integer.valueOf(result));
        }
    }

    public void sendNewItems(List<StorageItem> newItems, List<FollowerItem> followedItems) {
        // A null or empty newItems sends a single 4195 with null. Otherwise one 4195 goes out per
        // shown item, and none if all are hidden.
        if (newItems != null && !newItems.isEmpty()) {
            for (StorageItem item : newItems) {
                FollowerItem newItem = new FollowerItem();
                newItem.recordId = BigInteger.valueOf(-100L);
                newItem.nickName = item.getNickName().getBytes();
                newItem.userId = BigInteger.valueOf(item.getId());
                // topicId takes the same id as userId.
                newItem.topicId = BigInteger.valueOf(item.getId());
                // getTime() is parsed as a long. A non-numeric value throws NumberFormatException
                // and stops the whole loop.
                newItem.createTime = BigInteger.valueOf(Long.valueOf(item.getTime()));

                TodoContentList contentList = new TodoContentList();
                AlbumInfo2 info2 = new AlbumInfo2();
                
                // Text is added before any image keys, so it always comes first in the content
                // list.
                if (!TextUtils.isEmpty(item.getText())) {
                    info2.data = item.getText().getBytes();
                    info2.type = BigInteger.valueOf(Constants.MessageContentType.TEXT.getValue());
                    contentList.add(info2);
                }
                if (!TextUtils.isEmpty(item.getImageKeys())) {
                    // Keys are split on ';'. "a;b" gives two entries, and "a;;b" gives three with
                    // an empty middle one. Trailing separators add nothing.
                    String picKeys[] = item.getImageKeys().split(";");
                    int length = picKeys.length;
                    for (int i = 0; i < length; i++) {
                        AlbumInfo2 info3 = new AlbumInfo2();
                        info3.type = BigInteger.valueOf(Constants.MessageContentType.IMAGE_KEY.getValue());
                        info3.data = picKeys[i].getBytes();
                        contentList.add(info3);
                    }
                }
                newItem.topicContentList = contentList;
                // an item already present among the followed items is not shown again
                boolean isToShown = true;
                if (!c_2.b(followedItems)) {
                    for (FollowerItem followedItem : followedItems) {
                        // Matching uses only createTime truncated to int. Once a match clears the
                        // flag, later followed items cannot set it back.
                        isToShown = followedItem.createTime.intValue() == newItem.createTime.intValue() ? false : isToShown;
                    }
                }
                if (isToShown) {
                	MessageSender.sendMessage(callback, 4195, newItem);
                }
            }
        } else {
        	MessageSender.sendMessage(callback, 4195, null);
        }
    }

    public void deleteItem(int userId, int topicId) {
        ChatRequestModel requestModel = new ChatRequestModel();
        // Every delete passes the fixed third argument 1 and reports through onItemUpdate, which
        // sends 4180 only for a non-null item.
        requestModel.deleteItem(userId, topicId, 1, (ItemUpdateCallback) this);
    }

    public void loadGiftList(int userId, int lastId, int getNum, int recvUserId) {
        AlbumModel albumModel = new AlbumModel();
        albumModel.loadGiftCatalog(activity, userId, lastId, getNum, recvUserId, this);
    }

    public void loadShowInfo(int uid) {
    	ApiRequest2 apiRequest2 = new ApiRequest2();
        UserInfo info = CurrentUserHelper.getCurrentUser(activity);
        byte[] key = "".getBytes();
        // As in loadUserDetail, the request is sent even with no current user.
        apiRequest2.request(activity, info != null ? info.auth : key, BAApplication.clientVersion, uid, this);
    }

    @Override
    public void onCount(int result, int toId, int followNum) {
        MessageSender.sendMessage(callback, 4199, toId, followNum);
    }

}
