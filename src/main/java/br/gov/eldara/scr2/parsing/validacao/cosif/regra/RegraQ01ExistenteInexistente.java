package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Toda operação excluída deve constar na data-base anterior com informação de saída <br>
 * 
 */
public class RegraQ01ExistenteInexistente implements IRegraIndicio
{

    /**
     * Holds no state. The class supplies only the code, name and description of Q01.
     */
    public RegraQ01ExistenteInexistente()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // Returns the shared constant, unlike the rules that build a new CodigoIndicio on each
        // call.
        return CodigoIndicio.Q01;
    }

    @Override
    public String getNomeRegra()
    {
        return "Exclusão de operações presentes na data-base anterior, sem a apresentação da respectiva informação de saída";
    }

    @Override
    public String getDescricaoRegra()
    {
        return "Toda operação excluída deve constar na data-base anterior com informação de saída";
    }

}
