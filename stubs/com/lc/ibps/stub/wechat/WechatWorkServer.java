package com.lc.ibps.stub.wechat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the WeChat Work server, on 127.0.0.1: GET /cgi-bin/gettoken?corpid=&corpsecret=
 * issues an access token for its corp's credentials; POST /cgi-bin/message/send?access_token=
 * accepts a message for a token it issued and keeps its body for the caller to read. Anything else
 * is answered with an error code.
 */
public class WechatWorkServer {

	private final HttpServer server;
	private final Set<String> issuedTokens = ConcurrentHashMap.newKeySet();
	private final List<String> receivedMessages = new CopyOnWriteArrayList<String>();

	/**
	 * Starts the server for one corp; port 0 takes a free port.
	 */
	public WechatWorkServer(int port, String corpid, String corpsecret) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/cgi-bin/gettoken", exchange -> {
			Map<String, String> query = query(exchange);
			if (!corpid.equals(query.get("corpid")) || !corpsecret.equals(query.get("corpsecret"))) {
				answer(exchange, "{\"errcode\":40001,\"errmsg\":\"invalid corpid or corpsecret\"}");
				return;
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			// A token issued here stays valid until the server stops, even though the answer gives
			// expires_in 7200; WeChat Work's own access tokens lapse after that many seconds.
			issuedTokens.add(token);
			answer(exchange, "{\"errcode\":0,\"errmsg\":\"ok\",\"access_token\":\"" + token + "\",\"expires_in\":7200}");
		});
		server.createContext("/cgi-bin/message/send", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (!issuedTokens.contains(query(exchange).get("access_token"))) {
				answer(exchange, "{\"errcode\":40014,\"errmsg\":\"invalid access_token\"}");
				return;
			}
			// Once the token matches, any body is kept and answered ok without looking at its
			// fields; WeChat Work itself checks the message, such as its msgtype and agentid, and
			// answers faults with their own error codes.
			receivedMessages.add(body);
			answer(exchange, "{\"errcode\":0,\"errmsg\":\"ok\"}");
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public Set<String> getIssuedTokens() {
		return issuedTokens;
	}

	public List<String> getReceivedMessages() {
		return new ArrayList<String>(receivedMessages);
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] nameValue = pair.split("=", 2);
			query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		WechatWorkServer server = new WechatWorkServer(args.length > 0 ? Integer.parseInt(args[0]) : 18088,
				args.length > 1 ? args[1] : "ibps-corp", args.length > 2 ? args[2] : "ibps-secret");
		System.out.println("WeChat Work stand-in listening on http://127.0.0.1:" + server.getPort() + "/cgi-bin/");
	}
}
