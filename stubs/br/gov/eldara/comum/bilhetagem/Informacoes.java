/*
 * Substituto (stubs/) do registro de bilhetagem (cobrança) da biblioteca comum do fabricante,
 * escrito a partir dos usos no código.
 */
package br.gov.eldara.comum.bilhetagem;

import java.io.Serializable;

public class Informacoes implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sistema;
    private String codServico;
    private String usuario;
    private String url;
    private String quantidade;

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public void setCodServico(String codServico) {
        this.codServico = codServico;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    @Override
    public String toString() {
        return "sistema=" + sistema + ";servico=" + codServico + ";usuario=" + usuario + ";url=" + url
                + ";quantidade=" + quantidade;
    }
}
