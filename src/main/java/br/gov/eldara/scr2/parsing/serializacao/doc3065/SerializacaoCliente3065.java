package br.gov.eldara.scr2.parsing.serializacao.doc3065;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * Classe que serializa as informações dos campos ao escrever os arquivos
 * de serialização.
 * 
 */
public class SerializacaoCliente3065 
    extends AbstractSerializacao 
    implements InterfaceSerializacao<Cli> {

    public SerializacaoCliente3065(final AqrArquivoRecebido arquivoRecebido) {
        // The constructor has no throws clause while criarArquivoSerializado declares
        // ExcecaoInfraScr, so that exception is unchecked and a failure building the name escapes
        // from here.
        super(new SerializadorWriter(
            Arquivo3065Serializado.criarArquivoSerializado(arquivoRecebido,
            "CL65")));        
    }

    @Override
    public void serializar(final Cli cliente) {
        // The line holds client type, then client id, in that order.
        final StringBuilder objetoCliente = new StringBuilder();
        /* insere a informação do tipo de identificador do cliente relacionado
         * ao objeto
         */
        concatenar(objetoCliente, cliente.getTipCli());
        /* insere a informação do código de referência do cliente relacionado
         * ao objeto
         */
        concatenar(objetoCliente, cliente.getIdfcCli());
        //escreve a linha no arquivo
        getWriter().escreverLinha(objetoCliente.toString());
    }
}
