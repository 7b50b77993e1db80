/*
 * Fans each client record out to every serializer in its list, and closes or deletes their files
 * on demand. The constructor fills the list once, here with only the client serializer, so each
 * client becomes one line in one 3045 file. Callers serialize all clients first, then close the
 * files, or delete them to discard the output.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3045;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.Cliente3045;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;

import java.util.ArrayList;
import java.util.List;

public class SerializadorDoc3045 {
    private final transient List<AbstractSerializacao> serializadores = new ArrayList<AbstractSerializacao>();    
    
    public SerializadorDoc3045(final AqrArquivoRecebido aqr, 
            final String nomeParcial){
        serializadores.add(new SerializacaoCliente3045(aqr, nomeParcial));
    }
    
    public void fechaTodosArquivos(){
        for (final AbstractSerializacao serializador : serializadores){
            serializador.fecharArquivo();
        }
    }
    
    public void deletaTodosArquivos(){
        for (final AbstractSerializacao serializador : serializadores){
            serializador.deletarArquivo();
        }
    }
    
    public void serializarCliente(final Cliente3045 cliente){
        for (final AbstractSerializacao serializador : serializadores){
            // The cast holds because the constructor adds only SerializacaoCliente3045, which
            // takes Cliente3045.
            @SuppressWarnings("unchecked")
            final InterfaceSerializacao<Cliente3045> serializacao = 
                (InterfaceSerializacao<Cliente3045>)serializador;
            serializacao.serializar(cliente);
        }
    }

}
