/*
 * Manages in-site messages: it stores a message row, fans its receivers out into receiver rows,
 * records reads and replies, and deletes a message together with its dependent rows. Every DAO and
 * sibling domain bean is fetched from the application context the first time its private accessor
 * runs, then kept in a field. Sending writes the message first and then, unless the message is
 * public, writes one receiver row for each id in the comma-separated employee and group lists.
 * Read records and deletion of receiver, read and reply rows are delegated to the MessageReceiver,
 * MessageRead and MessageReply beans, always keyed by message id.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageDao;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageQueryDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：站内消息管理 领域类
 * </pre>
 */
@Transactional
@Service
public class InnerMessage extends AbstractDomain<String, InnerMessagePo> {
    private static final long serialVersionUID = -5974589285248938447L;
    /**
     * These fields stay null until the matching accessor below fills them, so code here must go
     * through the accessors and never read the fields directly.
     */
    @SuppressWarnings("unused")
    private InnerMessageDao innerMessageDao;
    @SuppressWarnings("unused")
    private InnerMessageQueryDao innerMessageQueryDao;
    @SuppressWarnings("unused")
    private MessageReceiverDao messageReceiverDao;
    @SuppressWarnings("unused")
    private MessageReplyDao messageReplyDao;
    @SuppressWarnings("unused")
    private MessageRead messageRead;
    @SuppressWarnings("unused")
    private MessageReceiver messageReceiver;
    @SuppressWarnings("unused")
    private MessageReply messageReply;

    /**
     * Each accessor follows the same lazy pattern: look the bean up once from the application
     * context, cache it in the field, and return the cached instance on later calls.
     */
    private InnerMessageDao innerMessageDao() {
        if (innerMessageDao == null) {
            innerMessageDao = AppUtil.getBean(InnerMessageDao.class);
        }
        return innerMessageDao;
    }

    private InnerMessageQueryDao innerMessageQueryDao() {
        if (innerMessageQueryDao == null) {
            innerMessageQueryDao = AppUtil.getBean(InnerMessageQueryDao.class);
        }
        return innerMessageQueryDao;
    }

    private MessageReceiverDao messageReceiverDao() {
        if (messageReceiverDao == null) {
            messageReceiverDao = AppUtil.getBean(MessageReceiverDao.class);
        }
        return messageReceiverDao;
    }

    private MessageReplyDao messageReplyDao() {
        if (messageReplyDao == null) {
            messageReplyDao = AppUtil.getBean(MessageReplyDao.class);
        }
        return messageReplyDao;
    }

    private MessageReceiver messageReceiver() {
        if (messageReceiver == null) {
            messageReceiver = AppUtil.getBean(MessageReceiver.class);
        }
        return messageReceiver;
    }

    private MessageRead messageRead() {
        if (messageRead == null) {
            messageRead = AppUtil.getBean(MessageRead.class);
        }
        return messageRead;
    }

    private MessageReply messageReply() {
        if (messageReply == null) {
            messageReply = AppUtil.getBean(MessageReply.class);
        }
        return messageReply;
    }

    /**
     * No setup is needed for this domain, so the init calls made in markRead do nothing.
     */
    @Override
    protected void init() {
    }

    /**
     * The inherited create, update and delete operations of the base domain run against the DAO
     * returned here.
     */
    @Override
    protected IDao<String, InnerMessagePo> getInternalDao() {
        return innerMessageDao();
    }

    @Override
    protected IQueryDao<String, InnerMessagePo> getInternalQueryDao() {
        return innerMessageQueryDao();
    }

    /**
     * The message rows are deleted first, then the receiver, read and reply rows with the same
     * ids. Because the class is transactional, all four deletions take part in one transaction
     * when this method is called through the Spring bean.
     */
    public void removeByIds(String... ids) {
        this.deleteByIds(ids);
        messageReceiver().removeByMsgId(ids);
        messageRead().removeByMsgId(ids);
        messageReply().removeByMsgId(ids);
    }

    /**
     * 发送系统消息或者用户消息
     *
     * @param vo
     */
    public void send(InnerMessageVo vo, User user) {
        // With no user, the message is owned by the fixed id "-1" and the name "系统用户". Otherwise
        // the user's id and full name are used.
        if (BeanUtils.isEmpty(user)) {
            this.send(vo, "-1", "系统用户");
        } else {
            this.send(vo, user.getUserId(), user.getFullname());
        }
    }

    public void send(InnerMessageVo vo, String ownerId, String ownerName) {
        // The id generated here is written to the message and reused as the msgId of every
        // receiver row, which ties those rows to the message.
        String messageId = UniqueIdUtil.getId();
        vo.setId(messageId);
        vo.setOwnerId(ownerId);
        vo.setOwnerName(ownerName);
        vo.setCreateTime(new Date());
        // The message row is inserted before the public check, so a public notice is stored but
        // gets no receiver rows.
        innerMessageDao().create(vo);
        // 公告类型
        if (vo.getIsPublic() == InnerMessagePo.IS_PUBLIC_YES) {
            return;
        }
        String receiverId = vo.getReceiverId();
        String receiver = vo.getReceiver();
        String groupId = vo.getGroupId();
        String groupName = vo.getGroupName();
        // The employee list and the group list are handled independently. A message can have both
        // kinds of receiver rows, one kind, or neither.
        if (StringUtil.isNotEmpty(receiverId)) {
            saveMessageReceiver("employee", receiverId, receiver, messageId);
        }
        // 保存组信息
        if (StringUtil.isNotEmpty(groupId)) {
            saveMessageReceiver("org", groupId, groupName, messageId);
        }
    }

    /**
     * <pre>
     * 描述：保存消息接收人信息
     * </pre>
     *
     * @param receiverId
     * @param receiverName
     * @param messageId
     */
    private void saveMessageReceiver(String receiverType, String receiverId, String receiverName, String messageId) {
        // Names are paired with ids by position. For example, receiverId "a,,b" with receiverName
        // "A,B" gives a row for a named A, skips the empty middle id, and gives a row for b with
        // name "" because the name array has only 2 entries.
        String[] idArr = receiverId.split(",");
        String[] nameArr = null;
        if (StringUtil.isBlank(receiverName)) {
            // With a blank name list the array holds only nulls, so each receiver row gets a null
            // name rather than "".
            nameArr = new String[idArr.length];
        } else {
            nameArr = receiverName.split(",");
        }

        for (int i = 0; i < idArr.length; i++) {
            String id = idArr[i];
            if (StringUtil.isEmpty(id)) {
                continue;
            }
            String name = "";
            if (nameArr.length > i) {
                name = nameArr[i];
            }
            MessageReceiverPo receiver = new MessageReceiverPo();
            receiver.setId(UniqueIdUtil.getId());
            receiver.setMsgId(messageId);
            receiver.setReceiverType(receiverType);
            receiver.setReceiverId(id);
            receiver.setReceiver(name);
            messageReceiverDao().create(receiver);
        }
    }

    /**
     * 标记消息为已读
     */
    public void markRead(String id, User user) {
        init();
        messageRead().addMessageRead(id, user);
    }

    /**
     * 标记消息为已读
     */
    public void markRead(String[] ids, User user) {
        // Repeated ids in the array produce only one read row each, because addMessageRead skips
        // message and user pairs that are already recorded.
        init();
        for (String id : ids) {
            messageRead().addMessageRead(id, user);
        }
    }

    /**
     * 回复消息
     *
     * @param messageReply
     * @param user
     */
    public void reply(MessageReplyPo messageReply, User user) {
        // Only the id, the replier and the reply time are set here from the user and the clock.
        // The message reference and the reply content must already be set by the caller.
        messageReply.setId(UniqueIdUtil.getId());
        messageReply.setReplyId(user.getUserId());
        messageReply.setReply(user.getFullname());
        messageReply.setReplyTime(new Date());
        messageReplyDao().create(messageReply);
    }

}
