/*
 * Reports REGRA_S13 for each credit guarantee of a record whose identification code equals the
 * client's own identifier, which is the branch CNPJ for PJ_COM_CNPJ clients and the client code
 * otherwise. validar loops over the guarantees and asks
 * verificaCodigoClienteGarantidorFidejussorio about each one, and messages go through the
 * superclass's registration helper.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractGarantiaCredito;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraS13 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    public RegraS13(boolean isRegistrarErro) {
        super(isRegistrarErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> evolucaoOperacao, IRelatorioErro relatorioErro) {
        if (evolucaoOperacao == null) {
            return;
        }

        // getGarantiasCredito must not return null, and there is no break, so two matching
        // guarantees yield two messages.
        for (AbstractGarantiaCredito garGarantiaCredito : evolucaoOperacao.getGarantiasCredito()) {
            if (verificaCodigoClienteGarantidorFidejussorio(evolucaoOperacao, garGarantiaCredito)) {
                super.registrarMensagemRelatorioErro(
                    relatorioErro, Mensagem.REGRA_S13,
                    evolucaoOperacao.getCodigoContrato(),
                    evolucaoOperacao.getNumeroRemessa(),
                    evolucaoOperacao.getNumeroParteRemessa(),
                    evolucaoOperacao.getNumeroLinha());
            }
        }

    }

    private boolean verificaCodigoClienteGarantidorFidejussorio(AbstractEvolucaoOperacao eopEvolucaoOperacao,
            AbstractGarantiaCredito garGarantiaCredito) {
        String codigoCliente = "";
        
        // A null client type takes the else branch and uses getCodigoCliente.
        if (TipoCliente.PJ_COM_CNPJ.equals(eopEvolucaoOperacao.getTipoCliente())) {
            codigoCliente = eopEvolucaoOperacao.getCnpjFilial();
        } else {
            codigoCliente = eopEvolucaoOperacao.getCodigoCliente();
        }

        // A null identification code never matches, nor does a null client identifier; the
        // comparison is exact and case-sensitive, with no trimming.
        return garGarantiaCredito.getCodigoIdentificacao() != null
                && garGarantiaCredito.getCodigoIdentificacao().equals(codigoCliente);
    }

    /**
     * Não há ação a ser tomada nesta implementação de validação
     */
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Não há ação a ser tomada nessa implementação de validação
    }

    /**
     * Não há ação a ser tomada
     */
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Não há ação a ser realizada

    }

}
