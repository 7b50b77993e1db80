/*
 * Holds the validator and serializer for one Doc3055 parse, both created from the configuration at
 * construction. A null reference means that task is off. The handlers check isValidadorAtivo and
 * isSerializadorAtivo before each use, and switch tasks off through the desligar methods when
 * errors appear.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3055;

import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3055;
import br.gov.eldara.scr2.parsing.serializacao.doc3055.SerializadorDoc3055;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3055;

public class TarefasProcessamento3055 {

    protected final transient IRelatorioErro relatorioErro;

    /**
     * Set to null once serialization is switched off, and never set again after construction.
     */
    protected transient SerializadorDoc3055 serializador;

    private ValidadorDoc3055 validador;


    TarefasProcessamento3055(final AqrArquivoRecebido arquivoRecebido,
            final ConfiguracaoParserDoc3055 configuracao, final IRelatorioErro relatorioErro) {
        this.relatorioErro = relatorioErro;

        serializador = configuracao.criaSerializador(arquivoRecebido, arquivoRecebido
                .getProtocoloTrim());

        validador = configuracao.criaValidador(relatorioErro);
    }


    public SerializadorDoc3055 getSerializador() {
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

    public ValidadorDoc3055 getValidador() {
        return validador;
    }

    public void concluirValidacao() {
        if (validador != null) {
            validador.concluirValidacao();
        }
    }

}
