/*
 * Follows the same pattern as MB01, but for modality group 02. Modalities and default natures are
 * set through the V2 base class setters, and six ten-digit COSIF accounts are listed. Each
 * aggregate adds its gross accounting value. The description requires the reported sum to be less
 * than or equal to the ledger total.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB02 extends AbstractRegraCosifModalidadeV2 {

    public RegraMB02() {

        this.setModalidades(ModalidadeOperacao.getListaModalidades("02"));
        // Natures come from the base class default rather than from a list here.
        this.setNaturezasOperacaoPadrao();

        contasSoma = Arrays.asList(new String[] { "1612001104", "1612001111", "1612001128", "1612001135", "1612001142",
                "1612001159" });

    }

    @Override
    public void processaAgregado(AgrAgregado agregado) {
        // Overrides the base handling so that each aggregate adds its gross accounting value to
        // somadorAgregado, with no filtering in this method.
        somadorAgregado.somarAgregadoValorContabilBruto(agregado);
    }

    @Override
    public CodigoIndicio getCodigoRegra() {
        return CodigoIndicio.MB02;
    }

    @Override
    public String getNomeRegra() {
        return "Divergência entre Empréstimos e o Valor Contábil Bruto contabilizado no Doc 4010";
    }

    @Override
    public String getDescricaoRegra() {
        return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação "
                + "\"02\" (Empréstimos) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", que "
                + "não está em prejuízo, menor ou igual ao somatório do saldo das rubricas contábeis 1.6.1.20.01.10 4, 1.6.1.20.01.11 "
                + "1, 1.6.1.20.01.12 8, 1.6.1.20.01.13 5, 1.6.1.20.01.14 2 e 1 6.1.20.01.15-9 do Documento 4010 - Balancete (COSIF)";
    }

}
