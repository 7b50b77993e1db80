/*
 * Flags an operation whose modality is one of 1501, 1502, 1503, 1504 or 1599 and whose special
 * characteristics include code 10, recording message REGRA_C57 with the remittance number,
 * remittance part and line number. validar computes both tests and reports at most once per call,
 * and the two end-of-validation hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.CaracteristicaEspecial;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;

/**
 * C57 - Se a modalidade da operação for 1501, 1502, 1503, 1504 ou 1599
 * e a característica especial informada contiver 10, registra a mensagem.
 */
public class RegraC57 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC57(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(final AbstractEvolucaoOperacao<?> eop, final IRelatorioErro relatorioErro) {
		// Modality is matched by its code string, not by enum identity, and a null modality yields
		// false.
		final boolean modalidadeEsperada = verificaModalidadeOperacao(eop.getModalidade());
		// Both tests run before the combined check, so the characteristic field is read even when
		// the modality does not match.
		final boolean infEsperada = isCaracteristicaEspecial10(eop);
		if (modalidadeEsperada && infEsperada){
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_C57,eop.getNumeroRemessa(),
					eop.getNumeroParteRemessa(), eop.getNumeroLinha());
		}
	}

	/**
	 * Verifica se a operação contém a característica especial 10.
	 */
	public boolean isCaracteristicaEspecial10(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao) {
		// Tests the trimmed special characteristic field, and the containment test itself is
		// delegated to CaracteristicaEspecial.
		return CaracteristicaEspecial.isContemCaracteristicaEspecial(CaracteristicaEspecial.CARACTERISTICA_ESPECIAL_10,
				eopEvolucaoOperacao.getCaracteristicaEspecialTrim());
	}

	/**
	 * Verifica se está entre os códigos de modalidades passados pela regra
	 */
	private boolean verificaModalidadeOperacao(ModalidadeOperacao modalidadeOperacao) {
		// The five accepted codes are rebuilt into a list on each call, so an operation with
		// modality 1599 matches while one with 1505 gives false.
		return modalidadeOperacao != null ? Arrays.asList(
				new String[] {
						ModalidadeOperacao.MODALIDADE_1501.getCodigoModalidade(),
						ModalidadeOperacao.MODALIDADE_1502.getCodigoModalidade(),
						ModalidadeOperacao.MODALIDADE_1503.getCodigoModalidade(),
						ModalidadeOperacao.MODALIDADE_1504.getCodigoModalidade(),
						ModalidadeOperacao.MODALIDADE_1599.getCodigoModalidade() }).contains(modalidadeOperacao.getCodigoModalidade()) : false;
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}
}
