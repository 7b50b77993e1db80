package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Saída por baixa de prejuízo do contábil com classificação de risco diferente de HH <br>
 * 
 */
public class RegraQ13iAnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q13i.
     */
    public RegraQ13iAnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // A new instance is made per call, so compare by value.
        return new CodigoIndicio("Q13i");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // The trigger is a loss write-off exit while the risk class is anything but HH. The
        // message asks whether the exit code is right, or why it was written off.
        return "Constatada saída por motivo de \"Operações em prejuízo baixadas do contábil\", enquanto a classificação de risco da operação era diferente de HH (créditos baixados como prejuízo). Solicitamos esclarecimentos: se o código de saída da operação informado estaria correto; caso o código esteja correto, o motivo da operação ter sido baixada do contábil sem ao menos estar em prejuízo";
    }

}
