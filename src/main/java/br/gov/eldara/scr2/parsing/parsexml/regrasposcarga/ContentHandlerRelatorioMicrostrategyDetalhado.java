/*
 * Builds detailed records in which extra columns and metric values are collected as name/value
 * pairs and attached to each record when its row closes. Attribute values are formatted by form
 * type and report locale through the utility class, and the raw text is kept if formatting fails.
 */
package br.gov.eldara.scr2.parsing.parsexml.regrasposcarga;

import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.HashMapCamposMutaveisEntry;
import br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga.RegistroRelatorioMicrostrategyDetalhado;
import br.gov.eldara.scr2.parsing.parsexml.regrasposcarga.exception.DadoInvalidoException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * ContentHandler para relatório Microstrategy detalhado
 *
 */
public class ContentHandlerRelatorioMicrostrategyDetalhado extends AbstractContentHandlerRelatorioMicrostrategy {

    /**
     * Construtor padrão atribuindo nivel de agrupamento.
     *
     * @param nivelAgrupamento nivel de agrupamento para os registros.
     */
    public ContentHandlerRelatorioMicrostrategyDetalhado(String nivelAgrupamento) {
        super(nivelAgrupamento);
    }
    
    public ContentHandlerRelatorioMicrostrategyDetalhado() { }

    @Override
    protected void processaValoresEspecificos(String dado) {
        // Não realiza nenhum processamento específico
    }

    @Override
    protected void criaNovoRegistro() {
        registroAtual = new RegistroRelatorioMicrostrategyDetalhado();
    }

    @Override
    protected void processaValorMetrico(String dado) {
        // Stored under the last metric header name after removing commas and turning dots into
        // commas, so "1,234.56" becomes "1234,56".
        mapaCamposMutaveis.put(atributoMetrico, dado.replace(",", "").replace(".", ","));
    }
    
    @Override
    protected void processaValoresMutaveis(String dado) {
        String dadoFormatado = "";
        try {
            dadoFormatado = ContentHandlerRelatorioMicrostrategyUtil.formataDado(atributoAtual.tipoDado, dado, locale);
        } catch (DadoInvalidoException e) {
            // Values that cannot be converted for their type are kept as received.
            dadoFormatado = dado;
        }
        mapaCamposMutaveis.put(atributoAtual.name, dadoFormatado);
    }

    @Override
    protected void adicionaCamposMutaveis() {
        // Appends to the record's existing list when it has one; each map entry becomes one
        // HashMapCamposMutaveisEntry.
        if (mapaCamposMutaveis != null && !mapaCamposMutaveis.isEmpty()) {
            List<HashMapCamposMutaveisEntry> listaCampos = ((RegistroRelatorioMicrostrategyDetalhado)registroAtual).getCamposMutaveis();
            if (listaCampos == null) {
                listaCampos = new LinkedList<HashMapCamposMutaveisEntry>();
            }
            for (Map.Entry<String, String> entryCampo : mapaCamposMutaveis.entrySet()) {
                listaCampos.add(new HashMapCamposMutaveisEntry(entryCampo));
            }
            ((RegistroRelatorioMicrostrategyDetalhado)registroAtual).setCamposMutaveis(listaCampos);            
        }
    }
}
