/*
 * Reports message C77 when an operation evolution or correction record is classified at fair
 * value, comprehensive or through profit, but gives no fair value in its Res4966 instruments
 * block, limited to the modalities and natures held in two fixed lists. A record with any
 * additional information code starting with "03" is skipped first. validar reads the
 * classification and the fair value from whichever block the record subtype carries, then requires
 * all four conditions together before recording the message. The three lists are built once per
 * instance and never changed, and the conclusion hooks do nothing.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.ContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopContInstrumentosFinanceirosRes4966;
import br.gov.eldara.scr2.negocio.entidade.CopCorrecaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoClassificacaoAtiva;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Validar a informação do valor justo no bloco EopEvolucaoOperacao/ContInstrumentosFinanceirosRes4966 ou
 * CopCorrecaoOperacao/CopContInstrumentosFinanceirosRes4966, quando na mesma operação classificada como 1, 11, 13, 14 e 18
 * com Natureza 1, 2, 3, 11, 13, 14, 15 e 32, a classificação contábil for a valor justo (abrangente ou no resultado)
 * 
 */
public class RegraC77 extends ControleRegistroAvisoErro implements
		RegraValidacao<AbstractEvolucaoOperacao<?>> {

	/**
	 * Modalities in which the fair value is demanded; a modality not listed, null included, never
	 * leads to a message.
	 */
	private List<ModalidadeOperacao> listaModalidade1_11_13_14_18 = Arrays
			.asList(ModalidadeOperacao.MODALIDADE_0101,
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
					ModalidadeOperacao.MODALIDADE_0407,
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
					ModalidadeOperacao.MODALIDADE_1301,
					ModalidadeOperacao.MODALIDADE_1302,
					ModalidadeOperacao.MODALIDADE_1303,
					ModalidadeOperacao.MODALIDADE_1304,
					ModalidadeOperacao.MODALIDADE_1350,
					ModalidadeOperacao.MODALIDADE_1390,
					ModalidadeOperacao.MODALIDADE_1399,
					ModalidadeOperacao.MODALIDADE_1401,
					ModalidadeOperacao.MODALIDADE_1402,
					ModalidadeOperacao.MODALIDADE_1403,
					ModalidadeOperacao.MODALIDADE_1801,
					ModalidadeOperacao.MODALIDADE_1802,
					ModalidadeOperacao.MODALIDADE_1803,
					ModalidadeOperacao.MODALIDADE_1804,
					ModalidadeOperacao.MODALIDADE_1899);

	/**
	 * Natures in which the fair value is demanded; any other nature, or null, keeps the rule
	 * silent.
	 */
	private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 = Arrays
			.asList(NaturezaOperacao.OP_01, NaturezaOperacao.OP_02,
					NaturezaOperacao.OP_03, NaturezaOperacao.OP_11,
					NaturezaOperacao.OP_13, NaturezaOperacao.OP_14,
					NaturezaOperacao.OP_15, NaturezaOperacao.OP_32);

	/**
	 * Classifications that require a fair value; any other classification, or none at all, means
	 * no message.
	 */
	private List<TipoClassificacaoAtiva> listClasAtFin = Arrays
			.asList(TipoClassificacaoAtiva.VLR_JUSTO_ABRANGENTE,
					TipoClassificacaoAtiva.VLR_JUSTO_RESULTADO);

	public RegraC77(boolean isRegistrarErro) {
		super(isRegistrarErro);

	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?> item,
			IRelatorioErro relatorioErro) {

		// Decided before any block is read, so "03" records return without further work.
		boolean ehInformacaoAdicional03XX = ehInformacaoAdicional03XX(item
				.getInformacoesAdicionais());

		if (ehInformacaoAdicional03XX) {
			return;
		}

		// These stay at their defaults when the subtype is neither EopEvolucaoOperacao nor
		// CopCorrecaoOperacao or when its block is absent; a null classification is not in
		// listClasAtFin, so the combined test below is false.
		boolean contInstInformado = false;
		TipoClassificacaoAtiva tipoClassificacao = null;
		BigDecimal vlrJusto = null;

		if (item instanceof EopEvolucaoOperacao) {
			ContInstrumentosFinanceirosRes4966 contInst = ((EopEvolucaoOperacao) item)
					.getContInstrumentosFinanceirosRes4966();
			if (contInst != null) {
				contInstInformado = true;
				tipoClassificacao = contInst.getClassificacaoContabil();
				vlrJusto = contInst.getVlrJusto();
			}

		} else if (item instanceof CopCorrecaoOperacao) {
			CopContInstrumentosFinanceirosRes4966 contInst = ((CopCorrecaoOperacao) item)
					.getCopContInstrumentosFinanceirosRes4966();
			if (contInst != null) {
				contInstInformado = true;
				tipoClassificacao = contInst.getClassificacaoContabil();
				vlrJusto = contInst.getVlrJusto();
			}
		}

		// True when the block is absent or present without a fair value; a zero value counts as
		// informed, since only null is tested.
		boolean naoInformouVlrJusto = !contInstInformado || vlrJusto == null; 
				
		// Example: modality 0202, nature OP_02, classification VLR_JUSTO_RESULTADO and a null fair
		// value give C77; supplying any fair value, or a nature outside the list, gives none.
		if (listClasAtFin.contains(tipoClassificacao)
				&& ehModalidade_1_11_13_14_18(item.getModalidade())
				&& ehNatureza_1_2_3_11_13_14_15_32(item.getNatureza())
				&& naoInformouVlrJusto) {

			super.registrarMensagemRelatorioErro(relatorioErro,
					Mensagem.REGRA_C77, item.getNumeroRemessa(), item
							.getNumeroParteRemessa(), item.getNumeroLinha());
		}
	}

	/**
	 * No state is kept between items, so nothing remains to conclude.
	 */
	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {

	}

	/**
	 * Se info adicional 03xx, não faz a validação
	 */
	private boolean ehInformacaoAdicional03XX(
			List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
		boolean ehInfoAdicional03XX = false;
		if (listaInfoAdicional != null && listaInfoAdicional.size() > 0) {
			for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {
				// Returns true at the first entry whose type code starts with "03"; entries
				// without a type code are ignored, and a null or empty list gives false.
				if (infoAdicional.getInfCdTp() != null
						&& infoAdicional.getInfCdTp().getCodigo()
								.startsWith("03")) {

					ehInfoAdicional03XX = true;
					break;
				}
			}
		}
		return ehInfoAdicional03XX;
	}

	/**
	 * Membership test in the fixed modality list; null gives false.
	 */
	private boolean ehModalidade_1_11_13_14_18(ModalidadeOperacao modalidade) {
		return this.listaModalidade1_11_13_14_18.contains(modalidade);
	}

	/**
	 * Membership test in the fixed nature list; null gives false.
	 */
	private boolean ehNatureza_1_2_3_11_13_14_15_32(NaturezaOperacao natureza) {
		return this.listaNatureza1_2_3_11_13_14_15_32.contains(natureza);
	}

}
