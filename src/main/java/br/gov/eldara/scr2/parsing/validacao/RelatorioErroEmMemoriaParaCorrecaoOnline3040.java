package br.gov.eldara.scr2.parsing.validacao;

import br.gov.eldara.scr2.util.ArquivoPropertiesUtil;

public class RelatorioErroEmMemoriaParaCorrecaoOnline3040 extends RelatorioErroEmMemoria {

    /**
     * Nome do arquivo de propriedades que contem as mensagens de erros do Documento 3040 para Correcao Online
     */
    public static final String ARQ_MENSAGEM_CORRECAO_ONLINE = "MensagensValidacaoCorrecaoOnline.properties";

    /**
     * Construtor
     * @param numMaximoErros maximo de erros
     * @param numMaximoAvisos maximo de avisos
     */
    public RelatorioErroEmMemoriaParaCorrecaoOnline3040(final int numMaximoErros, final int numMaximoAvisos) {
        super(numMaximoErros, numMaximoAvisos);
    }

    /**
     * This runs during the superclass constructor, so it reads a static constant. An instance
     * field would not yet be set at this point.
     */
    @Override
    protected void carregarArquivoDeMensagens() {
        mensagens = new ArquivoPropertiesUtil(ARQ_MENSAGEM_CORRECAO_ONLINE);
    }

}
