/*
 * Stored form of an inner message, with flag constants used when sending and when filtering by
 * read state. Read marks, receiver rows and replies refer to it through msgId.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 站内消息 (inner message); isPublic and canreply are flags of 1 (yes) or 0 (no).
 */
public class InnerMessagePo {

	/**
	 * With IS_PUBLIC_YES the message reaches every user without any receiver rows, as the
	 * public-message test checks.
	 */
	public static final short IS_PUBLIC_YES = 1;
	public static final short IS_PUBLIC_NO = 0;
	public static final short IS_REPLY_NO = 0;
	/**
	 * Value of the isRead query parameter that selects unread messages; the tests pass 1 for read
	 * ones.
	 */
	public static final short IS_NOT_READ = 0;

	private String id;
	private String subject;
	private String content;
	/**
	 * Sender's user id; messages sent without a user are found by ownerId "-1" and listed as 系统用户.
	 */
	private String ownerId;
	/**
	 * Name stored at send time; MessageBuilder replaces it with the org service's current name
	 * when the owner is found.
	 */
	private String ownerName;
	private String messageType;
	private Short isPublic;
	/**
	 * Whether receivers may reply; IS_REPLY_NO is its 0 value.
	 */
	private Short canreply;
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public Short getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(Short isPublic) {
		this.isPublic = isPublic;
	}

	public Short getCanreply() {
		return canreply;
	}

	public void setCanreply(Short canreply) {
		this.canreply = canreply;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
