/*
 * Gathers the outcome of quality validation for one file: the XML schema check result plus, per
 * DRE id, a list of formatted status lines, then writes the summary to the log. Callers record
 * each DRE as pending, ignored or failed while validating, can promote every pending line to OK
 * with processaSucesso, and finish with imprimirRelatorio. The temErro flag is raised by any XML
 * error or DRE error, but not by ignored entries.
 */
package br.gov.eldara.scr2.parsing.validacao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Relatório utilizado para indicar o resumo de problemas de validação de qualidade de um documento XML
*
 */
public class RelatorioIndiciosQualidade {

    private static final Logger LOG = LoggerFactory.getLogger(RelatorioIndiciosQualidade.class);

    /**
     * Nome completo do arquivo
     */
    private String arquivo;
    /**
     * Indica a existência de erro no arquivo
     */
    private boolean temErro = false;
    /**
     * Indica o ponto do documento corresponde a validação electronica com o XML Scheme definido
     */
    private String validacaoXml;

    /**
     * Lista de DRE que emitiram indícios pendentes ou com erros
     */
    private Map<Integer, List<String>> dres = new HashMap<Integer, List<String>>();

    /**
     * Templates for DRE lines: the first placeholder is the indício code, the second (error and
     * ignored only) the detail message; ITEM_SUCESSO has no placeholder.
     */
    public static final String ITEM_PEDENTE = "%s - [PENDENTE]";
    public static final String ITEM_SUCESSO = "[OK]";
    public static final String ITEM_ERRO = "%s - [ERRO] - %s";
    public static final String ITEM_IGNORADO = "%s - [IGNORADO] - %s";

    public RelatorioIndiciosQualidade(final String arquivo) {
        this.arquivo = arquivo;
    }

    public String getArquivo() {
        return arquivo;
    }

    public void setArquivo(final String arquivo) {
        this.arquivo = arquivo;
    }

    public boolean temErro() {
        return temErro;
    }

    public void setTemErro(final boolean temErro) {
        this.temErro = temErro;
    }

    public String getValidacaoXml() {
        return validacaoXml;
    }

    /**
     * Flags the file as failed and builds the same layout as ITEM_ERRO, with the file name where
     * ITEM_ERRO puts the indício code.
     */
    public void setValidacaoXmlErro(final String erro) {
        setTemErro(true);
        this.validacaoXml = String.format("%s - [ERRO] - %s", arquivo, erro);
    }

    public void validacaoXmlSucesso() {
        this.validacaoXml = ITEM_SUCESSO;
    }

    public Map<Integer, List<String>> getDres() {
        return dres;
    }

    /**
     * Only the first call for a DRE id adds a line; later calls for that id add nothing, even with
     * a different code. Example: addDrePendente(7, "I01") stores "I01 - [PENDENTE]".
     */
    public void addDrePendente(final Integer dreId, final String codigoIndicio) {
        if (!dres.containsKey(dreId)) {
            dres.put(dreId, new ArrayList<String>());
            dres.get(dreId).add(String.format(ITEM_PEDENTE, codigoIndicio));
        }
    }

    /**
     * Rewrites lines in place across all DREs, so "I01 - [PENDENTE]" becomes "I01 - [OK]"; error
     * and ignored lines keep their text.
     */
    public void processaSucesso() {

        for (Map.Entry<Integer, List<String>> entry : dres.entrySet()) {

            for (int i = 0; i < entry.getValue().size(); i++) {

                if (entry.getValue().get(i).indexOf("[PENDENTE]") > 0) {
                    entry.getValue().set(i, entry.getValue().get(i).replace("[PENDENTE]", "[OK]"));
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates and leaves temErro unchanged.
     */
    public void addDreIgnorado(final Integer dreId, final String codigoIndicio, final String msg) {
        if (!dres.containsKey(dreId)) {
            dres.put(dreId, new ArrayList<String>());
        }
        dres.get(dreId).add(String.format(ITEM_IGNORADO, codigoIndicio, msg));
    }

    public void addDreErro(final Integer dreId, final String codigoIndicio, final String erro) {
        if (!dres.containsKey(dreId)) {
            dres.put(dreId, new ArrayList<String>());
        }
        setTemErro(true);
        dres.get(dreId).add(String.format(ITEM_ERRO, codigoIndicio, erro));
    }

    /**
     * Logs at INFO; validacaoXml prints as null if neither XML setter was called, and DRE order
     * follows HashMap iteration, which is unspecified.
     */
    public void imprimirRelatorio() {

        LOG.info(String.format("-------------- Relatório Resumo - Arquivo: %s  ------------", arquivo));
        LOG.info(String.format("# Validação XML: %s", validacaoXml));

        for (Map.Entry<Integer, List<String>> entry : dres.entrySet()) {

            for (String log : entry.getValue()) {
                LOG.info(String.format("# DRE id: %d - %s", entry.getKey(), log));

            }
        }

        LOG.info(String.format("--------------------- Fim - Arquivo: %s  ------------------", arquivo));

    }

}
