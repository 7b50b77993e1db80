/*
 * Substituto (stubs/) da anotação do framework de metadados do fabricante (lps), escrito a partir
 * dos usos no código: só os atributos que as entidades escrevem, lidos pelo MetainfoRepository.
 */
package br.gov.eldara.lps.core.metamodel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Field {

    /** Título; vazio = nome da propriedade. */
    String title() default "";

    int order() default 0;

    /** Título do grupo a que o campo pertence. */
    String group() default "";

    /** Tamanho máximo do valor digitado; 0 = sem limite. */
    int maxLength() default 0;

    /** Largura do campo na tela; 0 = padrão. */
    int viewLength() default 0;

    /** Linhas da área de texto; 0 = campo de uma linha. */
    int rows() default 0;

    boolean required() default false;

    /** Texto mostrado depois do campo (ex.: formato). */
    String suffix() default "";

    boolean generateAuditLog() default true;
}
