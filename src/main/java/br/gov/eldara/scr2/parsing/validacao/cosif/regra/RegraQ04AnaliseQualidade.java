package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Questionamento sobre possível falha na qualidade das informações prestadas <br>
 * 
 */
public class RegraQ04AnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and texts of Q04, a general data-quality question.
     */
    public RegraQ04AnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        return CodigoIndicio.Q04;
    }

    @Override
    public String getNomeRegra()
    {
        return "Análise de qualidade dos dados";
    }

    @Override
    public String getDescricaoRegra()
    {
        // The message asks the institution to replace the document or explain, and to give a
        // corrective plan.
        return "Questionamento referente a possível falha na qualidade das informações prestadas, conforme divergência apontada. Solicitamos substituição do documento ou esclarecimentos sobre o fato, informando eventual plano de ação corretiva a ser adotado";
    }

}
