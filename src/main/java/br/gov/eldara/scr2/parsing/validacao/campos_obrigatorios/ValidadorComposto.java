/*
 * Combines several Wicket validators into one. add appends validators to an internal list, and
 * validate passes the same validatable to each registered validator in the order they were added.
 */
package br.gov.eldara.scr2.parsing.validacao.campos_obrigatorios;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.validation.IValidatable;
import org.apache.wicket.validation.IValidator;

public class ValidadorComposto<T> implements IValidator<T> {

    private final List<IValidator<T>> listaValidadores = new ArrayList<IValidator<T>>();

    protected List<IValidator<T>> getListaValidadores() {
        return listaValidadores;
    }

    public void add(final IValidator<T> validador) {
        listaValidadores.add(validador);
    }

    /**
     * The loop never exits early, so every validator runs; with no validators added, nothing is
     * checked.
     */
    public void validate(final IValidatable<T> validatable) {
        for (final IValidator<T> elem : listaValidadores) {
            elem.validate(validatable);
        }
    }
}
