package com.valtetor.peipei.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowerPageResponse;
import com.valtetor.peipei.net.protocol.UidRangeAlt;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.message.data.PushReply;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class EnvelopeTest {
	// [28095] a follower page request, [28096] its reply, [28234] the long connection's push
	private static final int FOLLOWER_PAGE = -2147455553, FOLLOWER_PAGE_REPLY = -2147455552, PUSH = -2147455414;

	private static byte[] encode(Command command) {
		Envelope envelope = new Envelope();
		envelope.destId = BigInteger.ONE;
		envelope.srcId = BigInteger.ONE;
		envelope.version = BigInteger.valueOf(0x10001);
		envelope.sequence = BigInteger.valueOf(7);
		envelope.auth = new byte[0];
		envelope.body.tag = 0x80006D60;
		envelope.body.payload = command;
		AsnEncoder encoder = new AsnEncoder();
		envelope.encode(encoder);
		return encoder.toByteArray();
	}

	private static Command decode(byte[] bytes) {
		Envelope envelope = new Envelope();
		envelope.decode(new AsnDecoder(bytes));
		return envelope.body.payload;
	}

	private static byte[] request() {
		UidRangeAlt range = new UidRangeAlt();
		range.uid = BigInteger.valueOf(42);
		range.start = BigInteger.ZERO;
		range.num = BigInteger.valueOf(20);
		Command command = new Command();
		command.flag = FOLLOWER_PAGE;
		command.uidRangeAlt = range;
		return encode(command);
	}

	@Test
	public void requestReplyAndPushTravelThroughCommand() {
		byte[] bytes = request();
		assertEquals(bytes.length, HttpFrameParser.frameLength(bytes));
		Command sent = decode(bytes);
		assertEquals(FOLLOWER_PAGE, sent.flag);
		assertEquals(42, sent.uidRangeAlt.uid.intValue());

		FollowerPageResponse page = new FollowerPageResponse();
		page.retCode = BigInteger.ZERO;
		page.retMsg = new byte[0];
		page.total = BigInteger.valueOf(3);
		page.isEnd = BigInteger.ONE;
		Command reply = new Command();
		reply.flag = FOLLOWER_PAGE_REPLY;
		reply.followerPageResponse = page;
		Command answered = decode(encode(reply));
		assertEquals(3, answered.followerPageResponse.total.intValue());
		assertNull(answered.uidRangeAlt);

		PushReply pushed = new PushReply();
		pushed.id = BigInteger.valueOf(5);
		Command push = new Command();
		push.flag = PUSH;
		push.pushReply = pushed;
		Command received = decode(encode(push));
		assertEquals(PUSH, received.flag);
		assertEquals(5, received.pushReply.id.intValue());
	}

	@Test
	public void cutOrIndefiniteFramesAreNotAccepted() {
		byte[] bytes = request();
		assertEquals(0, HttpFrameParser.frameLength(Arrays.copyOf(bytes, 3)));
		assertEquals(0, HttpFrameParser.frameLength(Arrays.copyOf(bytes, bytes.length - 1)));
		byte[] indefinite = bytes.clone();
		indefinite[1] = (byte) 0x80;
		assertEquals(-1, HttpFrameParser.frameLength(indefinite));
	}
}
