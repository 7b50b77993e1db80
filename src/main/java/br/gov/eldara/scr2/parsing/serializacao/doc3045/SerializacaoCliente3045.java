package br.gov.eldara.scr2.parsing.serializacao.doc3045;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.entidades.doc3045.Cliente3045;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

/**
 * Classe responsável por serializar as informações dos campos ao escrevê-los 
 * nos arquivos declarados no mapeamento.
 */
public class SerializacaoCliente3045 
    extends AbstractSerializacao 
    implements InterfaceSerializacao<Cliente3045> {
    /**
     * Supplies the file and institution keys repeated on every written line.
     */
    private final AqrArquivoRecebido arquivoRecebido;
    
    public SerializacaoCliente3045(final AqrArquivoRecebido arquivoRecebido,
            final String nomeParcial) {
        // The output file name is fixed here from nomeParcial and does not change per client.
        super(new SerializadorWriter(new Arquivo3045Serializado(nomeParcial)));
        this.arquivoRecebido = arquivoRecebido;
    }

    @Override
    public void serializar(final Cliente3045 cliente) {
        // Concatenation order is the column order of the line: file pk, institution pk, client
        // code, client type, then getCdTipoConsulta. The last field must go through
        // concatenarUltimo.
        final StringBuilder objetoCliente = new StringBuilder();
        //insere a informação do pk do arquivo
        concatenar(objetoCliente, arquivoRecebido.getPk());
        //insere a informação do pk da instituição financeira
        concatenar(objetoCliente, arquivoRecebido.getInstituicaoFinanceira().getPk());
        /* insere a informação do código de referência do cliente relacionado
         * ao objeto
         */
        concatenar(objetoCliente, cliente.getCodigo());
        /* insere a informação do tipo de identificador do cliente relacionado
         * ao objeto
         */
        concatenar(objetoCliente, cliente.getTipo());
        concatenarUltimo(objetoCliente, arquivoRecebido.getCdTipoConsulta());
        //escreve a linha no arquivo
        getWriter().escreverLinha(objetoCliente.toString());
    }
}
