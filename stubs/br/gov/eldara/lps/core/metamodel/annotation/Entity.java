/*
 * Substituto (stubs/) da anotação do framework de metadados do fabricante (lps), escrito a partir
 * dos usos no código: só os atributos que as entidades escrevem, lidos pelo MetainfoRepository.
 */
package br.gov.eldara.lps.core.metamodel.annotation;

import br.gov.eldara.lps.core.Operation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface Entity {

    /** Título da entidade nas telas. */
    String title() default "";

    /** Código da tela (funcionalidade). */
    int code() default 0;

    /** Classe da operação (ciclo de vida de inclusão/alteração/exclusão). */
    @SuppressWarnings("rawtypes")
    Class<? extends Operation> operation() default Operation.class;

    /**
     * Habilita todas as operações sem anotá-las uma a uma. Desligado por padrão: as telas que não
     * o informam (SituacaoCargaDocumento3040, só pesquisa) têm só as operações anotadas.
     */
    boolean enableAllOperations() default false;

    /** Gera log de auditoria das operações. */
    boolean generateAuditLog() default true;
}
