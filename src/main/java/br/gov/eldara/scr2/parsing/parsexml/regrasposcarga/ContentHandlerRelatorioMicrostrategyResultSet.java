package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategy;

/**
 * ContentHandler que só apura o total de linhas do result set de um relatório Microstrategy
 * (atributo <code>cn</code> da tag <code>rows</code>). As linhas viram registros vazios: os valores
 * não são guardados.
 */
public class ContentHandlerRelatorioMicrostrategyResultSet extends AbstractContentHandlerRelatorioMicrostrategy {

    /**
     * Total de linhas informado em rows@cn; "0" quando o relatório não traz a tag.
     */
    public String getTotalRows() {
        return String.valueOf(rowsCount);
    }

    @Override
    protected void criaNovoRegistro() {
        registroAtual = new RegistroRelatorioMicrostrategy();
    }

    @Override
    protected void processaValorMetrico(String dado) {
        // Valores não são usados na contagem.
    }

    @Override
    protected void processaValoresEspecificos(String dado) {
        // Valores não são usados na contagem.
    }

    @Override
    protected void processaValoresMutaveis(String dado) {
        // Valores não são usados na contagem.
    }

    @Override
    protected void adicionaCamposMutaveis() {
        // Valores não são usados na contagem.
    }
}
