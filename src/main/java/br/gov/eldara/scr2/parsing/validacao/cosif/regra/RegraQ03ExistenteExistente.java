package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Operações com informação de saída na data-base anterior (excluídas as baixas por limite de identificação) não devem
 * ser declaradas na presente data-base <br>
 * 
 */
public class RegraQ03ExistenteExistente implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and texts of Q03, where a reported exit is followed by
     * the operation reappearing.
     */
    public RegraQ03ExistenteExistente()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        return CodigoIndicio.Q03;
    }

    @Override
    public String getNomeRegra()
    {
        return "Informação de operações com registro de saída na data-base anterior";
    }

    @Override
    public String getDescricaoRegra()
    {
        // The text exempts exits caused by a drop below the identification limit; the class
        // comment states the same exemption.
        return "Operações com informação de saída na data-base anterior (excluídas as saídas provocadas por baixa do limite de identificação) não devem ser declaradas na presente data-base";
    }

}
