package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Os dias de atraso informados devem ser compatíveis com a parcela mais atrasada do fluxo de vencimentos <br>
 * 
 */
public class RegraQ05cAnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and texts of Q05c.
     */
    public RegraQ05cAnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // Each call builds a new instance, so two calls never return the same object, and
        // reference comparison will not match.
        return new CodigoIndicio("Q05c");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Worked case from the text: 100 days reported while the latest bucket is v220 (31 to 60
        // days); the days should fall in 31 to 60.
        return "Relativamente às operações vencidas, cruzando-se os dados do \"Vencimento das Operações\" com os \"Dias de atraso\" informados, constatou-se inconsistência entre a quantidade de dias de atraso e a parcela mais atrasada do fluxo de vencimentos. O campo \"DiaAtraso\" refere-se à quantidade de dias de atraso da parcela mais atrasada, ou seja, da parcela com maior vencimento. Por exemplo, suponhamos 100 dias de atraso informados e a parcela mais atrasada informada do fluxo de vencimentos \"Venc v220\" (Créditos vencidos de 31 a 60 dias). Neste exemplo, a quantidade de dias de atraso deveria estar compreendida no intervalo de 31 a 60 dias";
    }

}
