/*
 * Sorts the occurrence children of an aggregated field by code, then renders them. As a
 * pre-builder listener it swaps in a fresh instance of itself as the field builder, so the
 * framework calls its buildTable override. Users without the "SSCR0018" profile get the inherited
 * table with the sorted list. Users with it get a ChildTableBuilder fed by the "CHILD_TABLE"
 * description of OcorrenciaIndicio inside a DynamicDivGroup.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio.listener;

import br.gov.eldara.lps.core.event.PreBuilderEvent;
import br.gov.eldara.lps.core.event.listener.PreBuilderListener;
import br.gov.eldara.lps.core.metamodel.EntityDescription;
import br.gov.eldara.lps.core.metamodel.MetainfoRepository;
import br.gov.eldara.lps.view.builder.BuilderContext;
import br.gov.eldara.lps.view.builder.field.AggregationBuilder;
import br.gov.eldara.lps.view.builder.table.ChildTableBuilder;
import br.gov.eldara.lps.view.component.DynamicDivGroup;
import br.gov.eldara.scr2.negocio.entidade.indicio.OcorrenciaIndicio;
import br.gov.eldara.scr2.seguranca.Usuario;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VisualizacaoOcorrenciaListener extends AggregationBuilder implements PreBuilderListener {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	public void onPreBuilder(PreBuilderEvent event) {
		
		// A new builder is handed to the event so that this class's buildTable, not the default
		// one, renders the field.
		VisualizacaoOcorrenciaListener builder = new VisualizacaoOcorrenciaListener();
        
		event.setFieldBuilder(builder);
	}
	
	@Override
	protected void buildTable(BuilderContext ct, List<Serializable> children) {
		
		//ordenação da lista das ocorrencias
		List<OcorrenciaIndicio> ocorrencias = converterParaOcorrencia(children);
		// Sorts ascending by code, so codes 3, 1, 2 come out as 1, 2, 3. Every child must be an
		// OcorrenciaIndicio whose code is not null.
		Collections.sort(ocorrencias, criarComparador());
		List<Serializable> childList = converterParaSerializable(ocorrencias);
		// The early return keeps the default table for users without the profile, but still hands
		// it the sorted list.
		if (!Usuario.get().getPerfis().contains("SSCR0018")) {
			super.buildTable(ct, childList);
			return;
		}

		DynamicDivGroup container = new DynamicDivGroup(ct);
		
		EntityDescription childDesc = MetainfoRepository.getInstance()
				.getEntityDescriptionCopy(OcorrenciaIndicio.class, "CHILD_TABLE");
		
		// The child context reuses the page and field of the outer context but renders into the
		// new container with the sorted list.
		BuilderContext childCt = new BuilderContext(ct.getPage(), childDesc);
		childCt.setContainer(container);
		childCt.setChildrenList(childList);
		childCt.setElement(ct.getField());
		
	    // The child table is editable only when the outer field is.
	    new ChildTableBuilder(childCt, ct.getField().isEditable()).build();		
	}
	
	/**
	 * Protected, so a subclass can replace the ordering used in buildTable.
	 */
	protected Comparator<OcorrenciaIndicio> criarComparador() {
		return new Comparator<OcorrenciaIndicio>() {
			
			@Override
			public int compare(OcorrenciaIndicio o1, OcorrenciaIndicio o2) {
				return (o1.getCodigo().compareTo(o2.getCodigo()));
				
			}
		};
	}
	
	/**
	 * Each child is cast, so any element that is not an OcorrenciaIndicio raises
	 * ClassCastException. An empty list gives an empty result.
	 */
	private List<OcorrenciaIndicio> converterParaOcorrencia(List<Serializable> childList) {
		List<OcorrenciaIndicio> lista = new ArrayList<OcorrenciaIndicio>();
		for (Serializable child : childList) {
			lista.add((OcorrenciaIndicio)child);
		}
		return lista;
	}
	
	/**
	 * Rebuilds a Serializable list in sorted order, because the table builders take
	 * List<Serializable>.
	 */
	private List<Serializable> converterParaSerializable(List<OcorrenciaIndicio> childList) {
		List<Serializable> lista = new ArrayList<Serializable>();
		for (OcorrenciaIndicio child : childList) {
			lista.add((Serializable)child);
		}
		return lista;
	}
}
