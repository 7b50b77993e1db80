/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * um <div> posto no contêiner do contexto, que recebe os componentes de um grupo (uma tabela de
 * filhos, por exemplo).
 */
package br.gov.eldara.lps.view.component;

import br.gov.eldara.lps.view.WicketUtil;
import br.gov.eldara.lps.view.builder.BuilderContext;

public class DynamicDivGroup extends DynamicPanel {

    private static final long serialVersionUID = 1L;

    public DynamicDivGroup(BuilderContext ct) {
        super(ct.getPage().generateId(ct.getComponentId() + "_div"), "div");
        WicketUtil.add(ct.getContainer(), this);
    }
}
