/*
 * Checks the gross accounting value of modality group 01 against six ten-digit COSIF accounts.
 * According to its description, the reported sum must not exceed the ledger total. It builds on
 * the V2 base class, setting modalities and natures through setters. It also overrides aggregate
 * processing so that the gross accounting value is summed.
 */
package br.gov.eldara.scr2.parsing.validacao.cosif.regra;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.indicio.CodigoIndicio;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;

import java.util.Arrays;

public class RegraMB01 extends AbstractRegraCosifModalidadeV2 {

    public RegraMB01() {

        this.setModalidades(ModalidadeOperacao.getListaModalidades("01"));
        // Uses the base class's default set of natures rather than listing them here.
        this.setNaturezasOperacaoPadrao();

        contasSoma = Arrays.asList(new String[] { "1611001105", "1611001112", "1611001129", "1611001136", "1611001143",
                "1611001150" });

    }

    @Override
    public void processaAgregado(AgrAgregado agregado) {
        // Each aggregate passed in goes straight to the gross-value sum of somadorAgregado; this
        // method applies no filter of its own.
        somadorAgregado.somarAgregadoValorContabilBruto(agregado);
    }

    @Override
    public CodigoIndicio getCodigoRegra() {
        return CodigoIndicio.MB01;
    }

    @Override
    public String getNomeRegra() {
        return "Divergência entre Adiantamentos a Depositantes e o Valor Contábil Bruto contabilizado no Doc 4010 ";
    }

    @Override
    public String getDescricaoRegra() {
        return "O somatório do Valor Contábil Bruto do Instrumento Financeiro (\"VlrContBr\") da Modalidade de Operação "
                + "\"01\" (Adiantamento a Depositantes) e Naturezas da Operação \"01\", \"02\", \"03\", \"11\", \"13\", \"14\" e \"15\", "
                + "que não está em prejuízo, deve ser menor ou igual ao somatório do saldo das rubricas contábeis 1 6.1.10.01.10-5, "
                + "1 6.1.10.01.11-2, 1 6.1.10.01.12-9, 1 6.1.10.01.13-6, 1 6.1.10.01.14-3 e 1 6.1.10.01.15-0 do Documento 4010 - Balancete (COSIF)";
    }

}
