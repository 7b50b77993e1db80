package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;

/**
 * Interface como o serviço de fabricá-vel de validadores do leiaute do documento 3.067
 */
public interface FabricaValidador3067Interface {

    /**
     * Cria o validador de Cliente do Documento 3067.
     */
    Validador<Cli> criarValidadorCliente();
}
