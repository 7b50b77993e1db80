package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.GrupoIpoc;
import br.gov.eldara.scr2.negocio.entidade.IpocGrp;
import br.gov.eldara.scr2.parsing.validacao.cosif.ValidadorCosif;

/**
 * Interface como o serviço de fabricá-vel de validadores do leiaute do documento 3.040
 */
public interface FabricaValidador3040Interface {

    /**
     * Cria o validador de Agregados.
     */
    Validador<AbstractAgregado> criarValidadorAgregado();

    /**
     * Cria o validador de EvolucaoOPeracao.
     */
    Validador<AbstractEvolucaoOperacao<?>> criarValidadorEvolucaoOperacao();

    /**
     * Cria o validador de ArquivoRecebido.
     */
    Validador<AqrArquivoRecebido> criarValidadorArquivoRecebido();

    /**
     * Cria o validador de Cliente.
     */
    Validador<CliCliente> criarValidadorCliente();

    /**
     * Cria o validador de Grupo do IPOC
     */
    Validador<GrupoIpoc> criarValidadorGrupoIpoc();

    /**
     * Cria o validador de IPOC Grupo da Classificacao do Conglomerado Apurado
     * por Operacoes Contratadas.
     */
    Validador<IpocGrp> criarValidadorIpocGrp();

    /**
     * Cria o validador de Cosif.
     */
    ValidadorCosif criarValidadorCosif();
}
