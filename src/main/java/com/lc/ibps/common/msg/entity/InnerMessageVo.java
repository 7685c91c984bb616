/*
 * Extends the stored message with the addressing a send call needs: user receivers and org groups,
 * each as ids paired with display names. Either side may be left null when only the other kind of
 * addressee is used.
 */
package com.lc.ibps.common.msg.entity;

import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

/**
 * A message to send: receivers and groups as parallel comma lists of ids and names.
 */
public class InnerMessageVo extends InnerMessagePo {

	/**
	 * Comma-separated user ids, e.g. "u2,u3" addresses two users.
	 */
	private String receiverId;
	private String receiver;
	/**
	 * Org id whose members receive the message, e.g. "sales" reaches its member u2.
	 */
	private String groupId;
	private String groupName;

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
