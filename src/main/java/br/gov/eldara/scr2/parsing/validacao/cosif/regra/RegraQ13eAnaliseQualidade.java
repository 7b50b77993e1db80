package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Operação com saída por liquidação antecipada (Tp-0302) não pode estar vencida <br>
 * 
 */
public class RegraQ13eAnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q13e.
     */
    public RegraQ13eAnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        return new CodigoIndicio("Q13e");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // The condition is strict: with DtVencOp equal to DtBase, the operation already counts as
        // vencida.
        return "Se operação de crédito com saída por liquidação antecipada (Informação Adicional Tp-0302), então a operação não pode estar vencida (DtVencOp > DtBase)";
    }

}
