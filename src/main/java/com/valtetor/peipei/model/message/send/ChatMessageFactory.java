/*
 * Builds finger-guessing packets and starts image and voice sends. buildMessagePacket fills a
 * FingerGuessing with the current user as player 1, and buildPacketWithData fills one with the
 * current user as player 2. buildSimplePacket feeds the first with defaults, and
 * buildPacketFromEntity feeds the second with values parsed from a stored entity. sendImageFile
 * decodes a local file through ImageLoader and lets ImageSendListener pass the bytes to
 * ImageMessageSender. sendVoiceBytes goes straight to the VoiceMessageSender singleton.
 */
package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.math.BigInteger;

/**
 * 猜拳消息包的构造，以及图片、语音消息的发送入口
 */
public class ChatMessageFactory {

    /**
     * 构造一个猜拳消息包，当前用户作为玩家1
     *
     * @param fingerUid2   玩家2的用户id
     * @param fingerNick2  玩家2的昵称
     * @param fingerWinId  赢家的id
     * @param antetype     下注的类型
     * @return 没有当前用户信息时返回 null
     */
    public static FingerGuessing buildMessagePacket(
            Activity activity,
            int finger1,
            int finger2,
            int id,
            int fingerUid2,
            byte[] fingerNick2,
            int bet,
            String globid,
            int createTime,
            int finger1Time,
            int finger2Time,
            int fingerWinId,
            int antetype) {
        // The current user's uid and nick fill the player-1 slots and are taken as they are from
        // UserInfo, while each int argument is wrapped into a BigInteger.
        UserInfo currentUserInfo = CurrentUserHelper.getCurrentUser(activity);
        if (currentUserInfo == null) {
            // 没有用户信息时不做任何处理，使用时需要注意返回值可能为空
            return null;
        }
        // 根据用户信息构建消息对象
        FingerGuessing fingerGuessing = new FingerGuessing();
        fingerGuessing.createTime = BigInteger.valueOf(createTime);
        fingerGuessing.finger1 = BigInteger.valueOf(finger1);
        fingerGuessing.fingerUid1 = currentUserInfo.uid;
        fingerGuessing.fingerNick1 = currentUserInfo.nick;
        fingerGuessing.bet = BigInteger.valueOf(bet);
        fingerGuessing.id = BigInteger.valueOf(id);
        fingerGuessing.finger2 = BigInteger.valueOf(finger2);
        // globid must not be null, because getBytes() on null throws NullPointerException, so
        // callers pass an empty string when there is no global id, as buildSimplePacket does.
        fingerGuessing.globid = globid.getBytes();
        // Remark and the reserve fields are set to zero or an empty byte array, so none of the
        // fields assigned here stays null.
        fingerGuessing.remark = "".getBytes();
        fingerGuessing.flag = BigInteger.valueOf(0L);
        fingerGuessing.fingerUid2 = BigInteger.valueOf(fingerUid2);
        fingerGuessing.fingerNick2 = fingerNick2;
        fingerGuessing.finger1Time = BigInteger.valueOf(finger1Time);
        fingerGuessing.finger2Time = BigInteger.valueOf(finger2Time);
        fingerGuessing.fingerWinId = BigInteger.valueOf(fingerWinId);
        fingerGuessing.antetype = BigInteger.valueOf(antetype);
        fingerGuessing.reserve1 = BigInteger.valueOf(0L);
        fingerGuessing.reserve2 = BigInteger.valueOf(0L);
        fingerGuessing.reserve3 = BigInteger.valueOf(0L);
        fingerGuessing.reserve4 = BigInteger.valueOf(0L);
        fingerGuessing.reserve5 = BigInteger.valueOf(0L);
        fingerGuessing.reserve6 = BigInteger.valueOf(0L);
        fingerGuessing.reserve7 = BigInteger.valueOf(0L);
        fingerGuessing.reserveBytes1 = "".getBytes();
        fingerGuessing.reserveBytes2 = "".getBytes();
        fingerGuessing.reserveBytes3 = "".getBytes();
        fingerGuessing.reserveBytes4 = "".getBytes();
        fingerGuessing.reserveBytes5 = "".getBytes();
        fingerGuessing.reserveBytes6 = "".getBytes();
        fingerGuessing.reserveBytes7 = "".getBytes();
        return fingerGuessing;
    }

    /**
     * Starts a new game with the current user as player 1: finger2 and id are 0, globid is empty,
     * fingerWinId is -1, and one timestamp in seconds fills createTime, finger1Time and
     * finger2Time.
     */
    public static FingerGuessing buildSimplePacket(
            Activity activity,
            int finger1,
            int fingerUid2,
            byte[] fingerNick2,
            int bet,
            int antetype) {
        // Milliseconds are divided down to whole seconds and cast to int; for example
        // 1700000000123 ms becomes 1700000000, which fits as long as the value stays below
        // Integer.MAX_VALUE (2147483647).
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        return buildMessagePacket(activity, finger1, 0, 0, fingerUid2, fingerNick2, bet, "", currentTime, currentTime, currentTime, -1, antetype);
    }

    /**
     * 由猜拳消息实体构造消息包，当前用户作为玩家2
     *
     * @param activity 活动
     * @param chatMessageEntity 会话实体
     * @param finger2           玩家2的出拳
     * @return 实体为空或解析失败时返回 null
     */
    public static FingerGuessing buildPacketFromEntity(Activity activity, ChatMessageEntity chatMessageEntity, int finger2) {
        // Only the entity's player-1 side is read here, and the current user becomes player 2
        // through buildPacketWithData.
        if (chatMessageEntity == null) {
            return null;
        }
        try {
            // Each numeric field is parsed with Integer.parseInt, so a null or non-numeric value
            // such as "" or "abc" throws, and the catch below returns null instead of a partial
            // packet.
            int finger1 = Integer.parseInt(chatMessageEntity.getFinger1());
            int id = Integer.parseInt(chatMessageEntity.getId());
            int fingerUid1 = Integer.parseInt(chatMessageEntity.getFingerUid1());
            byte[] fingerNick = chatMessageEntity.getFingerNick1().getBytes();
            int bet = Integer.parseInt(chatMessageEntity.getBet());
            String globalId = chatMessageEntity.getGlobid();
            // createTime is passed as both createTime and finger1Time, so player 1's move time
            // equals the game's creation time, while finger2Time is the current time in seconds.
            int createTime = Integer.parseInt(chatMessageEntity.getCreatetime());
            int fingerWinId = Integer.parseInt(chatMessageEntity.getFingerWinId());
            int anteType = Integer.parseInt(chatMessageEntity.getAntetype());
            int sendTime = (int) (System.currentTimeMillis() / 1000);
            FingerGuessing fingerGuessing = buildPacketWithData(activity, finger1, finger2, id, fingerUid1, fingerNick, bet, globalId, createTime, createTime, sendTime, fingerWinId, anteType);
            return fingerGuessing;
        } catch (Exception e) {
            // A null globid from the entity also ends up here, because buildPacketWithData calls
            // getBytes on it inside this try.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构造一个猜拳消息包，当前用户作为玩家2
     *
     * @param fingerUid1   玩家1的用户id
     * @param fingerNick1  玩家1的昵称
     * @param fingerWinId  赢家的id
     * @param antetype     下注的类型
     * @return 没有当前用户信息时返回 null
     */
    public static FingerGuessing buildPacketWithData(
            Activity activity,
            int finger1,
            int finger2,
            int id,
            int fingerUid1,
            byte[] fingerNick1,
            int bet,
            String globid,
            int createTime,
            int finger1Time,
            int finger2Time,
            int fingerWinId,
            int antetype) {
        // Same fill as buildMessagePacket with the roles swapped: the current user's uid and nick
        // go into the player-2 slots, and the given uid and nick become player 1.
        UserInfo currentUserInfo = CurrentUserHelper.getCurrentUser(activity);
        if (currentUserInfo == null) {
            // 没有用户信息时不做任何处理，使用时需要注意返回值可能为空
            return null;
        }
        // 根据用户信息构建消息对象
        FingerGuessing fingerGuessing = new FingerGuessing();
        fingerGuessing.createTime = BigInteger.valueOf(createTime);
        fingerGuessing.finger1 = BigInteger.valueOf(finger1);
        fingerGuessing.fingerUid2 = currentUserInfo.uid;
        fingerGuessing.fingerNick2 = currentUserInfo.nick;
        fingerGuessing.bet = BigInteger.valueOf(bet);
        fingerGuessing.id = BigInteger.valueOf(id);
        fingerGuessing.finger2 = BigInteger.valueOf(finger2);
        fingerGuessing.globid = globid.getBytes();
        fingerGuessing.remark = "".getBytes();
        fingerGuessing.flag = BigInteger.valueOf(0L);
        fingerGuessing.fingerUid1 = BigInteger.valueOf(fingerUid1);
        fingerGuessing.fingerNick1 = fingerNick1;
        fingerGuessing.finger1Time = BigInteger.valueOf(finger1Time);
        fingerGuessing.finger2Time = BigInteger.valueOf(finger2Time);
        fingerGuessing.fingerWinId = BigInteger.valueOf(fingerWinId);
        fingerGuessing.antetype = BigInteger.valueOf(antetype);
        fingerGuessing.reserve1 = BigInteger.valueOf(0L);
        fingerGuessing.reserve2 = BigInteger.valueOf(0L);
        fingerGuessing.reserve3 = BigInteger.valueOf(0L);
        fingerGuessing.reserve4 = BigInteger.valueOf(0L);
        fingerGuessing.reserve5 = BigInteger.valueOf(0L);
        fingerGuessing.reserve6 = BigInteger.valueOf(0L);
        fingerGuessing.reserve7 = BigInteger.valueOf(0L);
        fingerGuessing.reserveBytes1 = "".getBytes();
        fingerGuessing.reserveBytes2 = "".getBytes();
        fingerGuessing.reserveBytes3 = "".getBytes();
        fingerGuessing.reserveBytes4 = "".getBytes();
        fingerGuessing.reserveBytes5 = "".getBytes();
        fingerGuessing.reserveBytes6 = "".getBytes();
        fingerGuessing.reserveBytes7 = "".getBytes();
        return fingerGuessing;
    }

    /**
     * Returns without any callback when path is null or empty; the record and isResend are only
     * carried through to ImageSendListener.
     */
    public static void sendImageFile(Activity context, int destUid, String destNick, String path, final DataCallback callback, boolean isResend, ChatMessageRecord record) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 调整图片尺寸
        final DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY).considerExifParams(true).cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
        // The bitmap is scaled down toward the screen size with EXACTLY, EXIF orientation applied,
        // no memory or disk cache and RGB_565 at 2 bytes per pixel, so a large photo shrinks
        // before it becomes the byte array that is sent.
        int w = ScreenUtils.getScreenWidth(context);
        int h = ScreenUtils.getScreenHeight(context);
        final ImageSize imageSize = new ImageSize(w, h);
        path = "file://" + path;
        // Loading is asynchronous, so this returns at once and the send happens later in
        // ImageSendListener.onLoadingComplete; a failed or cancelled load sends nothing.
        ImageLoader.getInstance().loadImage(path, imageSize, options, new ImageSendListener(context, destUid, destNick, callback, record, isResend));
    }

    /**
     * A null byte array returns without a send; otherwise the voice singleton does the record,
     * storage and network work.
     */
    public static void sendVoiceBytes(Activity context, byte[] bytes, int secondTime, int destUid, String destNick, DataCallback callback, boolean isResend, ChatMessageRecord record) {
        if (bytes == null) {
            return;
        }
        VoiceMessageSender.getInstance().sendVoice(context, bytes, secondTime, destUid, destNick, callback, record, isResend);
    }

}
