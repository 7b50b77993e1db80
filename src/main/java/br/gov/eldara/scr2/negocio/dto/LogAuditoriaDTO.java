/*
 * Serializable audit-log entry whose toString output is the line written to the log, joining date
 * and time, system, login, operation and description in that order with "|" between them.
 */
package br.gov.eldara.scr2.negocio.dto;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registro do log de auditoria: quem fez o quê, quando. O texto gravado é o de toString().
 */
public class LogAuditoriaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Day/month/year with a 24-hour clock, e.g. 17/05/2024 10:30:00.
     */
    private static final String FORMATO_DATA = "dd/MM/yyyy HH:mm:ss";

    /**
     * Defaults to the moment the object is built, so an entry is stamped at creation unless
     * setDataHora replaces it; null is allowed.
     */
    private Date dataHora = new Date();

    private String sistema;

    private String loginUsuario;

    private String operacao;

    private String descricao;

    public Date getDataHora() {
        return dataHora;
    }

    public void setDataHora(Date dataHora) {
        this.dataHora = dataHora;
    }

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public String getLoginUsuario() {
        return loginUsuario;
    }

    public void setLoginUsuario(String loginUsuario) {
        this.loginUsuario = loginUsuario;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Ex.: "17/05/2024 10:30:00|SCR2|usuario1|SCR2TW0301|correção online".
     */
    @Override
    public String toString() {
        // A fresh SimpleDateFormat on each call, because that class is not thread-safe; a null
        // date leaves the first field empty, giving "|SCR2|...".
        String data = dataHora == null ? "" : new SimpleDateFormat(FORMATO_DATA).format(dataHora);
        // String concatenation prints a null field as the text "null", e.g.
        // "...|SCR2|null|SCR2TW0301|...".
        return data + "|" + sistema + "|" + loginUsuario + "|" + operacao + "|" + descricao;
    }
}
