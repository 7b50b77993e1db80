package br.gov.eldara.scr2.negocio.entidade.indicio.annotation;

import br.gov.eldara.lps.core.metamodel.annotation.InheritAnnotationMembers;
import br.gov.eldara.lps.core.metamodel.annotation.Listener;
import br.gov.eldara.scr2.negocio.entidade.indicio.listener.DateTimeListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose value is handled by {@link DateTimeListener}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@InheritAnnotationMembers
@Listener(
    implementation = DateTimeListener.class, 
    executionOrder=0
    )
public @interface DateTime {
}
