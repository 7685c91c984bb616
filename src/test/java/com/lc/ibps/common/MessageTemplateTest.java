/*
 * Spring Boot tests of message templates, each run in a transaction that is rolled back
 * afterwards. They cover saving and editing, one default per type, unique names and keys within a
 * type, and guarded removal. They also cover lookup and rendering through TemplateService and name
 * lookup by MessageTemplateBuilder.
 */
package com.lc.ibps.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.common.template.model.TemplateVo;
import com.lc.ibps.api.common.template.service.TemplateService;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.common.msg.builder.MessageTemplateBuilder;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;
import com.lc.ibps.common.msg.service.MessageTemplateService;
import com.lc.ibps.org.api.PartyEntityServiceStandIn;

import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = MessageApplication.class)
@Transactional
class MessageTemplateTest {

	@Resource
	private MessageTemplateService messageTemplateService;
	@Resource
	private MessageTemplate messageTemplate;
	@Resource
	private MessageTemplateRepository messageTemplateRepository;
	@Resource
	private TemplateService templateService;
	@Resource
	private PartyEntityServiceStandIn org;

	/**
	 * Saves a template of type "notice" with the placeholders ${user} and ${count}. The service
	 * sets the id on the passed object, which the tests rely on when they save it again or remove
	 * it.
	 */
	private MessageTemplatePo save(String name, String key, String isDefault) {
		MessageTemplatePo po = new MessageTemplatePo();
		po.setName(name);
		po.setKey(key);
		po.setTypeKey("notice");
		po.setIsDefault(isDefault);
		po.setSubject("Hello ${user}");
		po.setPlain("${user} has ${count} tasks");
		po.setHtml("<b>${user}</b>");
		messageTemplateService.save(po);
		return po;
	}

	@Test
	void saveCreatesThenEditsATemplate() {
		MessageTemplatePo po = save("first", "k1", "Y");
		po.setSubject("Changed");
		// The second save of the same object carries its id, so it edits rather than creates and
		// returns the edit message.
		assertEquals("消息模板编辑成功", messageTemplateService.save(po));
		assertEquals("Changed", messageTemplateRepository.getByKey("k1").getSubject());
	}

	@Test
	void aNewDefaultTakesTheDefaultFromTheOldOne() {
		// Both are saved as defaults of "notice"; the second save clears the first one's flag,
		// leaving fresh as the only default.
		MessageTemplatePo old = save("old", "k1", "Y");
		MessageTemplatePo fresh = save("new", "k2", "Y");
		assertEquals(fresh.getId(), messageTemplateRepository.getDefault("notice").getId());
		assertEquals("N", messageTemplateRepository.getByKey(old.getKey()).getIsDefault());
	}

	@Test
	void nameAndKeyAreUniqueInTheirType() {
		save("first", "k1", "Y");
		// A same name in the same type fails with a state code, while a same key fails with a
		// message naming the business key, so the two checks are told apart by different means.
		BaseException sameName = assertThrows(BaseException.class, () -> save("first", "k2", "N"));
		assertEquals(StateEnum.ERROR_TEMPLATE_SAME_NAME_ALREADY_EXISTS.getCode(), sameName.getCode());
		BaseException sameKey = assertThrows(BaseException.class, () -> save("second", "k1", "N"));
		assertTrue(sameKey.getMessage().contains("模版业务键"));
		// Keys are unique per type: k1 exists under "notice" but not under "other".
		assertTrue(messageTemplate.isKeyExists(null, "k1", "notice"));
		assertFalse(messageTemplate.isKeyExists(null, "k1", "other"));
	}

	@Test
	void theLastDefaultOfATypeCannotBeUnset() {
		// With only one template in the type, turning its default flag off is refused, so the type
		// keeps its default.
		MessageTemplatePo po = save("only", "k1", "Y");
		po.setIsDefault("N");
		BaseException e = assertThrows(BaseException.class, () -> messageTemplateService.save(po));
		assertEquals(StateEnum.ERROR_DEFAULT_TEMPLATE_MUST_SAME_TYPE_MESTEM.getCode(), e.getCode());
	}

	@Test
	void removingAListWithADefaultRemovesNothing() {
		// The removal checks the whole list first: one default in it aborts the call, so spare
		// stays too.
		MessageTemplatePo byDefault = save("main", "k1", "Y");
		MessageTemplatePo other = save("spare", "k2", "N");
		NotRequiredI18nException e = assertThrows(NotRequiredI18nException.class,
				() -> messageTemplate.removeByIds(new String[] { byDefault.getId(), other.getId() }));
		// The message quotes the template's name, here "main".
		assertEquals("消息模板“main”为默认模板，不能删除", e.getMessage());
		assertTrue(messageTemplate.isKeyExists(null, "k2", "notice"));

		// A list without a default is removed.
		messageTemplate.removeByIds(new String[] { other.getId() });
		assertFalse(messageTemplate.isKeyExists(null, "k2", "notice"));
	}

	@Test
	void templatesAreFoundAndRendered() {
		// One saved template is found both by its key and as the default of its type, so both
		// lookups return it here.
		save("main", "k1", "Y");
		TemplateVo byKey = templateService.getTemplate("k1");
		TemplateVo byDefault = templateService.getDefaultTemplate("notice");
		// With user=Bob and count=3, "${user} has ${count} tasks" becomes "Bob has 3 tasks".
		Map<String, Object> vars = Map.of("user", "Bob", "count", 3);
		assertEquals("Hello Bob", templateService.parseSubject(byKey, vars));
		assertEquals("Bob has 3 tasks", templateService.parsePlainContent(byDefault, vars));
		assertEquals("<b>Bob</b>", templateService.parseHtmlContent(byDefault, vars));

		// A type without a default raises an error whose message contains the type key.
		BaseException e = assertThrows(BaseException.class, () -> templateService.getDefaultTemplate("absent"));
		assertTrue(e.getMessage().contains("absent"));
	}

	@Test
	void builderNamesTheCreatorAndUpdaterFromTheOrgService() {
		// Names come from the parties registered here; u9 is never registered, so its creator
		// stays null instead of failing.
		org.addParty(PartyType.EMPLOYEE.getValue(), "u1", "Alice");
		org.addParty(PartyType.EMPLOYEE.getValue(), "u2", "Bob");
		MessageTemplatePo po = new MessageTemplatePo();
		po.setCreateBy("u1");
		po.setUpdateBy("u2");
		MessageTemplateBuilder.build(po);
		assertEquals("Alice", po.getCreator());
		assertEquals("Bob", po.getUpdator());
		MessageTemplatePo unknown = new MessageTemplatePo();
		unknown.setCreateBy("u9");
		MessageTemplateBuilder.build(unknown);
		assertNull(unknown.getCreator());

		// An empty creator id is not treated like an unknown one: the build throws
		// NotRequiredI18nException.
		po.setCreateBy("");
		assertThrows(NotRequiredI18nException.class, () -> MessageTemplateBuilder.build(po));
	}
}
