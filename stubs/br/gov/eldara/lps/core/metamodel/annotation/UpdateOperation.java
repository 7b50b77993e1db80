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
@Target({ ElementType.TYPE })
public @interface UpdateOperation {

    String title() default "";

    String description() default "";

    String[] roles() default {};

    /** Pede confirmação antes de gravar. */
    boolean confirm() default true;

    /** Mostra a página de resultado depois de gravar. */
    boolean result() default true;

    /** Botão de imagem da linha do resultado que abre a alteração; void = o padrão. */
    Class<?> imageButton() default void.class;
}
