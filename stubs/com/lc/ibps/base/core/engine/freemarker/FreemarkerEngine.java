package com.lc.ibps.base.core.engine.freemarker;

/**
 * Stand-in for the platform's FreemarkerEngine: the module holds a lazy reference and calls none of it.
 */
public class FreemarkerEngine {
}
