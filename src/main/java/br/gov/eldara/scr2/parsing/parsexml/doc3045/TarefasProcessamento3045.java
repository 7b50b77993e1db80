/*
 * Holds the validator and serializer for one Doc3045 parse, both created from the configuration at
 * construction. A null reference means that task is off. The handlers check isValidadorAtivo and
 * isSerializadorAtivo before each use, and switch tasks off through the desligar methods when
 * errors appear.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3045;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3045;
import br.gov.eldara.scr2.parsing.serializacao.doc3045.SerializadorDoc3045;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3045;

public class TarefasProcessamento3045 {

    protected final transient IRelatorioErro relatorioErro;

    /**
     * Set to null once serialization is switched off, and never set again after construction.
     */
    protected transient SerializadorDoc3045 serializador;

    private ValidadorDoc3045 validador;


    TarefasProcessamento3045(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3045 configuracao, final IRelatorioErro relatorioErro) {
        this.relatorioErro = relatorioErro;

        serializador = configuracao.criaSerializador(arquivoRecebido, arquivoRecebido
                .getProtocoloTrim());

        validador = configuracao.criaValidador(relatorioErro);
    }


    public SerializadorDoc3045 getSerializador() {
        return serializador;
    }

    public boolean isSerializadorAtivo() {
        return serializador != null;
    }

    public boolean isValidadorAtivo() {
        return validador != null;
    }

    /**
     * Any error in the report deletes the files instead of closing them, even while the serializer
     * is still active.
     */
    public void concluirSerializacao() {
        if (relatorioErro.hasErros()) {
            desligarSerializacao();
        } else if (serializador != null) {
            serializador.fechaTodosArquivos();
        }
    }

    /**
     * Deletes the files before dropping the reference. A second call finds null and only sets it
     * again.
     */
    public void desligarSerializacao() {
        if (this.serializador != null) {
            this.serializador.deletaTodosArquivos();
        }
        this.serializador = null;
    }

    /**
     * Drops the validator without concluding it, so a later concluirValidacao does nothing.
     */
    public void desligarValidacaoInterna() {
        this.validador = null;
    }

    public ValidadorDoc3045 getValidador() {
        return validador;
    }

    public void concluirValidacao() {
        if (validador != null) {
            validador.concluirValidacao();
        }
    }
}
