package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * Clientes com relacionamento iniciado na data-base devem ter CPF/CNPJ completo no cadastro da Receita Federal <br>
 * 
 */
public class RegraQ11AnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q11.
     */
    public RegraQ11AnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // A new CodigoIndicio is built on every call; compare codes by value, not by reference.
        return new CodigoIndicio("Q11");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Only clients whose relationship began on the data-base fall under this rule.
        return "Constatadas operações com clientes cuja data de relacionamento com a Instituição Financeira iniciou-se na data-base, porém cujos CPF/CNPJ não foram encontrados ou estão com os dados incompletos no cadastro da Receita Federal";
    }

}
