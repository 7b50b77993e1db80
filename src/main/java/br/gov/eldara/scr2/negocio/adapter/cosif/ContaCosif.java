package br.gov.eldara.scr2.negocio.adapter.cosif;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Conta do balancete COSIF (documento 4010) com o seu saldo, como a validação COSIF do 3040/3042
 * a percorre (DocumentoCosif, DocumentoCosif15). O saldo nunca é nulo.
 */
public class ContaCosif implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String codigoConta;

    private final BigDecimal valor;

    public ContaCosif(final String codigoConta, final BigDecimal valor) {
        this.codigoConta = codigoConta;
        this.valor = valor == null ? BigDecimal.ZERO : valor;
    }

    public String getCodigoConta() {
        return codigoConta;
    }

    public BigDecimal getValor() {
        return valor;
    }
}
