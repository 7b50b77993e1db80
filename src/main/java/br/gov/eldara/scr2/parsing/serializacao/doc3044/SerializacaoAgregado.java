package br.gov.eldara.scr2.parsing.serializacao.doc3044;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.ItemAgregado;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serializa a informação de um item agregado para gravar em um arquivo.
 *
 * <p>
 *     Objetos desta classe são encarregados de coordenar e executar os
 *     procedimentos para gravar os dados de um item agregado.
 * </p>
 *
 *
 */
public class SerializacaoAgregado extends AbstractSerializacao implements
        InterfaceSerializacao<ItemAgregado> {

    protected static final Logger LOG = LoggerFactory.getLogger(SerializacaoAgregado.class);

    // variaveis para o controle interno da classe
    private final AqrArquivoRecebido aqr;
    private long seqCorrecaoClienteAtual;

    /**
     * Cria uma nova instância.
     *
     * @param arquivoRecebido a informação Header (Cabecçalho) do arquivo a ser
     * serializado.
     */
    public SerializacaoAgregado(AqrArquivoRecebido arquivoRecebido) {
        // Entidade "AGREG" keeps this file's name apart from the "EOS" and "DW" files built from
        // the same received file.
        super(new SerializadorWriter(Arquivo3044Serializado
                .criarArquivoSerializado(arquivoRecebido, "AGREG")));
        this.aqr = arquivoRecebido;
    }

    /**
     * {@inheritDoc}
     *
     * <p>
     * Implementação conforme definição da interface
     * {@link InterfaceSerializacao}.
     * </p>
     */
    @Override
    public void serializar(final ItemAgregado itemAgregado) {
        // One line per item, with fields in this order: acao, data, class3050, valor. As in every
        // serializer here, the last field goes through concatenarUltimo.
        StringBuilder builder = new StringBuilder();
        concatenar(builder, itemAgregado.getAcao());
        concatenar(builder, itemAgregado.getData());
        concatenar(builder, itemAgregado.getClass3050());
        concatenarUltimo(builder, itemAgregado.getValor());
        getWriter().escreverLinha(builder.toString());
    }
}
