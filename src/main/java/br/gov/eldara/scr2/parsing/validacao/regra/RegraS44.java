/*
 * Flags records whose special characteristic contains "35" when their nature and modality do not
 * form an accepted pair. A pair is accepted in two ways: an acquired nature (04, 05, 11, 13, 14 or
 * 15) with an acquired modality, or the granted nature 01 with a granted modality. validar applies
 * the characteristic filter and registers at most one REGRA_S44 message per record when
 * realizaValidacaoRegra reports the pair as not accepted.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Operações com característica especial '35' devem ter natureza e modalidade entre as combinações aceitas
 * (operações adquiridas ou concedidas); caso contrário, registra-se a mensagem da regra S44.
 */
public class  RegraS44 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
	/**
	 * Natures that are accepted only together with MODALIDADE_OPERACAO_ADQUIRIDA. A nature from
	 * this set with a granted modality such as 1512 is rejected.
	 */
	protected static final Set<NaturezaOperacao> NATUREZA_OPERACAO_ADQUIRIDA_VALIDACAO_REGRA = 
		new HashSet<NaturezaOperacao>(Arrays.asList(
				NaturezaOperacao.OP_04, 
				NaturezaOperacao.OP_05, 
				NaturezaOperacao.OP_11, 
				NaturezaOperacao.OP_13, 
				NaturezaOperacao.OP_14, 
				NaturezaOperacao.OP_15 
				));
	
	/**
	 * Modalities that are valid only alongside an acquired nature. Adding an entry here widens the
	 * accepted pairs for all six acquired natures at once.
	 */
	protected static final Set<ModalidadeOperacao> MODALIDADE_OPERACAO_ADQUIRIDA = 
		new HashSet<ModalidadeOperacao>(Arrays.asList(
			ModalidadeOperacao.MODALIDADE_0101, 
			ModalidadeOperacao.MODALIDADE_0201, 
			ModalidadeOperacao.MODALIDADE_0202, 
			ModalidadeOperacao.MODALIDADE_0203, 
			ModalidadeOperacao.MODALIDADE_0204, 
			ModalidadeOperacao.MODALIDADE_0205, 
			ModalidadeOperacao.MODALIDADE_0206, 
			ModalidadeOperacao.MODALIDADE_0207, 
			ModalidadeOperacao.MODALIDADE_0208, 
			ModalidadeOperacao.MODALIDADE_0209, 
			ModalidadeOperacao.MODALIDADE_0210, 
			ModalidadeOperacao.MODALIDADE_0211, 
			ModalidadeOperacao.MODALIDADE_0212, 
			ModalidadeOperacao.MODALIDADE_0213, 
			ModalidadeOperacao.MODALIDADE_0214, 
			ModalidadeOperacao.MODALIDADE_0215, 
			ModalidadeOperacao.MODALIDADE_0216, 
			ModalidadeOperacao.MODALIDADE_0217, 
			ModalidadeOperacao.MODALIDADE_0218, 
			ModalidadeOperacao.MODALIDADE_0250, 
			ModalidadeOperacao.MODALIDADE_0290, 
			ModalidadeOperacao.MODALIDADE_0299, 
			ModalidadeOperacao.MODALIDADE_0301, 
			ModalidadeOperacao.MODALIDADE_0302, 
			ModalidadeOperacao.MODALIDADE_0303, 
			ModalidadeOperacao.MODALIDADE_0398, 
			ModalidadeOperacao.MODALIDADE_0399, 
			ModalidadeOperacao.MODALIDADE_0401, 
			ModalidadeOperacao.MODALIDADE_0402, 
			ModalidadeOperacao.MODALIDADE_0403, 
			ModalidadeOperacao.MODALIDADE_0404, 
			ModalidadeOperacao.MODALIDADE_0405, 
			ModalidadeOperacao.MODALIDADE_0406, 
			ModalidadeOperacao.MODALIDADE_0440, 
			ModalidadeOperacao.MODALIDADE_0450, 
			ModalidadeOperacao.MODALIDADE_0490, 
			ModalidadeOperacao.MODALIDADE_0499, 
			ModalidadeOperacao.MODALIDADE_0501, 
			ModalidadeOperacao.MODALIDADE_0502, 
			ModalidadeOperacao.MODALIDADE_0503, 
			ModalidadeOperacao.MODALIDADE_0504, 
			ModalidadeOperacao.MODALIDADE_0590, 
			ModalidadeOperacao.MODALIDADE_0599, 
			ModalidadeOperacao.MODALIDADE_0601, 
			ModalidadeOperacao.MODALIDADE_0690, 
			ModalidadeOperacao.MODALIDADE_0701, 
			ModalidadeOperacao.MODALIDADE_0702, 
			ModalidadeOperacao.MODALIDADE_0790, 
			ModalidadeOperacao.MODALIDADE_0799, 
			ModalidadeOperacao.MODALIDADE_0801, 
			ModalidadeOperacao.MODALIDADE_0802, 
			ModalidadeOperacao.MODALIDADE_0803, 
			ModalidadeOperacao.MODALIDADE_0804, 
			ModalidadeOperacao.MODALIDADE_0890, 
			ModalidadeOperacao.MODALIDADE_0901, 
			ModalidadeOperacao.MODALIDADE_0902, 
			ModalidadeOperacao.MODALIDADE_0903, 
			ModalidadeOperacao.MODALIDADE_0990, 
			ModalidadeOperacao.MODALIDADE_1001, 
			ModalidadeOperacao.MODALIDADE_1101, 
			ModalidadeOperacao.MODALIDADE_1190, 
			ModalidadeOperacao.MODALIDADE_1201, 
			ModalidadeOperacao.MODALIDADE_1202, 
			ModalidadeOperacao.MODALIDADE_1203, 
			ModalidadeOperacao.MODALIDADE_1205, 
			ModalidadeOperacao.MODALIDADE_1206, 
			ModalidadeOperacao.MODALIDADE_1290, 
			ModalidadeOperacao.MODALIDADE_1301, 
			ModalidadeOperacao.MODALIDADE_1302, 
			ModalidadeOperacao.MODALIDADE_1303, 
			ModalidadeOperacao.MODALIDADE_1304, 
			ModalidadeOperacao.MODALIDADE_1350, 
			ModalidadeOperacao.MODALIDADE_1390, 
			ModalidadeOperacao.MODALIDADE_1399, 
			ModalidadeOperacao.MODALIDADE_1402, 
			ModalidadeOperacao.MODALIDADE_1403
			));
	
	/**
	 * The only granted nature. It forms an accepted pair solely with the modalities in
	 * MODALIDADE_OPERACAO_CONCEDIDA.
	 */
	protected static final Set<NaturezaOperacao> NATUREZA_OPERACAO_CONCEDIDA_VALIDACAO_REGRA = 
		new HashSet<NaturezaOperacao>(Arrays.asList(
				NaturezaOperacao.OP_01
				));
	
	/**
	 * The two modality sets do not overlap, so nature 01 with modality 0101 is rejected, and an
	 * acquired nature with 1512 is rejected too.
	 */
	protected static final Set<ModalidadeOperacao> MODALIDADE_OPERACAO_CONCEDIDA = 
		new HashSet<ModalidadeOperacao>(Arrays.asList(
			ModalidadeOperacao.MODALIDADE_1511,
			ModalidadeOperacao.MODALIDADE_1512,
			ModalidadeOperacao.MODALIDADE_1513,
			ModalidadeOperacao.MODALIDADE_2001,
			ModalidadeOperacao.MODALIDADE_2002
			));
	
	public RegraS44(final boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> eopEvolucaoOperacao, IRelatorioErro relatorioErro) {
		// indexOf matches "35" anywhere in the text, so values such as "1235" or "3501" also
		// trigger the rule. A null characteristic skips the rule entirely.
		if (eopEvolucaoOperacao == null 
				|| eopEvolucaoOperacao.getCaracteristicaEspecial() == null 
				|| eopEvolucaoOperacao.getCaracteristicaEspecial().indexOf("35") < 0) {
			return;
	    }
		// The helper returns true for a record that breaks the rule, so the message is registered
		// on true.
		if (realizaValidacaoRegra(eopEvolucaoOperacao)) {
			super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S44, eopEvolucaoOperacao.getNumeroRemessa(), eopEvolucaoOperacao.getNumeroParteRemessa(), eopEvolucaoOperacao.getNumeroLinha());
		}
	}
	
	/**
	 * Returns true when the record breaks the rule. For example, OP_05 with MODALIDADE_0201
	 * matches the first pair and returns false, while OP_01 with MODALIDADE_0201 matches neither
	 * pair and returns true. A null nature or null modality is contained in no HashSet, so it also
	 * returns true.
	 */
	private boolean realizaValidacaoRegra(final AbstractEvolucaoOperacao<?> evolucaoOperacao) {
		if ((NATUREZA_OPERACAO_ADQUIRIDA_VALIDACAO_REGRA.contains(evolucaoOperacao.getNatureza()) 
		&&  MODALIDADE_OPERACAO_ADQUIRIDA.contains(evolucaoOperacao.getModalidade())) 
		|| (NATUREZA_OPERACAO_CONCEDIDA_VALIDACAO_REGRA.contains(evolucaoOperacao.getNatureza()) 
		&&  MODALIDADE_OPERACAO_CONCEDIDA.contains(evolucaoOperacao.getModalidade()))
		) {
			return false;
		}
		return true;
	}
	
	/**
	 * No state is accumulated across records, so there is nothing to conclude.
	 */
	public void concluirValidacao(final IRelatorioErro relatorioErro) {
	}

	public void concluirValidacaoPai(final IRelatorioErro relatorioErro) {
	}
	
}
