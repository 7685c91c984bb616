/*
 * Holds the receiver rows that InnerMessage.send writes for employees and groups. Its only
 * operation of its own is bulk removal by message id; ordinary create, read, update and delete
 * come from the base domain through the two DAOs. Those DAOs are fetched from the application
 * context the first time their accessors run and are then cached in fields.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class MessageReceiver extends AbstractDomain<String, MessageReceiverPo> {
    private static final long serialVersionUID = -8602412548610863993L;

    @SuppressWarnings("unused")
    private MessageReceiverDao messageReceiverDao;
    @SuppressWarnings("unused")
    private MessageReceiverQueryDao messageReceiverQueryDao;

    /**
     * Lazy lookup: the bean is fetched once and then reused from the field on later calls.
     */
    private MessageReceiverDao messageReceiverDao() {
        if (messageReceiverDao == null) {
            messageReceiverDao = AppUtil.getBean(MessageReceiverDao.class);
        }
        return messageReceiverDao;
    }

    private MessageReceiverQueryDao messageReceiverQueryDao() {
        if (messageReceiverQueryDao == null) {
            messageReceiverQueryDao = AppUtil.getBean(MessageReceiverQueryDao.class);
        }
        return messageReceiverQueryDao;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IDao<String, MessageReceiverPo> getInternalDao() {
        return messageReceiverDao();
    }

    @Override
    protected IQueryDao<String, MessageReceiverPo> getInternalQueryDao() {
        return messageReceiverQueryDao();
    }

    /**
     * 删除内部消息接收人记录（包括个人或者组织）。
     *
     * @param ids
     */
    public void removeByMsgId(String[] ids) {
        // InnerMessage.removeByIds calls this after the message rows themselves have been deleted.
        messageReceiverDao().removeByMsgId(ids);
    }

}
