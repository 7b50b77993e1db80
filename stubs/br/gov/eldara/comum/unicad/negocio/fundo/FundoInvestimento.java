/*
 * Substituto (stubs/) do fundo de investimento do cadastro corporativo (Unicad) do fabricante,
 * escrito a partir dos usos no código: só o tipo dos elementos da consulta de fundos.
 */
package br.gov.eldara.comum.unicad.negocio.fundo;

import java.io.Serializable;

public class FundoInvestimento implements Serializable {

    private static final long serialVersionUID = 1L;
}
