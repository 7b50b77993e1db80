/*
 * Maps the DocR003 XML document through JAXB. Four attributes of the root element describe the
 * report, and a registros wrapper holds its records. Properties are bound through their setters.
 * The record list is polymorphic and holds RegistroRelatorioMicrostrategyResumo or
 * RegistroRelatorioMicrostrategyDetalhado entries under the same registro element name.
 */
package br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names every mapped property, including the four bound to attributes, with the record
 * list last.
 */
@XmlRootElement(name = "DocR003")
@XmlType(propOrder = {
        "database", "cnpjIf", "nomeIf", "codigoRegra", "listaRegistros"
})
public class RelatorioMicrostrategy {

    private String database;
    private String cnpjIf;
    private String nomeIf;
    private String codigoRegra;

    private List<RegistroRelatorioMicrostrategy> listaRegistros;

    public String getDatabase() {
        return database;
    }

    // The XML attribute names differ from the Java names, so renaming an attribute here changes
    // the document format that is read and written.
    @XmlAttribute(name = "Data-Base")
    public void setDatabase(final String database) {
        this.database = database;
    }

    public String getCnpjIf() {
        return cnpjIf;
    }

    @XmlAttribute(name = "CNPJ_IF")
    public void setCnpjIf(final String cnpjIf) {
        this.cnpjIf = cnpjIf;
    }

    public String getNomeIf() {
        return nomeIf;
    }

    @XmlAttribute(name = "Nome_IF")
    public void setNomeIf(final String nomeIf) {
        this.nomeIf = nomeIf;
    }

    public String getCodigoRegra() {
        return codigoRegra;
    }

    @XmlAttribute(name = "CodigoRegra")
    public void setCodigoRegra(final String codigoRegra) {
        this.codigoRegra = codigoRegra;
    }

    public List<RegistroRelatorioMicrostrategy> getListaRegistros() {
        return listaRegistros;
    }

    // Both mappings use the element name registro. When marshalling, the runtime class of each
    // list entry decides which mapping writes it. Neither mapping is required, so the wrapper may
    // be empty.
    @XmlElements(value = {
            @XmlElement(name = "registro", type = RegistroRelatorioMicrostrategyResumo.class, required = (false)),
            @XmlElement(name = "registro", type = RegistroRelatorioMicrostrategyDetalhado.class, required = (false))
    })
    @XmlElementWrapper(name = "registros")
    public void setListaRegistros(
            final List<RegistroRelatorioMicrostrategy> listaRegistros) {
        this.listaRegistros = listaRegistros;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("RelatorioMicrostrategy [database=");
        builder.append(database);
        builder.append(", cnpjIf=");
        builder.append(cnpjIf);
        builder.append(", nomeIf=");
        builder.append(nomeIf);
        builder.append(", codigoRegra=");
        builder.append(codigoRegra);
        builder.append(", listaRegistros=");
        builder.append(listaRegistros);
        builder.append("]");
        return builder.toString();
    }

}
