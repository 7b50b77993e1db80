package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.parsing.util.DataBaseUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Se existem dados que ainda não sejam marcados para exclusão, mas não possuir valores registrados em campos de caráter obrigatório
 *
 */
public class RegraH06 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 *
	 * @param registraErro
	 *            Indica se a regra registra erro.
	 */
	public RegraH06(final boolean registraErro) {
		super(registraErro);
	}

	/**
	 * Both branches skip EXCLUIR rows and require the same fields. The only difference is the
	 * COSIF account, which is required only for databases before 202501.
	 */
	@Override
	public void validar(AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		if (eop == null) {
			return;
		}

		// A partir da database 202501 a conta COSIF deixa de ser obrigatória
		if (eop.getCodigoDatabase().getCodigo().compareTo(DataBaseUtil.DATABASE_202501) >= 0  ) {

			if (eop.getTipoAcao() != TipoAcaoCorrecaoParcial.EXCLUIR) {
				// Any null field produces a single REGRA_H06 message for the row, not one per
				// field.
				if (eop.getCodigoContrato() == null
					|| eop.getModalidade() == null
					|| eop.getOrigemRecursos() == null
					|| eop.getIndexador() == null
					|| eop.getVariacaoCambial() == null
					|| eop.getCep() == null
					|| eop.getTaxaEfetiva() == null
					|| eop.getDataContratacao() == null
					|| eop.getNatureza() == null
					|| eop.getIpoc()== null
					){

					this.registrarMensagemRelatorioErro(
							relatorioErro, Mensagem.REGRA_H06, eop.getNumeroLinha());
				}
			}
		} else {
			// Se o campo tipo ação não for marcado para exclusão

			if (eop.getTipoAcao() != TipoAcaoCorrecaoParcial.EXCLUIR) {
				// This list is the one above plus getContaCosif. A field added to one list usually
				// belongs in both.
				if (eop.getCodigoContrato() == null
					|| eop.getModalidade() == null
					|| eop.getContaCosif() == null
					|| eop.getOrigemRecursos() == null
					|| eop.getIndexador() == null
					|| eop.getVariacaoCambial() == null
					|| eop.getCep() == null
					|| eop.getTaxaEfetiva() == null
					|| eop.getDataContratacao() == null
					|| eop.getNatureza() == null
					|| eop.getIpoc()== null
					){

					// Whether this is recorded as an error depends on the flag given to the
					// constructor and kept by ControleRegistroAvisoErro.
					this.registrarMensagemRelatorioErro(
							relatorioErro, Mensagem.REGRA_H06, eop.getNumeroLinha());
				}
			}
		}
	}


	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		// Não precisa de validações ao término
	}

	@Override
	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
}
