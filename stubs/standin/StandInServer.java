/*
 * Stand-in for the app's own server, which can't be had: it is not that server, only enough of
 * it for the app's code to run here. It listens on loopback, reads the client's framing (one
 * definite-length BER Envelope per frame, as HttpFrameParser reads it), decodes each request with
 * the project's own classes and answers request alternative n with reply alternative n + 1: the
 * result code 0 and the reply's fields filled from the request's fields of the same name, or
 * from values that a run or a test hands it. A long connection (28233) stays open and can be
 * pushed to. Start it with `new StandInServer(28000).start()`; the host names in the code reach
 * it through the JVM's jdk.net.hosts.file (stubs/hosts).
 *
 * On port 80 it answers the protobuf-over-HTTP requests as ProtocolRequest builds them: a POST to
 * /appbiz/api?cid=N is parsed with the cid's generated request class and answered with
 * "HTTP/1.1 200 OK", a Content-Length and the cid's reply message: result 0, the fields of the
 * request's fields of the same name and type, or the values handed for cid N. A GET gets the text
 * handed for its path (with its query, else without it).
 *
 * On port 443 it answers the same way over TLS, as api.weixin.qq.com (stubs/hosts; its certificate
 * and the tests' trust store are stubs/standin.p12): WeChat's code exchange,
 * GET /sns/oauth2/access_token, gets the JSON handed for that path (handBody).
 *
 * It keeps what a skill's requests share: an interest message (LeaveMessageReq, 28493) joins the
 * skill's list of interested guests, the guest's uid and the message as the participant's
 * introduce; the host's list (FourValueReq, 28361, taskId the skill) is that list; an order
 * (SkillParticipation, 28359) makes its guest the participant of the skill's deal, awaiting
 * confirmation (status 0), and the deal's detail (SkillDealRef, 28381) shows it. The guests and the
 * order's participant carry the server's user of their uid (his nick), where a test gave it (user()).
 *
 * Two answers go by what was handed before: the list handed for cid 29 goes out a page at a time,
 * and the member action of cid 35 changes the members handed for cid 13.
 *
 * A follow's removal (PeerUidPair, 28097) is answered with the follow it names (followid, the
 * peerUid), as the server answers it.
 *
 * The private-chat price set (ThresholdRecord, 28515), the birthday set (UserProfile2, 28535) and
 * the identity photo's key (ContentRequest, 28165) are kept as the chatThreshold, birthday and
 * authPicKey of the profile that 28087 answers; that profile is the asked user's (his uid).
 *
 * A user put on a blacklist (BlacklistEntry, 28537) is kept on the list of its selfUid, unless the
 * add's answer is a refusal (a non-zero retcode handed for 28537), which the blacklist screen's
 * request (SettingRequest, 28345, his uid) then gets (the server's user of that uid, where a test
 * gave it), until the removal (ExtraRequest, 28353, the uid as its extra, or -99 for all of them).
 *
 * A photo uploaded to an album (AlbumPicRecord, 28517) is kept in that album, unless the upload's
 * answer is a refusal (a non-zero retcode handed for 28517): the album's photo list (StatRequest,
 * 28017, the album id as its page) is then the photos uploaded to it, pageSize of them from the
 * offset that query counts down from 0.
 */
package standin;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.valtetor.peipei.net.BizMessages;
import com.valtetor.peipei.net.BizProto;
import com.valtetor.peipei.net.protocol.AckResponse;
import com.valtetor.peipei.net.protocol.AlbumPhotoResponse;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowResponse;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.net.protocol.RoomParticipantList;
import com.valtetor.peipei.net.protocol.SkillDealReply;
import com.valtetor.peipei.net.protocol.SkillInterestItem;
import com.valtetor.peipei.net.protocol.SkillParticipation;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoRes;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.protocol.ApiProto;
import com.valtetor.peipei.protocol.AppMessages;
import com.valtetor.peipei.protocol.ShowGiftMessages;
import com.valtetor.peipei.protocol.asn.message.SettingResponse;
import com.valtetor.peipei.protocol.asn.message.StatResponse;
import com.valtetor.peipei.protocol.ProtocolState;
import com.valtetor.peipei.protocol.api.AppRequest;
import com.valtetor.peipei.protocol.api.AppResponse;
import com.valtetor.peipei.protocol.api.ItemRequest;
import com.valtetor.peipei.protocol.api.ItemResponse;
import com.valtetor.peipei.protocol.codec.message.FourValueRsp;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.packet.PacketBuilder;
import com.valtetor.peipei.protocol.packet.ResultParser;
import com.valtetor.peipei.protocol.pb.PageRequest;
import com.valtetor.peipei.protocol.pb.PageResponse;
import com.valtetor.peipei.protocol.proto.DetailRequest;
import com.valtetor.peipei.protocol.proto.DetailResponse;
import com.valtetor.peipei.protocol.proto.ItemsRequest;
import com.valtetor.peipei.protocol.proto.ItemsResponse;
import com.valtetor.peipei.protocol.proto.ListRequest;
import com.valtetor.peipei.protocol.proto.ListResponse;
import com.valtetor.peipei.protocol.proto.PagedListRequest;
import com.valtetor.peipei.protocol.proto.PagedListResponse;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	static final int LONG_CONNECTION = 28233;
	static final int HTTP_PORT = 80;
	static final int HTTPS_PORT = 443;
	/** request and reply message of each cid posted to /appbiz/api?cid=N */
	private static final Map<Integer, List<Class<? extends Message>>> CIDS = Map.ofEntries(
			Map.entry(1, List.of(ItemRequest.class, ItemResponse.class)),
			Map.entry(3, List.of(ItemsRequest.class, ItemsResponse.class)),
			Map.entry(5, List.of(ShowGiftMessages.GiftQueryRequest.class, ShowGiftMessages.GiftQueryResponse.class)),
			Map.entry(7, List.of(AppMessages.ChatRequest.class, AppMessages.ChatResponse.class)),
			Map.entry(9, List.of(PagedListRequest.class, PagedListResponse.class)),
			Map.entry(11, List.of(BizProto.RequestBizWrapper.class, BizProto.BizResponse.class)),
			Map.entry(13, List.of(PageRequest.class, PageResponse.class)),
			Map.entry(15, List.of(ShowGiftMessages.GiftActionRequest.class, ShowGiftMessages.GiftActionResponse.class)),
			Map.entry(17, List.of(BizMessages.NoticeRequestMsg.class, BizMessages.NoticeResponseMsg.class)),
			Map.entry(19, List.of(ApiProto.RequestPacket.class, ApiProto.ResponsePacket.class)),
			Map.entry(21, List.of(AppMessages.StatusRequest.class, AppMessages.StatusResponse.class)),
			Map.entry(23, List.of(PacketBuilder.class, ResultParser.class)),
			Map.entry(25, List.of(BizMessages.PageRequestMsg.class, BizMessages.PageResponseMsg.class)),
			Map.entry(27, List.of(DetailRequest.class, DetailResponse.class)),
			Map.entry(29, List.of(ListRequest.class, ListResponse.class)),
			Map.entry(31, List.of(AppRequest.class, AppResponse.class)),
			Map.entry(33, List.of(ProtocolState.AppBizRequest.class, ProtocolState.AppBizResponse.class)),
			Map.entry(35, List.of(ShowGiftMessages.MemberActionRequest.class, ShowGiftMessages.MemberActionResponse.class)));

	private final ServerSocket serverSocket;
	private final ServerSocket httpSocket;
	private final ServerSocket httpsSocket;
	private final Map<String, byte[]> httpBodies = new ConcurrentHashMap<String, byte[]>();
	/** every protobuf request posted, parsed, in order */
	public final List<Message> receivedHttp = new CopyOnWriteArrayList<Message>();
	private final Map<Integer, Map<String, Object>> handed = new ConcurrentHashMap<Integer, Map<String, Object>>();
	private final List<OutputStream> longConnections = new CopyOnWriteArrayList<OutputStream>();
	private final List<Thread> acceptors = new CopyOnWriteArrayList<Thread>();
	/** every request received, in order */
	public final List<Command> received = new CopyOnWriteArrayList<Command>();
	/** the interested guests of each skill id, with their messages */
	private final Map<Integer, RoomParticipantList> interests = new ConcurrentHashMap<Integer, RoomParticipantList>();
	/** the order placed on each skill id */
	private final Map<Integer, SkillParticipation> orders = new ConcurrentHashMap<Integer, SkillParticipation>();
	/** the photos uploaded to each album id */
	private final Map<Integer, PhotoInfoList> albums = new ConcurrentHashMap<Integer, PhotoInfoList>();
	/** each user's blacklist, by his uid */
	private final Map<Integer, BlackListResponse> blacklists = new ConcurrentHashMap<Integer, BlackListResponse>();
	/** the users the server has, by uid: a skill's guests and orders are answered with them */
	private final Map<Integer, UserInfo> users = new ConcurrentHashMap<Integer, UserInfo>();

	public StandInServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		httpSocket = new ServerSocket(HTTP_PORT, 50, InetAddress.getLoopbackAddress());
		httpsSocket = tls().getServerSocketFactory().createServerSocket(HTTPS_PORT, 50, InetAddress.getLoopbackAddress());
	}

	/** TLS with the certificate of stubs/standin.p12 (api.weixin.qq.com), the tests' trust store. */
	private static SSLContext tls() throws IOException {
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			managers.init(keys, password);
			SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
			context.init(managers.getKeyManagers(), null, null);
			// Robolectric puts its Conscrypt first, whose EC parameters the JDK's TLS can't take when
			// it sets itself up (once a JVM): it is set up here without it
			Provider conscrypt = Security.getProvider("Conscrypt");
			Security.removeProvider("Conscrypt");
			try {
				context.createSSLEngine();
			} finally {
				if (conscrypt != null) {
					Security.insertProviderAt(conscrypt, 1);
				}
			}
			return context;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public int port() {
		return serverSocket.getLocalPort();
	}

	/** Answers the request with tag requestTag (or the HTTP post of that cid) with value in the reply's field ("userInfo.nick" for a nested one). */
	public StandInServer hand(int requestTag, String field, Object value) {
		handed.computeIfAbsent(requestTag, k -> new ConcurrentHashMap<String, Object>()).put(field, value);
		return this;
	}

	/** Makes user one of the server's users: a skill's guest or order of his uid carries him (his nick). */
	public StandInServer user(UserInfo user) {
		users.put(user.uid.intValue(), user);
		return this;
	}

	/** Answers the HTTP request for path ("/appbiz/api?cid=17", "/media/getMedias") with body as it is. */
	public StandInServer handBody(String path, byte[] body) {
		httpBodies.put(path, body);
		return this;
	}

	public StandInServer start() {
		accept(serverSocket);
		accept(httpSocket);
		accept(httpsSocket);
		return this;
	}

	private void accept(ServerSocket listener) {
		Thread acceptor = new Thread(() -> {
			while (!listener.isClosed()) {
				try {
					Socket socket = listener.accept();
					new Thread(() -> serve(socket), "stand-in connection").start();
				} catch (IOException e) {
					return;
				}
			}
		}, "stand-in server");
		acceptor.setDaemon(true);
		acceptor.start();
		acceptors.add(acceptor);
	}

	/**
	 * Closes the listeners and waits for their accept threads: while a thread is still in accept(),
	 * the closed socket goes on listening and would take a connection made just after close().
	 */
	public void stop() throws IOException, InterruptedException {
		serverSocket.close();
		httpSocket.close();
		httpsSocket.close();
		for (Thread acceptor : acceptors) {
			acceptor.join();
		}
		for (OutputStream out : longConnections) {
			out.close();
		}
	}

	/** Sends message as alternative tag of a Command to every open long connection. */
	public void push(int tag, Object message, int sequence) throws IOException {
		Command command = new Command();
		command.flag = tagValue(tag);
		set(command, fieldFor(tag), message);
		byte[] frame = envelope(command, BigInteger.valueOf(sequence));
		for (OutputStream out : longConnections) {
			synchronized (out) {
				out.write(frame);
				out.flush();
			}
		}
	}

	private void serve(Socket socket) {
		OutputStream[] own = new OutputStream[1];
		try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
			own[0] = out;
			byte[] pending = new byte[0];
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) > 0) {
				pending = Arrays.copyOf(pending, pending.length + read);
				System.arraycopy(buffer, 0, pending, pending.length - read, read);
				int length;
				while (pending.length > 0 && (length = pending[0] == '0' ? HttpFrameParser.frameLength(pending)
						: HttpFrameParser.messageLength(pending)) > 0) {
					answer(Arrays.copyOf(pending, length), out);
					pending = Arrays.copyOfRange(pending, length, pending.length);
				}
			}
		} catch (IOException e) {
			// the client closed the connection
		} finally {
			// only this connection's stream goes: a short request closing leaves the long one open
			longConnections.remove(own[0]);
		}
	}

	private void answer(byte[] frame, OutputStream out) throws IOException {
		if (frame[0] != '0') {
			answerHttp(frame, out);
			return;
		}
		Envelope request = new Envelope();
		request.decode(new AsnDecoder(frame));
		Command command = request.body.payload;
		received.add(command);
		int tag = command.flag & 0x3fffffff;
		if (tag == LONG_CONNECTION) {
			longConnections.add(out);
		}
		String replyField = fieldFor(tag + 1);
		if (replyField == null) {
			return;
		}
		Object requestMessage = get(command, fieldFor(tag));
		Object reply = newInstance(typeOf(replyField));
		fill(reply, requestMessage, handed.getOrDefault(tag, Map.of()));
		keep(command, reply);
		Command answer = new Command();
		answer.flag = tagValue(tag + 1);
		set(answer, replyField, reply);
		byte[] bytes = envelope(answer, request.sequence);
		synchronized (out) {
			out.write(bytes);
			out.flush();
		}
	}

	/**
	 * The state kept across requests (see the top): a skill's interests and order, my private-chat
	 * price, birthday and identity photo, an album's uploaded photos, a blacklist.
	 */
	@SuppressWarnings("unchecked")
	private void keep(Command command, Object reply) throws IOException {
		if (command.leaveMessageReq != null) {
			SkillInterestItem item = new SkillInterestItem();
			Map<String, Object> guest = new java.util.HashMap<String, Object>(Map.of("participantUserInfo.uid", command.leaveMessageReq.uid,
					"participantInfo.uid", command.leaveMessageReq.uid, "participantInfo.introduce", command.leaveMessageReq.message));
			if (users.containsKey(command.leaveMessageReq.uid.intValue())) {
				guest.put("participantUserInfo", users.get(command.leaveMessageReq.uid.intValue()));
			}
			fill(item, null, guest);
			interests.computeIfAbsent(command.leaveMessageReq.roomId.intValue(), k -> new RoomParticipantList()).add(item);
		} else if (command.fourValueReq != null) {
			((FourValueRsp) reply).result = interests.getOrDefault(command.fourValueReq.taskId.intValue(), new RoomParticipantList());
		} else if (command.skillParticipation != null) {
			orders.put(command.skillParticipation.skillId.intValue(), command.skillParticipation);
		} else if (command.skillDealRef != null && orders.containsKey(command.skillDealRef.skillDealId.intValue())) {
			SkillDealReply detail = (SkillDealReply) reply;
			detail.skillDeal.participateUid = orders.get(command.skillDealRef.skillDealId.intValue()).participateUid;
			detail.skillDeal.status = BigInteger.ZERO;
			UserInfo participant = users.get(detail.skillDeal.participateUid.intValue());
			detail.skillDeal.participateNick = participant != null ? participant.nick : detail.skillDeal.participateNick;
		} else if (command.alternative95 != null) {
			((FollowResponse) reply).followid = command.alternative95.peerUid;
		} else if (command.thresholdReq != null) {
			hand(28087, "userInfo.chatThreshold", command.thresholdReq.threshold);
		} else if (command.userProfileReq != null) {
			hand(28087, "userInfo.birthday", command.userProfileReq.birthday);
		} else if (command.contentRequest != null) {
			hand(28087, "userInfo.authPicKey", command.contentRequest.content);
		} else if (command.alternative85 != null && !handed.getOrDefault(28087, Map.of()).containsKey("userInfo.uid")) {
			// a profile is the asked user's
			((UserInfoRes) reply).userInfo.uid = command.alternative85.uid;
		} else if (command.albumPicReq != null && ((AlbumPhotoResponse) reply).retcode.intValue() == 0) {
			PhotoInfoList album = albums.computeIfAbsent(command.albumPicReq.albumId.intValue(), k -> new PhotoInfoList());
			PhotoInfo photo = new PhotoInfo();
			fill(photo, null, Map.of("id", album.size() + 1, "key", "album/" + command.albumPicReq.albumId + "/" + (album.size() + 1),
					"title", command.albumPicReq.picTitle, "photoDesc", command.albumPicReq.picDesc));
			album.add(photo);
			((AlbumPhotoResponse) reply).albumid = command.albumPicReq.albumId;
			((AlbumPhotoResponse) reply).photoid = photo.id;
		} else if (command.statRequest != null && albums.containsKey(command.statRequest.page.intValue())) {
			// a page: pageSize photos from the offset that query counts down from 0 (0, -9, -18)
			PhotoInfoList album = albums.get(command.statRequest.page.intValue());
			int from = Math.min(Math.max(-command.statRequest.query.intValue(), 0), album.size());
			PhotoInfoList page = new PhotoInfoList();
			page.addAll(album.subList(from, Math.min(from + command.statRequest.pageSize.intValue(), album.size())));
			((StatResponse) reply).items = page;
			((StatResponse) reply).total = BigInteger.valueOf(album.size());
		} else if (command.blacklistAddReq != null && ((AckResponse) reply).retcode.intValue() == 0) {
			int black = command.blacklistAddReq.blackUid.intValue();
			BlackListEntry entry = new BlackListEntry();
			fill(entry, null, users.containsKey(black) ? Map.of("userinfo", users.get(black)) : Map.of("userinfo.uid", black));
			blacklists.computeIfAbsent(command.blacklistAddReq.selfUid.intValue(), k -> new BlackListResponse()).add(entry);
		} else if (command.extraRequest != null && blacklists.containsKey(command.extraRequest.uid.intValue())) {
			// -99 is the blacklist screen's clear-all
			blacklists.get(command.extraRequest.uid.intValue()).removeIf(e -> command.extraRequest.extra.intValue() == -99
					|| ((BlackListEntry) e).userinfo.uid.equals(command.extraRequest.extra));
		} else if (command.settingRequest != null && blacklists.containsKey(command.settingRequest.uid.intValue())) {
			((SettingResponse) reply).info = blacklists.get(command.settingRequest.uid.intValue());
			((SettingResponse) reply).total = BigInteger.valueOf(((SettingResponse) reply).info.size());
		}
	}

	private void answerHttp(byte[] frame, OutputStream out) throws IOException {
		String text = new String(frame, StandardCharsets.ISO_8859_1);
		int bodyStart = text.indexOf("\r\n\r\n") + 4;
		String path = text.split(" ")[1];
		byte[] reply = httpBodies.getOrDefault(path, httpBodies.get(path.split("\\?")[0]));
		if (reply == null && path.startsWith("/appbiz/api?cid=")) {
			int cid = Integer.parseInt(path.substring(path.indexOf('=') + 1));
			reply = reply(cid, Arrays.copyOfRange(frame, bodyStart, frame.length));
		}
		reply = reply != null ? reply : new byte[0];
		byte[] head = ("HTTP/1.1 200 OK\r\nContent-Length: " + reply.length + "\r\n\r\n").getBytes();
		synchronized (out) {
			out.write(head);
			out.write(reply);
			out.flush();
		}
	}

	/** The cid's reply to body: the handed values, else the request's fields of the same name and type, else 0 or empty. */
	private byte[] reply(int cid, byte[] body) throws IOException {
		List<Class<? extends Message>> types = CIDS.get(cid);
		try {
			Message request = (Message) types.get(0).getMethod("parseFrom", byte[].class).invoke(null, body);
			receivedHttp.add(request);
			Message.Builder reply = (Message.Builder) types.get(1).getMethod("newBuilder").invoke(null);
			Map<String, Object> values = handed.getOrDefault(cid, Map.of());
			if (cid == 29 && values.get("list") instanceof List) {
				values = page(values, (ListRequest) request);
			} else if (cid == 35) {
				memberAction((ShowGiftMessages.MemberActionRequest) request);
			}
			for (FieldDescriptor field : reply.getDescriptorForType().getFields()) {
				Object value = values.get(field.getName());
				FieldDescriptor same = request.getDescriptorForType().findFieldByName(field.getName());
				if (value == null && same != null && same.toProto().getType() == field.toProto().getType()
						&& same.toProto().getTypeName().equals(field.toProto().getTypeName()) && same.isRepeated() == field.isRepeated()) {
					value = request.getField(same);
				}
				value = value instanceof String && field.getJavaType() == FieldDescriptor.JavaType.BYTE_STRING ? ByteString.copyFromUtf8((String) value) : value;
				if (value == null && !field.isRepeated()) {
					// every field present, so that a reply of zeros still has a body
					value = field.getJavaType() == FieldDescriptor.JavaType.MESSAGE ? reply.newBuilderForField(field).build() : field.getDefaultValue();
				}
				if (value != null) {
					reply.setField(field, value);
				}
			}
			return reply.build().toByteArray();
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}

	/** The handed list of cid 29 a page at a time: page_number of them from offset page_index, total 1 on the last page. */
	private static Map<String, Object> page(Map<String, Object> values, ListRequest request) {
		List<?> all = (List<?>) values.get("list");
		int from = Math.min(request.getPageIndex(), all.size());
		int to = Math.min(from + request.getPageNumber(), all.size());
		Map<String, Object> page = new java.util.HashMap<String, Object>(values);
		page.put("list", all.subList(from, to));
		page.put("total", to == all.size() ? 1 : 0);
		return page;
	}

	/**
	 * The owner's action on a member (cid 35) changes the members that cid 13 hands out: vip_type 1
	 * makes him a VIP (role 2), -1 a member again (role 3); a kick drops him.
	 */
	private void memberAction(ShowGiftMessages.MemberActionRequest action) {
		Object items = handed.getOrDefault(13, Map.of()).get("items");
		if (!(items instanceof List)) {
			return;
		}
		List<ProtocolState.MemberEntry> members = new java.util.ArrayList<ProtocolState.MemberEntry>();
		for (Object item : (List<?>) items) {
			ProtocolState.MemberEntry member = (ProtocolState.MemberEntry) item;
			int role = action.getVipType() == 1 ? 2 : action.getVipType() == -1 ? 3 : member.getRole();
			if (member.getUser().getUid() != action.getUid()) {
				members.add(member);
			} else if (action.getKickType() == 0) {
				members.add(member.toBuilder().setRole(role).build());
			}
		}
		hand(13, "items", members);
	}

	private static int tagValue(int tag) {
		return AsnDecoder.makeTag(2, tag);
	}

	private static byte[] envelope(Command command, BigInteger sequence) {
		Envelope envelope = new Envelope();
		envelope.destId = BigInteger.ONE;
		envelope.srcId = BigInteger.ONE;
		envelope.version = BigInteger.valueOf(0x10001);
		envelope.sequence = sequence;
		envelope.auth = new byte[0];
		envelope.body.tag = tagValue(28000);
		envelope.body.payload = command;
		AsnEncoder encoder = new AsnEncoder();
		envelope.encode(encoder);
		return encoder.toByteArray();
	}

	/**
	 * The Command field of alternative tag, found by letting Command read an empty alternative
	 * with that tag: it creates the alternative's object before reading it.
	 */
	static String fieldFor(int tag) {
		AsnEncoder encoder = new AsnEncoder();
		int marker = encoder.beginExplicitTag(tagValue(tag));
		encoder.end(marker);
		Command probe = new Command();
		try {
			probe.readFrom(new AsnDecoder(encoder.toByteArray()));
		} catch (AsnException e) {
			// the empty content doesn't decode; the field is set all the same
		}
		for (Field field : Command.class.getFields()) {
			if (!field.getType().isPrimitive() && get(probe, field.getName()) != null) {
				return field.getName();
			}
		}
		return null;
	}

	/** Sets every field of message: handed value, else the request's field of that name, else 0 or empty. */
	private static void fill(Object message, Object request, Map<String, Object> values) throws IOException {
		for (Field field : message.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			String name = field.getName();
			Class<?> type = field.getType();
			Object value = values.get(name);
			if (value == null && request != null) {
				try {
					Field same = request.getClass().getField(name);
					if (same.getType() == type) {
						value = same.get(request);
					}
				} catch (NoSuchFieldException | IllegalAccessException e) {
					// the request has no such field
				}
			}
			if (type == BigInteger.class) {
				value = value instanceof Number && !(value instanceof BigInteger) ? BigInteger.valueOf(((Number) value).longValue()) : value;
				set(message, name, value != null ? value : BigInteger.ZERO);
			} else if (type == byte[].class) {
				value = value instanceof String ? ((String) value).getBytes() : value;
				set(message, name, value != null ? value : new byte[0]);
			} else if (value != null) {
				set(message, name, value);
			} else {
				Object nested = get(message, name);
				if (nested == null) {
					nested = newInstance(type);
					set(message, name, nested);
				}
				if (!(nested instanceof java.util.Vector)) {
					Map<String, Object> inner = new java.util.HashMap<String, Object>();
					values.forEach((key, v) -> {
						if (key.startsWith(name + ".")) {
							inner.put(key.substring(name.length() + 1), v);
						}
					});
					fill(nested, null, inner);
				}
			}
		}
	}

	private static Class<?> typeOf(String field) throws IOException {
		try {
			return Command.class.getField(field).getType();
		} catch (NoSuchFieldException e) {
			throw new IOException(e);
		}
	}

	private static Object newInstance(Class<?> type) throws IOException {
		try {
			return type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}

	private static Object get(Object object, String field) {
		try {
			return object.getClass().getField(field).get(object);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	private static void set(Object object, String field, Object value) {
		try {
			object.getClass().getField(field).set(object, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(field, e);
		}
	}
}
