/*
 * Maps a client evolution row in SC2.ECL_EVOLUCAO_CLIENTE, keyed by a composite of base date and
 * id. It also holds the operation evolutions that point back to it. Every constructor creates an
 * empty key and an empty list, so callers fill in the key afterwards and add operations through
 * adicionarEvolucaoOperacao, which links both sides.
 */
package br.gov.eldara.scr2.negocio.entidade;

import br.gov.eldara.scr2.negocio.enums.TipoCliente;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "ECL_EVOLUCAO_CLIENTE", schema = "SC2")
@org.hibernate.annotations.Table(appliesTo = "ECL_EVOLUCAO_CLIENTE",
		comment = "/NOME: evolução cliente."
				+ "\n/FUNÇÃO: Tabela de evolução cliente."
				+ "\n/TERMOS_RELACIONADOS: Log."
				+ "\n/EXEMPLOS: n/a."
				+ "\n/FONTE:Sistema SCR2.")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public class EclEvolucaoCliente
		extends AbstractEvolucaoCliente<EclEvolucaoClientePK> {

	private List<EopEvolucaoOperacao> evolucaoOperacoes;

	public EclEvolucaoCliente() {
		super();
		this.pk = new EclEvolucaoClientePK();
		this.evolucaoOperacoes = new ArrayList<EopEvolucaoOperacao>();
	}

	public EclEvolucaoCliente(final String codigoCliente,
			final TipoCliente tipoCliente) {
		super(codigoCliente, tipoCliente);
		this.pk = new EclEvolucaoClientePK();
		this.evolucaoOperacoes = new ArrayList<EopEvolucaoOperacao>();
	}

	/**
	 * Copies only the client's code and type; cliente must not be null.
	 */
	public EclEvolucaoCliente(CliCliente cliente) {
		this(cliente.getCodigo(), cliente.getTipo());
	}

	@Override
	@EmbeddedId
	public EclEvolucaoClientePK getPk() {
		return super.getPk();
	}

	@Override
	@OneToMany(mappedBy = "evolucaoCliente")
	public List<EopEvolucaoOperacao> getEvolucaoOperacoes() {
		return evolucaoOperacoes;
	}

	public void setEvolucaoOperacoes(
			final List<EopEvolucaoOperacao> evolucaoOperacoes) {
		this.evolucaoOperacoes = evolucaoOperacoes;
	}

	/**
	 * The list side is mappedBy, so only the back-reference set on each operation is written to
	 * the database. Adding to the list alone would persist no link.
	 */
	public void adicionarEvolucaoOperacao(
			final EopEvolucaoOperacao evolucaoOperacao) {
		this.evolucaoOperacoes.add(evolucaoOperacao);
		evolucaoOperacao.setEvolucaoClienteEclId(this);
	}
}
