package com.lc.ibps.common.msg.builder;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.org.api.IPartyEntityService;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * <pre>
 * 描述：站内消息构建器
 * </pre>
 */
public class MessageBuilder {

	/**
	 * 构建消息: the owner's current name from the org service; when the owner is not found, the
	 * stored name stays.
	 *
	 * @param innerMessagePo
	 */
	public static void build(InnerMessagePo innerMessagePo) {
		// A null message is left alone, so callers need not check before building.
		if (null == innerMessagePo) {
			return;
		}
		IPartyEntityService partyEntityService = AppUtil.getBean(IPartyEntityService.class);
		APIResult<PartyEntityPo> result = partyEntityService.getByIdPartyType(innerMessagePo.getOwnerId(), PartyType.EMPLOYEE.getValue());
		// A successful call with no data means the owner is unknown; the stored name then stays,
		// and only a failed call throws.
		if (result.isSuccess() && BeanUtils.isNotEmpty(result.getData())) {
			innerMessagePo.setOwnerName(result.getData().getName());
		} else if (result.isFailed()) {
			// The org service's state and cause are passed on unchanged.
			throw new NotRequiredI18nException(result.getState(), result.getCause());
		}
	}

}
