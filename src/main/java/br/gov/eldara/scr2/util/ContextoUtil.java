/*
 * Keeps one shared Spring ApplicationContext behind a singleton and offers static bean lookups
 * through it. The context is taken from setContext, carregarContexto or Spring's
 * setApplicationContext callback. If none of these has run, it is built from the two classpath XML
 * files on the first getContext call.
 */
package br.gov.eldara.scr2.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.util.StringUtils;

public final class ContextoUtil implements ApplicationContextAware{
	
	private static final String[] CONFIG_LOCATIONS = { "applicationContext-batch.xml",
													   "applicationContext-db2.xml" };
	
	private static final ContextoUtil INSTANCE = new ContextoUtil();
	
	@SuppressWarnings( { "PMD.SingularField" } )
	private ApplicationContext context;
	
	private ContextoUtil() {
	}
	
	public static ContextoUtil getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Builds the default context only while none has been set, so one assigned beforehand takes
	 * precedence.
	 */
	public ApplicationContext getContext() {
		if(this.context == null) {
			this.context = new ClassPathXmlApplicationContext(CONFIG_LOCATIONS);
		}
		return this.context;
	}
	
	public ApplicationContext carregarContexto(String[] configLocations) {
		this.context = new ClassPathXmlApplicationContext(configLocations.clone());
		return this.context;
	}

	public void setContext(ApplicationContext value) {
		this.context = value;
	}
	
	@SuppressWarnings("unchecked")
	public static <C> C getBean(String name){
		return (C) getInstance().getContext().getBean(name);
	}
	
	public static <T> T getBean(String name,Class<T> classe) {
		 return getInstance().getContext().getBean(name,classe);
	}

	/**
	 * Writes to INSTANCE rather than this, so an instance that Spring creates still fills the
	 * shared singleton.
	 */
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		INSTANCE.context = applicationContext;
	}

	/**
	 * Derives the bean name from the simple class name, so a class named FooService is looked up
	 * as "fooService".
	 */
	public static <T> T getBean(Class<T> classe) {
		return getBean(StringUtils.uncapitalize(classe.getSimpleName()), classe);
	}

}
