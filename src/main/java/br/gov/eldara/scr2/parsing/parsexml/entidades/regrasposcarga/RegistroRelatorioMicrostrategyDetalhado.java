/*
 * Variant of a report record that adds a list of column entries.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class RegistroRelatorioMicrostrategyDetalhado extends
        RegistroRelatorioMicrostrategy {

    private List<HashMapCamposMutaveisEntry> camposMutaveis;

    public List<HashMapCamposMutaveisEntry> getCamposMutaveis() {
        return camposMutaveis;
    }

    /**
     * Each repeated coluna element of the record becomes one entry of this list.
     */
    @XmlElement(name = "coluna")
    public void setCamposMutaveis(
            final List<HashMapCamposMutaveisEntry> camposMutaveis) {
        this.camposMutaveis = camposMutaveis;
    }

    /**
     * Prints only the column list; the inherited database and cnpjIf are left out.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("RegistroRelatorioMicrostrategyDetalhado [camposMutaveis=");
        builder.append(camposMutaveis);
        builder.append("]");
        return builder.toString();
    }

}
