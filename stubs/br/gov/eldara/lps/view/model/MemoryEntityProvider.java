/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view):
 * linhas de uma tabela tiradas de uma lista em memória (filhos em edição, comentários). A lista é
 * lida a cada renderização, de modo que mudanças nela aparecem na tabela.
 */
package br.gov.eldara.lps.view.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.apache.wicket.markup.repeater.data.IDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class MemoryEntityProvider implements IDataProvider<Object> {

    private static final long serialVersionUID = 1L;

    private final List<Serializable> list;

    public MemoryEntityProvider(List<Serializable> list) {
        this.list = list;
    }

    public Iterator<? extends Object> iterator(int first, int count) {
        return list.subList(first, Math.min(list.size(), first + count)).iterator();
    }

    public int size() {
        return list.size();
    }

    public IModel<Object> model(Object object) {
        return modelo(object);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static IModel<Object> modelo(Object object) {
        return (IModel) new Model<Serializable>((Serializable) object);
    }

    public void detach() {
    }
}
