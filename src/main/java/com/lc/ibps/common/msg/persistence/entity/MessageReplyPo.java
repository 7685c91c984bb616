/*
 * A reply to one inner message, stamped with the replying user's id and name.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 消息回复 (a reply to a message).
 */
public class MessageReplyPo {

	private String id;
	/**
	 * Owning message; replies are listed by it and removed with it.
	 */
	private String msgId;
	private String content;
	/**
	 * Id of the replying user; reply holds that user's full name, e.g. "Bob" in the reply test.
	 */
	private String replyId;
	private String reply;
	private Date replyTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public Date getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(Date replyTime) {
		this.replyTime = replyTime;
	}
}
