/*
 * Substituto (stubs/) da anotação do framework de metadados do fabricante (lps), escrito a partir
 * dos usos no código: só os atributos que as entidades escrevem, lidos pelo MetainfoRepository.
 */
package br.gov.eldara.lps.core.metamodel.annotation;

import br.gov.eldara.lps.core.SearchView;
import br.gov.eldara.lps.persistence.FieldCustomCriteria;
import br.gov.eldara.lps.persistence.FilterCriteria;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Search {

    /** Onde o campo aparece na pesquisa. */
    SearchView[] view() default { SearchView.FILTER_AND_RESULT };

    /** Como o valor do filtro restringe a pesquisa. */
    FilterCriteria[] criteria() default {};

    /** Critério do filtro quando criteria = CUSTOM. */
    Class<? extends FieldCustomCriteria> customCriteria() default FieldCustomCriteria.class;

    /** Quebra a linha do filtro depois do campo. */
    boolean breakline() default true;

    /** Largura da coluna do resultado (percentual); 0 = automática. */
    int width() default 0;

    /** Título curto da coluna e do filtro. */
    String shortTitle() default "";
}
