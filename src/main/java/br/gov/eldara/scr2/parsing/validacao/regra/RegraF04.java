package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Implementação da regra <b>Regra F04</b>. </br></br>
 * <i>Descrição</i>: O Código de Conglomerado Econômico não pode ser zero. 
 */
public class RegraF04 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * Default Constructor.
     * 
     * @param registraErro
     *            A controlar o flag AVISO
     */
    public RegraF04(boolean registraErro) {
        super(registraErro);
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if (!valida(eop)) {
            super.registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_F04, eop.getNumeroRemessa(),
                    eop.getNumeroParteRemessa(), eop.getNumeroLinha());
        }
    }

    private boolean valida(AbstractEvolucaoOperacao<?> eop) {
        // eop and its evolucaoCliente must be non-null; this method does not guard against either.
        // A null code stays null after trim.
        String cod = trim(eop.getEvolucaoCliente().getCodCongEconomico());

        Integer num = parseInt(cod);

        // Only a code that parses to zero fails, such as "0", "000", " 00 " or "-0". Null, empty,
        // non-numeric and out-of-int-range codes all pass.
        return cod == null || cod.isEmpty() || num == null || num.intValue() != 0;
    }

    private String trim(String arg) {
        return arg == null ? arg : arg.trim();
    }

    /**
     * Returns null instead of throwing for null, empty, non-numeric or out-of-int-range input.
     */
    private Integer parseInt(String arg) {
        Integer num = null;
        try {
            num = Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            /* nenhum tratamento */
        }
        return num;
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
        // Nessa ocasião não é feita qualquer validação.
    }
}
