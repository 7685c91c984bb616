/*
 * Holds reply rows for in-site messages. InnerMessage.reply creates these rows through its own
 * DAO, and this class removes them by message id. Base-domain operations run on the two DAOs,
 * which are fetched from the application context the first time their accessors run and are then
 * cached in fields.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class MessageReply extends AbstractDomain<String, MessageReplyPo> {
    private static final long serialVersionUID = -9043073035351100718L;

    @SuppressWarnings("unused")
    private MessageReplyDao messageReplyDao;
    @SuppressWarnings("unused")
    private MessageReplyQueryDao messageReplyQueryDao;

    /**
     * Lazy lookup: the bean is fetched once and then reused from the field on later calls.
     */
    private MessageReplyDao messageReplyDao() {
        if (messageReplyDao == null) {
            messageReplyDao = AppUtil.getBean(MessageReplyDao.class);
        }
        return messageReplyDao;
    }

    private MessageReplyQueryDao messageReplyQueryDao() {
        if (messageReplyQueryDao == null) {
            messageReplyQueryDao = AppUtil.getBean(MessageReplyQueryDao.class);
        }
        return messageReplyQueryDao;
    }

    @Override
    protected void init() {

    }

    @Override
    protected IDao<String, MessageReplyPo> getInternalDao() {
        return messageReplyDao();
    }

    @Override
    protected IQueryDao<String, MessageReplyPo> getInternalQueryDao() {
        return messageReplyQueryDao();
    }

    /**
     * 删除内部消息回复记录
     *
     * @param ids
     */
    public void removeByMsgId(String[] ids) {
        // InnerMessage.removeByIds calls this, together with the receiver and read removals, for
        // the same message ids.
        messageReplyDao().removeByMsgId(ids);
    }
}
