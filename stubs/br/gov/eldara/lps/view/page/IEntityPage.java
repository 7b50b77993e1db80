/*
 * Substituto (stubs/) do motor de páginas do framework de metadados do fabricante (lps.view),
 * escrito a partir dos usos no código: o que toda página de entidade (pesquisa, seleção,
 * inclusão, alteração, detalhe) oferece aos montadores e botões.
 */
package br.gov.eldara.lps.view.page;

import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.view.builder.BuilderContext;

import java.io.Serializable;
import java.util.Collection;

import org.apache.wicket.Page;

public interface IEntityPage extends Serializable {

    /** Descrição da entidade na visão da página (cópia própria da página). */
    EntityDescription getEntityDescription();

    /** Id de componente a partir de um texto (o mesmo que WicketUtil.getCompleteId acha). */
    String generateId(String base);

    /** Contexto do formulário da página. */
    BuilderContext getFormContext();

    /** Página para onde o "Voltar" vai, antes da anterior; null quando não há. */
    IEntityPage getDefaultBackPage();

    IEntityPage getPreviousPage();

    void setPreviousPage(IEntityPage page);

    Page getPage();

    /** Entidade da página (exemplo do filtro, na pesquisa). */
    Object getEntity();

    /** Título da página. */
    String getPageDescription();

    /** Os elementos da coleção property da entidade, carregados. */
    Collection<Serializable> getListForProperty(Object entity, String property);

    /** Monta os componentes da página (uma vez). */
    void init();
}
