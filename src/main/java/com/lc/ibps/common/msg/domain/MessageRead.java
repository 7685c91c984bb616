/*
 * Records which user has read which message, keeping at most one row per message and user id
 * through this method, and deletes those rows by message id. Both DAOs are fetched from the
 * application context the first time their accessors run and are then cached in fields.
 * InnerMessage.markRead calls addMessageRead for each message id, and InnerMessage.removeByIds
 * calls removeByMsgId after deleting the messages.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReadDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReadQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 领域--消息阅读
 *
 */
@Service
@Transactional
public class MessageRead extends AbstractDomain<String, MessageReadPo> {
    private static final long serialVersionUID = 2076480674692864863L;

    @SuppressWarnings("unused")
    private MessageReadDao messageReadDao;
    @SuppressWarnings("unused")
    private MessageReadQueryDao messageReadQueryDao;

    /**
     * Lazy lookup: the bean is fetched once and then reused from the field on later calls.
     */
    private MessageReadDao messageReadDao() {
        if (messageReadDao == null) {
            messageReadDao = AppUtil.getBean(MessageReadDao.class);
        }
        return messageReadDao;
    }

    private MessageReadQueryDao messageReadQueryDao() {
        if (messageReadQueryDao == null) {
            messageReadQueryDao = AppUtil.getBean(MessageReadQueryDao.class);
        }
        return messageReadQueryDao;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IDao<String, MessageReadPo> getInternalDao() {
        return messageReadDao();
    }

    @Override
    protected IQueryDao<String, MessageReadPo> getInternalQueryDao() {
        return messageReadQueryDao();
    }

    /**
     * 添加消息已读记录
     *
     * @param msgId
     * @param user
     */
    public void addMessageRead(String msgId, User user) {
        // An existing row for this message and user makes the call a no-op, so marking the same
        // message read again keeps the first read time.
        MessageReadPo msgRead = messageReadQueryDao().getByUserId(msgId, user.getUserId());
        if (msgRead == null) {
            MessageReadPo messageRead = new MessageReadPo();
            messageRead.setId(UniqueIdUtil.getId());
            messageRead.setMsgId(msgId);
            messageRead.setReceiverId(user.getUserId());
            messageRead.setReceiver(user.getFullname());
            // The receiver time stores the moment of the first read.
            messageRead.setReceiverTime(new Date());
            messageReadDao().create(messageRead);
        }
    }

    /**
     * 删除内部消息已读记录。
     *
     * @param ids
     */
    public void removeByMsgId(String[] ids) {
        // A single bulk call covers every message id in the array.
        messageReadDao().removeByMsgId(ids);
    }

}
