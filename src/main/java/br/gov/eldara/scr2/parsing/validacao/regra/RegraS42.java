/*
 * Checks that, in modality 1512, every additional information of type 1203 is identified by the
 * CNPJ of the client's financial institution. validar drops null records and records with no
 * client or no additional information. realizaValidacaoRegra then walks the list and registers one
 * REGRA_S42 message for each mismatching item through the inherited
 * registrarMensagemRelatorioErro, so a record can produce several messages.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Na modalidade 1512, as identificações das informações adicionais do tipo 1203 devem ser iguais ao CNPJ
 * da instituição financeira do cliente.
 */
public class  RegraS42 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	/**
	 * Only type 1203 is checked. Membership uses List.contains, a linear scan, which costs nothing
	 * with a single entry.
	 */
	protected static final List<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA = 
		new ArrayList<TipoInformacaoAdicional>(
				Arrays.asList(
						TipoInformacaoAdicional.INF_ADICIONAL_1203 
						));
	
	/**
	 * The flag goes to ControleRegistroAvisoErro, which also owns registrarMensagemRelatorioErro.
	 */
	public RegraS42(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		// Without a client there is no CNPJ to compare against, and without a list there is
		// nothing to iterate, so either case ends the check silently.
		if (eopEvolucaoOperacao == null || eopEvolucaoOperacao.getEvolucaoCliente() == null || eopEvolucaoOperacao.getInformacoesAdicionais() == null) {
			return;
	    }
		realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
	}
	
	private void realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao, final IRelatorioErro relatorioErro) {
		if (ModalidadeOperacao.MODALIDADE_1512.equals(evolucaoOperacao.getModalidade())) {
			for (AbstractInformacaoAdicional<?> info : evolucaoOperacao.getInformacoesAdicionais()) {
				if (TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info.getInfCdTp())) {
					// The null check and the digits-only check come first, so Long.valueOf only
					// ever sees digits. Both sides are compared as Long, which ignores leading
					// zeros: "00123" and 123 both become 123 and match.
					if (info.getInfCdIdent() == null 
							|| ! info.getInfCdIdentTrim().matches("\\d+")
							|| ! Long.valueOf(info.getInfCdIdentTrim()).equals(Long.valueOf(evolucaoOperacao.getEvolucaoCliente().getCnpjIf().intValue()))) {
						super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S42, evolucaoOperacao.getNumeroRemessa(), evolucaoOperacao.getNumeroParteRemessa(), evolucaoOperacao.getNumeroLinha());
					}
				}
			}
		}
	}
	
	/**
	 * Nothing to finish, because each record is reported during validar.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}

}
