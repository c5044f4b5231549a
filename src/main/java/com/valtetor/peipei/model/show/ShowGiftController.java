/*
 * Sends the show and gift requests of a screen and turns each reply into a message for one
 * DataCallback. Every request method looks up the signed-in user, falling back to an empty auth
 * and uid 0. It then builds a fresh request object with the application's client version and
 * registers this controller or an inner callback, which posts the result to connection through
 * MessageSender under a fixed code. lastRequestTime throttles requestRefreshIfStale, and
 * onResponse writes the chat id, key and censor into BAApplication. Several requests read
 * BAApplication.currentShow or currentRoom.
 */
package com.valtetor.peipei.model.show;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.cache.ProtoCache;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.model.request.ApiRequest;
import com.valtetor.peipei.model.request.DetailModel2;
import com.valtetor.peipei.model.request.GiftActionRequest;
import com.valtetor.peipei.model.request.GiftQueryRequest;
import com.valtetor.peipei.model.request.HttpCid1Model;
import com.valtetor.peipei.model.request.HttpCid31Model;
import com.valtetor.peipei.model.request.ItemQueryRequest;
import com.valtetor.peipei.model.request.ItemsModel;
import com.valtetor.peipei.model.request.ListModel;
import com.valtetor.peipei.model.request.NoticeRequest;
import com.valtetor.peipei.model.request.PacketRequest;
import com.valtetor.peipei.model.request.PageModel;
import com.valtetor.peipei.model.request.PageRequest;
import com.valtetor.peipei.model.request.PagedListModel;
import com.valtetor.peipei.model.request.StatusRequest3;
import com.valtetor.peipei.model.request.VoiceSendRequest;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.protocol.AppMessages.VoiceInfo;
import com.valtetor.peipei.net.BizProto.BizResponse;
import com.valtetor.peipei.protocol.proto.Detail;
import com.valtetor.peipei.protocol.api.Item;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.util.List;

public class ShowGiftController implements 
	PageRequest.Callback,
	NoticeRequest.Callback,
	PageModel.PageCallback,
	ItemQueryRequest.Callback,
	ApiRequest.ApiListener,
	ListModel.ListCallback,
	PagedListModel.PagedCallback,
	ItemsModel.ItemsCallback,
	DetailModel2.DetailCallback,
	GiftQueryRequest.Callback,
	HttpCid31Model.ApiResultListener,
	HttpCid1Model.ItemListener,
	GiftActionRequest.Callback,
	VoiceSendRequest.VoiceSendCallback,
	StatusRequest3.StatusCallback,
	PacketRequest.PacketListener
{
    /**
     * Zero at start, so the first requestRefreshIfStale always sends. It is updated only by the
     * string-result onResult, on code 0 or -28219.
     */
    private long lastRequestTime = 0l;
    private Activity activity;
    /**
     * Receives every result message; the first int passed after it to MessageSender is the code
     * that tells the receiver which reply it is.
     */
    private DataCallback connection;

    public ShowGiftController(Activity activity, DataCallback connection) {
        this.activity = activity;
        this.connection = connection;
    }

    /**
     * Asks ItemsModel for the list with 0 where loadRoomInfo passes 1. The reply goes to onItems,
     * which forwards it as 6161 only when it has items.
     */
    public void requestShowList() {
        ItemsModel model = new ItemsModel();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        // With no signed-in user the request still goes out, with an empty auth and uid 0; the
        // later methods repeat this fallback.
        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        model.requestItems(auth, BAApplication.clientVersion, 0, 0, uid,
                this);

    }

    public void requestHttpCid1() {
        HttpCid1Model httpCid1Model = new HttpCid1Model();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        httpCid1Model.request(auth, BAApplication.clientVersion, uid, this);
    }

    /**
     * Same shape as requestHttpCid1, but with HttpCid31Model; neither needs an open show.
     */
    public void requestHttpCid31() {
        HttpCid31Model httpCid31Model = new HttpCid31Model();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        httpCid31Model.request(auth, BAApplication.clientVersion, uid, this);
    }

	@Override
    public void onResult(int resultcode, int cid, int count) {
        MessageSender.sendMessage(connection, 6167, resultcode, cid, count);
    }

	@Override
    public void onStatusResult(int resultcode) {
    	MessageSender.sendMessage(connection, 6184, resultcode, 0);
	}

	@Override
    public void onResult(int resultCode, int cid) {
        MessageSender.sendMessage(connection, 6177, resultCode, cid);
    }

    /**
     * Sends both the uid asked about and the signed-in uid, followed by the broadcast id and the
     * start and count of the range.
     */
    public void requestApi(int uid, int broadcastId, int start, int count) {
        ApiRequest apiRequest = new ApiRequest();
        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int mySelfUid = 0;

        if (user != null) {
            auth = user.auth;
            mySelfUid = user.uid.intValue();
        }

        apiRequest.send(auth, BAApplication.clientVersion, uid, mySelfUid, broadcastId, start, count, this);
    }

    public void requestPage(int type, int start, int count, int cid, int uid) {
        PageModel pageModel = new PageModel();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int mySelfUid = 0;

        if (user != null) {
            auth = user.auth;
            mySelfUid = user.uid.intValue();
        }

        // in PageModel's order: my uid, the page, the room (sort), its owner (reserved), the list type
        pageModel.requestPage(auth, BAApplication.clientVersion, mySelfUid, start, count, cid, uid, type, this);
    }

	/**
	 * Both requestList and requestGifts reply here, so a receiver of 6198 cannot tell them apart
	 * by code.
	 */
	@Override
    public void onList(int resultCode, int totalCount, List cids) {
		MessageSender.sendMessage(connection, 6198, resultCode, totalCount, cids);
    }

	/**
	 * Only resultcode, count and the list reach the receiver; uid is not forwarded.
	 */
	@Override
    public void onResult(int resultcode, int uid, int count, List items) {
		MessageSender.sendMessage(connection, 6165, resultcode, count, items);
    }

	@Override
    public void onResponse(int resultcode, int chatid, String key, String censor) {
        // The chat id, censor and key are stored in BAApplication before 6200 is posted, so a
        // receiver of 6200 can already read them.
        BAApplication.chatId = chatid;
        BAApplication.chatCensor = censor;
        BAApplication.chatKey = key;
        MessageSender.sendMessage(connection, 6200, resultcode, 0);
    }

	@Override
    public void onResult(int resultCode, BizResponse protocal) {
		MessageSender.sendMessage(connection, 6164, resultCode, 0, protocal);
    }

    @Override
    public void onResult(int resultcode, GiftInfo giftInfo) {
        ProtoCache.save(activity, "sendShowGiftInfoList", giftInfo);
        MessageSender.sendMessage(connection, 6176, resultcode, 0, giftInfo);
    }

	@Override
    public void onResult(int resultCode, String msg) {
        // Only 0 and -28219 restart the 60 second window of requestRefreshIfStale. Any other code
        // posts nothing and leaves the next call free to send again.
        if (resultCode == 0 || resultCode == -28219) {
            lastRequestTime = System.currentTimeMillis();
        }
    }

	@Override
    public void onPacket(int result) {
        MessageSender.sendMessage(connection, 6192, result, 0);
    }

	@Override
    public void onResult(int resultcode) {
        MessageSender.sendMessage(connection, 6193, resultcode, 0);
    }

	@Override
    public void onItems(int resultCode, List items) {
    	// A null or empty list posts nothing, and resultCode is not passed on, so a receiver sees
    	// 6161 only with items.
    	if( items != null && !items.isEmpty() )
    		MessageSender.sendMessage(connection, 6161, items);
    }

	@Override
    public void onPaged(int resultCode, int cid, int totalCount, List items) {
        // cid is not forwarded; receivers get resultCode, totalCount and the page items as 6166.
        MessageSender.sendMessage(connection, 6166, resultCode, totalCount, items);
    }

	@Override
    public void onVoiceSent(int resultCode, int cid, VoiceInfo skill) {
        MessageSender.sendMessage(connection, 6163, resultCode, cid, skill);
    }

    /**
     * Sends a voice message in the current show's chat with the signed-in user's nick and sex; the
     * reply comes back through onVoiceSent as 6163.
     */
    public void sendVoiceMessage(byte[] voiceData, int voiceTime, String voiceKey, int count,
            int receiverUid, int giftId, ShowChatEntity showChatEntity) {
        VoiceSendRequest voiceSendRequest = new VoiceSendRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;
        String nick = "";
        int sex = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
            // The nick bytes are decoded with the platform default charset.
            nick = new String(user.nick);
            sex = user.sex.intValue();
        }

        // Stays 0 when no show is open, and the voice is still sent with that chat id.
        int chatId = 0;

        if (BAApplication.currentShow != null) {
            chatId = BAApplication.currentShow.getCidInfo().getCid();
        }

        voiceSendRequest.sendVoice(auth, BAApplication.clientVersion, chatId, uid, voiceTime,
                nick, sex, 2, voiceData, voiceKey, count, receiverUid,
                giftId, showChatEntity, this);

    }

	@Override
    public void onDetail(int resultCode, Detail detail) {
        MessageSender.sendMessage(connection, 6194, resultCode,0,detail);
    }

	@Override
    public void onResult(int resultCode, Item detail) {
        MessageSender.sendMessage(connection, 6162, resultCode, 0, detail);
    }

    /**
     * Sends a notice request only when at least 60000 ms have passed since the last accepted
     * reply; the long literal keeps the arithmetic in long. With lastRequestTime at t, a call at t
     * + 59 s does nothing and one at t + 60 s sends. The time is stamped only when a reply
     * arrives, so calls made before it both send.
     */
    public void requestRefreshIfStale() {
        if (System.currentTimeMillis() - lastRequestTime >= 60 * 1000l) {
            NoticeRequest request = new NoticeRequest();

            UserInfo user = CurrentUserHelper.getCurrentUser(activity);

            byte[] auth = "".getBytes();
            int curUid = 0;

            if (user != null) {
                auth = user.auth;
                curUid = user.uid.intValue();
            }

            request.sendNoticeRequest(auth, BAApplication.clientVersion, curUid, this);
        }
    }

    /**
     * Sends the version range as given after the signed-in uid; no open show is needed.
     */
    public void requestItemQuery(int minVersion, int maxVersion) {
        ItemQueryRequest request = new ItemQueryRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        request.send(auth, BAApplication.clientVersion, uid, minVersion, maxVersion, this);
    }

    /**
     * Same query as ShowGiftCallback.requestGiftQuery, but here the reply reaches onResult(int,
     * int, int) and is posted as 6167 with cid and count.
     */
    public void requestGiftQuery(final int cid, final int uid, final int count) {
        GiftQueryRequest queryRequest = new GiftQueryRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int auidFrom = 0;

        if (user != null) {
            auth = user.auth;
            auidFrom = user.uid.intValue();
        }

        queryRequest.sendRequest(auth, BAApplication.clientVersion, cid, uid, auidFrom, count, this);
    }

    /**
     * The reply reaches onPaged and is posted as 6166; totoalCount is sent as given, between the
     * page token and the signed-in uid.
     */
    public void requestPaged(int pageToken, int totoalCount, int cid, int typedef, int flag) {
        PagedListModel model = new PagedListModel();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int mySelfUid = 0;

        if (user != null) {
            auth = user.auth;
            mySelfUid = user.uid.intValue();
        }

        model.requestPaged(auth, BAApplication.clientVersion, pageToken, totoalCount,
                mySelfUid, cid, typedef, flag, this);

    }

    /**
     * The reply reaches onStatusResult and is posted as 6184 with only the result code.
     */
    public void requestStatus(int chatId, int jid) {
        StatusRequest3 request = new StatusRequest3();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int mySelfUid = 0;

        if (user != null) {
            auth = user.auth;
            mySelfUid = user.uid.intValue();
        }

        request.sendStatus(auth, BAApplication.clientVersion, chatId, mySelfUid, jid, this);
    }

    /**
     * Sends the signed-in uid between the given uid and aucidTo.
     */
    public void requestGiftAction(int cid, int uid, int aucidTo) {
        GiftActionRequest actionRequest = new GiftActionRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int auidFrom = 0;

        if (user != null) {
            auth = user.auth;
            auidFrom = user.uid.intValue();
        }

        actionRequest.sendRequest(auth, BAApplication.clientVersion, cid, uid, auidFrom, aucidTo, this);
    }

    /**
     * Sent only while a show is open; it carries the show id and the show's cid, with an empty
     * string as the last text argument.
     */
    public void requestPageList() {

        PageRequest request = new PageRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        if (BAApplication.currentShow != null) {
            request.sendPageRequest(auth, BAApplication.clientVersion, BAApplication.currentShow.getShowId(),
                    uid, BAApplication.currentShow.getCidInfo().getCid(), "", this);
        }

    }

    /**
     * Sent only while a show is open, since the show id is part of the request; the reply reaches
     * onPacket and is posted as 6192.
     */
    public void requestPacket(int skillId) {
        PacketRequest request = new PacketRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        if (BAApplication.currentShow != null) {
            request.sendRequest(auth, BAApplication.clientVersion, BAApplication.currentShow.getShowId(),
                    uid, skillId, this);
        }

    }

    /**
     * The room of the hall's list (cid 3, type 1, as the hall asks) with this id and owner: 6261
     * with its ShowRoomInfo, or with null when the list does not hold it.
     */
    public void loadRoomInfo(final int roomId, final int ownerId) {
        UserInfo user = CurrentUserHelper.getCurrentUser(activity);
        byte[] auth = user != null ? user.auth : "".getBytes();
        int uid = user != null ? user.uid.intValue() : 0;
        new ItemsModel().requestItems(auth, BAApplication.clientVersion, 1, 0, uid, new ItemsModel.ItemsCallback() {
            @Override
            public void onItems(int resultCode, List items) {
                // Every item is checked and the loop does not stop at a match, so with duplicates
                // the last matching room wins. found stays null when none matches or the list is
                // null.
                com.valtetor.peipei.protocol.model.ShowRoomInfo found = null;
                if (items != null) for (Object item : items) {
                    // Each item must be a ShowRoomInfo, or the cast throws ClassCastException.
                    com.valtetor.peipei.protocol.model.ShowRoomInfo room = (com.valtetor.peipei.protocol.model.ShowRoomInfo) item;
                    if (room.getRoomId() == roomId && room.getRoom().getId() == ownerId) {
                        found = room;
                    }
                }
                MessageSender.sendMessage(connection, 6261, resultCode, 0, found);
            }
        });
    }

    /** The room command (28261) for a room and a position (-1 leaves it): 6262 with its result. */
    public void switchRoom(int pos, int roomId, int uid) {
        sendRoomCommand(6262, roomId, pos);
    }

    /** The room command (28261) for the current room (its owner closes his show): 6263 with its result. */
    public void closeShow(int pos) {
        // BAApplication.currentRoom must be set before this is called, since it supplies the room
        // id.
        sendRoomCommand(6263, BAApplication.currentRoom.getId(), pos);
    }

    /** The owner makes a member of the room a VIP (1) or takes it back (-1): 6264 with the result. */
    public void setVip(int vipType, int uid, int roomId) {
        // setVip and kickMember share one request and each passes 0 for the field it does not use,
        // so a single call never both sets VIP and kicks.
        sendMemberAction(roomId, uid, vipType, 0);
    }

    /** The owner puts a member out of the room, with the adapter's type: 6264 with the result. */
    public void kickMember(int type, int roomId, int uid) {
        sendMemberAction(roomId, uid, 0, type);
    }

    /**
     * The reply is posted as 6264 with the member uid from the reply as the second int.
     */
    private void sendMemberAction(int roomId, int uid, int vipType, int kickType) {
        UserInfo user = CurrentUserHelper.getCurrentUser(activity);
        byte[] auth = user != null ? user.auth : "".getBytes();
        new com.valtetor.peipei.model.request.MemberActionRequest().sendRequest(auth, BAApplication.clientVersion, roomId, uid,
                vipType, kickType, new com.valtetor.peipei.model.request.MemberActionRequest.Callback() {
                    @Override
                    public void onMemberAction(int code, int memberUid) {
                        MessageSender.sendMessage(connection, 6264, code, memberUid);
                    }
                });
    }

    /** A page of the gift history of uid (the room's: cid 29's list from offset start): 6198 through onList. */
    public void requestGifts(int uid, int start, int count) {
        UserInfo user = CurrentUserHelper.getCurrentUser(activity);
        byte[] auth = user != null ? user.auth : "".getBytes();
        // Passes start and count first, then uid and 0, to the same ListModel call that
        // requestList feeds with type, uid, skillId and cid.
        new ListModel().requestList(auth, BAApplication.clientVersion, start, count, uid, 0, this);
    }

    /**
     * what is final so the anonymous callback can capture it; switchRoom and closeShow differ only
     * by this code and the room id.
     */
    private void sendRoomCommand(final int what, int roomId, int pos) {
        UserInfo user = CurrentUserHelper.getCurrentUser(activity);
        byte[] auth = user != null ? user.auth : "".getBytes();
        new com.valtetor.peipei.model.request.RoomRequest().sendRoomRequest(auth, BAApplication.clientVersion, roomId, pos,
                new com.valtetor.peipei.model.request.RoomRequest.Callback() {
                    @Override
                    public void onResult(int code) {
                        MessageSender.sendMessage(connection, what, code, 0);
                    }
                });
    }

    /**
     * The reply reaches onDetail and is posted as 6194 with the Detail object.
     */
    public void requestDetail(int type, int skillId) {
        DetailModel2 model = new DetailModel2();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        model.requestDetail(auth, BAApplication.clientVersion, type, uid, skillId, this);
    }

    public void requestList(int type, int skillId, int cid) {
        ListModel listModel = new ListModel();

        UserInfo user = CurrentUserHelper.getCurrentUser(activity);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        listModel.requestList(auth, BAApplication.clientVersion, type, uid, skillId, cid, this);
    }

}
