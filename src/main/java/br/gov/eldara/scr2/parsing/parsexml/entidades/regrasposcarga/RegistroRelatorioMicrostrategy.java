/*
 * Base type for one registro entry of RelatorioMicrostrategy, carrying the database and cnpjIf
 * values.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

//@formatter:off
@XmlSeeAlso({
        // Listing the subclasses makes JAXB bind them whenever this class is in its context, so
        // list entries can be read and written in the Resumo or Detalhado form.
        RegistroRelatorioMicrostrategyResumo.class,
        RegistroRelatorioMicrostrategyDetalhado.class
})
//@formatter:on
@XmlRootElement(name = "registro")
public class RegistroRelatorioMicrostrategy {

    private String database;
    private String cnpjIf;

    public String getDatabase() {
        return database;
    }

    // XmlTransient leaves this property out of the XML mapping, so database and cnpjIf are only
    // ever set from code.
    @XmlTransient
    public void setDatabase(final String database) {
        this.database = database;
    }

    public String getCnpjIf() {
        return cnpjIf;
    }

    @XmlTransient
    public void setCnpjIf(final String cnpjIf) {
        this.cnpjIf = cnpjIf;
    }

    // Prints both base fields; subclasses that override toString may drop them.
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("RegistroRelatorioMicrostrategy [database=");
        builder.append(database);
        builder.append(", cnpjIf=");
        builder.append(cnpjIf);
        builder.append("]");
        return builder.toString();
    }

}
