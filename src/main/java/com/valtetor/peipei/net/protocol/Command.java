/*
 * Holds one command of the wire protocol: flag names the alternative, and the field matching that
 * alternative carries its content. readFrom reads a choice tag checked against the tags table,
 * creates the field for that tag and decodes it inside an explicit context tag. writeField does
 * the reverse for whichever field flag selects, and print and toString render the same alternative
 * as text. A caller building a request, as GetCodeRequest does, must set flag and the matching
 * field together, because writing ignores every other field. Several alternatives share a Java
 * type, and one field, itemResult, is filled under two tags, so only flag tells which alternative
 * arrived.
 */
package com.valtetor.peipei.net.protocol;

import com.valtetor.peipei.net.protocol.data.ChatAckResponse;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.ChatSendReply;
import com.valtetor.peipei.net.protocol.data.ChatSendRequest;
import com.valtetor.peipei.net.protocol.data.ResponsePacket;
import com.valtetor.peipei.net.protocol.data.SyncPacket;
import com.valtetor.peipei.net.protocol.message.AccountAuthReq;
import com.valtetor.peipei.net.protocol.message.AckBody;
import com.valtetor.peipei.net.protocol.message.BadgeParam;
import com.valtetor.peipei.net.protocol.message.BadgeResult;
import com.valtetor.peipei.net.protocol.message.BindReq;
import com.valtetor.peipei.net.protocol.message.BindRes;
import com.valtetor.peipei.net.protocol.message.CounterParam;
import com.valtetor.peipei.net.protocol.message.EncryptedBody;
import com.valtetor.peipei.net.protocol.message.FollowReq;
import com.valtetor.peipei.net.protocol.message.FollowRes;
import com.valtetor.peipei.net.protocol.message.ImageBody;
import com.valtetor.peipei.net.protocol.message.IntPairBody;
import com.valtetor.peipei.net.protocol.message.ItemParam;
import com.valtetor.peipei.net.protocol.message.LevelParam;
import com.valtetor.peipei.net.protocol.message.LevelResult;
import com.valtetor.peipei.net.protocol.message.NameBody;
import com.valtetor.peipei.net.protocol.message.NotifyParam;
import com.valtetor.peipei.net.protocol.message.PageListReq;
import com.valtetor.peipei.net.protocol.message.PageListRes;
import com.valtetor.peipei.net.protocol.message.PairResultBody;
import com.valtetor.peipei.net.protocol.message.ProfileParam;
import com.valtetor.peipei.net.protocol.message.QueryReq;
import com.valtetor.peipei.net.protocol.message.QueryRes;
import com.valtetor.peipei.net.protocol.message.RemoveReq;
import com.valtetor.peipei.net.protocol.message.RemoveRes;
import com.valtetor.peipei.net.protocol.message.RoomParam;
import com.valtetor.peipei.net.protocol.message.SearchReq;
import com.valtetor.peipei.net.protocol.message.SearchRes;
import com.valtetor.peipei.net.protocol.message.SettingReq;
import com.valtetor.peipei.net.protocol.message.SettingRes;
import com.valtetor.peipei.net.protocol.message.SignedBody;
import com.valtetor.peipei.net.protocol.message.SingleIdBody;
import com.valtetor.peipei.net.protocol.message.StatusParam;
import com.valtetor.peipei.net.protocol.message.StringPairBody;
import com.valtetor.peipei.net.protocol.message.SubmitReq;
import com.valtetor.peipei.net.protocol.message.SubmitRes;
import com.valtetor.peipei.net.protocol.message.TextFeedBody;
import com.valtetor.peipei.net.protocol.message.UserListReq;
import com.valtetor.peipei.protocol.asn.message.CountResponse;
import com.valtetor.peipei.protocol.asn.message.DetailRequest;
import com.valtetor.peipei.protocol.asn.message.FilterRequest;
import com.valtetor.peipei.protocol.asn.message.FilterResponse;
import com.valtetor.peipei.protocol.asn.message.ItemListRequest;
import com.valtetor.peipei.protocol.asn.message.ItemListResponse;
import com.valtetor.peipei.protocol.asn.message.PairInfoRequest;
import com.valtetor.peipei.protocol.asn.message.PairInfoResponse;
import com.valtetor.peipei.protocol.asn.message.ProfileRequest;
import com.valtetor.peipei.protocol.asn.message.ProfileResponse;
import com.valtetor.peipei.protocol.asn.message.RecordListResponse;
import com.valtetor.peipei.protocol.asn.message.SettingRequest;
import com.valtetor.peipei.protocol.asn.message.SettingResponse;
import com.valtetor.peipei.protocol.asn.message.StatRequest;
import com.valtetor.peipei.protocol.asn.message.StatResponse;
import com.valtetor.peipei.protocol.codec.message.CountReq;
import com.valtetor.peipei.protocol.codec.message.CountRsp;
import com.valtetor.peipei.protocol.codec.message.FourValueReq;
import com.valtetor.peipei.protocol.codec.message.FourValueRsp;
import com.valtetor.peipei.protocol.codec.message.ResultReq;
import com.valtetor.peipei.protocol.codec.message.ResultRsp;
import com.valtetor.peipei.protocol.codec.message.StringReq;
import com.valtetor.peipei.protocol.codec.message.StringRsp;
import com.valtetor.peipei.protocol.codec.message.TargetReq;
import com.valtetor.peipei.protocol.codec.message.TargetRsp;
import com.valtetor.peipei.protocol.codec.message.TwoValueReq;
import com.valtetor.peipei.protocol.codec.message.TwoValueRsp;
import com.valtetor.peipei.protocol.core.message.AuthInfo;
import com.valtetor.peipei.protocol.core.message.CardQuery;
import com.valtetor.peipei.protocol.core.message.CountPairQuery;
import com.valtetor.peipei.protocol.core.message.CountQuery;
import com.valtetor.peipei.protocol.core.message.CountResult;
import com.valtetor.peipei.protocol.core.message.InfoQuery;
import com.valtetor.peipei.protocol.core.message.InfoResult;
import com.valtetor.peipei.protocol.core.message.ItemQuery;
import com.valtetor.peipei.protocol.core.message.ItemResult;
import com.valtetor.peipei.protocol.core.message.MessageQuery;
import com.valtetor.peipei.protocol.core.message.PairQuery;
import com.valtetor.peipei.protocol.core.message.PairResult;
import com.valtetor.peipei.protocol.core.message.RecordQuery;
import com.valtetor.peipei.protocol.core.message.RecordResult;
import com.valtetor.peipei.protocol.core.message.TextQuery;
import com.valtetor.peipei.protocol.core.message.TextResult;
import com.valtetor.peipei.protocol.message.data.BinaryQueryRequest;
import com.valtetor.peipei.protocol.message.data.ContentRequest;
import com.valtetor.peipei.protocol.message.data.CountsRequest;
import com.valtetor.peipei.protocol.message.data.ExtraRequest;
import com.valtetor.peipei.protocol.message.data.LongConnRequest;
import com.valtetor.peipei.protocol.message.data.PairRequestBody;
import com.valtetor.peipei.protocol.message.data.SearchRequest;
import com.valtetor.peipei.protocol.message.data.SignedLoginRequest;
import com.valtetor.peipei.protocol.message.data.UserStateRequest;
import com.valtetor.peipei.protocol.packet.message.ClientInfo;
import com.valtetor.peipei.protocol.packet.message.Detail;
import com.valtetor.peipei.protocol.packet.message.GetItemInfo;
import com.valtetor.peipei.protocol.packet.message.GreetingInfo;
import com.valtetor.peipei.protocol.packet.message.MarkReadInfo;
import com.valtetor.peipei.protocol.packet.message.ModifyInfo;
import com.valtetor.peipei.protocol.packet.message.ModifyInfoResult;
import com.valtetor.peipei.protocol.packet.message.ReportInfo;
import com.valtetor.peipei.protocol.packet.message.SignatureUpdateInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The command an envelope carries: a CHOICE of requests, their replies (request tag + 1) and the
 * long connection's pushes, each under its own context tag. flag records which alternative was read
 * or is to be written, as makeTag(2, n).
 */
public class Command {
	/**
	 * After a read this is one of the values in tags. Before a write it must equal the case of the
	 * field that was filled; for example, GetCodeRequest stores -2147455153, which is
	 * (int)0x80006f4fL, to send getCodeReq.
	 */
	public int flag;
	/**
	 * The choice tags this class accepts, in ascending order; readChoiceTag and writeChoiceTag
	 * both get this table. A tag added here also needs a case in readFrom, writeField and print,
	 * or its content is neither read, written nor printed. Not every value has a partner one above
	 * it; 0x80006dc9, 0x80006e63, 0x80006e75 and 0x80006e7b stand alone.
	 */
	int[] tags={
		(int)0x80006d61L,(int)0x80006d62L,(int)0x80006d63L,(int)0x80006d64L,
		(int)0x80006d65L,(int)0x80006d66L,(int)0x80006d69L,(int)0x80006d6aL,
		(int)0x80006d6bL,(int)0x80006d6cL,(int)0x80006d71L,(int)0x80006d72L,
		(int)0x80006d75L,(int)0x80006d76L,(int)0x80006d7bL,(int)0x80006d7cL,
		(int)0x80006d7dL,(int)0x80006d7eL,(int)0x80006d7fL,(int)0x80006d80L,
		(int)0x80006d81L,(int)0x80006d82L,(int)0x80006d83L,(int)0x80006d84L,
		(int)0x80006d89L,(int)0x80006d8aL,(int)0x80006d8fL,(int)0x80006d90L,
		(int)0x80006d93L,(int)0x80006d94L,(int)0x80006d97L,(int)0x80006d98L,
		(int)0x80006d9fL,(int)0x80006da0L,(int)0x80006da5L,(int)0x80006da6L,
		(int)0x80006da7L,(int)0x80006da8L,(int)0x80006dadL,(int)0x80006daeL,
		(int)0x80006dafL,(int)0x80006db0L,(int)0x80006db7L,(int)0x80006db8L,
		(int)0x80006db9L,(int)0x80006dbaL,(int)0x80006dbbL,(int)0x80006dbcL,
		(int)0x80006dbdL,(int)0x80006dbeL,(int)0x80006dbfL,(int)0x80006dc0L,
		(int)0x80006dc1L,(int)0x80006dc2L,(int)0x80006dc3L,(int)0x80006dc4L,
		(int)0x80006dc5L,(int)0x80006dc6L,(int)0x80006dc7L,(int)0x80006dc8L,
		(int)0x80006dc9L,(int)0x80006dcbL,(int)0x80006dccL,(int)0x80006dcdL,
		(int)0x80006dceL,(int)0x80006dcfL,(int)0x80006dd0L,(int)0x80006dd1L,
		(int)0x80006dd2L,(int)0x80006ddfL,(int)0x80006de0L,(int)0x80006de7L,
		(int)0x80006de8L,(int)0x80006de9L,(int)0x80006deaL,(int)0x80006dedL,
		(int)0x80006deeL,(int)0x80006df1L,(int)0x80006df2L,(int)0x80006dfdL,
		(int)0x80006dfeL,(int)0x80006dffL,(int)0x80006e00L,(int)0x80006e05L,
		(int)0x80006e06L,(int)0x80006e17L,(int)0x80006e18L,(int)0x80006e1dL,
		(int)0x80006e1eL,(int)0x80006e25L,(int)0x80006e26L,(int)0x80006e27L,
		(int)0x80006e28L,(int)0x80006e37L,(int)0x80006e38L,(int)0x80006e3fL,
		(int)0x80006e40L,(int)0x80006e43L,(int)0x80006e44L,(int)0x80006e49L,
		(int)0x80006e4aL,(int)0x80006e5bL,(int)0x80006e5cL,(int)0x80006e5dL,
		(int)0x80006e5eL,(int)0x80006e63L,(int)0x80006e65L,(int)0x80006e66L,
		(int)0x80006e69L,(int)0x80006e6aL,(int)0x80006e6dL,(int)0x80006e6eL,
		(int)0x80006e71L,(int)0x80006e72L,(int)0x80006e75L,(int)0x80006e79L,
		(int)0x80006e7aL,(int)0x80006e7bL,(int)0x80006e89L,(int)0x80006e8aL,
		(int)0x80006e8dL,(int)0x80006e8eL,(int)0x80006e8fL,(int)0x80006e90L,
		(int)0x80006e91L,(int)0x80006e92L,(int)0x80006e93L,(int)0x80006e94L,
		(int)0x80006e97L,(int)0x80006e98L,
		(int)0x80006e99L,(int)0x80006e9aL,(int)0x80006e9bL,(int)0x80006e9cL,(int)0x80006e9dL,(int)0x80006e9eL,
		(int)0x80006ea3L,(int)0x80006ea4L,(int)0x80006ea9L,(int)0x80006eaaL,
		(int)0x80006eb5L,(int)0x80006eb6L,(int)0x80006eb9L,(int)0x80006ebaL,
		(int)0x80006ebbL,(int)0x80006ebcL,(int)0x80006ebdL,(int)0x80006ebeL,
		(int)0x80006ebfL,(int)0x80006ec0L,(int)0x80006ec1L,(int)0x80006ec2L,
		(int)0x80006ec3L,(int)0x80006ec4L,(int)0x80006ec7L,(int)0x80006ec8L,
		(int)0x80006ec9L,(int)0x80006ecaL,(int)0x80006ecdL,(int)0x80006eceL,
		(int)0x80006ecfL,(int)0x80006ed0L,(int)0x80006ed5L,(int)0x80006ed6L,
		(int)0x80006ed7L,(int)0x80006ed8L,(int)0x80006ed9L,(int)0x80006edaL,
		(int)0x80006edbL,(int)0x80006edcL,(int)0x80006eddL,(int)0x80006edeL,
		(int)0x80006ee1L,(int)0x80006ee2L,(int)0x80006eefL,(int)0x80006ef0L,
		(int)0x80006ef5L,(int)0x80006ef6L,(int)0x80006ef7L,(int)0x80006ef8L,
		(int)0x80006effL,(int)0x80006f00L,(int)0x80006f01L,(int)0x80006f02L,
		(int)0x80006f03L,(int)0x80006f04L,(int)0x80006f07L,(int)0x80006f08L,
		(int)0x80006f09L,(int)0x80006f0aL,(int)0x80006f0bL,(int)0x80006f0cL,
		(int)0x80006f13L,(int)0x80006f14L,(int)0x80006f15L,(int)0x80006f16L,
		(int)0x80006f1bL,(int)0x80006f1cL,(int)0x80006f21L,(int)0x80006f22L,
		(int)0x80006f29L,(int)0x80006f2aL,(int)0x80006f2bL,(int)0x80006f2cL,
		(int)0x80006f39L,(int)0x80006f3aL,(int)0x80006f41L,(int)0x80006f42L,
		(int)0x80006f43L,(int)0x80006f44L,(int)0x80006f45L,(int)0x80006f46L,
		(int)0x80006f47L,(int)0x80006f48L,(int)0x80006f49L,(int)0x80006f4aL,
		(int)0x80006f4bL,(int)0x80006f4cL,(int)0x80006f4dL,(int)0x80006f4eL,
		(int)0x80006f4fL,(int)0x80006f50L,
		(int)0x80006f61L,(int)0x80006f62L,(int)0x80006f63L,(int)0x80006f64L,
		(int)0x80006f65L,(int)0x80006f66L,(int)0x80006f67L,(int)0x80006f68L,
		(int)0x80006f73L,(int)0x80006f74L,(int)0x80006f75L,(int)0x80006f76L,
		(int)0x80006f77L,(int)0x80006f78L,(int)0x80006f79L,(int)0x80006f7aL,
	};
	/**
	 * Used when flag is 0x80006d61; NameBody is read with decode, written with encode and printed
	 * with printIndented.
	 */
	public NameBody nameBody=null;
	/**
	 * Tag 0x80006d62; this type goes through read, write and dump rather than decode, encode and
	 * printIndented, so new code must call those names.
	 */
	public UserInfoResponse userInfoResponse=null;
	/**
	 * Tag 0x80006d63; EncryptedBody is handled by decode, encode and printIndented.
	 */
	public EncryptedBody encryptedBody=null;
	/**
	 * Tag 0x80006d64; AccountInfoResponse uses read, write and dump.
	 */
	public AccountInfoResponse accountInfoResponse=null;
	/**
	 * Tag 0x80006d65; SignedBody uses decode, encode and printIndented.
	 */
	public SignedBody signedBody=null;
	/**
	 * Tag 0x80006d66; the field holds a LoginResponse, which uses read, write and dump.
	 */
	public LoginResponse signedResponse=null;
	/**
	 * Tag 0x80006d69; InfoQuery uses decode, encode and printIndented.
	 */
	public InfoQuery infoQuery=null;
	/**
	 * Tag 0x80006d6a; InfoResult uses decode, encode and printIndented.
	 */
	public InfoResult infoResult=null;
	/**
	 * Tag 0x80006d6b; DetailRequest uses decode, encode and printIndented.
	 */
	public DetailRequest detailRequest=null;
	/**
	 * Tag 0x80006d6c; DetailResponse uses decode, encode and printIndented.
	 */
	public DetailResponse detailResponse=null;
	/**
	 * Tag 0x80006d71; StatRequest uses decode, encode and printIndented.
	 */
	public StatRequest statRequest=null;
	/**
	 * Tag 0x80006d72; StatResponse uses decode, encode and printIndented.
	 */
	public StatResponse statResponse=null;
	/**
	 * Tag 0x80006d75; GetTopicReq uses decode and encode but prints with print rather than
	 * printIndented.
	 */
	public GetTopicReq alternative21=null;
	/**
	 * Tag 0x80006d76; TopicInfoResponse uses readFrom, writeTo and printIndented.
	 */
	public TopicInfoResponse alternative22=null;
	/**
	 * Tag 0x80006d7b; ImageBody uses decode, encode and printIndented.
	 */
	public ImageBody imageBody=null;
	/**
	 * Tag 0x80006d7c; TopicResponse uses decode, encode and printIndented.
	 */
	public TopicResponse topicResponse=null;
	/**
	 * Tag 0x80006d7d; ImageCacheInfo uses readFrom, writeTo and dumpIndented.
	 */
	public ImageCacheInfo imageCacheInfo=null;
	/**
	 * Tag 0x80006d7e; one of three ImageBytes fields, with alternative68 and userInfo. Each tag
	 * lands in its own field, and all three use decode, encode and printIndented.
	 */
	public ImageBytes imageCacheResult=null;
	/**
	 * Tag 0x80006d7f; TopicComment uses decode, encode and printIndented.
	 */
	public TopicComment topicComment=null;
	/**
	 * Tag 0x80006d80; the first of many BaseResponse fields, each under its own tag and each
	 * handled by readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse noticeResponse=null;
	/**
	 * Tag 0x80006d81; UserTypeListReq uses decode, encode and print.
	 */
	public UserTypeListReq alternative31=null;
	/**
	 * Tag 0x80006d82; TopicListRes uses read, write and printIndented.
	 */
	public TopicListRes alternative32=null;
	/**
	 * Tag 0x80006d83; TextFeedBody uses decode, encode and printIndented.
	 */
	public TextFeedBody textFeedBody=null;
	/**
	 * Tag 0x80006d84; one of several AckResponse fields, all handled by readFrom, writeTo and
	 * dump.
	 */
	public AckResponse textFeedResponse=null;
	/**
	 * Tag 0x80006d89; SyncPacket uses decode, encode and printIndented.
	 */
	public SyncPacket pushData=null;
	/**
	 * Tag 0x80006d8a; holds a StatusResult2, the type chatAck and chatAckReply also use, handled
	 * by read, write and dump.
	 */
	public StatusResult2 userInfoRequest=null;
	/**
	 * Tag 0x80006d8f; UidSpan uses read, write and dumpIndented.
	 */
	public UidSpan uidSpan=null;
	/**
	 * Tag 0x80006d90; GiftListResponse uses decode and encode and prints with dump.
	 */
	public GiftListResponse giftListResponse=null;
	/**
	 * Tag 0x80006d93; UidQuery uses decode, encode and print.
	 */
	public UidQuery alternative49=null;
	/**
	 * Tag 0x80006d94; UserPropertyRes uses read, write and printIndented.
	 */
	public UserPropertyRes alternative50=null;
	/**
	 * Tag 0x80006d97; TopicCommentNumReq uses decode, encode and print.
	 */
	public TopicCommentNumReq alternative53=null;
	/**
	 * Tag 0x80006d98; TopicCounterResponse uses readFrom, writeTo and printIndented.
	 */
	public TopicCounterResponse alternative54=null;
	/**
	 * Tag 0x80006d9f; DealRecord uses read, write and dumpIndented.
	 */
	public DealRecord dealRecord=null;
	/**
	 * Tag 0x80006da0; holds a Detail, handled by decode, encode and printIndented.
	 */
	public Detail dealRecordAck=null;
	/**
	 * Tag 0x80006da5; PhotoSize uses decode, encode and print.
	 */
	public PhotoSize alternative67=null;
	/**
	 * Tag 0x80006da6; another ImageBytes field, separate from imageCacheResult and userInfo.
	 */
	public ImageBytes alternative68=null;
	/**
	 * Tag 0x80006da7; AckBody uses decode, encode and printIndented.
	 */
	public AckBody ackBody=null;
	/**
	 * Tag 0x80006da8; AckResponse goes through readFrom, writeTo and dump.
	 */
	public AckResponse ackResponse=null;
	/**
	 * Tag 0x80006dad; GreetingInfo uses decode, encode and printIndented.
	 */
	public GreetingInfo greeting=null;
	/**
	 * Tag 0x80006dae; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse greetingAck=null;
	/**
	 * Tag 0x80006daf; TopicAction uses decode and encode and prints with dump.
	 */
	public TopicAction topicAction=null;
	/**
	 * Tag 0x80006db0; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse topicActionReply=null;
	/**
	 * Tag 0x80006db7; UidInfo uses decode, encode and print.
	 */
	public UidInfo alternative85=null;
	/**
	 * Tag 0x80006db8; UserInfoRes uses read, write and printIndented.
	 */
	public UserInfoRes alternative86=null;
	/**
	 * Tag 0x80006db9; StatusParam uses decode, encode and printIndented.
	 */
	public StatusParam statusParam=null;
	/**
	 * Tag 0x80006dba; a StatusResult, not a StatusResult2, handled by decode, encode and print.
	 */
	public StatusResult statusResult=null;
	/**
	 * Tag 0x80006dbb; RecordQuery uses decode, encode and printIndented.
	 */
	public RecordQuery recordQuery=null;
	/**
	 * Tag 0x80006dbc; RecordResult uses decode, encode and printIndented.
	 */
	public RecordResult recordResult=null;
	/**
	 * Tag 0x80006dbd; SubmitReq uses decode, encode and printIndented.
	 */
	public SubmitReq submitReq=null;
	/**
	 * Tag 0x80006dbe; SubmitRes uses decode, encode and printIndented.
	 */
	public SubmitRes submitRes=null;
	/**
	 * Tag 0x80006dbf; UidRangeAlt uses read, write and dumpIndented.
	 */
	public UidRangeAlt uidRangeAlt=null;
	/**
	 * Tag 0x80006dc0; FollowerPageResponse uses decode, encode and dump.
	 */
	public FollowerPageResponse followerPageResponse=null;
	/**
	 * Tag 0x80006dc1; a PeerUidPair, the same type as countRequest under 0x80006f43, handled by
	 * readFrom, writeTo and printIndented.
	 */
	public PeerUidPair alternative95=null;
	/**
	 * Tag 0x80006dc2; FollowResponse uses decode, encode and printIndented.
	 */
	public FollowResponse alternative96=null;
	/**
	 * Tag 0x80006dc3; PageListReq uses decode, encode and printIndented.
	 */
	public PageListReq pageListReq=null;
	/**
	 * Tag 0x80006dc4; PageListRes uses decode, encode and printIndented.
	 */
	public PageListRes pageListRes=null;
	/**
	 * Tag 0x80006dc5; CountPairQuery uses decode, encode and printIndented.
	 */
	public CountPairQuery countPairQuery=null;
	/**
	 * Tag 0x80006dc6; holds a FollowResult, handled by decode, encode and print.
	 */
	public FollowResult countPairResult=null;
	/**
	 * Tag 0x80006dc7; ClientInfo uses decode, encode and printIndented.
	 */
	public ClientInfo clientInfo=null;
	/**
	 * Tag 0x80006dc8; UserInfoResult is read with readFields, written with writeFields and printed
	 * with printIndented.
	 */
	public UserInfoResult clientInfoAck=null;
	/**
	 * Tag 0x80006dc9; a ResponsePacket handled by decode, encode and printIndented, with no entry
	 * in tags one above it.
	 */
	public ResponsePacket heartbeat=null;
	/**
	 * Tag 0x80006dcb; SingleIdBody uses decode, encode and printIndented.
	 */
	public SingleIdBody singleIdBody=null;
	/**
	 * Tag 0x80006dcc; StatusPing uses read, write and dump.
	 */
	public StatusPing statusPingResponse=null;
	/**
	 * Tag 0x80006dcd; AppVersionInfo uses readFrom, writeTo and printTo.
	 */
	public AppVersionInfo appVersionInfo=null;
	/**
	 * Tag 0x80006dce; VersionUpdateResponse uses readFrom, writeTo and dumpIndented.
	 */
	public VersionUpdateResponse versionUpdateResponse=null;
	/**
	 * Tag 0x80006dcf; PasswordChange uses decode, encode and dump.
	 */
	public PasswordChange passwordChange=null;
	/**
	 * Tag 0x80006dd0; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse passwordChangeReply=null;
	/**
	 * Tag 0x80006dd1; QueryReq uses decode, encode and printIndented.
	 */
	public QueryReq queryReq=null;
	/**
	 * Tag 0x80006dd2; QueryRes uses decode, encode and printIndented.
	 */
	public QueryRes queryRes=null;
	/**
	 * Tag 0x80006ddf; UidRangeQuery uses read, write and dumpIndented.
	 */
	public UidRangeQuery uidRangeQuery=null;
	/**
	 * Tag 0x80006de0; FollowShowListResponse uses decode, encode and dump.
	 */
	public FollowShowListResponse followShowListResponse=null;
	/**
	 * Tag 0x80006de7; CounterParam uses decode, encode and printIndented.
	 */
	public CounterParam counterParam=null;
	/**
	 * Tag 0x80006de8; holds a PhotoInfoResult, handled by decode, encode and print.
	 */
	public PhotoInfoResult counterResult=null;
	/**
	 * Tag 0x80006de9; ProfileParam uses decode, encode and printIndented.
	 */
	public ProfileParam profileParam=null;
	/**
	 * Tag 0x80006dea; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse profileResult=null;
	/**
	 * Tag 0x80006ded; MarkReadInfo uses decode, encode and printIndented.
	 */
	public MarkReadInfo markRead=null;
	/**
	 * Tag 0x80006dee; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse markReadAck=null;
	/**
	 * Tag 0x80006df1; UidOnly uses read, write and dumpIndented.
	 */
	public UidOnly uidOnly=null;
	/**
	 * Tag 0x80006df2; UrlResponse uses decode, encode and dump.
	 */
	public UrlResponse urlResponse=null;
	/**
	 * Tag 0x80006dfd; UidRange uses read, write and dumpIndented.
	 */
	public UidRange uidRange=null;
	/**
	 * Tag 0x80006dfe; FollowerListResponse uses decode, encode and dump.
	 */
	public FollowerListResponse followerListResponse=null;
	/**
	 * Tag 0x80006dff; StringReq uses decode, encode and printIndented.
	 */
	public StringReq stringReq=null;
	/**
	 * Tag 0x80006e00; StringRsp uses decode, encode and printIndented.
	 */
	public StringRsp stringRsp=null;
	/**
	 * Tag 0x80006e05; ContentRequest uses decode, encode and printIndented.
	 */
	public ContentRequest contentRequest=null;
	/**
	 * Tag 0x80006e06; AckResponse goes through readFrom, writeTo and dump.
	 */
	public AckResponse contentReply=null;
	/**
	 * Tag 0x80006e17; BadgeParam uses decode, encode and printIndented.
	 */
	public BadgeParam badgeParam=null;
	/**
	 * Tag 0x80006e18; BadgeResult uses decode, encode and printIndented.
	 */
	public BadgeResult badgeResult=null;
	/**
	 * Tag 0x80006e1d; TopicGift uses readFrom, writeTo and printIndented.
	 */
	public TopicGift topicGift=null;
	/**
	 * Tag 0x80006e1e; holds a SkillIdReply, handled by decode, encode and printIndented.
	 */
	public SkillIdReply topicGiftReply=null;
	/**
	 * Tag 0x80006e25; ItemParam uses decode, encode and printIndented.
	 */
	public ItemParam itemParam=null;
	/**
	 * Filled under two tags, 0x80006e26 and 0x80006ed0, each time by a fresh ItemResult and
	 * decode. writeField and print serve it under both tags, so flag alone decides which tag goes
	 * on the wire.
	 */
	public ItemResult itemResult=null;
	/**
	 * Tag 0x80006e27; SkillRecord uses decode, encode and printIndented.
	 */
	public SkillRecord alternative197=null;
	/**
	 * Tag 0x80006e28; BaseResult2 uses readFrom, writeTo and printTo.
	 */
	public BaseResult2 alternative198=null;
	/**
	 * Tag 0x80006e37; ResultReq uses decode, encode and printIndented.
	 */
	public ResultReq resultReq=null;
	/**
	 * Tag 0x80006e38; ResultRsp uses decode, encode and printIndented.
	 */
	public ResultRsp resultRsp=null;
	/**
	 * Tag 0x80006e3f; UidRangeReply uses read, write and dumpIndented.
	 */
	public UidRangeReply uidRangeReply=null;
	/**
	 * Tag 0x80006e40; TaskListResponse uses decode, encode and dump.
	 */
	public TaskListResponse taskListResponse=null;
	/**
	 * Tag 0x80006e43; ItemListRequest uses decode, encode and printIndented.
	 */
	public ItemListRequest itemListRequest=null;
	/**
	 * Tag 0x80006e44; ItemListResponse uses decode, encode and printIndented.
	 */
	public ItemListResponse itemListResponse=null;
	/**
	 * Tag 0x80006e49; LongConnRequest uses decode, encode and printIndented.
	 */
	public LongConnRequest longConnRequest=null;
	/**
	 * Tag 0x80006e4a; holds a ChatAckResponse, handled by decode, encode and printIndented.
	 */
	public ChatAckResponse pushReply=null;
	/**
	 * Tag 0x80006e5b; MessageQuery uses decode, encode and printIndented.
	 */
	public MessageQuery messageQuery=null;
	/**
	 * Tag 0x80006e5c; CommentResult uses decode, encode and print.
	 */
	public CommentResult commentResult=null;
	/**
	 * Tag 0x80006e5d; TextQuery uses decode, encode and printIndented.
	 */
	public TextQuery textQuery=null;
	/**
	 * Tag 0x80006e5e; TextResult uses decode, encode and printIndented.
	 */
	public TextResult textResult=null;
	/**
	 * Tag 0x80006e63; BinaryQueryRequest uses decode, encode and printIndented, and no tag one
	 * above it is listed.
	 */
	public BinaryQueryRequest binaryQuery=null;
	/**
	 * Tag 0x80006e65; RoomParam uses decode, encode and printIndented.
	 */
	public RoomParam roomParam=null;
	/**
	 * Tag 0x80006e66; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse roomResult=null;
	/**
	 * Tag 0x80006e69; ChatHistoryRequest uses readFrom, writeTo and dumpIndented.
	 */
	public ChatHistoryRequest chatHistoryRequest=null;
	/**
	 * Tag 0x80006e6a; VisitorListRes uses read, write and printIndented.
	 */
	public VisitorListRes visitorListRes=null;
	/**
	 * Tag 0x80006e6d; LevelParam uses decode, encode and printIndented.
	 */
	public LevelParam levelParam=null;
	/**
	 * Tag 0x80006e6e; LevelResult uses decode, encode and printIndented.
	 */
	public LevelResult levelResult=null;
	/**
	 * Tag 0x80006e71; SearchReq uses decode, encode and printIndented.
	 */
	public SearchReq searchReq=null;
	/**
	 * Tag 0x80006e72; SearchRes uses decode, encode and printIndented.
	 */
	public SearchRes searchRes=null;
	/**
	 * Tag 0x80006e75; holds a ChatResponse, handled by decode, encode and printIndented, and no
	 * tag one above it is listed.
	 */
	public ChatResponse pushEvent=null;
	/**
	 * Tag 0x80006e79; holds a ReportInfo, handled by decode, encode and printIndented.
	 */
	public ReportInfo tipoff=null;
	/**
	 * Tag 0x80006e7a; TipoffIdAckResult uses readFields, writeFields and printIndented.
	 */
	public TipoffIdAckResult tipoffAck=null;
	/**
	 * Tag 0x80006e7b; NotifyParam uses decode, encode and printIndented, and no tag one above it
	 * is listed.
	 */
	public NotifyParam notifyParam=null;
	/**
	 * Tag 0x80006e89; SettingReq uses decode, encode and printIndented.
	 */
	public SettingReq settingReq=null;
	/**
	 * Tag 0x80006e8a; SettingRes uses decode, encode and printIndented.
	 */
	public SettingRes settingRes=null;
	/**
	 * Tag 0x80006e8d; UserFlag uses decode, encode and print.
	 */
	public UserFlag userFlag=null;
	/**
	 * Tag 0x80006e8e; holds an ImageBytes, the type of imageCacheResult and alternative68 too.
	 */
	public ImageBytes userInfo=null;
	/**
	 * Tag 0x80006e8f; ProfileRequest uses decode, encode and printIndented.
	 */
	public ProfileRequest profileRequest=null;
	/**
	 * Tag 0x80006e90; ProfileResponse uses decode, encode and printIndented.
	 */
	public ProfileResponse profileResponse=null;
	/**
	 * Tag 0x80006e91; PairQuery uses decode, encode and printIndented.
	 */
	public PairQuery pairQuery=null;
	/**
	 * Tag 0x80006e92; PairResult uses decode, encode and printIndented.
	 */
	public PairResult pairResult=null;
	/**
	 * Tag 0x80006e93; ModifyInfo uses decode, encode and printIndented.
	 */
	public ModifyInfo modifyInfo=null;
	/**
	 * Tag 0x80006e94; ModifyInfoResult uses decode, encode and printIndented.
	 */
	public ModifyInfoResult modifyInfoAck=null;
	/**
	 * Tag 0x80006e97; GroupMember uses read, write and dumpIndented.
	 */
	public GroupMember groupMember=null;
	/**
	 * Tag 0x80006e98; GroupInfoResponse uses decode, encode and dump.
	 */
	public GroupInfoResponse groupInfoResponse=null;
	/**
	 * Tag 0x80006e99; holds a GroupRange, handled by read, write and dumpIndented.
	 */
	public GroupRange groupMemberListReq=null;
	/**
	 * Tag 0x80006e9a; MemberListResponse uses readFrom, writeTo and dumpIndented.
	 */
	public MemberListResponse groupMemberListRes=null;
	/**
	 * Tag 0x80006e9b; one of three SelfUidRange fields, with recordListRequest and
	 * receivedGiftListRequest, all using read, write and dumpIndented.
	 */
	public SelfUidRange groupListReq=null;
	/**
	 * Tag 0x80006e9c; GroupListResponse uses readFrom, writeTo and dump.
	 */
	public GroupListResponse groupListRes=null;
	/**
	 * Tag 0x80006e9d; TargetReq uses decode, encode and printIndented.
	 */
	public TargetReq targetReq=null;
	/**
	 * Tag 0x80006e9e; TargetRsp uses decode, encode and printIndented.
	 */
	public TargetRsp targetRsp=null;
	/**
	 * Tag 0x80006ea3; GroupInvite uses decode, encode and dump.
	 */
	public GroupInvite groupInvite=null;
	/**
	 * Tag 0x80006ea4; holds an ApplyTimeReply, handled by decode, encode and printTo.
	 */
	public ApplyTimeReply groupInviteReply=null;
	/**
	 * Tag 0x80006ea9; CountsRequest uses decode, encode and printIndented.
	 */
	public CountsRequest countsRequest=null;
	/**
	 * Tag 0x80006eaa; QuitReply uses read, write and dump.
	 */
	public QuitReply quitReply=null;
	/**
	 * Tag 0x80006eb5; UserListReq uses decode, encode and printIndented.
	 */
	public UserListReq userListReq=null;
	/**
	 * Tag 0x80006eb6; UserListRes uses read, write and printIndented.
	 */
	public UserListRes userListRes=null;
	/**
	 * Tag 0x80006eb9; SettingRequest, imported from a different package than SettingReq, uses
	 * decode, encode and printIndented.
	 */
	public SettingRequest settingRequest=null;
	/**
	 * Tag 0x80006eba; SettingResponse uses decode, encode and printIndented.
	 */
	public SettingResponse settingResponse=null;
	/**
	 * Tag 0x80006ebb; CardQuery uses decode, encode and printIndented.
	 */
	public CardQuery cardQuery=null;
	/**
	 * Tag 0x80006ebc; RedPacketResult uses decode, encode and print.
	 */
	public RedPacketResult redPacketResult=null;
	/**
	 * Tag 0x80006ebd; RemoveReq uses decode, encode and printIndented.
	 */
	public RemoveReq removeReq=null;
	/**
	 * Tag 0x80006ebe; RemoveRes uses decode, encode and printIndented.
	 */
	public RemoveRes removeRes=null;
	/**
	 * Tag 0x80006ebf; GetItemInfo uses decode, encode and printIndented.
	 */
	public GetItemInfo getItem=null;
	/**
	 * Tag 0x80006ec0; RedPacketResult2 uses readFields, writeFields and printIndented.
	 */
	public RedPacketResult2 getItemAck=null;
	/**
	 * Tag 0x80006ec1; ExtraRequest uses decode, encode and printIndented.
	 */
	public ExtraRequest extraRequest=null;
	/**
	 * Tag 0x80006ec2; AckResponse goes through readFrom, writeTo and dump.
	 */
	public AckResponse extraReply=null;
	/**
	 * Tag 0x80006ec3; IntPairBody uses decode, encode and printIndented.
	 */
	public IntPairBody intPairBody=null;
	/**
	 * Tag 0x80006ec4; AckResponse goes through readFrom, writeTo and dump.
	 */
	public AckResponse intPairResponse=null;
	/**
	 * Tag 0x80006ec7; SkillParticipation uses readFrom, writeTo and printIndented.
	 */
	public SkillParticipation skillParticipation=null;
	/**
	 * Tag 0x80006ec8; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse skillParticipationReply=null;
	/**
	 * Tag 0x80006ec9; FourValueReq uses decode, encode and printIndented.
	 */
	public FourValueReq fourValueReq=null;
	/**
	 * Tag 0x80006eca; FourValueRsp uses decode, encode and printIndented.
	 */
	public FourValueRsp fourValueRsp=null;
	/**
	 * Tag 0x80006ecd; TwoValueReq uses decode, encode and printIndented.
	 */
	public TwoValueReq twoValueReq=null;
	/**
	 * Tag 0x80006ece; TwoValueRsp uses decode, encode and printIndented.
	 */
	public TwoValueRsp twoValueRsp=null;
	/**
	 * Tag 0x80006ecf; ItemQuery uses decode, encode and printIndented. The tag after it,
	 * 0x80006ed0, fills itemResult, which has no field of its own for that tag.
	 */
	public ItemQuery itemQuery=null;
	/**
	 * Tag 0x80006ed5; PairRequestBody uses decode, encode and printIndented.
	 */
	public PairRequestBody pairRequest=null;
	/**
	 * Tag 0x80006ed6; SkillDealResponse2 uses readFrom, writeTo and dump.
	 */
	public SkillDealResponse2 pairReply=null;
	/**
	 * Tag 0x80006ed7; UserStateRequest uses decode, encode and printIndented.
	 */
	public UserStateRequest userStateRequest=null;
	/**
	 * Tag 0x80006ed8; SkillDealResponse uses read, write and dump.
	 */
	public SkillDealResponse userStateResponse=null;
	/**
	 * Tag 0x80006ed9; a SelfUidRange handled by read, write and dumpIndented.
	 */
	public SelfUidRange recordListRequest=null;
	/**
	 * Tag 0x80006eda; a RecordListResponse, the type receivedGiftListResponse also uses, handled
	 * by decode, encode and printIndented.
	 */
	public RecordListResponse recordListResponse=null;
	/**
	 * Tag 0x80006edb; FriendPageReq uses decode, encode and print.
	 */
	public FriendPageReq friendPageReq=null;
	/**
	 * Tag 0x80006edc; RedPacketListRes uses read, write and printIndented.
	 */
	public RedPacketListRes redPacketListRes=null;
	/**
	 * Tag 0x80006edd; SkillDealRef uses decode, encode and dump.
	 */
	public SkillDealRef skillDealRef=null;
	/**
	 * Tag 0x80006ede; SkillDealReply uses decode, encode and printTo.
	 */
	public SkillDealReply skillDealReply=null;
	/**
	 * Tag 0x80006ee1; PairInfoRequest uses decode, encode and printIndented.
	 */
	public PairInfoRequest pairInfoRequest=null;
	/**
	 * Tag 0x80006ee2; PairInfoResponse uses decode, encode and printIndented.
	 */
	public PairInfoResponse pairInfoResponse=null;
	/**
	 * Tag 0x80006eef; FilterRequest uses decode, encode and printIndented.
	 */
	public FilterRequest filterRequest=null;
	/**
	 * Tag 0x80006ef0; FilterResponse uses decode, encode and printIndented.
	 */
	public FilterResponse filterResponse=null;
	/**
	 * Tag 0x80006ef5; AccountAuthReq uses decode, encode and printIndented.
	 */
	public AccountAuthReq authReq=null;
	/**
	 * Tag 0x80006ef6; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse authRes=null;
	/**
	 * Tag 0x80006ef7; a StringPairBody, the same type GetCodeRequest puts into getCodeReq, handled
	 * by decode, encode and printIndented.
	 */
	public StringPairBody stringPairBody=null;
	/**
	 * Tag 0x80006ef8; RetMsgAck uses readFrom, writeTo and dumpIndented.
	 */
	public RetMsgAck retMsgResponse=null;
	/**
	 * Tag 0x80006eff; PhoneVerification uses decode, encode and dump.
	 */
	public PhoneVerification phoneVerification=null;
	/**
	 * Tag 0x80006f00; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse phoneVerificationReply=null;
	/**
	 * Tag 0x80006f01; BindReq uses decode, encode and printIndented.
	 */
	public BindReq bindReq=null;
	/**
	 * Tag 0x80006f02; BindRes uses decode, encode and printIndented.
	 */
	public BindRes bindRes=null;
	/**
	 * Tag 0x80006f03; AuthInfo uses decode, encode and printIndented.
	 */
	public AuthInfo authInfo=null;
	/**
	 * Tag 0x80006f04; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse genericResult=null;
	/**
	 * Tag 0x80006f07; FollowReq uses decode, encode and printIndented.
	 */
	public FollowReq followReq=null;
	/**
	 * Tag 0x80006f08; FollowRes uses decode, encode and printIndented.
	 */
	public FollowRes followRes=null;
	/**
	 * Tag 0x80006f09; SignatureUpdateInfo uses decode, encode and printIndented.
	 */
	public SignatureUpdateInfo signatureUpdate=null;
	/**
	 * Tag 0x80006f0a; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse signatureUpdateAck=null;
	/**
	 * Tag 0x80006f0b; CountQuery uses decode, encode and printIndented.
	 */
	public CountQuery countQuery=null;
	/**
	 * Tag 0x80006f0c; CountResult uses decode, encode and printIndented.
	 */
	public CountResult countResult=null;
	/**
	 * Tag 0x80006f13; ClientVersion uses readFrom, writeTo and dumpIndented.
	 */
	public ClientVersion clientVersion=null;
	/**
	 * Tag 0x80006f14; ConfigResponse uses readFrom, writeTo and printIndented.
	 */
	public ConfigResponse configResponse=null;
	/**
	 * Tag 0x80006f15; SmileId uses readFrom, writeTo and dumpIndented.
	 */
	public SmileId smileId=null;
	/**
	 * Tag 0x80006f16; SmileVoiceResponse uses readFrom, writeTo and printIndented.
	 */
	public SmileVoiceResponse smileVoiceResponse=null;
	/**
	 * Tag 0x80006f1b; SearchRequest uses decode, encode and printIndented.
	 */
	public SearchRequest searchRequest=null;
	/**
	 * Tag 0x80006f1c; holds a FingerGuessQueryReply, handled by read, write and dump.
	 */
	public FingerGuessQueryReply searchResult=null;
	/**
	 * Tag 0x80006f21; SignedLoginRequest uses decode, encode and printIndented.
	 */
	public SignedLoginRequest signedLoginRequest=null;
	/**
	 * Tag 0x80006f22; AckResponse goes through readFrom, writeTo and dump.
	 */
	public AckResponse loginReply=null;
	/**
	 * Tag 0x80006f29; UserLocationFeed uses decode, encode and dump.
	 */
	public UserLocationFeed userLocationFeed=null;
	public TodoListReply userLocationFeedReply=null;
	/**
	 * Tag 0x80006f2b; PairResultBody uses decode, encode and printIndented.
	 */
	public PairResultBody pairResultBody=null;
	/**
	 * Tag 0x80006f2c; AlbumPhotoCharmResponse uses readFrom, writeTo and dumpIndented.
	 */
	public AlbumPhotoCharmResponse albumCharmResponse=null;
	/**
	 * Tag 0x80006f39; CountReq uses decode, encode and printIndented and is a different type from
	 * countQuery's CountQuery.
	 */
	public CountReq countReq=null;
	/**
	 * Tag 0x80006f3a; CountRsp uses decode, encode and printIndented.
	 */
	public CountRsp countRsp=null;
	/**
	 * Tag 0x80006f41; UidWindow uses read, write and dumpIndented.
	 */
	public UidWindow uidWindow=null;
	/**
	 * Tag 0x80006f42; GiftListPageResponse uses decode, encode and dump.
	 */
	public GiftListPageResponse giftListPageResponse=null;
	/**
	 * Tag 0x80006f43; a PeerUidPair like alternative95, handled by readFrom, writeTo and
	 * printIndented.
	 */
	public PeerUidPair countRequest=null;
	/**
	 * Tag 0x80006f44; CountResponse uses decode, encode and printIndented.
	 */
	public CountResponse countResponse=null;
	/**
	 * Tag 0x80006f45; ChatSendRequest uses decode, encode and printIndented.
	 */
	public ChatSendRequest chatSendRequest=null;
	/**
	 * Tag 0x80006f46; ChatSendReply uses decode, encode and printIndented.
	 */
	public ChatSendReply chatSendReply=null;
	/**
	 * Tag 0x80006f47; a StatusResult2 handled by read, write and dump.
	 */
	public StatusResult2 chatAck=null;
	/**
	 * Tag 0x80006f48; the same StatusResult2 type as chatAck one tag below, so only flag separates
	 * the two.
	 */
	public StatusResult2 chatAckReply=null;
	/**
	 * Tag 0x80006f49; PaymentReq uses decode, encode and printIndented.
	 */
	public PaymentReq paymentReq=null;
	/**
	 * Tag 0x80006f4a; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse paymentRes=null;
	/**
	 * Tag 0x80006f4b; a SelfUidRange handled by read, write and dumpIndented.
	 */
	public SelfUidRange receivedGiftListRequest=null;
	/**
	 * Tag 0x80006f4c; a RecordListResponse handled by decode, encode and printIndented.
	 */
	public RecordListResponse receivedGiftListResponse=null;
	/**
	 * Tag 0x80006f4d; LeaveMessageReq uses decode, encode and printIndented.
	 */
	public LeaveMessageReq leaveMessageReq=null;
	/**
	 * Tag 0x80006f4e; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse leaveMessageRes=null;
	/**
	 * Tag 0x80006f4f; GetCodeRequest's SMS-code send fills this StringPairBody, which uses decode,
	 * encode and printIndented.
	 */
	public StringPairBody getCodeReq=null;
	/**
	 * Tag 0x80006f50; GetCodeRequest.onData takes retCode from this BaseResponse for its listener;
	 * readFrom, writeTo and dumpIndented handle it.
	 */
	public BaseResponse getCodeRes=null;
	/**
	 * Tag 0x80006f61; ShareTarget uses decode, encode and print.
	 */
	public ShareTarget shareReq=null;
	/**
	 * Tag 0x80006f62; ShareResponse uses readFrom, writeTo and printIndented.
	 */
	public ShareResponse shareRes=null;
	/**
	 * Tag 0x80006f63; GetCodeRequest's price send fills this ThresholdRecord, which uses read,
	 * write and print.
	 */
	public ThresholdRecord thresholdReq=null;
	/**
	 * Tag 0x80006f64; GetCodeRequest.onData takes retCode from this BaseResponse for its callback.
	 */
	public BaseResponse thresholdRes=null;
	/**
	 * Tag 0x80006f65; AlbumPicRecord uses decode, encode and dumpIndented.
	 */
	public AlbumPicRecord albumPicReq=null;
	/**
	 * Tag 0x80006f66; AlbumPhotoResponse uses readFrom, writeTo and dumpIndented.
	 */
	public AlbumPhotoResponse albumPicRes=null;
	/**
	 * Tag 0x80006f67; BroadcastTextRecord uses read, write and print.
	 */
	public BroadcastTextRecord broadcastTextReq=null;
	/**
	 * Tag 0x80006f68; BroadcastResponse uses decode, encode and printIndented.
	 */
	public BroadcastResponse broadcastTextRes=null;
	/**
	 * Tag 0x80006f73; GroupAdmin uses decode, encode and print.
	 */
	public GroupAdmin groupAdmin=null;
	/**
	 * Tag 0x80006f74; holds a GroupIdReply, handled by decode, encode and printTo.
	 */
	public GroupIdReply groupAdminReply=null;
	/**
	 * Tag 0x80006f75; GroupActRecord uses decode, encode and printIndented.
	 */
	public GroupActRecord groupActReq=null;
	/**
	 * Tag 0x80006f76; holds a GroupResult, handled by readFrom, writeTo and printTo.
	 */
	public GroupResult groupActRes=null;
	/**
	 * Tag 0x80006f77; UserProfile2 uses readFrom, writeTo and dump.
	 */
	public UserProfile2 userProfileReq=null;
	/**
	 * Tag 0x80006f78; BaseResponse goes through readFrom, writeTo and dumpIndented.
	 */
	public BaseResponse userProfileRes=null;
	/**
	 * Tag 0x80006f79; BlacklistEntry uses read, write and dump.
	 */
	public BlacklistEntry blacklistAddReq=null;
	/**
	 * Tag 0x80006f7a, the last entry in tags; AckResponse goes through readFrom, writeTo and dump.
	 */
	public AckResponse blacklistAddRes=null;

	/**
	 * Reads one alternative: the tag returned from the table picks the case, which fills only that
	 * alternative's field. Fields set by an earlier read on this same instance are not cleared, so
	 * after a second read more than one field can be non-null, and only flag names the current
	 * alternative.
	 */
	public void readFrom(com.asn.codec.AsnDecoder bd) throws com.asn.codec.AsnException {
		// A tag that matches no case skips the switch; the enclosing end skips its content.
		flag=bd.readChoiceTag(tags);
		{
			// Marker from beginExplicitTag; each case hands it to end so the decoder closes
			// exactly the tag it opened.
			int i0;
			// Case labels are the values of the tags table. The cases differ only in type, field
			// and reading method name (decode, read, readFrom or readFields), which has to match
			// the field's class.
			switch(flag) {
			// Every case repeats this order: construct, store in the field, open the explicit tag
			// with the same trailing digits as the case label, decode, then close with end.
			// Because the field is stored before decoding, an AsnException during decoding leaves
			// a partly filled object in it.
			case (int)0x80006d61L:
				nameBody=new NameBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d61));
				nameBody.decode(bd);
				bd.end(i0);
				break;
			// Read with read rather than decode; each case must call the reading method its class
			// provides.
			case (int)0x80006d62L:
				userInfoResponse=new UserInfoResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d62));
				userInfoResponse.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d63L:
				encryptedBody=new EncryptedBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d63));
				encryptedBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d64L:
				accountInfoResponse=new AccountInfoResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d64));
				accountInfoResponse.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d65L:
				signedBody=new SignedBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d65));
				signedBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d66L:
				signedResponse=new LoginResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d66));
				signedResponse.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d69L:
				infoQuery=new InfoQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d69));
				infoQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d6aL:
				infoResult=new InfoResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d6a));
				infoResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d6bL:
				detailRequest=new DetailRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d6b));
				detailRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d6cL:
				detailResponse=new DetailResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d6c));
				detailResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d71L:
				statRequest=new StatRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d71));
				statRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d72L:
				statResponse=new StatResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d72));
				statResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d75L:
				alternative21=new GetTopicReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d75));
				alternative21.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d76L:
				alternative22=new TopicInfoResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d76));
				alternative22.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006d7bL:
				imageBody=new ImageBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d7b));
				imageBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d7cL:
				topicResponse=new TopicResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d7c));
				topicResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d7dL:
				imageCacheInfo=new ImageCacheInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d7d));
				imageCacheInfo.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006d7eL:
				imageCacheResult=new ImageBytes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d7e));
				imageCacheResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d7fL:
				topicComment=new TopicComment();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d7f));
				topicComment.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d80L:
				noticeResponse=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d80));
				noticeResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006d81L:
				alternative31=new UserTypeListReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d81));
				alternative31.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d82L:
				alternative32=new TopicListRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d82));
				alternative32.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d83L:
				textFeedBody=new TextFeedBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d83));
				textFeedBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d84L:
				textFeedResponse=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d84));
				textFeedResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006d89L:
				pushData=new SyncPacket();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d89));
				pushData.decode(bd);
				bd.end(i0);
				break;
			// userInfoRequest is read as a StatusResult2, exactly as chatAck and chatAckReply are
			// further down, so callers must check flag to know which of the three arrived.
			case (int)0x80006d8aL:
				userInfoRequest=new StatusResult2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d8a));
				userInfoRequest.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d8fL:
				uidSpan=new UidSpan();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d8f));
				uidSpan.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d90L:
				giftListResponse=new GiftListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d90));
				giftListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d93L:
				alternative49=new UidQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d93));
				alternative49.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d94L:
				alternative50=new UserPropertyRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d94));
				alternative50.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006d97L:
				alternative53=new TopicCommentNumReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d97));
				alternative53.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006d98L:
				alternative54=new TopicCounterResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d98));
				alternative54.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006d9fL:
				dealRecord=new DealRecord();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d9f));
				dealRecord.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006da0L:
				dealRecordAck=new Detail();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006da0));
				dealRecordAck.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006da5L:
				alternative67=new PhotoSize();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006da5));
				alternative67.decode(bd);
				bd.end(i0);
				break;
			// ImageBytes is also decoded into imageCacheResult and userInfo; each of the three
			// tags fills its own field.
			case (int)0x80006da6L:
				alternative68=new ImageBytes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006da6));
				alternative68.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006da7L:
				ackBody=new AckBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006da7));
				ackBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006da8L:
				ackResponse=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006da8));
				ackResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dadL:
				greeting=new GreetingInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dad));
				greeting.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006daeL:
				greetingAck=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dae));
				greetingAck.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dafL:
				topicAction=new TopicAction();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006daf));
				topicAction.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006db0L:
				topicActionReply=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006db0));
				topicActionReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006db7L:
				alternative85=new UidInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006db7));
				alternative85.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006db8L:
				alternative86=new UserInfoRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006db8));
				alternative86.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006db9L:
				statusParam=new StatusParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006db9));
				statusParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dbaL:
				statusResult=new StatusResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dba));
				statusResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dbbL:
				recordQuery=new RecordQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dbb));
				recordQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dbcL:
				recordResult=new RecordResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dbc));
				recordResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dbdL:
				submitReq=new SubmitReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dbd));
				submitReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dbeL:
				submitRes=new SubmitRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dbe));
				submitRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dbfL:
				uidRangeAlt=new UidRangeAlt();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dbf));
				uidRangeAlt.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc0L:
				followerPageResponse=new FollowerPageResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc0));
				followerPageResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc1L:
				alternative95=new PeerUidPair();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc1));
				alternative95.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc2L:
				alternative96=new FollowResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc2));
				alternative96.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc3L:
				pageListReq=new PageListReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc3));
				pageListReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc4L:
				pageListRes=new PageListRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc4));
				pageListRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc5L:
				countPairQuery=new CountPairQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc5));
				countPairQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc6L:
				countPairResult=new FollowResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc6));
				countPairResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc7L:
				clientInfo=new ClientInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc7));
				clientInfo.decode(bd);
				bd.end(i0);
				break;
			// One of three cases that read through readFields; the others are tipoffAck and
			// getItemAck.
			case (int)0x80006dc8L:
				clientInfoAck=new UserInfoResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc8));
				clientInfoAck.readFields(bd);
				bd.end(i0);
				break;
			case (int)0x80006dc9L:
				heartbeat=new ResponsePacket();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dc9));
				heartbeat.decode(bd);
				bd.end(i0);
				break;
			// There is no case for 0x80006dca; the switch moves from 0x80006dc9 to 0x80006dcb,
			// matching the tags table.
			case (int)0x80006dcbL:
				singleIdBody=new SingleIdBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dcb));
				singleIdBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dccL:
				statusPingResponse=new StatusPing();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dcc));
				statusPingResponse.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006dcdL:
				appVersionInfo=new AppVersionInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dcd));
				appVersionInfo.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dceL:
				versionUpdateResponse=new VersionUpdateResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dce));
				versionUpdateResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dcfL:
				passwordChange=new PasswordChange();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dcf));
				passwordChange.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dd0L:
				passwordChangeReply=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dd0));
				passwordChangeReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dd1L:
				queryReq=new QueryReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dd1));
				queryReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dd2L:
				queryRes=new QueryRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dd2));
				queryRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ddfL:
				uidRangeQuery=new UidRangeQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ddf));
				uidRangeQuery.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006de0L:
				followShowListResponse=new FollowShowListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006de0));
				followShowListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006de7L:
				counterParam=new CounterParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006de7));
				counterParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006de8L:
				counterResult=new PhotoInfoResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006de8));
				counterResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006de9L:
				profileParam=new ProfileParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006de9));
				profileParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006deaL:
				profileResult=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dea));
				profileResult.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006dedL:
				markRead=new MarkReadInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ded));
				markRead.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006deeL:
				markReadAck=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dee));
				markReadAck.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006df1L:
				uidOnly=new UidOnly();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006df1));
				uidOnly.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006df2L:
				urlResponse=new UrlResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006df2));
				urlResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dfdL:
				uidRange=new UidRange();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dfd));
				uidRange.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006dfeL:
				followerListResponse=new FollowerListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dfe));
				followerListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006dffL:
				stringReq=new StringReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006dff));
				stringReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e00L:
				stringRsp=new StringRsp();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e00));
				stringRsp.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e05L:
				contentRequest=new ContentRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e05));
				contentRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e06L:
				contentReply=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e06));
				contentReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006e17L:
				badgeParam=new BadgeParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e17));
				badgeParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e18L:
				badgeResult=new BadgeResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e18));
				badgeResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e1dL:
				topicGift=new TopicGift();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e1d));
				topicGift.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006e1eL:
				topicGiftReply=new SkillIdReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e1e));
				topicGiftReply.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e25L:
				itemParam=new ItemParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e25));
				itemParam.decode(bd);
				bd.end(i0);
				break;
			// First of two cases that store into itemResult; a later read under 0x80006ed0 on the
			// same instance replaces what this one stored.
			case (int)0x80006e26L:
				itemResult=new ItemResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e26));
				itemResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e27L:
				alternative197=new SkillRecord();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e27));
				alternative197.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e28L:
				alternative198=new BaseResult2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e28));
				alternative198.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006e37L:
				resultReq=new ResultReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e37));
				resultReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e38L:
				resultRsp=new ResultRsp();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e38));
				resultRsp.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e3fL:
				uidRangeReply=new UidRangeReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e3f));
				uidRangeReply.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006e40L:
				taskListResponse=new TaskListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e40));
				taskListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e43L:
				itemListRequest=new ItemListRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e43));
				itemListRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e44L:
				itemListResponse=new ItemListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e44));
				itemListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e49L:
				longConnRequest=new LongConnRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e49));
				longConnRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e4aL:
				pushReply=new ChatAckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e4a));
				pushReply.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e5bL:
				messageQuery=new MessageQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e5b));
				messageQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e5cL:
				commentResult=new CommentResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e5c));
				commentResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e5dL:
				textQuery=new TextQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e5d));
				textQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e5eL:
				textResult=new TextResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e5e));
				textResult.decode(bd);
				bd.end(i0);
				break;
			// No case exists for 0x80006e64; the next case, 0x80006e65, fills roomParam.
			case (int)0x80006e63L:
				binaryQuery=new BinaryQueryRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e63));
				binaryQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e65L:
				roomParam=new RoomParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e65));
				roomParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e66L:
				roomResult=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e66));
				roomResult.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006e69L:
				chatHistoryRequest=new ChatHistoryRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e69));
				chatHistoryRequest.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006e6aL:
				visitorListRes=new VisitorListRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e6a));
				visitorListRes.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006e6dL:
				levelParam=new LevelParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e6d));
				levelParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e6eL:
				levelResult=new LevelResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e6e));
				levelResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e71L:
				searchReq=new SearchReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e71));
				searchReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e72L:
				searchRes=new SearchRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e72));
				searchRes.decode(bd);
				bd.end(i0);
				break;
			// pushEvent is the only alternative between 0x80006e72 and 0x80006e79; no case reads
			// 0x80006e76.
			case (int)0x80006e75L:
				pushEvent=new ChatResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e75));
				pushEvent.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e79L:
				tipoff=new ReportInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e79));
				tipoff.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e7aL:
				tipoffAck=new TipoffIdAckResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e7a));
				tipoffAck.readFields(bd);
				bd.end(i0);
				break;
			case (int)0x80006e7bL:
				notifyParam=new NotifyParam();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e7b));
				notifyParam.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e89L:
				settingReq=new SettingReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e89));
				settingReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e8aL:
				settingRes=new SettingRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e8a));
				settingRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e8dL:
				userFlag=new UserFlag();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e8d));
				userFlag.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e8eL:
				userInfo=new ImageBytes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e8e));
				userInfo.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e8fL:
				profileRequest=new ProfileRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e8f));
				profileRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e90L:
				profileResponse=new ProfileResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e90));
				profileResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e91L:
				pairQuery=new PairQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e91));
				pairQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e92L:
				pairResult=new PairResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e92));
				pairResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e93L:
				modifyInfo=new ModifyInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e93));
				modifyInfo.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e94L:
				modifyInfoAck=new ModifyInfoResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e94));
				modifyInfoAck.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e97L:
				groupMember=new GroupMember();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e97));
				groupMember.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006e98L:
				groupInfoResponse=new GroupInfoResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e98));
				groupInfoResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e99L:
				groupMemberListReq=new GroupRange();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e99));
				groupMemberListReq.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006e9aL:
				groupMemberListRes=new MemberListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e9a));
				groupMemberListRes.readFrom(bd);
				bd.end(i0);
				break;
			// SelfUidRange is also read under 0x80006ed9 and 0x80006f4b, each time into a
			// different field.
			case (int)0x80006e9bL:
				groupListReq=new SelfUidRange();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e9b));
				groupListReq.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006e9cL:
				groupListRes=new GroupListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e9c));
				groupListRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006e9dL:
				targetReq=new TargetReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e9d));
				targetReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006e9eL:
				targetRsp=new TargetRsp();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006e9e));
				targetRsp.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ea3L:
				groupInvite=new GroupInvite();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ea3));
				groupInvite.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ea4L:
				groupInviteReply=new ApplyTimeReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ea4));
				groupInviteReply.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ea9L:
				countsRequest=new CountsRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ea9));
				countsRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006eaaL:
				quitReply=new QuitReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eaa));
				quitReply.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006eb5L:
				userListReq=new UserListReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eb5));
				userListReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006eb6L:
				userListRes=new UserListRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eb6));
				userListRes.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006eb9L:
				settingRequest=new SettingRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eb9));
				settingRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ebaL:
				settingResponse=new SettingResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eba));
				settingResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ebbL:
				cardQuery=new CardQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ebb));
				cardQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ebcL:
				redPacketResult=new RedPacketResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ebc));
				redPacketResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ebdL:
				removeReq=new RemoveReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ebd));
				removeReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ebeL:
				removeRes=new RemoveRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ebe));
				removeRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ebfL:
				getItem=new GetItemInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ebf));
				getItem.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec0L:
				getItemAck=new RedPacketResult2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec0));
				getItemAck.readFields(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec1L:
				extraRequest=new ExtraRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec1));
				extraRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec2L:
				extraReply=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec2));
				extraReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec3L:
				intPairBody=new IntPairBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec3));
				intPairBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec4L:
				intPairResponse=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec4));
				intPairResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec7L:
				skillParticipation=new SkillParticipation();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec7));
				skillParticipation.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec8L:
				skillParticipationReply=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec8));
				skillParticipationReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006ec9L:
				fourValueReq=new FourValueReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ec9));
				fourValueReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ecaL:
				fourValueRsp=new FourValueRsp();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eca));
				fourValueRsp.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ecdL:
				twoValueReq=new TwoValueReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ecd));
				twoValueReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006eceL:
				twoValueRsp=new TwoValueRsp();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ece));
				twoValueRsp.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ecfL:
				itemQuery=new ItemQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ecf));
				itemQuery.decode(bd);
				bd.end(i0);
				break;
			// Second tag stored in itemResult; after reading, flag is the only way to tell this
			// alternative from 0x80006e26.
			case (int)0x80006ed0L:
				itemResult=new ItemResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ed0));
				itemResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ed5L:
				pairRequest=new PairRequestBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ed5));
				pairRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ed6L:
				pairReply=new SkillDealResponse2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ed6));
				pairReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006ed7L:
				userStateRequest=new UserStateRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ed7));
				userStateRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ed8L:
				userStateResponse=new SkillDealResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ed8));
				userStateResponse.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006ed9L:
				recordListRequest=new SelfUidRange();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ed9));
				recordListRequest.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006edaL:
				recordListResponse=new RecordListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eda));
				recordListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006edbL:
				friendPageReq=new FriendPageReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006edb));
				friendPageReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006edcL:
				redPacketListRes=new RedPacketListRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006edc));
				redPacketListRes.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006eddL:
				skillDealRef=new SkillDealRef();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006edd));
				skillDealRef.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006edeL:
				skillDealReply=new SkillDealReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ede));
				skillDealReply.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ee1L:
				pairInfoRequest=new PairInfoRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ee1));
				pairInfoRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ee2L:
				pairInfoResponse=new PairInfoResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ee2));
				pairInfoResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006eefL:
				filterRequest=new FilterRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eef));
				filterRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ef0L:
				filterResponse=new FilterResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ef0));
				filterResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ef5L:
				authReq=new AccountAuthReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ef5));
				authReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ef6L:
				authRes=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ef6));
				authRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006ef7L:
				stringPairBody=new StringPairBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ef7));
				stringPairBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006ef8L:
				retMsgResponse=new RetMsgAck();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006ef8));
				retMsgResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006effL:
				phoneVerification=new PhoneVerification();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006eff));
				phoneVerification.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f00L:
				phoneVerificationReply=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f00));
				phoneVerificationReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f01L:
				bindReq=new BindReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f01));
				bindReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f02L:
				bindRes=new BindRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f02));
				bindRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f03L:
				authInfo=new AuthInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f03));
				authInfo.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f04L:
				genericResult=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f04));
				genericResult.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f07L:
				followReq=new FollowReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f07));
				followReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f08L:
				followRes=new FollowRes();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f08));
				followRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f09L:
				signatureUpdate=new SignatureUpdateInfo();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f09));
				signatureUpdate.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f0aL:
				signatureUpdateAck=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f0a));
				signatureUpdateAck.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f0bL:
				countQuery=new CountQuery();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f0b));
				countQuery.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f0cL:
				countResult=new CountResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f0c));
				countResult.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f13L:
				clientVersion=new ClientVersion();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f13));
				clientVersion.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f14L:
				configResponse=new ConfigResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f14));
				configResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f15L:
				smileId=new SmileId();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f15));
				smileId.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f16L:
				smileVoiceResponse=new SmileVoiceResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f16));
				smileVoiceResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f1bL:
				searchRequest=new SearchRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f1b));
				searchRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f1cL:
				searchResult=new FingerGuessQueryReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f1c));
				searchResult.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006f21L:
				signedLoginRequest=new SignedLoginRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f21));
				signedLoginRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f22L:
				loginReply=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f22));
				loginReply.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f29L:
				userLocationFeed=new UserLocationFeed();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f29));
				userLocationFeed.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f2aL:
				userLocationFeedReply=new TodoListReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f2a));
				userLocationFeedReply.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f2bL:
				pairResultBody=new PairResultBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f2b));
				pairResultBody.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f2cL:
				albumCharmResponse=new AlbumPhotoCharmResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f2c));
				albumCharmResponse.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f39L:
				countReq=new CountReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f39));
				countReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f3aL:
				countRsp=new CountRsp();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f3a));
				countRsp.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f41L:
				uidWindow=new UidWindow();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f41));
				uidWindow.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006f42L:
				giftListPageResponse=new GiftListPageResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f42));
				giftListPageResponse.decode(bd);
				bd.end(i0);
				break;
			// countRequest is a PeerUidPair read with readFrom, the same way alternative95 is read
			// under 0x80006dc1.
			case (int)0x80006f43L:
				countRequest=new PeerUidPair();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f43));
				countRequest.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f44L:
				countResponse=new CountResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f44));
				countResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f45L:
				chatSendRequest=new ChatSendRequest();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f45));
				chatSendRequest.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f46L:
				chatSendReply=new ChatSendReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f46));
				chatSendReply.decode(bd);
				bd.end(i0);
				break;
			// chatAck and the next case both read a StatusResult2 with read; they differ only in
			// tag and field.
			case (int)0x80006f47L:
				chatAck=new StatusResult2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f47));
				chatAck.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006f48L:
				chatAckReply=new StatusResult2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f48));
				chatAckReply.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006f49L:
				paymentReq=new PaymentReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f49));
				paymentReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f4aL:
				paymentRes=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f4a));
				paymentRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f4bL:
				receivedGiftListRequest=new SelfUidRange();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f4b));
				receivedGiftListRequest.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006f4cL:
				receivedGiftListResponse=new RecordListResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f4c));
				receivedGiftListResponse.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f4dL:
				leaveMessageReq=new LeaveMessageReq();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f4d));
				leaveMessageReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f4eL:
				leaveMessageRes=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f4e));
				leaveMessageRes.readFrom(bd);
				bd.end(i0);
				break;
			// Decodes the same StringPairBody alternative that GetCodeRequest.send writes under
			// this tag.
			case (int)0x80006f4fL:
				getCodeReq=new StringPairBody();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f4f));
				getCodeReq.decode(bd);
				bd.end(i0);
				break;
			// GetCodeRequest.onData takes retCode from the BaseResponse stored here to answer its
			// listener.
			case (int)0x80006f50L:
				getCodeRes=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f50));
				getCodeRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f61L:
				shareReq=new ShareTarget();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f61));
				shareReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f62L:
				shareRes=new ShareResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f62));
				shareRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f63L:
				thresholdReq=new ThresholdRecord();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f63));
				thresholdReq.read(bd);
				bd.end(i0);
				break;
			// GetCodeRequest.onData takes retCode from this field to answer its callback.
			case (int)0x80006f64L:
				thresholdRes=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f64));
				thresholdRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f65L:
				albumPicReq=new AlbumPicRecord();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f65));
				albumPicReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f66L:
				albumPicRes=new AlbumPhotoResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f66));
				albumPicRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f67L:
				broadcastTextReq=new BroadcastTextRecord();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f67));
				broadcastTextReq.read(bd);
				bd.end(i0);
				break;
			case (int)0x80006f68L:
				broadcastTextRes=new BroadcastResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f68));
				broadcastTextRes.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f73L:
				groupAdmin=new GroupAdmin();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f73));
				groupAdmin.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f74L:
				groupAdminReply=new GroupIdReply();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f74));
				groupAdminReply.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f75L:
				groupActReq=new GroupActRecord();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f75));
				groupActReq.decode(bd);
				bd.end(i0);
				break;
			case (int)0x80006f76L:
				groupActRes=new GroupResult();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f76));
				groupActRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f77L:
				userProfileReq=new UserProfile2();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f77));
				userProfileReq.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f78L:
				userProfileRes=new BaseResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f78));
				userProfileRes.readFrom(bd);
				bd.end(i0);
				break;
			case (int)0x80006f79L:
				blacklistAddReq=new BlacklistEntry();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f79));
				blacklistAddReq.read(bd);
				bd.end(i0);
				break;
			// Last case, matching the last entry in tags.
			case (int)0x80006f7aL:
				blacklistAddRes=new AckResponse();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006f7a));
				blacklistAddRes.readFrom(bd);
				bd.end(i0);
				break;
			}
		}
	}

	/**
	 * Writes flag's choice tag through writeChoiceTag, then the content of only the field that
	 * flag selects; every other field is ignored, so fields left over from an earlier read are not
	 * sent. The selected field must be non-null, or the call throws NullPointerException. A flag
	 * with no case still reaches writeChoiceTag, but the switch adds no content for it.
	 */
	public void writeField(com.asn.codec.AsnEncoder be) throws com.asn.codec.AsnException {
		be.writeChoiceTag(flag,tags);
		{
			// Marker from beginExplicitTag; each case passes it to end so the encoder closes the
			// tag it opened.
			int i0;
			// The case labels repeat those in readFrom, so a tag added in one place needs the same
			// case in the other.
			switch(flag) {
			// Each case opens the explicit tag with the label's trailing digits, lets the field
			// encode itself and closes the tag with the marker.
			case (int)0x80006d61L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d61));
				nameBody.encode(be);
				be.end(i0);
				break;
			// Types read with read are written with write; decode pairs with encode, readFrom with
			// writeTo and readFields with writeFields in the same way.
			case (int)0x80006d62L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d62));
				userInfoResponse.write(be);
				be.end(i0);
				break;
			case (int)0x80006d63L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d63));
				encryptedBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d64L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d64));
				accountInfoResponse.write(be);
				be.end(i0);
				break;
			case (int)0x80006d65L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d65));
				signedBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d66L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d66));
				signedResponse.write(be);
				be.end(i0);
				break;
			case (int)0x80006d69L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d69));
				infoQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d6aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d6a));
				infoResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d6bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d6b));
				detailRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d6cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d6c));
				detailResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d71L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d71));
				statRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d72L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d72));
				statResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d75L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d75));
				alternative21.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d76L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d76));
				alternative22.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006d7bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d7b));
				imageBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d7cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d7c));
				topicResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d7dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d7d));
				imageCacheInfo.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006d7eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d7e));
				imageCacheResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d7fL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d7f));
				topicComment.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d80L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d80));
				noticeResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006d81L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d81));
				alternative31.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d82L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d82));
				alternative32.write(be);
				be.end(i0);
				break;
			case (int)0x80006d83L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d83));
				textFeedBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d84L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d84));
				textFeedResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006d89L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d89));
				pushData.encode(be);
				be.end(i0);
				break;
			// Written with write, as the StatusResult2 fields chatAck and chatAckReply are.
			case (int)0x80006d8aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d8a));
				userInfoRequest.write(be);
				be.end(i0);
				break;
			case (int)0x80006d8fL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d8f));
				uidSpan.write(be);
				be.end(i0);
				break;
			case (int)0x80006d90L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d90));
				giftListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d93L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d93));
				alternative49.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d94L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d94));
				alternative50.write(be);
				be.end(i0);
				break;
			case (int)0x80006d97L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d97));
				alternative53.encode(be);
				be.end(i0);
				break;
			case (int)0x80006d98L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d98));
				alternative54.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006d9fL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d9f));
				dealRecord.write(be);
				be.end(i0);
				break;
			case (int)0x80006da0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006da0));
				dealRecordAck.encode(be);
				be.end(i0);
				break;
			case (int)0x80006da5L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006da5));
				alternative67.encode(be);
				be.end(i0);
				break;
			case (int)0x80006da6L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006da6));
				alternative68.encode(be);
				be.end(i0);
				break;
			case (int)0x80006da7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006da7));
				ackBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006da8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006da8));
				ackResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dadL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dad));
				greeting.encode(be);
				be.end(i0);
				break;
			case (int)0x80006daeL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dae));
				greetingAck.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dafL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006daf));
				topicAction.encode(be);
				be.end(i0);
				break;
			case (int)0x80006db0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006db0));
				topicActionReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006db7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006db7));
				alternative85.encode(be);
				be.end(i0);
				break;
			case (int)0x80006db8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006db8));
				alternative86.write(be);
				be.end(i0);
				break;
			case (int)0x80006db9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006db9));
				statusParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dbaL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dba));
				statusResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dbbL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dbb));
				recordQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dbcL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dbc));
				recordResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dbdL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dbd));
				submitReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dbeL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dbe));
				submitRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dbfL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dbf));
				uidRangeAlt.write(be);
				be.end(i0);
				break;
			case (int)0x80006dc0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc0));
				followerPageResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dc1L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc1));
				alternative95.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dc2L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc2));
				alternative96.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dc3L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc3));
				pageListReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dc4L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc4));
				pageListRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dc5L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc5));
				countPairQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dc6L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc6));
				countPairResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dc7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc7));
				clientInfo.encode(be);
				be.end(i0);
				break;
			// Written with writeFields, the counterpart of readFields in readFrom.
			case (int)0x80006dc8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc8));
				clientInfoAck.writeFields(be);
				be.end(i0);
				break;
			case (int)0x80006dc9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dc9));
				heartbeat.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dcbL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dcb));
				singleIdBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dccL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dcc));
				statusPingResponse.write(be);
				be.end(i0);
				break;
			case (int)0x80006dcdL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dcd));
				appVersionInfo.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dceL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dce));
				versionUpdateResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dcfL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dcf));
				passwordChange.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dd0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dd0));
				passwordChangeReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dd1L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dd1));
				queryReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dd2L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dd2));
				queryRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ddfL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ddf));
				uidRangeQuery.write(be);
				be.end(i0);
				break;
			case (int)0x80006de0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006de0));
				followShowListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006de7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006de7));
				counterParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006de8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006de8));
				counterResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006de9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006de9));
				profileParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006deaL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dea));
				profileResult.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006dedL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ded));
				markRead.encode(be);
				be.end(i0);
				break;
			case (int)0x80006deeL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dee));
				markReadAck.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006df1L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006df1));
				uidOnly.write(be);
				be.end(i0);
				break;
			case (int)0x80006df2L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006df2));
				urlResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dfdL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dfd));
				uidRange.write(be);
				be.end(i0);
				break;
			case (int)0x80006dfeL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dfe));
				followerListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006dffL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006dff));
				stringReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e00L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e00));
				stringRsp.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e05L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e05));
				contentRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e06L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e06));
				contentReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e17L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e17));
				badgeParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e18L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e18));
				badgeResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e1dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e1d));
				topicGift.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e1eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e1e));
				topicGiftReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e25L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e25));
				itemParam.encode(be);
				be.end(i0);
				break;
			// itemResult is written under this tag here and under 0x80006ed0 further down; the
			// content is the same object either way, and only flag picks the tag.
			case (int)0x80006e26L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e26));
				itemResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e27L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e27));
				alternative197.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e28L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e28));
				alternative198.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e37L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e37));
				resultReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e38L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e38));
				resultRsp.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e3fL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e3f));
				uidRangeReply.write(be);
				be.end(i0);
				break;
			case (int)0x80006e40L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e40));
				taskListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e43L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e43));
				itemListRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e44L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e44));
				itemListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e49L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e49));
				longConnRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e4aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e4a));
				pushReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e5bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e5b));
				messageQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e5cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e5c));
				commentResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e5dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e5d));
				textQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e5eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e5e));
				textResult.encode(be);
				be.end(i0);
				break;
			// binaryQuery is written like any request, but readFrom has no case one tag above it.
			case (int)0x80006e63L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e63));
				binaryQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e65L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e65));
				roomParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e66L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e66));
				roomResult.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e69L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e69));
				chatHistoryRequest.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e6aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e6a));
				visitorListRes.write(be);
				be.end(i0);
				break;
			case (int)0x80006e6dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e6d));
				levelParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e6eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e6e));
				levelResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e71L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e71));
				searchReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e72L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e72));
				searchRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e75L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e75));
				pushEvent.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e79L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e79));
				tipoff.encode(be);
				be.end(i0);
				break;
			// tipoffAck writes with writeFields, as clientInfoAck and getItemAck do.
			case (int)0x80006e7aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e7a));
				tipoffAck.writeFields(be);
				be.end(i0);
				break;
			case (int)0x80006e7bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e7b));
				notifyParam.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e89L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e89));
				settingReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e8aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e8a));
				settingRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e8dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e8d));
				userFlag.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e8eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e8e));
				userInfo.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e8fL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e8f));
				profileRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e90L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e90));
				profileResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e91L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e91));
				pairQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e92L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e92));
				pairResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e93L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e93));
				modifyInfo.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e94L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e94));
				modifyInfoAck.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e97L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e97));
				groupMember.write(be);
				be.end(i0);
				break;
			case (int)0x80006e98L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e98));
				groupInfoResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e99L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e99));
				groupMemberListReq.write(be);
				be.end(i0);
				break;
			case (int)0x80006e9aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e9a));
				groupMemberListRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e9bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e9b));
				groupListReq.write(be);
				be.end(i0);
				break;
			case (int)0x80006e9cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e9c));
				groupListRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006e9dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e9d));
				targetReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006e9eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006e9e));
				targetRsp.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ea3L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ea3));
				groupInvite.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ea4L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ea4));
				groupInviteReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ea9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ea9));
				countsRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006eaaL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eaa));
				quitReply.write(be);
				be.end(i0);
				break;
			case (int)0x80006eb5L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eb5));
				userListReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006eb6L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eb6));
				userListRes.write(be);
				be.end(i0);
				break;
			case (int)0x80006eb9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eb9));
				settingRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ebaL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eba));
				settingResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ebbL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ebb));
				cardQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ebcL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ebc));
				redPacketResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ebdL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ebd));
				removeReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ebeL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ebe));
				removeRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ebfL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ebf));
				getItem.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ec0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec0));
				getItemAck.writeFields(be);
				be.end(i0);
				break;
			case (int)0x80006ec1L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec1));
				extraRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ec2L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec2));
				extraReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006ec3L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec3));
				intPairBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ec4L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec4));
				intPairResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006ec7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec7));
				skillParticipation.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006ec8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec8));
				skillParticipationReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006ec9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ec9));
				fourValueReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ecaL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eca));
				fourValueRsp.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ecdL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ecd));
				twoValueReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006eceL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ece));
				twoValueRsp.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ecfL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ecf));
				itemQuery.encode(be);
				be.end(i0);
				break;
			// The same itemResult as under 0x80006e26; only flag changes the tag on the wire.
			case (int)0x80006ed0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ed0));
				itemResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ed5L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ed5));
				pairRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ed6L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ed6));
				pairReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006ed7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ed7));
				userStateRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ed8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ed8));
				userStateResponse.write(be);
				be.end(i0);
				break;
			case (int)0x80006ed9L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ed9));
				recordListRequest.write(be);
				be.end(i0);
				break;
			case (int)0x80006edaL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eda));
				recordListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006edbL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006edb));
				friendPageReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006edcL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006edc));
				redPacketListRes.write(be);
				be.end(i0);
				break;
			case (int)0x80006eddL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006edd));
				skillDealRef.encode(be);
				be.end(i0);
				break;
			case (int)0x80006edeL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ede));
				skillDealReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ee1L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ee1));
				pairInfoRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ee2L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ee2));
				pairInfoResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006eefL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eef));
				filterRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ef0L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ef0));
				filterResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ef5L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ef5));
				authReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ef6L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ef6));
				authRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006ef7L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ef7));
				stringPairBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006ef8L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006ef8));
				retMsgResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006effL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006eff));
				phoneVerification.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f00L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f00));
				phoneVerificationReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f01L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f01));
				bindReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f02L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f02));
				bindRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f03L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f03));
				authInfo.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f04L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f04));
				genericResult.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f07L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f07));
				followReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f08L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f08));
				followRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f09L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f09));
				signatureUpdate.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f0aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f0a));
				signatureUpdateAck.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f0bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f0b));
				countQuery.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f0cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f0c));
				countResult.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f13L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f13));
				clientVersion.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f14L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f14));
				configResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f15L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f15));
				smileId.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f16L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f16));
				smileVoiceResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f1bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f1b));
				searchRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f1cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f1c));
				searchResult.write(be);
				be.end(i0);
				break;
			case (int)0x80006f21L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f21));
				signedLoginRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f22L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f22));
				loginReply.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f29L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f29));
				userLocationFeed.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f2aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f2a));
				userLocationFeedReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f2bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f2b));
				pairResultBody.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f2cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f2c));
				albumCharmResponse.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f39L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f39));
				countReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f3aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f3a));
				countRsp.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f41L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f41));
				uidWindow.write(be);
				be.end(i0);
				break;
			case (int)0x80006f42L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f42));
				giftListPageResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f43L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f43));
				countRequest.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f44L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f44));
				countResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f45L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f45));
				chatSendRequest.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f46L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f46));
				chatSendReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f47L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f47));
				chatAck.write(be);
				be.end(i0);
				break;
			case (int)0x80006f48L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f48));
				chatAckReply.write(be);
				be.end(i0);
				break;
			case (int)0x80006f49L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f49));
				paymentReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f4aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f4a));
				paymentRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f4bL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f4b));
				receivedGiftListRequest.write(be);
				be.end(i0);
				break;
			case (int)0x80006f4cL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f4c));
				receivedGiftListResponse.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f4dL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f4d));
				leaveMessageReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f4eL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f4e));
				leaveMessageRes.writeTo(be);
				be.end(i0);
				break;
			// GetCodeRequest.send sets flag to -2147455153, which equals this case, after putting
			// its StringPairBody in getCodeReq.
			case (int)0x80006f4fL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f4f));
				getCodeReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f50L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f50));
				getCodeRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f61L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f61));
				shareReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f62L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f62));
				shareRes.writeTo(be);
				be.end(i0);
				break;
			// GetCodeRequest's price send sets flag to 0x80006f63 and thresholdReq to a
			// ThresholdRecord, which is written here with write.
			case (int)0x80006f63L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f63));
				thresholdReq.write(be);
				be.end(i0);
				break;
			case (int)0x80006f64L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f64));
				thresholdRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f65L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f65));
				albumPicReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f66L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f66));
				albumPicRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f67L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f67));
				broadcastTextReq.write(be);
				be.end(i0);
				break;
			case (int)0x80006f68L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f68));
				broadcastTextRes.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f73L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f73));
				groupAdmin.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f74L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f74));
				groupAdminReply.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f75L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f75));
				groupActReq.encode(be);
				be.end(i0);
				break;
			case (int)0x80006f76L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f76));
				groupActRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f77L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f77));
				userProfileReq.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f78L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f78));
				userProfileRes.writeTo(be);
				be.end(i0);
				break;
			case (int)0x80006f79L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f79));
				blacklistAddReq.write(be);
				be.end(i0);
				break;
			// Last case; a flag beyond it matches nothing, and no content is written.
			case (int)0x80006f7aL:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006f7a));
				blacklistAddRes.writeTo(be);
				be.end(i0);
				break;
			}
		}
	}

	/**
	 * Prints "{ -- CHOICE --", then, for the current alternative, one line with indent + 2 spaces,
	 * the field's label and the nested object's own print at indent + 2. It then prints indent
	 * spaces and "}" with no newline. A flag with no case prints only the braces, and the selected
	 * field must be set or printing throws NullPointerException.
	 */
	public void print(PrintStream ps, int indent) {
		ps.println("{ -- CHOICE --");
		// One loop counter shared by every case's indent loop and by the closing-brace loop.
		int i2;
		// Only the case that matches flag prints anything between the two braces.
		switch(flag) {
		// Every case prints indent + 2 spaces and the label, has the object print itself at indent
		// + 2, then ends the line. The printing method's name varies by type: printIndented, dump,
		// dumpIndented, print or printTo.
		case (int)0x80006d61L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("nameBody : ");
			nameBody.printIndented(ps,indent+2);
			ps.println();
			break;
		// Each label is the field name followed by " : ", so renaming a field should also change
		// its label.
		case (int)0x80006d62L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userInfoResponse : ");
			userInfoResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d63L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("encryptedBody : ");
			encryptedBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d64L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("accountInfoResponse : ");
			accountInfoResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d65L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("signedBody : ");
			signedBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d66L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("signedResponse : ");
			signedResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d69L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("infoQuery : ");
			infoQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d6aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("infoResult : ");
			infoResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d6bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("detailRequest : ");
			detailRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d6cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("detailResponse : ");
			detailResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d71L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("statRequest : ");
			statRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d72L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("statResponse : ");
			statResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d75L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative21 : ");
			alternative21.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d76L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative22 : ");
			alternative22.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d7bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("imageBody : ");
			imageBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d7cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("topicResponse : ");
			topicResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d7dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("imageCacheInfo : ");
			imageCacheInfo.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d7eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("imageCacheResult : ");
			imageCacheResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d7fL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("topicComment : ");
			topicComment.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d80L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("noticeResponse : ");
			noticeResponse.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d81L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative31 : ");
			alternative31.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d82L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative32 : ");
			alternative32.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d83L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("textFeedBody : ");
			textFeedBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d84L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("textFeedResponse : ");
			textFeedResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d89L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pushData : ");
			pushData.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d8aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userInfoRequest : ");
			userInfoRequest.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d8fL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidSpan : ");
			uidSpan.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d90L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("giftListResponse : ");
			giftListResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d93L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative49 : ");
			alternative49.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d94L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative50 : ");
			alternative50.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d97L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative53 : ");
			alternative53.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d98L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative54 : ");
			alternative54.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006d9fL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("dealRecord : ");
			dealRecord.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006da0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("dealRecordAck : ");
			dealRecordAck.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006da5L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative67 : ");
			alternative67.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006da6L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative68 : ");
			alternative68.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006da7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("ackBody : ");
			ackBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006da8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("ackResponse : ");
			ackResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dadL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("greeting : ");
			greeting.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006daeL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("greetingAck : ");
			greetingAck.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dafL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("topicAction : ");
			topicAction.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006db0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("topicActionReply : ");
			topicActionReply.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006db7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative85 : ");
			alternative85.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006db8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative86 : ");
			alternative86.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006db9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("statusParam : ");
			statusParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dbaL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("statusResult : ");
			statusResult.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dbbL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("recordQuery : ");
			recordQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dbcL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("recordResult : ");
			recordResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dbdL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("submitReq : ");
			submitReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dbeL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("submitRes : ");
			submitRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dbfL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidRangeAlt : ");
			uidRangeAlt.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("followerPageResponse : ");
			followerPageResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc1L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative95 : ");
			alternative95.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc2L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative96 : ");
			alternative96.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc3L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pageListReq : ");
			pageListReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc4L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pageListRes : ");
			pageListRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc5L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countPairQuery : ");
			countPairQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc6L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countPairResult : ");
			countPairResult.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("clientInfo : ");
			clientInfo.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("clientInfoAck : ");
			clientInfoAck.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dc9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("heartbeat : ");
			heartbeat.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dcbL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("singleIdBody : ");
			singleIdBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dccL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("statusPingResponse : ");
			statusPingResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dcdL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("appVersionInfo : ");
			appVersionInfo.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dceL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("versionUpdateResponse : ");
			versionUpdateResponse.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dcfL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("passwordChange : ");
			passwordChange.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dd0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("passwordChangeReply : ");
			passwordChangeReply.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dd1L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("queryReq : ");
			queryReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dd2L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("queryRes : ");
			queryRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ddfL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidRangeQuery : ");
			uidRangeQuery.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006de0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("followShowListResponse : ");
			followShowListResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006de7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("counterParam : ");
			counterParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006de8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("counterResult : ");
			counterResult.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006de9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("profileParam : ");
			profileParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006deaL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("profileResult : ");
			profileResult.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dedL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("markRead : ");
			markRead.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006deeL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("markReadAck : ");
			markReadAck.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006df1L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidOnly : ");
			uidOnly.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006df2L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("urlResponse : ");
			urlResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dfdL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidRange : ");
			uidRange.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dfeL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("followerListResponse : ");
			followerListResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006dffL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("stringReq : ");
			stringReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e00L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("stringRsp : ");
			stringRsp.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e05L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("contentRequest : ");
			contentRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e06L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("contentReply : ");
			contentReply.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e17L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("badgeParam : ");
			badgeParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e18L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("badgeResult : ");
			badgeResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e1dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("topicGift : ");
			topicGift.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e1eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("topicGiftReply : ");
			topicGiftReply.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e25L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("itemParam : ");
			itemParam.printIndented(ps,indent+2);
			ps.println();
			break;
		// Both itemResult tags print the label "itemResult", so the text does not show whether
		// 0x80006e26 or 0x80006ed0 was read.
		case (int)0x80006e26L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("itemResult : ");
			itemResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e27L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative197 : ");
			alternative197.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e28L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("alternative198 : ");
			alternative198.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e37L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("resultReq : ");
			resultReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e38L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("resultRsp : ");
			resultRsp.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e3fL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidRangeReply : ");
			uidRangeReply.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e40L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("taskListResponse : ");
			taskListResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e43L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("itemListRequest : ");
			itemListRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e44L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("itemListResponse : ");
			itemListResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e49L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("longConnRequest : ");
			longConnRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e4aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pushReply : ");
			pushReply.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e5bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("messageQuery : ");
			messageQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e5cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("commentResult : ");
			commentResult.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e5dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("textQuery : ");
			textQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e5eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("textResult : ");
			textResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e63L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("binaryQuery : ");
			binaryQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e65L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("roomParam : ");
			roomParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e66L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("roomResult : ");
			roomResult.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e69L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("chatHistoryRequest : ");
			chatHistoryRequest.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e6aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("visitorListRes : ");
			visitorListRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e6dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("levelParam : ");
			levelParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e6eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("levelResult : ");
			levelResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e71L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("searchReq : ");
			searchReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e72L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("searchRes : ");
			searchRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e75L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pushEvent : ");
			pushEvent.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e79L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("tipoff : ");
			tipoff.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e7aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("tipoffAck : ");
			tipoffAck.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e7bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("notifyParam : ");
			notifyParam.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e89L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("settingReq : ");
			settingReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e8aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("settingRes : ");
			settingRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e8dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userFlag : ");
			userFlag.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e8eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userInfo : ");
			userInfo.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e8fL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("profileRequest : ");
			profileRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e90L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("profileResponse : ");
			profileResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e91L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairQuery : ");
			pairQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e92L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairResult : ");
			pairResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e93L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("modifyInfo : ");
			modifyInfo.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e94L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("modifyInfoAck : ");
			modifyInfoAck.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e97L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupMember : ");
			groupMember.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e98L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupInfoResponse : ");
			groupInfoResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e99L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupMemberListReq : ");
			groupMemberListReq.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e9aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupMemberListRes : ");
			groupMemberListRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e9bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupListReq : ");
			groupListReq.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e9cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupListRes : ");
			groupListRes.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e9dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("targetReq : ");
			targetReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006e9eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("targetRsp : ");
			targetRsp.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ea3L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupInvite : ");
			groupInvite.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ea4L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupInviteReply : ");
			groupInviteReply.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ea9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countsRequest : ");
			countsRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eaaL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("quitReply : ");
			quitReply.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eb5L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userListReq : ");
			userListReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eb6L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userListRes : ");
			userListRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eb9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("settingRequest : ");
			settingRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ebaL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("settingResponse : ");
			settingResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ebbL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("cardQuery : ");
			cardQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ebcL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("redPacketResult : ");
			redPacketResult.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ebdL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("removeReq : ");
			removeReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ebeL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("removeRes : ");
			removeRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ebfL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("getItem : ");
			getItem.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("getItemAck : ");
			getItemAck.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec1L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("extraRequest : ");
			extraRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec2L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("extraReply : ");
			extraReply.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec3L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("intPairBody : ");
			intPairBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec4L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("intPairResponse : ");
			intPairResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("skillParticipation : ");
			skillParticipation.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("skillParticipationReply : ");
			skillParticipationReply.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ec9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("fourValueReq : ");
			fourValueReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ecaL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("fourValueRsp : ");
			fourValueRsp.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ecdL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("twoValueReq : ");
			twoValueReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eceL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("twoValueRsp : ");
			twoValueRsp.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ecfL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("itemQuery : ");
			itemQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		// The second itemResult case prints exactly what the one under 0x80006e26 prints.
		case (int)0x80006ed0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("itemResult : ");
			itemResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ed5L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairRequest : ");
			pairRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ed6L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairReply : ");
			pairReply.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ed7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userStateRequest : ");
			userStateRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ed8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userStateResponse : ");
			userStateResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ed9L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("recordListRequest : ");
			recordListRequest.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006edaL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("recordListResponse : ");
			recordListResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006edbL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("friendPageReq : ");
			friendPageReq.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006edcL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("redPacketListRes : ");
			redPacketListRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eddL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("skillDealRef : ");
			skillDealRef.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006edeL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("skillDealReply : ");
			skillDealReply.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ee1L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairInfoRequest : ");
			pairInfoRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ee2L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairInfoResponse : ");
			pairInfoResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006eefL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("filterRequest : ");
			filterRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ef0L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("filterResponse : ");
			filterResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ef5L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("authReq : ");
			authReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ef6L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("authRes : ");
			authRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ef7L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("stringPairBody : ");
			stringPairBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006ef8L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("retMsgResponse : ");
			retMsgResponse.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006effL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("phoneVerification : ");
			phoneVerification.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f00L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("phoneVerificationReply : ");
			phoneVerificationReply.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f01L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("bindReq : ");
			bindReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f02L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("bindRes : ");
			bindRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f03L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("authInfo : ");
			authInfo.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f04L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("genericResult : ");
			genericResult.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f07L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("followReq : ");
			followReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f08L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("followRes : ");
			followRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f09L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("signatureUpdate : ");
			signatureUpdate.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f0aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("signatureUpdateAck : ");
			signatureUpdateAck.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f0bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countQuery : ");
			countQuery.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f0cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countResult : ");
			countResult.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f13L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("clientVersion : ");
			clientVersion.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f14L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("configResponse : ");
			configResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f15L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("smileId : ");
			smileId.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f16L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("smileVoiceResponse : ");
			smileVoiceResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f1bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("searchRequest : ");
			searchRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f1cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("searchResult : ");
			searchResult.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f21L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("signedLoginRequest : ");
			signedLoginRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f22L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("loginReply : ");
			loginReply.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f29L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userLocationFeed : ");
			userLocationFeed.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f2aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userLocationFeedReply : ");
			userLocationFeedReply.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f2bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("pairResultBody : ");
			pairResultBody.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f2cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("albumCharmResponse : ");
			albumCharmResponse.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f39L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countReq : ");
			countReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f3aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countRsp : ");
			countRsp.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f41L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("uidWindow : ");
			uidWindow.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f42L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("giftListPageResponse : ");
			giftListPageResponse.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f43L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countRequest : ");
			countRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f44L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("countResponse : ");
			countResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f45L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("chatSendRequest : ");
			chatSendRequest.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f46L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("chatSendReply : ");
			chatSendReply.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f47L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("chatAck : ");
			chatAck.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f48L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("chatAckReply : ");
			chatAckReply.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f49L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("paymentReq : ");
			paymentReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f4aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("paymentRes : ");
			paymentRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f4bL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("receivedGiftListRequest : ");
			receivedGiftListRequest.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f4cL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("receivedGiftListResponse : ");
			receivedGiftListResponse.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f4dL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("leaveMessageReq : ");
			leaveMessageReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f4eL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("leaveMessageRes : ");
			leaveMessageRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f4fL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("getCodeReq : ");
			getCodeReq.printIndented(ps,indent+2);
			ps.println();
			break;
		// For example, print(ps, 0) on a Command read from a getCodeRes reply gives "{ -- CHOICE
		// --", then two spaces and "getCodeRes : " followed by the response's dumpIndented text at
		// indent 2. The closing "}" follows at column zero.
		case (int)0x80006f50L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("getCodeRes : ");
			getCodeRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f61L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("shareReq : ");
			shareReq.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f62L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("shareRes : ");
			shareRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f63L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("thresholdReq : ");
			thresholdReq.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f64L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("thresholdRes : ");
			thresholdRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f65L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("albumPicReq : ");
			albumPicReq.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f66L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("albumPicRes : ");
			albumPicRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f67L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("broadcastTextReq : ");
			broadcastTextReq.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f68L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("broadcastTextRes : ");
			broadcastTextRes.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f73L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupAdmin : ");
			groupAdmin.print(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f74L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupAdminReply : ");
			groupAdminReply.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f75L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupActReq : ");
			groupActReq.printIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f76L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("groupActRes : ");
			groupActRes.printTo(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f77L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userProfileReq : ");
			userProfileReq.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f78L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("userProfileRes : ");
			userProfileRes.dumpIndented(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f79L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("blacklistAddReq : ");
			blacklistAddReq.dump(ps,indent+2);
			ps.println();
			break;
		case (int)0x80006f7aL:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			ps.print("blacklistAddRes : ");
			blacklistAddRes.dump(ps,indent+2);
			ps.println();
			break;
		}
		// The closing brace goes at the caller's indent with no newline, so an enclosing print can
		// continue on the same line.
		for(i2=0;i2<indent;i2++) {
			ps.print(' ');
		}
		ps.print("}");
	}

	@Override
	public String toString() {
		// Prints at indent 0 into a byte buffer; closing the PrintStream flushes it before the
		// buffer is turned into text with the platform default charset.
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps,0);
		ps.close();
		return baos.toString();
	}
}
