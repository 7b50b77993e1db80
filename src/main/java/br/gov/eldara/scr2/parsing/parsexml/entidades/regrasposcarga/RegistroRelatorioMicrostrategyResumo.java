/*
 * Holds one summary-level row of a Microstrategy report as four strings, which JAXB writes as
 * child elements in the propOrder sequence. All values stay as text, including the quantity, so no
 * number is parsed or checked here, and toString lists the four fields for logging.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga;

import javax.xml.bind.annotation.XmlType;

/**
 * Registro do relatório Microstrategy de nível resumo: DRE, exemplo, segmento prudencial da IF e
 * a quantidade (primeira métrica da linha). Gravado como
 * <code>&lt;registro&gt;&lt;dreId/&gt;&lt;exemplo/&gt;&lt;segmentoPrudencial/&gt;&lt;quantidade/&gt;&lt;/registro&gt;</code>.
 */
@XmlType(propOrder = {
        "dreId", "exemplo", "segmentoPrudencial", "quantidade"
})
public class RegistroRelatorioMicrostrategyResumo extends RegistroRelatorioMicrostrategy {

    // Each propOrder entry must match one of these property names. Renaming one without updating
    // the list makes JAXB reject the class when its context is built.
    private String dreId;
    private String exemplo;
    private String segmentoPrudencial;
    // An empty or non-numeric quantity is kept exactly as received.
    private String quantidade;

    public String getDreId() {
        return dreId;
    }

    public void setDreId(final String dreId) {
        this.dreId = dreId;
    }

    public String getExemplo() {
        return exemplo;
    }

    public void setExemplo(final String exemplo) {
        this.exemplo = exemplo;
    }

    public String getSegmentoPrudencial() {
        return segmentoPrudencial;
    }

    public void setSegmentoPrudencial(final String segmentoPrudencial) {
        this.segmentoPrudencial = segmentoPrudencial;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(final String quantidade) {
        this.quantidade = quantidade;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, for example "dreId=null".
        final StringBuilder builder = new StringBuilder();
        builder.append("RegistroRelatorioMicrostrategyResumo [dreId=");
        builder.append(dreId);
        builder.append(", exemplo=");
        builder.append(exemplo);
        builder.append(", segmentoPrudencial=");
        builder.append(segmentoPrudencial);
        builder.append(", quantidade=");
        builder.append(quantidade);
        builder.append("]");
        return builder.toString();
    }

}
