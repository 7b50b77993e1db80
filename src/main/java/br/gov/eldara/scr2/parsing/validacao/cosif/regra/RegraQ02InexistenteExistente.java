package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Toda operação declarada com informação de saída também deve constar na data-base anterior <br>
 * 
 */
public class RegraQ02InexistenteExistente implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and texts of Q02, the reverse case of Q01.
     */
    public RegraQ02InexistenteExistente()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // Returns the shared CodigoIndicio.Q02 constant.
        return CodigoIndicio.Q02;
    }

    @Override
    public String getNomeRegra()
    {
        return "Informação de saída para operações inexistentes na data-base anterior";
    }

    @Override
    public String getDescricaoRegra()
    {
        return "Toda operação declarada com informação de saída também deve constar na data-base anterior";
    }

}
