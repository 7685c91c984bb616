/*
 * Fills in the display names of a message template's creator and last updater by looking up their
 * ids as employee parties. The lookups go through the party service, which is fetched from the
 * application context on each call. The list overload ignores a null list and hands each element
 * to the single-template overload, which ignores null elements. A failed lookup aborts with an
 * exception that carries the service's state and cause. A successful lookup that returns no data
 * leaves the name as it was.
 */
package com.lc.ibps.common.msg.builder;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.org.api.IPartyEntityService;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.List;

/**
 * <pre>
 * 描述：消息模板构建器
 * </pre>
 */
public class MessageTemplateBuilder  {


    /**
     * 构建消息列表
     *
     * @param messageTemplatePoList
     */
    public static void build(List<MessageTemplatePo> messageTemplatePoList) {
        if (null == messageTemplatePoList) {
            return;
        }
        for (MessageTemplatePo messageTemplatePo : messageTemplatePoList) {
            build(messageTemplatePo);
        }
    }

    /**
     * 构建消息
     *
     * @param messageTemplatePo
     */
    public static void build(MessageTemplatePo messageTemplatePo) {
        if (null == messageTemplatePo) {
            return;
        }
        // The service is fetched on every call, so building a list of n templates fetches it n
        // times and makes up to 2n remote lookups.
        IPartyEntityService partyEntityService = AppUtil.getBean(IPartyEntityService.class);
        // The creator is looked up whenever the template is non-null, while the updater lookup
        // below runs only when updateBy is not blank.
        APIResult<PartyEntityPo> result = partyEntityService.getByIdPartyType(messageTemplatePo.getCreateBy(), PartyType.EMPLOYEE.getValue());
        // A successful result with empty data matches neither branch, so the creator name stays
        // unchanged and nothing is thrown.
        if (result.isSuccess() && BeanUtils.isNotEmpty(result.getData())) {
            messageTemplatePo.setCreator(result.getData().getName());
        } else if (result.isFailed()) {
            throw new NotRequiredI18nException(result.getState(), result.getCause());
        }

        if (StringUtil.isNotBlank(messageTemplatePo.getUpdateBy())) {
            // The result variable is reused, so the creator outcome has already been fully handled
            // before it is overwritten here.
            result = partyEntityService.getByIdPartyType(messageTemplatePo.getUpdateBy(), PartyType.EMPLOYEE.getValue());
            if (result.isSuccess() && BeanUtils.isNotEmpty(result.getData())) {
                messageTemplatePo.setUpdator(result.getData().getName());
            } else if (result.isFailed()) {
                throw new NotRequiredI18nException(result.getState(), result.getCause());
            }
        }

    }

}
