/*
 * Holds the filter values for a query whose result type is RecRecuperacao: a client code, a
 * TipoCliente, an IfnInstFinanc, a TreTipoRecuperacao, a TsrTipoSituacaoRecuperacao, and the
 * pesquisar flag. Callers fill it through the setters, and query code reads it back through the
 * getters. No field has an initializer, so the object references start as null and the primitive
 * flag starts as false.
 */
package br.gov.eldara.scr2.negocio.entidade.consulta;

import br.gov.eldara.scr2.negocio.entidade.IfnInstFinanc;
import br.gov.eldara.scr2.negocio.entidade.RecRecuperacao;
import br.gov.eldara.scr2.negocio.entidade.TreTipoRecuperacao;
import br.gov.eldara.scr2.negocio.entidade.TsrTipoSituacaoRecuperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;

/**
 * Binding Consulta's type parameter to RecRecuperacao lets code typed against Consulta<T>, such as
 * IPaginado's C, accept this filter only for that entity.
 */
public class ConsultaRecuperacao extends Consulta<RecRecuperacao> {

	private String codigoCliente;
	private TipoCliente tipoCliente;
	private IfnInstFinanc ifnInstFinanc;
	private TreTipoRecuperacao treTipoRecuperacao;
	private TsrTipoSituacaoRecuperacao tipoSituacaoRecuperacao;
	
	//propriedade que identifica se a consulta deve ser executada ou não
	private boolean pesquisar;

	public String getCodigoCliente() {
		return codigoCliente;
	}

	public IfnInstFinanc getIfnInstFinanc() {
		return ifnInstFinanc;
	}

	public TipoCliente getTipoCliente() {
		return tipoCliente;
	}

	public TsrTipoSituacaoRecuperacao getTipoSituacaoRecuperacao() {
		return tipoSituacaoRecuperacao;
	}

	public TreTipoRecuperacao getTreTipoRecuperacao() {
		return treTipoRecuperacao;
	}

	public void setCodigoCliente(String codigoCliente) {
		this.codigoCliente = codigoCliente;
	}

	public void setIfnInstFinanc(IfnInstFinanc ifnInstFinanc) {
		this.ifnInstFinanc = ifnInstFinanc;
	}

	public void setTipoCliente(TipoCliente tipoCliente) {
		this.tipoCliente = tipoCliente;
	}

	public void setTipoSituacaoRecuperacao(
			TsrTipoSituacaoRecuperacao tipoSituacaoRecuperacao) {
		this.tipoSituacaoRecuperacao = tipoSituacaoRecuperacao;
	}

	public void setTreTipoRecuperacao(TreTipoRecuperacao treTipoRecuperacao) {
		this.treTipoRecuperacao = treTipoRecuperacao;
	}

	/**
	 * Because the field is a primitive, this returns false on any instance where setPesquisar has
	 * not been called, never null.
	 */
	public boolean isPesquisar() {
		return pesquisar;
	}

	public void setPesquisar(boolean pesquisar) {
		this.pesquisar = pesquisar;
	}

}
