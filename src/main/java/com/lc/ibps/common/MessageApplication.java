package com.lc.ibps.common;

import com.lc.ibps.common.msg.service.impl.InnerMsgServiceImpl;
import com.lc.ibps.common.msg.service.impl.MessageTemplateServiceImpl;
import com.lc.ibps.common.msg.service.impl.TemplateServiceImpl;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * Starts the module: its domains, DAOs and repositories, the platform stand-ins under com.lc.ibps,
 * and the three services, which carry no stereotype of their own.
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps")
@Import({ InnerMsgServiceImpl.class, MessageTemplateServiceImpl.class, TemplateServiceImpl.class })
public class MessageApplication {
}
