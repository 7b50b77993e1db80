/*
 * Checks the IPOC of each weekly item by passing any non-empty IPOC to
 * ValidarIPOCUtil.isIpocValidoByIPOCDOC3055. Any non-blank string that call returns counts as a
 * failure and is reported as Mensagem.REGRA_S93_SEMANAL together with the IPOC itself.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.util.ValidarIPOCUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;

public class RegraS93_Semanal implements RegraValidacao<ItemOperacao> {

	@Override
	public void validar(ItemOperacao itemOperacao, IRelatorioErro relatorioErro) {

		// A null or empty IPOC is skipped, while a blank but non-empty one still reaches the
		// validator.
		if(!StringUtils.isEmpty(itemOperacao.getIpoc())){
			String ipocValido = ValidarIPOCUtil.isIpocValidoByIPOCDOC3055(itemOperacao.getIpoc());
			if(StringUtils.isNotBlank(ipocValido)) {
				relatorioErro.registrarErro(Mensagem.REGRA_S93_SEMANAL, itemOperacao.getIpoc());
			}
		}
	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {}

	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {}

}
