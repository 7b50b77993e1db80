package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Saídas sem retenção de risco (tipo 0303 ou 0304) devem ter cessionário existente no cadastro da Receita Federal <br>
 * 
 */
public class RegraQ13gAnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q13g.
     */
    public RegraQ13gAnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // A new instance is made per call, so compare by value.
        return new CodigoIndicio("Q13g");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Only exit types 0303 and 0304 are covered, and the check is on the cessionário.
        return "Constatadas saídas de operação, sem retenção de risco (tipo \"0303\" ou \"0304\"), para cessionário não encontrado no cadastro da Receita Federal";
    }

}
