/*
 * Tests the chat helpers against a local WechatWorkServer that is started on the port of the
 * configured token URL and stopped after each test. The tests cover token fetching and caching,
 * message delivery, and the fallback for message types.
 */
package com.lc.ibps.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.common.wechat.model.Wechat;
import com.lc.ibps.common.wechat.model.WechatMsgType;
import com.lc.ibps.common.wechat.utils.WechatUtil;
import com.lc.ibps.stub.wechat.WechatWorkServer;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = MessageApplication.class)
class WechatTest {

	@Value("${wechat.getToken}")
	private String getTokenUrl;

	@Value("${wechat.corpid}")
	private String corpid;

	@Value("${wechat.corpsecret}")
	private String corpsecret;

	private WechatWorkServer server;

	@BeforeEach
	void startServer() throws IOException {
		server = new WechatWorkServer(URI.create(getTokenUrl).getPort(), corpid, corpsecret);
		// Clears the ibps.context cache region so that each test starts without a token cached by
		// an earlier one.
		J2CacheUtil.getChannel().clear("ibps.context");
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	private static Wechat text(String content) {
		Wechat wechat = new Wechat();
		wechat.setTouser("u1|u2");
		wechat.setMsgtype(WechatMsgType.TEXT.getKey());
		wechat.setAgentid(1000002);
		wechat.setText(new Wechat.Text());
		wechat.getText().setContent(content);
		return wechat;
	}

	@Test
	void getTokenAsksTheServerOnceThenTheCache() {
		// A wrong secret yields an empty token and issues nothing; empty arguments fall back to
		// the configured corp id and secret, which the server accepts.
		assertEquals("", WechatUtil.getToken("", "", "wrong-secret"));
		String token = WechatUtil.getToken("", "", "");
		assertEquals(Set.of(token), server.getIssuedTokens());
		// The second call returns the same token from the cache, so the server has still issued
		// only one.
		assertEquals(token, WechatUtil.getToken("", "", ""));
		assertEquals(1, server.getIssuedTokens().size());
	}

	@Test
	@SuppressWarnings("unchecked")
	void sendMessageDeliversTheMessageWithTheToken() {
		// Null arguments let sendMessage obtain the token itself; the server records the JSON body
		// it received.
		WechatUtil.sendMessage(text("meeting at ten"), null, null);
		assertEquals(1, server.getReceivedMessages().size());
		Map<String, Object> body = JacksonUtil.toMap(server.getReceivedMessages().get(0));
		assertEquals("u1|u2", body.get("touser"));
		assertEquals("meeting at ten", ((Map<String, Object>) body.get("text")).get("content"));

		// An empty text sends nothing, so the count stays at 1.
		WechatUtil.sendMessage(text(""), null, null);
		assertEquals(1, server.getReceivedMessages().size());
	}

	@Test
	void checkTypeFallsBackToText() {
		// Matching ignores case; unknown or blank types become "text".
		assertEquals("mpnews", WechatMsgType.checkType("MPNews"));
		assertEquals("text", WechatMsgType.checkType("sticker"));
		assertEquals("text", WechatMsgType.checkType(" "));
	}
}
