/*
 * Lists six operation performance bands, from operations not yet due to operations in loss, each
 * with a two-digit code and a label that starts with that code. The static block builds two maps
 * keyed by code: one to the constant and one to a shorter label without the code prefix. get and
 * getTextoDescricao read those maps, while toString and getDescricao return the prefixed label
 * held by the constant itself.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Enum que gerencia os possíveis Desempenhos Operação.
 * 
 *
 */
public enum DesempenhoOperacao implements IEnumerationDominiosCharacter {

    /**
     * Labels here include the code prefix, for example "02 - Operações Vencidas de 15 a 30 dias",
     * unlike the texts stored in mapaDescricao.
     */
    DESEMPENHO_OPERACAO_01("01", "01 - Operações a Vencer"), DESEMPENHO_OPERACAO_02(
            "02", "02 - Operações Vencidas de 15 a 30 dias"), DESEMPENHO_OPERACAO_03(
            "03", "03 - Operações Vencidas de 31 a 60 dias"), DESEMPENHO_OPERACAO_04(
            "04", "04 - Operações Vencidas de 61 a 90 dias"), DESEMPENHO_OPERACAO_05(
            "05", "05 - Operações Vencidas acima de 90 dias"), DESEMPENHO_OPERACAO_06(
        "06", "06 - Operações em Prejuízo");

    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.DesempenhoOperacao";

    private static final Logger LOG = LoggerFactory.getLogger(DesempenhoOperacao.class);

    private static Map<String, String> mapaDescricao = null;
    private static Map<String, DesempenhoOperacao> mapaEnums = null;

    static {

        // The field initializers setting both maps to null come before this block in source, so
        // they run first and the maps assigned here are the ones kept.
        carregaMapaEnums();
        carregaMapaDescricao();
    }

    private String codigo;
    private String descricao;

    private DesempenhoOperacao(final String codigo, final String descricao) {

        this.codigo = codigo;
        this.descricao = descricao;
    }

    /**
     * Recupera a descrição do código
     * 
     * {@inheritDoc}
     * 
     */
    @Override
    public String toString() {

        return this.descricao;
    }

    @Override
    public String getCodigo() {

        return codigo;
    }

    @Override
    public String getDescricao() {

        return descricao;
    }

    /**
     * Recupera a descrição de um desempenho operação pelo seu código
     * 
     * @param chave
     *            Código do desempenho operação da operação.
     * @return Descrição do código do desempenho operação
     * 
     */
    public static String getTextoDescricao(final String chave) {

        return mapaDescricao.get(chave);
    }

    /**
     * Recupera uma enumeração através do código do desempenho operação
     * 
     * @param chave
     *            Código do desempenho operação
     * @return Enumeração correspondente a chave
     * 
     */
    public static DesempenhoOperacao get(final String chave) {

        // An unknown code gives null after a warning; HashMap accepts a null key, so a null
        // argument also yields null instead of throwing.
        DesempenhoOperacao deseOperacao = mapaEnums.get(chave);
        if (deseOperacao == null) {

            LOG.warn(String.format("Desempenho Operação '%s' não cadastrada.", chave));
        }

        return deseOperacao;
    }

    private static void carregaMapaDescricao() {

        // These texts differ from the constants' own descricao: code "03" gives "Operações
        // Vencidas de 31 a 60 dias" here but "03 - Operações Vencidas de 31 a 60 dias" from
        // getDescricao.
        mapaDescricao = new HashMap<>();

        adicionarDescricaoMapa(DESEMPENHO_OPERACAO_01, "Operações a Vencer");
        adicionarDescricaoMapa(DESEMPENHO_OPERACAO_02, "Operações Vencidas de 15 a 30 dias");
        adicionarDescricaoMapa(DESEMPENHO_OPERACAO_03, "Operações Vencidas de 31 a 60 dias");
        adicionarDescricaoMapa(DESEMPENHO_OPERACAO_04, "Operações Vencidas de 61 a 90 dias");
        adicionarDescricaoMapa(DESEMPENHO_OPERACAO_05, "Operações Vencidas acima de 90 dias");
        adicionarDescricaoMapa(DESEMPENHO_OPERACAO_06, "Operações em Prejuízo");

    }

    private static void adicionarDescricaoMapa(final DesempenhoOperacao desempenhoOperacao,
            final String descricao) {

        mapaDescricao.put(desempenhoOperacao.getCodigo(), descricao);
    }

    private static void carregaMapaEnums() {

        // Filled over values() in a local map and published only once complete, so each constant
        // is keyed by its code; a repeated code would keep the later constant.
        Map<String, DesempenhoOperacao> mapa = new HashMap<>();

        DesempenhoOperacao [] valores = values();

        DesempenhoOperacao info = null;
        for (int index = 0; index < valores.length; index++) {

            info = valores[index];

            mapa.put(info.getCodigo(), info);
        }

        mapaEnums = mapa;
    }

}
