/*
 * Substituto (stubs/) da anotação da ferramenta de modelagem de dados do fabricante, escrito a
 * partir dos usos no código: comentário de documentação de uma coluna.
 */
package datamodeler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD, ElementType.FIELD })
public @interface ColumnInfo {

    String comment();
}
