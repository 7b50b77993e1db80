/*
 * Builds and combines aggregate rows of AGR_AGREGADO, stored with single-table inheritance and
 * keyed by an embedded AgrAgregadoPK. The constructor that takes an operation evolution copies its
 * classification fields, document reference, maturity flow and location, then marks the row as
 * generated with one client and one operation. adicionarAgregado and subtrairAgregado defer to the
 * parent class and also carry the gross book value when the other aggregate is an AgrAgregado.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Localizacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoAgregado;
import br.gov.eldara.scr2.negocio.enums.TipoOrigemRecursos;
import br.gov.eldara.scr2.util.UtilNumero;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * Agregado de um conjunto de EvolucoesOperacao.
 */
@org.hibernate.annotations.Table(
	appliesTo = "AGR_AGREGADO",
	comment = ""
		+"/NOME: Agregados.\n"
		+"/FUN\u00c7\u00c3O: Tabela de agregados.\n"
		+"/TERMOS_RELACIONADOS: Log.\n"
		+"/EXEMPLOS: n/a.\n"
		+"/FONTE:Sistema SCR2."
)
@Entity
@Table(name = "AGR_AGREGADO", schema = "SC2")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class AgrAgregado extends AbstractAgregado<AgrAgregadoPK> {

	private BigDecimal valorContabilBruto;

	/**
	 * Creates the key object here so the converting constructor can call getPk().setCodigoDatabase
	 * without a null key.
	 */
	public AgrAgregado() {
		super();
		pk = new AgrAgregadoPK();
	}
	public AgrAgregado(AbstractEvolucaoOperacao<?> evop) {
		this();
		String uf = evop.getLocalizacao();

		setDocumentoResultante(new DreDocResultante());
		getDocumentoResultante().setPk(evop.getEopCdDreId());

		getPk().setCodigoDatabase(evop.getCodigoDatabase());
		setControle(evop.getEvolucaoCliente().getControle());
		setTipoCliente(evop.getEvolucaoCliente().getTipoCliente());
		setModalidade(evop.getModalidade());
		setClassificacao(evop.getClassificacao());
		setOrigemRecursos(TipoOrigemRecursos.getOrigemRecursosAgregado(evop.getOrigemRecursos()));
		setNatureza(evop.getNatureza());
		setCaracteristicaEspecial(CaracteristicaEspecial.getAgregado(evop.getCaracteristicaEspecialTrim()));
		setVincMoedaEstrangeira(evop.getVincMoedaEstrangeira());
		setProvisaoConstituida(evop.getProvisaoConstituida());
		
		// The gross book value is read only from an EopEvolucaoOperacao whose Res4966 record is
		// non-null; otherwise it stays null.
		if(evop instanceof EopEvolucaoOperacao){
			EopEvolucaoOperacao eop = (EopEvolucaoOperacao) evop;
			if (eop.getContInstrumentosFinanceirosRes4966() != null) {
				setValorContabilBruto(eop.getContInstrumentosFinanceirosRes4966().getVlrContabilBruto());
			}
		}
		
		// Takes the flow from criarCopia rather than the operation's own object; the value band on
		// the next line is derived from this flow's total.
		setFluxoVencimento(evop.getFluxoVencimento().criarCopia());

		setFaixaValor(EopEvolucaoOperacao.getFaixaValor(getFluxoVencimento().getValorTotal()));
		setDesempenhoOperacao(evop.getDesempenho());

		String cep = evop.getCep();

		// Operacoes de natureza 32 trazem o codigo do pais nos ultimos 5 caracteres do CEP
		if (cep != null && evop.getNatureza().equals(NaturezaOperacao.OP_32)) {
			// A CEP of 8 characters gives its characters from index 3 onward as the country code
			// passed to Localizacao.get.
			String codigoPais = cep.substring(cep.length() - 5);
			setLocalizacao(Localizacao.get(codigoPais));
		} else if (uf != null) {
			setLocalizacao(Localizacao.getFromEstado(uf));
		}

		// These are fixed defaults for a row built from one operation: flag 'N', type GERADO, and
		// counts of one client and one operation.
		setPrazoProvisionamentoEmDobro('N');
		setTipoAgregado(TipoAgregado.GERADO);
		setNumClientes(1);
		setNumOperacoes(1);

	}
	@Override
	@EmbeddedId
	public AgrAgregadoPK getPk() {
		return super.getPk();
	}
	@Column(name = "AGR_VL_CON_VLR_CONT_BR")
	public BigDecimal getValorContabilBruto() {
		return this.valorContabilBruto;
	}
	
	public void setValorContabilBruto(BigDecimal valorContabilBruto) {
		this.valorContabilBruto = valorContabilBruto;
	}

	@Override
	public void adicionarAgregado(AbstractAgregado<?> agregadoLido) {
		super.adicionarAgregado(agregadoLido);
		
		// The gross book value is summed only when the other aggregate is an AgrAgregado; for
		// other subclasses only the parent's fields change.
		if( agregadoLido instanceof AgrAgregado ) {
			this.valorContabilBruto = UtilNumero.somar(this.valorContabilBruto, ((AgrAgregado)agregadoLido).valorContabilBruto);
		}
	}

	@Override
	public void subtrairAgregado(AbstractAgregado<?> agregadoLido) {
		super.subtrairAgregado(agregadoLido);
		
		// Mirrors adicionarAgregado: the gross book value is subtracted only when the other
		// aggregate is also an AgrAgregado.
		if( agregadoLido instanceof AgrAgregado ) {
			this.valorContabilBruto = 
				UtilNumero.subtrair(this.valorContabilBruto, ((AgrAgregado)agregadoLido).valorContabilBruto);
		}
	}
}
