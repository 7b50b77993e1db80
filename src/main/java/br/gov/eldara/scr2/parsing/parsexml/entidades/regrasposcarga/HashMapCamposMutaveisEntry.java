package br.gov.eldara.scr2.parsing.parsexml.entidades.regrasposcarga;

import java.util.Map;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Uma coluna (campo mutável) de um registro detalhado: o nome do atributo ou métrica do relatório
 * e o seu valor, gravados como <code>&lt;coluna nome="..."&gt;valor&lt;/coluna&gt;</code>.
 */
public class HashMapCamposMutaveisEntry {

    private String nome;
    private String valor;

    /** Exigido pelo JAXB. */
    public HashMapCamposMutaveisEntry() {
    }

    public HashMapCamposMutaveisEntry(final Map.Entry<String, String> entry) {
        this.nome = entry.getKey();
        this.valor = entry.getValue();
    }

    @XmlAttribute(name = "nome")
    public String getNome() {
        return nome;
    }

    public void setNome(final String nome) {
        this.nome = nome;
    }

    @XmlValue
    public String getValor() {
        return valor;
    }

    public void setValor(final String valor) {
        this.valor = valor;
    }

    @Override
    public String toString() {
        return nome + "=" + valor;
    }

}
