package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.Constantes;

/**
 * O tamanho do código do cliente está diferente da quantidade de caracteres tanto para CPF quanto para CNPJ
 */
@SuppressWarnings("rawtypes")
public class RegraS17 implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Não há ação a ser tomada nesta implementação de validação
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Não há ação a ser tomada nessa implementação de validação
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        // A null client type skips the rule. Only PF_COM_CPF and PJ_COM_CNPJ are length-checked,
        // and every other type passes.
        if ((evolucaoOperacao == null) || (evolucaoOperacao.getTipoCliente() == null)) {
            return;
        }

        // Length is measured after trimming, so surrounding spaces do not count. The message still
        // reports the untrimmed code.
        int tamanhoCodigoCliente = (evolucaoOperacao.getCodigoCliente() == null) ? 0
                : evolucaoOperacao.getCodigoCliente().trim().length();

        // Enum constants are compared by identity. The expected lengths come from Constantes for
        // each client type.
        if (evolucaoOperacao.getTipoCliente() == TipoCliente.PF_COM_CPF && 
                tamanhoCodigoCliente != Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_FISICA.intValue()) {
            relatorioErro.registrarErro(
                    Mensagem.REGRA_S17,
                    evolucaoOperacao.getTipoCliente(),
                    evolucaoOperacao.getCodigoCliente(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());

        } else if (evolucaoOperacao.getTipoCliente() == TipoCliente.PJ_COM_CNPJ && 
                   tamanhoCodigoCliente != Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA.intValue()) {
            relatorioErro.registrarErro(
                    Mensagem.REGRA_S17,
                    evolucaoOperacao.getTipoCliente(),
                    evolucaoOperacao.getCodigoCliente(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());

        }

    }

    /**
     * Não há ação a ser tomada
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não há ação a ser realizada

    }

}
