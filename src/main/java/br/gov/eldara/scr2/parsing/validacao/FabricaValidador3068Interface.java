package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3068.Op3068;

/**
 * Interface como o serviço de fabricá-vel de validadores do leiaute do documento 3.068
 */
public interface FabricaValidador3068Interface {

     /**
     * Cria o validador de Cliente.
     */
    Validador<Cli> criarValidadorCliente();

    /**
     * Cria o validador de operações do Documento 3068.
     */
    Validador<Op3068> criarValidadorOperacao();

}
