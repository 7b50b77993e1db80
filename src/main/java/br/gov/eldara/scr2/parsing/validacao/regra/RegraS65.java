package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.EnumSet;
import java.util.Set;

/**
 * Implementação da Regra de validação S065 do Manual do
 * Sistema de Registrado de Operações do Banco Central do Brasil (SCR 2.0).
 * 
 * <p>
 * <b>Identificação no manual: </b> 3.10.2.2.67<br>
 * <b>Descrição: </b> “Deve ser validado o tamanho do CNPJ para a informação adicional código
 * IA020100.”
 * </p>
 * 
 */
public class RegraS65 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * Tipos de informações adicionais em que a regra S065 deve ser verificada.
	 */
	public static final Set<TipoInformacaoAdicional> TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA = EnumSet
			.of(TipoInformacaoAdicional.INF_ADICIONAL_0201);

	/**
	 * The trimmed identifier must be exactly 8 characters long. For example, "12345678" passes,
	 * while "1234567" or a 14-character value is reported.
	 */
	private static final int TAMANHO_CNPJ_VALIDO = 8;

	/**
	 * Instancia a Regra {@value #chave}.
	 * 
	 * @param registraErro
	 *            Registra ou não erro nas validações.
	 */
	public RegraS65(final boolean registraErro) {
		super(registraErro);
	}

	/**
	 * {@inheritDoc}
	 */
	public void validar(final AbstractEvolucaoOperacao<?> inst,
			final IRelatorioErro relatorioErro) {
		// Null operations and operations without additional information are skipped.
		if (inst == null || inst.getInformacoesAdicionais() == null) {
			return;
		}

		validaTamanhoCNPJInformacaoAdicional(inst, relatorioErro);

	}

	/**
	 * Verifica se o CNPJ possui um tamanho valido (É aceito somente tamanho
	 * igual a 8).
	 * 
	 * @param inst
	 * @param relatorioErro
	 */
	private void validaTamanhoCNPJInformacaoAdicional(
			final AbstractEvolucaoOperacao<?> inst,
			final IRelatorioErro relatorioErro) {
		for (final AbstractInformacaoAdicional<?> info : inst
				.getInformacoesAdicionais()) {
			// Only INF_ADICIONAL_0201 entries are checked. Each invalid entry raises its own
			// message, so two bad entries give two S65 messages.
			if (TIPO_INFORMACAO_ADICIONAL_VALIDACAO_REGRA.contains(info
					.getInfCdTp())) {
				boolean invalido = false;
				// A missing identifier is reported the same way as one of the wrong length. Only
				// the length is checked, not the characters.
				if (info.getInfCdIdentTrim() == null) {
					invalido = true;
				} else if (info.getInfCdIdentTrim().length() != TAMANHO_CNPJ_VALIDO) {
					invalido = true;
				}

				if (invalido) {
					super.registrarMensagemRelatorioErro(relatorioErro,
							Mensagem.REGRA_S65, inst.getNumeroRemessa(), inst
									.getNumeroParteRemessa(), inst
									.getNumeroLinha());
				}
			}
		}
	}

	/**
	 * Não exite implementação necessária ao final da validação, logo este
	 * método está vazio.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

	}

}
