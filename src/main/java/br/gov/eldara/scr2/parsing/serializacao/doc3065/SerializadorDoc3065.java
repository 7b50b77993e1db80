package br.gov.eldara.scr2.parsing.serializacao.doc3065;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que realiza a coordenação dos arquivos a serializar
 */
public class SerializadorDoc3065 {
    
    /**
     * One serializer per output file, only the client one added here; every loop visits them in
     * insertion order.
     */
    private final transient List<AbstractSerializacao> serializadores = new ArrayList<AbstractSerializacao>();    
    
    public SerializadorDoc3065(final AqrArquivoRecebido arquivoRecebido){
        serializadores.add(new SerializacaoCliente3065(arquivoRecebido));
    }
    
    /**
     * Fecha todos os arquivos envolvidos no processo de serialização
     */
    public void fechaTodosArquivos(){
        for (final AbstractSerializacao serializador : serializadores){
            // If one fecharArquivo throws, the serializers after it are not closed.
            serializador.fecharArquivo();
        }
    }
    
    /**
     * Exclui todos os arquivos envolvidos no processo de serialização
     */   
    public void deletaTodosArquivos(){
        for (final AbstractSerializacao serializador : serializadores){
            serializador.deletarArquivo();
        }
    }
    
    /**
     * Serializa as informações relacionadas ao objeto ao escrevê-las nos
     * arquivos referentes a esse tipo de objeto.
     * 
     * @param cliente cliente do mapeamento que será serializado
     */   
    public void serializarCliente(final Cli cliente){
        for (final AbstractSerializacao serializador : serializadores){
            // Unchecked cast: every entry must implement InterfaceSerializacao for Cli, otherwise
            // a ClassCastException is thrown.
            @SuppressWarnings("unchecked")
            final InterfaceSerializacao<Cli> serializacao = 
                (InterfaceSerializacao<Cli>)serializador;
            serializacao.serializar(cliente);
        }
    }
}
