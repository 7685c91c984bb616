/*
 * Runnable walkthrough that boots the module and registers people in the org service. It sends one
 * message to a user through InnerMsgService and one to an org through the InnerMessage domain. It
 * then prints Bob's inbox and unread count before and after he reads one message.
 * Try-with-resources closes the context at the end.
 */
package com.lc.ibps.common;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.model.SysExecutor;
import com.lc.ibps.api.common.msg.service.InnerMsgService;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;
import com.lc.ibps.org.api.PartyEntityServiceStandIn;

import java.util.HashMap;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The README's example: two users and an org, a message to one user and one to the org, then the
 * inbox and unread count of a user before and after a read.
 */
public class MessageExample {

	public static void main(String[] args) {
		try (ConfigurableApplicationContext context = SpringApplication.run(MessageApplication.class, args)) {
			PartyEntityServiceStandIn org = context.getBean(PartyEntityServiceStandIn.class);
			// Registers parties before any send, so owner and receiver names resolve and sales has
			// u2 as a member.
			org.addParty(PartyType.EMPLOYEE.getValue(), "u1", "Alice");
			org.addParty(PartyType.EMPLOYEE.getValue(), "u2", "Bob");
			org.addParty(PartyType.ORG.getValue(), "sales", "Sales");
			org.addMember("u2", "sales");
			User alice = MessageTest.user("u1", "Alice");
			User bob = MessageTest.user("u2", "Bob");

			context.getBean(InnerMsgService.class).sendMsg("Hello Bob", "Lunch at noon?", "normal", alice, List.of(new SysExecutor("u2", "Bob")));
			// Addressed by group only; it reaches Bob because he belongs to sales.
			InnerMessageVo toSales = new InnerMessageVo();
			toSales.setSubject("Sales meeting");
			toSales.setContent("Friday, 10 o'clock");
			toSales.setIsPublic(InnerMessagePo.IS_PUBLIC_NO);
			toSales.setGroupId("sales");
			toSales.setGroupName("Sales");
			InnerMessage innerMessage = context.getBean(InnerMessage.class);
			innerMessage.send(toSales, alice);

			InnerMessageRepository repository = context.getBean(InnerMessageRepository.class);
			// Empty params and a null page list every message Bob receives, with no filter and no
			// paging.
			List<InnerMessagePo> inbox = repository.queryMsgByUserId("u2", new HashMap<String, Object>(), null);
			System.out.println("Inbox of Bob:");
			for (InnerMessagePo message : inbox) {
				System.out.println("  " + message.getSubject() + " (from " + message.getOwnerName() + ")");
			}
			// Both messages are unread at this point, so the count printed is 2.
			System.out.println("Unread for Bob: " + repository.getCountMsgByUserId("u2"));
			// Marks the first listed message as read; the count then drops by one, whichever
			// message comes first.
			innerMessage.markRead(inbox.get(0).getId(), bob);
			System.out.println("Bob reads \"" + inbox.get(0).getSubject() + "\"; unread for Bob: " + repository.getCountMsgByUserId("u2"));
		}
	}
}
