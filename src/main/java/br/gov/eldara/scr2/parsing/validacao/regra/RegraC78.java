/*
 * Checks the accounting classification in the Res4966 instruments block of an operation evolution
 * or correction record against its modality and special characteristic, reporting message C78. The
 * rule acts only when MetodDifTJE holds non-blank text and a classification is present, and from
 * there only the comprehensive fair value classification can be flagged. validar first takes the
 * classification from whichever block the subtype carries, then applies the modality test. The
 * fixed lists are built once per instance and never changed, and the conclusion hooks do nothing,
 * so each call stands alone.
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

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Verificar a informação do bloco ContInstrumentosFinanceirosRes4966/ClassificacaoContabil quando o campo MetodDifTJE
 * for diferente de vazio: a classificação a valor justo abrangente só é aceita nas modalidades 14 e 18, exceto
 * na modalidade 18 com característica especial 39.
 *
 */
public class RegraC78 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {
	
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
	 * Modalities in which comprehensive fair value can pass: the listed 14XX codes and the listed
	 * 18XX codes; every other modality gets C78 once the rule applies.
	 */
	private List<ModalidadeOperacao> listaModadelidadeApenas_14_18 = Arrays
	.asList(ModalidadeOperacao.MODALIDADE_1401,
			ModalidadeOperacao.MODALIDADE_1402,
			ModalidadeOperacao.MODALIDADE_1403,
			ModalidadeOperacao.MODALIDADE_1801,
			ModalidadeOperacao.MODALIDADE_1802,
			ModalidadeOperacao.MODALIDADE_1803,
			ModalidadeOperacao.MODALIDADE_1804,
			ModalidadeOperacao.MODALIDADE_1899);

	private List<NaturezaOperacao> listaNatureza1_2_3_11_13_14_15_32 = Arrays
			.asList(NaturezaOperacao.OP_01, NaturezaOperacao.OP_02,
					NaturezaOperacao.OP_03, NaturezaOperacao.OP_11,
					NaturezaOperacao.OP_13, NaturezaOperacao.OP_14,
					NaturezaOperacao.OP_15, NaturezaOperacao.OP_32);

	/**
	 * The flag is handed unchanged to ControleRegistroAvisoErro.
	 */
	public RegraC78(boolean isRegistrarErro) {
		super(isRegistrarErro);

	}
	
	@Override
	public void validar(AbstractEvolucaoOperacao<?> item, IRelatorioErro relatorioErro) {
                
		// Stays null when the subtype is neither EopEvolucaoOperacao nor CopCorrecaoOperacao or
		// its block is missing, and a null classification leaves the rule inactive.
		TipoClassificacaoAtiva tipoClassificacao = null;		
		
		if (item instanceof EopEvolucaoOperacao){
			ContInstrumentosFinanceirosRes4966 contInst = ((EopEvolucaoOperacao) item).getContInstrumentosFinanceirosRes4966();
			
			if (contInst!=null){			
				tipoClassificacao = contInst.getClassificacaoContabil();
			}
			
		}
		
		else if (item instanceof CopCorrecaoOperacao){
			CopContInstrumentosFinanceirosRes4966 contInst = ((CopCorrecaoOperacao) item).getCopContInstrumentosFinanceirosRes4966();
			if (contInst!=null){
				tipoClassificacao = contInst.getClassificacaoContabil();
			}
			
		}
				
		boolean informouClassAtFin = tipoClassificacao != null;
	
		// isBlank treats null, empty and whitespace-only text alike, so any of these skips the
		// check entirely.
		if (!StringUtils.isBlank(item.getMetodDifTJE()) && informouClassAtFin){
			String caracteristaEspecial = item.getCaracteristicaEspecial();
			// Any classification other than comprehensive fair value is accepted here with no
			// modality test.
			if (tipoClassificacao != TipoClassificacaoAtiva.VLR_JUSTO_ABRANGENTE) {
				return;
			}
			// Two cases record the message: a modality whose code starts with "18" paired with
			// special characteristic "39", or a modality outside the 14/18 list. Examples with
			// comprehensive fair value and MetodDifTJE filled: 1402 passes; 1801 passes unless the
			// characteristic is "39"; 0101 always gives C78. Writing "39".equals makes a null
			// characteristic simply count as not "39".
			if ((item.getModalidade().getCodigoModalidade().startsWith("18") && "39".equals(caracteristaEspecial))
					||
				(!ehModalidade_14_18(item.getModalidade()))

				) {				
								
				super.registrarMensagemRelatorioErro(relatorioErro,
							Mensagem.REGRA_C78, item.getNumeroRemessa(), item.getNumeroParteRemessa(), item.getNumeroLinha());
				}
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
	private boolean ehInformacaoAdicional03XX(List<? extends AbstractInformacaoAdicional> listaInfoAdicional) {
		boolean ehInfoAdicional03XX = false;
		if (listaInfoAdicional != null && listaInfoAdicional.size() > 0) {
			for (AbstractInformacaoAdicional infoAdicional : listaInfoAdicional) {
				// The first entry whose type code starts with "03" ends the loop with true; a null
				// list, an empty list or entries without a type code give false.
				if (infoAdicional.getInfCdTp() != null
						&& infoAdicional.getInfCdTp().getCodigo().startsWith("03")) {

					ehInfoAdicional03XX = true;
					break;
				}
			}
		}
		return ehInfoAdicional03XX;
	}	
	
	
	/**
	 * Membership test in the 14/18 list that decides the second case of the modality test in
	 * validar.
	 */
	private boolean ehModalidade_14_18(ModalidadeOperacao modalidade){
		return this.listaModadelidadeApenas_14_18.contains(modalidade);
	}
	
	private boolean ehNatureza_1_2_3_11_13_14_15_32(NaturezaOperacao natureza){
		return this.listaNatureza1_2_3_11_13_14_15_32.contains(natureza);
	}
	
}
