/*
 * Bundles a GestaoIndicio, a DreDocResultante, an OcorrenciaIndicio and an AnaliseQuestionamento
 * into one serializable bean, and supplies comparators for sorting lists of them. The natural
 * ordering treats every pair as equal, so any real ordering comes from the static comparators: by
 * institution CNPJ, by situation description, by occurrence code or by questioning date. Each
 * comparator comes in an ascending and a descending form, and each descending one swaps the
 * arguments of its ascending twin.
 */
package br.gov.eldara.scr2.negocio.entidade.indicio;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;

import java.io.Serializable;
import java.util.Comparator;

import org.joda.time.LocalDateTime;

public class Indicio implements Serializable, Comparable<Indicio>{
	
	private GestaoIndicio gestaoIndicio;
	private DreDocResultante dreDocResultante;
	private OcorrenciaIndicio ocorrenciaIndicio;
	private AnaliseQuestionamento analiseQuestionamento;

	public Indicio(){

	}
		
	public GestaoIndicio getGestaoIndicio() {
		return gestaoIndicio;
	}

	public void setGestaoIndicio(GestaoIndicio gestaoIndicio) {
		this.gestaoIndicio = gestaoIndicio;
	}

	public DreDocResultante getDreDocResultante() {
		return dreDocResultante;
	}

	public void setDreDocResultante(DreDocResultante dreDocResultante) {
		this.dreDocResultante = dreDocResultante;
	}

	public OcorrenciaIndicio getOcorrenciaIndicio() {
		return ocorrenciaIndicio;
	}


	public void setOcorrenciaIndicio(OcorrenciaIndicio ocorrenciaIndicio) {
		this.ocorrenciaIndicio = ocorrenciaIndicio;
	}


	public AnaliseQuestionamento getAnaliseQuestionamento() {
		return analiseQuestionamento;
	}

	public void setAnaliseQuestionamento(AnaliseQuestionamento analiseQuestionamento) {
		this.analiseQuestionamento = analiseQuestionamento;
	}
	
	/**
	 * Returns 0 for every pair, so Collections.sort by natural order, being stable, leaves a list
	 * exactly as it was.
	 */
	@Override
	public int compareTo(Indicio o) {
		return 0;
	}

	/**
	 * Compares the formatted CNPJ strings as text. Both items must carry a DreDocResultante with
	 * an institution, because the chain is read with no null checks.
	 */
	public static Comparator<Indicio> ordenacaoCrescentePorInstituicao = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			String instituicao1 = indicio1.getDreDocResultante().getIfnInstFinanc().getCNPJFormatado();
			String instituicao2 = indicio2.getDreDocResultante().getIfnInstFinanc().getCNPJFormatado();
			return instituicao1.compareTo(instituicao2);
		}
	};

	/**
	 * Reads the same key as the ascending comparator with the arguments swapped, giving the
	 * reverse order.
	 */
	public static Comparator<Indicio> ordenacaoDecrescentePorInstituicao = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			String instituicao1 = indicio1.getDreDocResultante().getIfnInstFinanc().getCNPJFormatado();
			String instituicao2 = indicio2.getDreDocResultante().getIfnInstFinanc().getCNPJFormatado();
			return instituicao2.compareTo(instituicao1);
		}
	};
	
	/**
	 * Orders by the situation's description text, so the result is alphabetical by description.
	 * Both items need a GestaoIndicio with a situation.
	 */
	public static Comparator<Indicio> ordenacaoCrescentePorSituacao = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			String situacao1 = indicio1.getGestaoIndicio().getSituacao().getDescricao();
			String situacao2 = indicio2.getGestaoIndicio().getSituacao().getDescricao();
			return situacao1.compareTo(situacao2);
		}
	};

	public static Comparator<Indicio> ordenacaoDecrescentePorSituacao = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			String situacao1 = indicio1.getGestaoIndicio().getSituacao().getDescricao();
			String situacao2 = indicio2.getGestaoIndicio().getSituacao().getDescricao();
			return situacao2.compareTo(situacao1);
		}
	};

	/**
	 * Codes compare as text, so "M24" comes before "MB01". Each item needs an OcorrenciaIndicio.
	 */
	public static Comparator<Indicio> ordenacaoCrescentePorCodIndicio = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			String indicioCod1 = indicio1.getOcorrenciaIndicio().getCodigo();
			String indicioCod2 = indicio2.getOcorrenciaIndicio().getCodigo();
			return indicioCod1.compareTo(indicioCod2);
		}
	};

	public static Comparator<Indicio> ordenacaoDecrescentePorCodIndicio = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			String indicioCod1 = indicio1.getOcorrenciaIndicio().getCodigo();
			String indicioCod2 = indicio2.getOcorrenciaIndicio().getCodigo();
			return indicioCod2.compareTo(indicioCod1);
		}
	};	
	
	public static Comparator<Indicio> ordenacaoCrescentePorDataQuestionamento = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			LocalDateTime dataQuestionamento1 = null;
			if( indicio1.getAnaliseQuestionamento() != null && indicio1.getAnaliseQuestionamento().getData() != null )
				dataQuestionamento1 = indicio1.getAnaliseQuestionamento().getData();
			
			LocalDateTime dataQuestionamento2 = null;
			if( indicio2.getAnaliseQuestionamento() != null && indicio2.getAnaliseQuestionamento().getData() != null )
				dataQuestionamento2 = indicio2.getAnaliseQuestionamento().getData();
			
			// A missing analysis and a missing date both count as no date. Two undated items are
			// equal, and an undated item sorts before a dated one. For example, an item with no
			// analysis against a dated item returns -1, so undated items lead the list.
			int resultado = 0;
			if( dataQuestionamento1 == null && dataQuestionamento2 == null )
				resultado = 0;
			else if( dataQuestionamento1 == null )
				resultado = -1;
			else if( dataQuestionamento2 == null )
				resultado = 1;
			else
				resultado = dataQuestionamento1.compareTo( dataQuestionamento2 );
			
			return resultado;
		}
	};

	public static Comparator<Indicio> ordenacaoDecrescentePorDataQuestionamento = new Comparator<Indicio>()
	{
		public int compare(Indicio indicio1, Indicio indicio2)
		{
			LocalDateTime dataQuestionamento1 = null;
			if( indicio1.getAnaliseQuestionamento() != null && indicio1.getAnaliseQuestionamento().getData() != null )
				dataQuestionamento1 = indicio1.getAnaliseQuestionamento().getData();
			
			LocalDateTime dataQuestionamento2 = null;
			if( indicio2.getAnaliseQuestionamento() != null && indicio2.getAnaliseQuestionamento().getData() != null )
				dataQuestionamento2 = indicio2.getAnaliseQuestionamento().getData();
			
			// The null cases are flipped as well, so undated items go last, making this the full
			// reverse of the ascending comparator.
			int resultado = 0;
			if( dataQuestionamento1 == null && dataQuestionamento2 == null )
				resultado = 0;
			else if( dataQuestionamento1 == null )
				resultado = 1;
			else if( dataQuestionamento2 == null )
				resultado = -1;
			else
				resultado = dataQuestionamento2.compareTo( dataQuestionamento1 );
			
			return resultado;
		}
	};	
}
