package br.gov.eldara.scr2.parsing.serializacao.doc3055;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055.Op3055;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;

import java.util.ArrayList;
import java.util.List;

/**
 * Faz a coordenação dos arquivos a serem gerados. 
 */
public class SerializadorDoc3055 {
    /**
     * One serializer per output file; close, delete and serialize visit them in the order they
     * were added.
     */
    private final transient List<AbstractSerializacao> serializadores = new ArrayList<AbstractSerializacao>();    
        
    public SerializadorDoc3055(final AqrArquivoRecebido arquivoRecebido,
            final String nomeParcial){
        serializadores.add(new SerializacaoOp3055(arquivoRecebido, nomeParcial));
    }
    
    /**
     * Fecha todos os arquivos envolvidos no processo de serialização
     */
    public void fechaTodosArquivos(){
        // If one fecharArquivo throws, the serializers after it are not reached.
        for (AbstractSerializacao serializador : serializadores){
            serializador.fecharArquivo();
        }
    }
    
    /**
     * Exclui todos os arquivos envolvidos no processo de serialização
     */
    public void deletaTodosArquivos(){
        for (AbstractSerializacao serializador : serializadores){
            serializador.deletarArquivo();
        }
    }
    
    /**
     * Serializa as informações relacionadas ao objeto ao escrevê-las nos
     * arquivos referentes a esse tipo de objeto.
     * 
     * @param operacao operação do mapeamento que será serializada
     */
    public void serializarOperacao(final Op3055 operacao){
        for (AbstractSerializacao serializador : serializadores){
            // Unchecked cast: each entry must implement InterfaceSerializacao for Op3055,
            // otherwise a ClassCastException is thrown here or inside serializar.
            @SuppressWarnings("unchecked")
            final InterfaceSerializacao<Op3055> serializacao = 
                (InterfaceSerializacao<Op3055>)serializador;
            serializacao.serializar(operacao);
        }
    }
}
