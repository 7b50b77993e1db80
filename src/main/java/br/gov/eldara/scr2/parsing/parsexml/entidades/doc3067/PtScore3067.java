package br.gov.eldara.scr2.parsing.parsexml.entidades.doc3067;

import br.gov.eldara.scr2.parsing.parsexml.entidades.cadastropositivo.Cli;

/**
 * Pontuação (score) de um cliente no documento 3067, preenchida por FabricaPtScore3067. NtScore
 * guarda o texto do atributo como lido, ou null quando ausente.
 */
public class PtScore3067 {

    private String ntScore;

    /**
     * Fica null quando a fábrica recebe atributos nulos.
     */
    private Integer numeroLinha;

    /**
     * Cliente (Cli) corrente quando a tag PtScore foi lida.
     */
    private Cli cliente;

    public String getNtScore() {
        return ntScore;
    }

    public void setNtScore(final String ntScore) {
        this.ntScore = ntScore;
    }

    public Integer getNumeroLinha() {
        return numeroLinha;
    }

    public void setNumeroLinha(final Integer numeroLinha) {
        this.numeroLinha = numeroLinha;
    }

    public Cli getCliente() {
        return cliente;
    }

    public void setCliente(final Cli cliente) {
        this.cliente = cliente;
    }
}
