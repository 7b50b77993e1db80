package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * O tipo de saída 0302 (liquidação antecipada) não deve ser informado para operações já vencidas <br>
 * 
 */
public class RegraQ13dAnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q13d.
     */
    public RegraQ13dAnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // A new instance is made on each call, so reference comparison fails.
        return new CodigoIndicio("Q13d");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        return "Constatou-se que foi informado o tipo de saída 0302 (Operação liquidada antecipadamente) para operações já vencidas, o que é inconsistente";
    }

}
