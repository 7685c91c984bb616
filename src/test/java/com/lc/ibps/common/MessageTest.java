/*
 * Spring Boot tests of inner messages, each in a rolled-back transaction. They cover delivery to
 * users, org members and everyone, unread counts and read marks, replies, removal with dependent
 * rows, and owner names. Parties are registered before each test. Sends go through the
 * InnerMessage domain, reads go through the repositories, and row counts go through JdbcTemplate
 * straight against the tables.
 */
package com.lc.ibps.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.msg.model.SysExecutor;
import com.lc.ibps.api.common.msg.service.InnerMsgService;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;
import com.lc.ibps.common.msg.repository.MessageReplyRepository;
import com.lc.ibps.org.api.PartyEntityServiceStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = MessageApplication.class)
@Transactional
class MessageTest {

	@Resource
	private InnerMsgService innerMsgService;
	@Resource
	private InnerMessage innerMessage;
	@Resource
	private InnerMessageRepository innerMessageRepository;
	@Resource
	private MessageReplyRepository messageReplyRepository;
	@Resource
	private PartyEntityServiceStandIn org;
	@Resource
	private JdbcTemplate jdbc;

	private final User alice = user("u1", "Alice");
	private final User bob = user("u2", "Bob");

	/**
	 * Minimal User with only an id and a full name, enough for the sender and reader arguments;
	 * MessageExample reuses it.
	 */
	static User user(String id, String fullname) {
		return new User() {
			@Override
			public String getUserId() {
				return id;
			}

			@Override
			public String getFullname() {
				return fullname;
			}
		};
	}

	/**
	 * Runs before each test so that u1, u2 and sales resolve to names and u2 belongs to sales.
	 */
	@BeforeEach
	void registerParties() {
		org.addParty(PartyType.EMPLOYEE.getValue(), "u1", "Alice");
		org.addParty(PartyType.EMPLOYEE.getValue(), "u2", "Bob");
		org.addParty(PartyType.ORG.getValue(), "sales", "Sales");
		org.addMember("u2", "sales");
	}

	/**
	 * Sends a message and returns the id that the send sets on the passed vo; a null receiverId or
	 * groupId leaves that kind of addressee out.
	 */
	private String send(String subject, String receiverId, String groupId, short isPublic, User sender) {
		InnerMessageVo vo = new InnerMessageVo();
		vo.setSubject(subject);
		vo.setReceiverId(receiverId);
		vo.setGroupId(groupId);
		vo.setIsPublic(isPublic);
		innerMessage.send(vo, sender);
		return vo.getId();
	}

	/**
	 * Subjects of every message the user receives that match params such as isRead, with no
	 * paging.
	 */
	private List<String> inbox(String userId, Map<String, Object> params) {
		return innerMessageRepository.queryMsgByUserId(userId, params, null).stream().map(InnerMessagePo::getSubject).collect(Collectors.toList());
	}

	/**
	 * Counts the rows of a table that are tied to a message; the table name is joined into the SQL
	 * text while the message id is bound as a parameter.
	 */
	private int rows(String table, String msgId) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE MSG_ID_ = ?", Integer.class, msgId);
	}

	@Test
	void sendMsgReachesItsReceiverAndNoOtherUser() {
		// The expected status code is "10001"; the message then reaches u2 only, not an unrelated
		// u3.
		assertEquals("10001", innerMsgService.sendMsg("lunch", "at noon", "normal", alice, List.of(new SysExecutor("u2", "Bob"))).getStatusCode());
		assertEquals(List.of("lunch"), inbox("u2", new HashMap<>()));
		assertEquals(List.of(), inbox("u3", new HashMap<>()));
	}

	@Test
	void messageToOrgReachesItsMembersOnly() {
		// Addressed to the org only: u2 sees it as a member through queryReceiveMsgByUserId, and
		// the sender u1, who is not a member, does not.
		send("meeting", null, "sales", InnerMessagePo.IS_PUBLIC_NO, alice);
		QueryFilter bobs = new QueryFilter();
		bobs.addParamsFilter("receiverId", "u2");
		assertEquals("meeting", innerMessageRepository.queryReceiveMsgByUserId(bobs).get(0).getSubject());
		assertEquals(List.of(), inbox("u1", new HashMap<>()));
	}

	@Test
	void publicMessageReachesEveryoneWithoutReceiverRows() {
		// A public message reaches u3 although only u2 is named, and it stores no receiver rows.
		String id = send("notice", "u2", null, InnerMessagePo.IS_PUBLIC_YES, alice);
		assertEquals(List.of("notice"), inbox("u3", new HashMap<>()));
		assertEquals(0, rows("IBPS_MSG_RECEIVER", id));
	}

	@Test
	void readMarksLowerTheUnreadCountOncePerUser() {
		String first = send("first", "u2", null, InnerMessagePo.IS_PUBLIC_NO, alice);
		// Two receivers in one comma list, so u2 and u3 each get the second message.
		String second = send("second", "u2,u3", null, InnerMessagePo.IS_PUBLIC_NO, alice);
		assertEquals(2, innerMessageRepository.getCountMsgByUserId("u2"));
		// With two messages in u2's inbox, Page(2, 1) yields exactly one of them.
		assertEquals(1, innerMessageRepository.queryMsgByUserId("u2", new HashMap<>(), new Page(2, 1)).size());

		// Marking as read twice leaves one read row, and the count drops only for u2; u3 still has
		// the second message unread.
		innerMessage.markRead(first, bob);
		innerMessage.markRead(first, bob);
		assertEquals(1, rows("IBPS_MSG_READ", first));
		assertEquals(1, innerMessageRepository.getCountMsgByUserId("u2"));
		assertEquals(1, innerMessageRepository.getCountMsgByUserId("u3"));
		// isRead 0 (IS_NOT_READ) lists unread messages and 1 lists read ones.
		assertEquals(List.of("second"), inbox("u2", new HashMap<>(Map.of("isRead", InnerMessagePo.IS_NOT_READ))));
		assertEquals(List.of("first"), inbox("u2", new HashMap<>(Map.of("isRead", 1))));

		// The array form marks several messages at once; first is already read and is not counted
		// twice, so u2 goes to 0.
		innerMessage.markRead(new String[] { first, second }, bob);
		assertEquals(0, innerMessageRepository.getCountMsgByUserId("u2"));
	}

	@Test
	void replyIsListedWithItsMessage() {
		// A reply stores the replying user's full name, taken from the User passed in.
		String id = send("question", "u2", null, InnerMessagePo.IS_PUBLIC_NO, alice);
		MessageReplyPo reply = new MessageReplyPo();
		reply.setMsgId(id);
		reply.setContent("yes");
		innerMessage.reply(reply, bob);
		List<MessageReplyPo> replies = messageReplyRepository.findByMsgId(id);
		assertEquals(1, replies.size());
		assertEquals("yes", replies.get(0).getContent());
		assertEquals("Bob", replies.get(0).getReply());
	}

	@Test
	void removeByIdsRemovesReceiversReadsAndReplies() {
		// Addressed to both u2 and sales, then given a read mark and a reply, so all three
		// dependent tables hold rows for it.
		String id = send("old", "u2", "sales", InnerMessagePo.IS_PUBLIC_NO, alice);
		String kept = send("kept", "u2", null, InnerMessagePo.IS_PUBLIC_NO, alice);
		innerMessage.markRead(id, bob);
		MessageReplyPo reply = new MessageReplyPo();
		reply.setMsgId(id);
		innerMessage.reply(reply, bob);

		// Removing the message also clears its receiver, read and reply rows, while the other
		// message keeps its single receiver row.
		innerMessage.removeByIds(id);
		assertEquals(List.of("kept"), inbox("u2", new HashMap<>()));
		assertEquals(0, rows("IBPS_MSG_RECEIVER", id) + rows("IBPS_MSG_READ", id) + rows("IBPS_MSG_REPLY", id));
		assertEquals(1, rows("IBPS_MSG_RECEIVER", kept));
	}

	@Test
	void getTakesTheOwnerNameFromTheOrgServiceAndQueryMsgShowsTheSystemOwner() {
		// On get, the stored owner name is replaced by the org service's name; an unregistered
		// sender keeps the name it was sent with.
		String id = send("hi", "u2", null, InnerMessagePo.IS_PUBLIC_NO, user("u1", "old name"));
		assertEquals("Alice", innerMessageRepository.get(id).getOwnerName());
		String unknown = send("hi", "u2", null, InnerMessagePo.IS_PUBLIC_NO, user("u9", "Zed"));
		assertEquals("Zed", innerMessageRepository.get(unknown).getOwnerName());

		// A null sender is stored with owner id "-1" and shown as 系统用户 by queryMsg.
		send("maintenance", "u2", null, InnerMessagePo.IS_PUBLIC_NO, null);
		QueryFilter system = new QueryFilter();
		system.addParamsFilter("ownerId", "-1");
		List<InnerMessagePo> messages = innerMessageRepository.queryMsg(system);
		assertEquals(1, messages.size());
		assertEquals("系统用户", messages.get(0).getOwnerName());
		// An empty filter lists all messages, including at least the three sent in this test.
		assertTrue(innerMessageRepository.queryMsg(new QueryFilter()).size() >= 3);
	}
}
