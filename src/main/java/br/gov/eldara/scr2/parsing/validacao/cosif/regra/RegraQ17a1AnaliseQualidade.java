package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * O CPF do garantidor fidejussório pessoa física (garantia 0901) deve constar no cadastro da Receita Federal <br>
 * 
 */
public class RegraQ17a1AnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q17a1, which covers individual
     * guarantors only.
     */
    public RegraQ17a1AnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // A new instance is made per call, so compare by value.
        return new CodigoIndicio("Q17a1");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Covers garantia type 0901 only, with the CPF taken from "Ident"; type 0902 belongs to
        // Q17a2.
        return "Constatadas operações onde a identificação (CPF) do garantidor fidejussório - pessoa física (tipo da garantia 0901), informada em \"Ident\", não foi encontrada no cadastro da Receita Federal";
    }

}
