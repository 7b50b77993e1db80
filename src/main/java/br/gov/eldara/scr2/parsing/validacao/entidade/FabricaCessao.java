/*
 * Builds Cessao records from an operation evolution record and its additional-information records,
 * in two shapes: a package (TipoCessao.PACOTE) and a ceded operation (TipoCessao.OPERACAO). Both
 * methods copy the part and line numbers from the evolution record, so each Cessao points back to
 * the input line it came from.
 */
package br.gov.eldara.scr2.parsing.validacao.entidade;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

public class FabricaCessao
{

    /**
     * Client and contract come from the evolution record, while modality, contract date and value
     * come from the retention information, whose identifier field is read as a modality code.
     */
    public static Cessao criarPacoteCessao(AbstractInformacaoAdicional< ? > infRetencao, AbstractEvolucaoOperacao< ? > eop)
    {
        Cessao pacoteCessao = new Cessao();
        pacoteCessao.setCodigoCliente(eop.getCodigoCliente());
        pacoteCessao.setCodigoContrato(eop.getCodigoContrato());
        pacoteCessao.setModalidade(ModalidadeOperacao.get(infRetencao.getInfCdIdent()));
        pacoteCessao.setTipoCessao(TipoCessao.PACOTE);
        pacoteCessao.setDataContratacao(infRetencao.getInfCd());
        pacoteCessao.setValor(infRetencao.getInfVl());
        pacoteCessao.setNumeroParteRemessa(eop.getNumeroParteRemessa());
        pacoteCessao.setNumeroLinha(eop.getNumeroLinha());
        
        return pacoteCessao;
    }

    /**
     * Here the client code and date come from the assignor's information and the contract code
     * from the contract information. The value is the total of the evolution record's maturity
     * flow.
     */
    public static Cessao criarOperacaoCedida(AbstractInformacaoAdicional<?> infCedente, AbstractInformacaoAdicional<?> infContrato, AbstractEvolucaoOperacao< ? > eop)

    {
        Cessao operacaoCedida = new Cessao();
        operacaoCedida.setCodigoCliente(infCedente.getInfCdIdent());
        operacaoCedida.setCodigoContrato(infContrato.getInfCd());
        operacaoCedida.setModalidade(eop.getModalidade());
        operacaoCedida.setTipoCessao(TipoCessao.OPERACAO);
        operacaoCedida.setDataContratacao(infCedente.getInfCd());
        operacaoCedida.setValor(eop.getFluxoVencimento().getValorTotal());
        operacaoCedida.setNumeroParteRemessa(eop.getNumeroParteRemessa());
        operacaoCedida.setNumeroLinha(eop.getNumeroLinha());
        
        return operacaoCedida;
    }

}
