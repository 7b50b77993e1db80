package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.Cabecalho;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;
import br.gov.eldara.scr2.negocio.entidade.ItemConcessao;
import br.gov.eldara.scr2.negocio.entidade.ItemOperacao;
import br.gov.eldara.scr2.negocio.entidade.ItemPagamento;

/**
 * Interface como o serviço de fabricá-vel de validadores do leiaute do documento 3.044
 */
public interface FabricaValidador3044Interface {

    /**
     * Cria o validador de Agregados.
     */
    Validador<AbstractAgregado> criarValidadorAgregado();

    /**
     * Cria o validador de itens de operação.
     */
    Validador<ItemOperacao> criarValidadorEvolucaoOperacao();

    /**
     * Cria o validador de itens agregados.
     */
    Validador<ItemAgregado> criarValidadorAgreg();

    /**
     * Cria o validador de itens de pagamento.
     */
    Validador<ItemPagamento> criarValidadorEvolucaoPagamento();

    /**
     * Cria o validador de itens de concessão.
     */
    Validador<ItemConcessao> criarValidadorConcessao();

    /**
     * Cria o validador do Cabecalho.
     */
    Validador<Cabecalho> criarValidadorCabecalho();

    /**
     * Cria o validador de ArquivoRecebido.
     */
    Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido();

    /**
     * Cria o validador de Cliente.
     */
    Validador<CliCliente> criarValidadorCliente();
}
