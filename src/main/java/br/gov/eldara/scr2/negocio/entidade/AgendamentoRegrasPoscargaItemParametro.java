package br.gov.eldara.scr2.negocio.entidade;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "PAR_PARAM_ITENS_AGENDAMENTO_REGRAS_POSCARGA", schema = "SC2")
public class AgendamentoRegrasPoscargaItemParametro extends ObjetoPersistenteSemIdMapeado<Integer>  { 

	private static final long serialVersionUID = -3775547701128104710L;

	public static final String PARAM_ABRANGENCIA = "Abrang\u00eancia";
	public static final String PARAM_IFSIGNORAR = "IfsIgnorar";
	public static final String PARAM_TOP_N = "TOP N";

	/**
	 * Item a qual se refere o parâmetro.
	 */
	private AgendamentoRegrasPoscargaItem item;
	
	/**
	 * Descrição.
	 */
	private String descricao;
	
	/**
	 * Conteudo algo relacionado ao parâmetro como simbolo de '|| ou &&','TOP N'
	 */
	private String conteudo;

	/**
	* @return the pk
	*/
	@Override
	@Id
	@Column(name = "PAR_ID_PARAM", nullable = false)
	public Integer getPk() {
		
		// No generator is declared, so the value must be assigned before saving.
		return super.getPk();
	}
	
	/**
	 * @return the item
	 */
	@Id
	@ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH}, fetch = FetchType.LAZY)
	@JoinColumn(name = "ITN_ID")
	public AgendamentoRegrasPoscargaItem getItem() {
		// Writes ITN_ID and is the property named by the item's mappedBy. It must reference the
		// item whose listaParametros holds this parameter.
		return this.item;
	}
	
	/**
	 * @return the descricao
	 */
	@Column(name = "PAR_DS_DESCRICAO_PARAM", nullable = false)
	public  String getDescricao() {
		return this.descricao;
	}
	
	/**
	 * @return the conteudo
	 */
	@Column(name = "PAR_DS_CONTEUDO_PARAM", nullable = false)
	public  String getConteudo() {
		return this.conteudo;
	}
	
	/**
	 * @param item the item to set
	 */
	public void setItem(AgendamentoRegrasPoscargaItem item) {
		this.item = item;
	}
	
	/**
	 * @param descricao the descricao to set
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	/**
	 * @param conteudo the conteudo to set
	 */
	public void setConteudo(String conteudo) {
		this.conteudo = conteudo;
	}

	
}
