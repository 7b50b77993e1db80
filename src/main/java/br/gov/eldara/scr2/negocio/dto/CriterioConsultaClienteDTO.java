/*
 * Serializable holder for the data of one client query that goes to billing: the system, service
 * code, user login, URL and quantity, each a String set and read only through plain getters and
 * setters, with no checks or defaults.
 */
package br.gov.eldara.scr2.negocio.dto;

import java.io.Serializable;

/**
 * Dados de uma consulta de cliente levados à bilhetagem (cobrança).
 */
public class CriterioConsultaClienteDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sistema;

    private String codigoServico;

    private String loginUsuario;

    private String url;

    /**
     * Kept as text like every other field: the setter stores whatever it gets, null or non-numeric
     * included, and nothing here converts it.
     */
    private String quantidade;

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public String getCodigoServico() {
        return codigoServico;
    }

    public void setCodigoServico(String codigoServico) {
        this.codigoServico = codigoServico;
    }

    public String getLoginUsuario() {
        return loginUsuario;
    }

    public void setLoginUsuario(String loginUsuario) {
        this.loginUsuario = loginUsuario;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }
}
