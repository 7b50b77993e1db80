/*
 * Checks each additional-information item of types 0705, 0706 and 0707 on an operation, and
 * registers REGRA_C21 once for every item that fails. validar skips null input and
 * realizaValidacaoRegra picks items by type. validaCamposObrigatorios decides failure and calls
 * verificaValorNegociado for the value check that depends on the date.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.NaturezaOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class RegraC21
	extends ControleRegistroAvisoErro
	implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	public RegraC21(boolean isRegistrarErro) {
		super(isRegistrarErro);
	}

	@Override
	public void validar(AbstractEvolucaoOperacao<?>
			eopEvolucaoOperacao, IRelatorioErro relatorioErro) {

		// A null operation or a null item list is skipped without a message, which also keeps the
		// for-each below from dereferencing null.
		if (eopEvolucaoOperacao != null &&
				eopEvolucaoOperacao.getInformacoesAdicionais() != null) {

			realizaValidacaoRegra(eopEvolucaoOperacao, relatorioErro);
		}

	}

	@Override
	public void concluirValidacao(IRelatorioErro relatorioErro) {
	}
	
	private void realizaValidacaoRegra(AbstractEvolucaoOperacao<?>
		eopEvolucaoOperacao, IRelatorioErro relatorioErro) {

		for (AbstractInformacaoAdicional info :
				eopEvolucaoOperacao.getInformacoesAdicionais()) {
			if(TipoInformacaoAdicional.INF_ADICIONAL_0705.equals(info.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0706.equals(info.getInfCdTp()) ||
					TipoInformacaoAdicional.INF_ADICIONAL_0707.equals(info.getInfCdTp())){
				// A true result means the check failed. Each failing item registers its own
				// message, and every one carries the operation's remessa, part and line numbers.
				if(validaCamposObrigatorios(info,eopEvolucaoOperacao))	{
					super.registrarMensagemRelatorioErro(relatorioErro,
							Mensagem.REGRA_C21,
							eopEvolucaoOperacao.getNumeroRemessa(),
							eopEvolucaoOperacao.getNumeroParteRemessa(),
							eopEvolucaoOperacao.getNumeroLinha());
				}
			}
		}
	}
	/**
	 * Valida os campos obrigatórios de acordo com a data da negociação.
	 */
	private boolean validaCamposObrigatorios(AbstractInformacaoAdicional infInformacaoAdicional,
			AbstractEvolucaoOperacao<?> operacao){
		// InfCd is tested first, so verificaValorNegociado only ever receives a non-null string.
		// InfPc is required only when the operation's nature is OP_15, and for every other nature
		// a null InfPc is accepted.
		return  (
				infInformacaoAdicional.getInfCd() == null ||
				(NaturezaOperacao.OP_15.equals(operacao.getNatureza()) &&
						infInformacaoAdicional.getInfPc() == null) ||
						infInformacaoAdicional.getInfCdIdent() == null ||
						verificaValorNegociado(infInformacaoAdicional.getInfCd(),
								infInformacaoAdicional.getInfVl()));
	}

    /**
     * Returns true only when the string parses to a date on or after the fixed cutoff literal and
     * no value is present. If either parse yields null the result is false, so that item is not
     * flagged by this part of the rule.
     */
    private boolean verificaValorNegociado(final String dataCedida, BigDecimal valorNegociado) {
        final Date dtCedida = DateUtil.getDateFromStringSemLog(dataCedida);
        final Date dataComparacao = DateUtil.getDateFromStringSemLog("2012-01-01");
        
        if (dtCedida == null || dataComparacao == null) {
            return false;
        }
        
        return dtCedida.compareTo(dataComparacao) >= 0 && valorNegociado == null;
    }
    
	@Override
	public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
	}
}
