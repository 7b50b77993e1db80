package br.gov.eldara.scr2.negocio.entidade.lps;

import br.gov.eldara.lps.core.metamodel.annotation.InheritAnnotationMembers;
import br.gov.eldara.lps.core.metamodel.annotation.Listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets the framework read the annotation by reflection. Without it
 * InstituicaoFinanceiraListener would never be triggered.
 */
@Target( { ElementType.METHOD } )
@Retention( RetentionPolicy.RUNTIME )
@Listener( executionOrder = 0, implementation = InstituicaoFinanceiraListener.class )
@InheritAnnotationMembers
public @interface InstituicaoFinanceira {

	/** Diz se a instituição é a do próprio usuário ou não */
    boolean propriaIF() default true;
    
	/** Diz se deve mostrar as instituições que deram autorização à instituição do usuário */
    boolean autorizadas() default false;
    
}
