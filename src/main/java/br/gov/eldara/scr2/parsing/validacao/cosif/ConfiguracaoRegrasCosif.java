package br.gov.eldara.scr2.parsing.validacao.cosif;

/**
 * Vigência de uma regra COSIF V2: código da regra e datas-base (aaaaMM) de início e fim
 * (GestaoConfiguracaoRegrasCosif; GestaoRegrasCosif escolhe as regras vigentes na data-base).
 */
public class ConfiguracaoRegrasCosif {

    private final String codigoRegra;

    private final String inicioVigencia;

    private final String fimVigencia;

    public ConfiguracaoRegrasCosif(final String codigoRegra, final String inicioVigencia, final String fimVigencia) {
        this.codigoRegra = codigoRegra;
        this.inicioVigencia = inicioVigencia;
        this.fimVigencia = fimVigencia;
    }

    public String getCodigoRegra() {
        return codigoRegra;
    }

    public String getInicioVigencia() {
        return inicioVigencia;
    }

    public String getFimVigencia() {
        return fimVigencia;
    }
}
