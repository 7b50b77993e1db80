package br.gov.eldara.scr2.parsing.validacao.regra.doc3055;

import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055.Op3055;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.regra.RegraValidacao;

import org.apache.commons.lang.StringUtils;

/**
 * Valida a formacao do campo ipoc, quando preenchido
 *
 */
public class RegraS87FormacaoIpoc3055 implements
		RegraValidacao<Op3055> {

	@Override
	public void validar(Op3055 op3055, IRelatorioErro relatorioErro) {

		// isEmpty, not isBlank, is used here, so a whitespace-only ipoc is still validated. A null
		// or empty ipoc is skipped.
		if (!StringUtils.isEmpty(op3055.getIpoc())) {
			// A blank or null result means the ipoc is valid; any other text means it is invalid.
			// That text is not put in the report.
			String validacao = ValidarIPOCUtil.isIpocValidoByIPOCDOC3055(op3055.getIpoc());

			if (StringUtils.isNotBlank(validacao)){
				relatorioErro.registrarErro(Mensagem.REGRA_3055_FORMACAOIPOC, op3055.getIpoc(), op3055.getNumeroLinha().toString());
			}
		}
	}

	// BEGIN: Metodos que nao possuem implementcacao
	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
		//Nao possui implementacao
	}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
		//Nao possui implementacao
	}
	// END: Metodos que nao possuem implementcacao
}
