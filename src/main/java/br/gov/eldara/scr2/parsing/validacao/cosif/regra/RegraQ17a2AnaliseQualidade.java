package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;

/**
 * Classe responsável pela validação da seguinte regra:<br>
 * 
 * O CNPJ do garantidor fidejussório pessoa jurídica (garantia 0902) deve constar no cadastro da Receita Federal <br>
 * 
 */
public class RegraQ17a2AnaliseQualidade implements IRegraIndicio
{

    /**
     * Holds no state. It supplies the code and description of Q17a2, which covers corporate
     * guarantors only.
     */
    public RegraQ17a2AnaliseQualidade()
    {
    }

    @Override
    public CodigoIndicio getCodigoRegra()
    {
        // A new instance is made per call, so compare by value.
        return new CodigoIndicio("Q17a2");
    }

    @Override
    public String getNomeRegra()
    {
        return "";
    }

    @Override
    public String getDescricaoRegra()
    {
        // Covers garantia type 0902 only, with the CNPJ taken from "Ident"; type 0901 belongs to
        // Q17a1.
        return "Constatadas operações onde a identificação (CNPJ) do garantidor fidejussório - pessoa jurídica (tipo da garantia 0902), informada em \"Ident\", não foi encontrada no cadastro da Receita Federal";
    }

}
