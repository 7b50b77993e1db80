/*
 * Creates and drives every 3040 output file for one received file. Each operation is passed to the
 * operation serializers in list order, while clients and aggregates go to their single
 * serializers. The closing and deleting methods walk a separate list holding every writer. Because
 * each writer is built in the constructor, the output files exist for the lifetime of this object
 * and should be closed or deleted through it.
 */
package br.gov.eldara.scr2.parsing.serializacao.doc3040;

import br.gov.eldara.scr2.negocio.entidade.AgrAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.parsing.serializacao.AbstractSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.InterfaceSerializacao;
import br.gov.eldara.scr2.parsing.serializacao.SerializadorWriter;

import java.util.ArrayList;
import java.util.List;

public class SerializadorDoc3040 {
    /**
     * Serializers that each receive every operation; the order added in the constructor is the
     * order in which they write it.
     */
    private final transient List<AbstractSerializacao> serializadoresOperacao = new ArrayList<AbstractSerializacao>();
    private final transient SerializacaoEvolucaoCliente3040 serializadorCliente;
    private final transient SerializacaoAgregado3040 serializadorAgregado;
    /**
     * Every writer, including ones that receive no data through this class; used only to close or
     * delete all files.
     */
    private final transient List<AbstractSerializacao> serializadores;

    public SerializadorDoc3040(final AqrArquivoRecebido arquivoRecebido) {
        this.serializadoresOperacao.add(new SerializacaoEvolucaoOperacao3040(arquivoRecebido));
        this.serializadoresOperacao.add(new SerializacaoJoinEvolucaoClienteOperacao3040Todos(arquivoRecebido));
        this.serializadoresOperacao.add(new SerializacaoGarantia3040(arquivoRecebido));
        this.serializadoresOperacao.add(new SerializacaoInformacaoAdicional3040(arquivoRecebido));
        this.serializadoresOperacao.add(new SerializacaoMarcacaoInfoNegativa5Anos3040(arquivoRecebido));
        this.serializadoresOperacao.add(new SerializacaoEstagio3040(arquivoRecebido));
        this.serializadoresOperacao.add(new SerializacaoPerda3040(arquivoRecebido));
        this.serializadorCliente = new SerializacaoEvolucaoCliente3040(arquivoRecebido);
        // Unlike the others, this writer's file ("AGR") is created here and passed in.
        this.serializadorAgregado = new SerializacaoAgregado3040(new SerializadorWriter(Arquivo3040Serializado.criarArquivoSerializado(arquivoRecebido, "AGR")), false);
        this.serializadores = new ArrayList<>();
        this.serializadores.addAll(this.serializadoresOperacao);
        this.serializadores.add(this.serializadorCliente);
        this.serializadores.add(this.serializadorAgregado);
        // Present only in the full list, so this class closes and deletes its file but never sends
        // it data.
        this.serializadores.add(new SerializacaoAgregadoOperacao3040(arquivoRecebido));
    }
    public void fechaTodosArquivos() {
        for (final AbstractSerializacao serializador : this.serializadores) {
            serializador.fecharArquivo();
        }
    }
    public void deletaTodosArquivos() {
        for (final AbstractSerializacao serializador : this.serializadores) {
            serializador.deletarArquivo();
        }
    }
    public void serializarCliente(final CliCliente cliente) {
        this.serializadorCliente.serializar(cliente);
    }
    public void serializarOperacao(final EopEvolucaoOperacao evolucaoOperacao) {
        for (final AbstractSerializacao serializador : this.serializadoresOperacao) {
            // Unchecked cast: anything added to serializadoresOperacao that does not implement
            // InterfaceSerializacao for operations fails here with ClassCastException.
            final InterfaceSerializacao<EopEvolucaoOperacao> serializacao = (InterfaceSerializacao<EopEvolucaoOperacao>) serializador;
            serializacao.serializar(evolucaoOperacao);
        }
    }
    public void serializarAgregado(final AgrAgregado agregado) {
        this.serializadorAgregado.serializar(agregado);
    }
}
