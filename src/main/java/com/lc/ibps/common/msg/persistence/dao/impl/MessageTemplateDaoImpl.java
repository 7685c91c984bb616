/*
 * Write-side MyBatis access for message templates, adding an update that runs the
 * cancelOtherDefault statement for one type key.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateDaoImpl extends MyBatisDaoImpl<String, MessageTemplatePo> implements MessageTemplateDao {

	private static final long serialVersionUID = 1160720134378631968L;

	@Override
	public String getNamespace() {
		return MessageTemplatePo.class.getName();
	}

	@Override
	public void cancelOtherDefault(String typeKey) {
		// Wraps the type key in a fresh map under the key typeKey, the only parameter the update
		// statement receives.
		Map<String, String> params = new HashMap<String, String>();
		params.put("typeKey", typeKey);
		this.updateByKey("cancelOtherDefault", params);
	}

}
