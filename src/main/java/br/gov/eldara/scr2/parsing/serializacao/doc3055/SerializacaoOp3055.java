package br.gov.eldara.scr2.parsing.serializacao.doc3055;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3055.Op3055;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * Classe responsável por converter as informações dos campos do arquivo em 
 * objetos escritos na classe Arquivo3055Serializado
 */
public class SerializacaoOp3055 
    extends AbstractSerializacao 
    implements InterfaceSerializacao<Op3055> {
    private final AqrArquivoRecebido arquivoRecebido;
    
    public SerializacaoOp3055(final AqrArquivoRecebido arquivoRecebido,
        final String nomeParcial) {
        // The output file name is fixed at construction from nomeParcial.
        super(new SerializadorWriter(new Arquivo3055Serializado(nomeParcial)));
        this.arquivoRecebido = arquivoRecebido;        
    }

    @Override
    public void serializar(final Op3055 op3055) {
        // Columns in order: file pk, database code, institution pk, IPOC, with IPOC last through
        // concatenarUltimo. The database column passes the CodigoDataBase object itself, unlike
        // getPrefixoNomeArquivo, which formats its getCodigo() value.
        final StringBuilder objetoOp3055 = new StringBuilder();
        //insere a informação do pk do arquivo
        concatenar(objetoOp3055, arquivoRecebido.getPk());
        //insere a informação do código de database
        concatenar(objetoOp3055, arquivoRecebido.getCodigoDatabase());
        //insere a informação do pk da instituição financeira
        concatenar(objetoOp3055, arquivoRecebido.getInstituicaoFinanceira().getPk());
        /* insere a informação do IPOC relacionado ao objeto */
        concatenarUltimo(objetoOp3055, op3055.getIpoc());
        //escreve a linha no arquivo de serialização a que se refere
        getWriter().escreverLinha(objetoOp3055.toString());
    }
}
