/*
 * Defines the fixed catalog of additional-information types, each pairing a four-digit string code
 * and a display text with a category (InfoAdicional) and a client-identification kind
 * (IdentificacaoCliente). Callers look a type up by its code through get, which reads a
 * code-to-constant map filled once by a static block, and toString yields that same code, so
 * get(x.toString()) returns x. The static part also builds ready-made groupings: hand-listed sets
 * such as the exit codes and the assignor codes, and lists derived by filtering every constant on
 * its two attributes. Static members initialize in textual order after the constants, so each
 * later grouping may read the earlier ones but not the reverse.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each constant's code is also its key in the lookup map, so codes must stay unique; the constant
 * name repeats the code after INF_ADICIONAL_, and the description starts with the code followed by
 * " - ".
 */
public enum TipoInformacaoAdicional implements IEnumerationDominiosCharacter {

    /**
     * The 01xx cessions use category INF_1 except 0105, which uses INF_0; 0101 and 0105 carry ID_3
     * while 0102 to 0104 carry ID_2, and those three are members of CEDENTE_CESSAO below.
     */
    INF_ADICIONAL_0101 ("0101", "0101 - Cessão com coobrigação - Informações de cessionário", InfoAdicional.INF_1, IdentificacaoCliente.ID_3),
    INF_ADICIONAL_0102 ("0102", "0102 - Cessão com coobrigação - Informações de cedente", InfoAdicional.INF_1, IdentificacaoCliente.ID_2),
    INF_ADICIONAL_0103 ("0103", "0103 - Cessão com coobrigação - Informações de cedente de parcelas", InfoAdicional.INF_1, IdentificacaoCliente.ID_2),
    INF_ADICIONAL_0104 ("0104", "0104 - Cessão com coobrigação - Informações de cedente de parte de todas parcelas", InfoAdicional.INF_1, IdentificacaoCliente.ID_2),
    INF_ADICIONAL_0105 ("0105", "0105 - Cessão com coobrigação - Informações de cessionário de cessão com retenção de risco exceto coobrigação", InfoAdicional.INF_0, IdentificacaoCliente.ID_3),
    /**
     * The only constant with category INF_2 and the only one with identification ID_5.
     */
    INF_ADICIONAL_0201 ("0201", "0201 - Vendor/Interveniência - Cedente/Interveniente", InfoAdicional.INF_2, IdentificacaoCliente.ID_5),
    /**
     * All seventeen 03xx constants, and no others, use category INF_3.
     */
    INF_ADICIONAL_0301 ("0301", "0301 - Saídas - Operação paga", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0302 ("0302", "0302 - Saídas - Operação liquidada antecipadamente", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0303 ("0303", "0303 - Saídas - Cedido sem retenção de riscos e benefícios ou controle para pessoa integrante do SFN", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0304 ("0304", "0304 - Saídas - Cedido sem retenção de riscos e benefícios ou controle para pessoa não integrante do SFN", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0305 ("0305", "0305 - Saídas - Renegociada", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0306 ("0306", "0306 - Saídas - Operações em prejuízo baixadas do contábil", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0307 ("0307", "0307 - Saídas - Alteração de código de contrato ou modalidade/submodalidade", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0308 ("0308", "0308 - Saídas - Baixa de limite de identificação", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0309 ("0309", "0309 - Saídas - Recompra de operações cedidas", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0310 ("0310", "0310 - Saídas - Cancelamento de contrato", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0311 ("0311", "0311 - Saídas - Portabilidade de operação", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0312 ("0312", "0312 - Saídas - Incorporação de instituição financeira", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0313 ("0313", "0313 - Saídas - Assunção de dívida", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0314 ("0314", "0314 - Saídas - Recebimento de bens em pagamento", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0315 ("0315", "0315 - Saídas - Prestação de garantias encerrada", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0316 ("0316", "0316 - Saídas - Alteração do IPOC", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0399 ("0399", "0399 - Saídas - Outras", InfoAdicional.INF_3, IdentificacaoCliente.ID_1),
    /**
     * The 04xx block uses category INF_4; there is no constant for 0404 or 0406, so get returns
     * null for those codes.
     */
    INF_ADICIONAL_0401 ("0401", "0401 - B3/SNG", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0402 ("0402", "0402 - B3", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0403 ("0403", "0403 - Instrumento em sistemas de registro - C3 (Central de Cessão de Créditos)", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0405 ("0405", "0405 - B3/CBLC", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0407 ("0407", "0407 - Serasa", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0408 ("0408", "0408 - CERC", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0409 ("0409", "0409 - CSDBR", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0410 ("0410", "0410 - CRT4", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0411 ("0411", "0411 - CRDC", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0499 ("0499", "0499 - Instrumento em sistemas de registro - Outros", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    /**
     * 0501 to 0599 are the only constants with category INF_5.
     */
    INF_ADICIONAL_0501 ("0501", "0501 - Certificados agregadores de títulos de operações de crédito - CCCB", InfoAdicional.INF_5, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0502 ("0502", "0502 - Certificados agregadores de títulos de operações de crédito - CRI", InfoAdicional.INF_5, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0503 ("0503", "0503 - Certificados agregadores de títulos de operações de crédito - CRA", InfoAdicional.INF_5, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0599 ("0599", "0599 - Certificados agregadores de títulos de operações de crédito - Outros", InfoAdicional.INF_5, IdentificacaoCliente.ID_1),
    /**
     * The 06xx constants repeat the 04xx registries under their own codes with the same category
     * INF_4 and ID_1; none of them appears in INF_04 or INF_04_RC52.
     */
    INF_ADICIONAL_0601 ("0601", "0601 - B3/SNG", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0602 ("0602", "0602 - B3", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0603 ("0603", "0603 - C3 (Central de Cessão de Créditos)", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0605 ("0605", "0605 - B3/CBLC", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0607 ("0607", "0607 - Serasa", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0608 ("0608", "0608 - CERC", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0609 ("0609", "0609 - CSDBR", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0610 ("0610", "0610 - CRT4", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_0611 ("0611", "0611 - CRDC", InfoAdicional.INF_4, IdentificacaoCliente.ID_1),

	/**
	 * 0701 and 1203 are the only constants with category INF_6.
	 */
	INF_ADICIONAL_0701 ("0701", "0701 - Negociação com pessoa fora do SFN com retenção de risco - Informações de cessionário", InfoAdicional.INF_6, IdentificacaoCliente.ID_3),
	/**
	 * 0702 to 0707 all sit in CEDENTE_CESSAO; the first three use ID_2 and the last three ID_7.
	 */
	INF_ADICIONAL_0702 ("0702", "0702 - Negociação com pessoa fora do SFN com retenção de risco - Informações de cedente de operação", InfoAdicional.INF_0, IdentificacaoCliente.ID_2),
	INF_ADICIONAL_0703 ("0703", "0703 - Negociação com pessoa fora do SFN com retenção de risco - Informações de cedente de parcelas de operação", InfoAdicional.INF_0, IdentificacaoCliente.ID_2),
	INF_ADICIONAL_0704 ("0704", "0704 - Negociação com pessoa fora do SFN com retenção de risco - Informações de cedente de parte de todas parcelas de operação", InfoAdicional.INF_0, IdentificacaoCliente.ID_2),
	INF_ADICIONAL_0705 ("0705", "0705 - Negociação com pessoa fora do SFN com retenção de risco - Transferência de operações integrais com retenção de risco", InfoAdicional.INF_0, IdentificacaoCliente.ID_7),
	INF_ADICIONAL_0706 ("0706", "0706 - Negociação com pessoa fora do SFN com retenção de risco - Transferência de parcelas de uma operação com retenção de risco", InfoAdicional.INF_0, IdentificacaoCliente.ID_7),
	INF_ADICIONAL_0707 ("0707", "0707 - Negociação com pessoa fora do SFN com retenção de risco - Transferência de partes de todas as parcelas de uma operação com retenção de risco", InfoAdicional.INF_0, IdentificacaoCliente.ID_7),
	/**
	 * The 08xx and 09xx constants carry INF_0 and ID_0; apart from them, only 1201 and 1202 use
	 * ID_0.
	 */
	INF_ADICIONAL_0801 ("0801", "0801 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0802 ("0802", "0802 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0803 ("0803", "0803 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0804 ("0804", "0804 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0805 ("0805", "0805 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0806 ("0806", "0806 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0807 ("0807", "0807 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0808 ("0808", "0808 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0809 ("0809", "0809 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0810 ("0810", "0810 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0811 ("0811", "0811 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0812 ("0812", "0812 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0901 ("0901", "0901 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0902 ("0902", "0902 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0903 ("0903", "0903 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0904 ("0904", "0904 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0905 ("0905", "0905 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0906 ("0906", "0906 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0907 ("0907", "0907 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0908 ("0908", "0908 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
	INF_ADICIONAL_0909 ("0909", "0909 - ", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
    /**
     * From here on every constant uses category INF_0 except 1203, and identification ID_1 unless
     * noted at its line.
     */
    INF_ADICIONAL_1001 ("1001", "1001 - Negociação de operações sem retenção de risco - Adquirido de pessoa do SFN", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1002 ("1002", "1002 - Negociação de operações sem retenção de risco - Adquirido de pessoa fora do SFN", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1003 ("1003", "1003 - Negociação de operações sem retenção de risco - Transferido a pessoa não integrante do SFN e controlada", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1101 ("1101", "1101 - Derivativos - TRS", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1102 ("1102", "1102 - Derivativos - CDS", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1201 ("1201", "1201 - Informação referente ao registro adicional de retenção de risco", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
    INF_ADICIONAL_1202 ("1202", "1202 - Registro adicional de coobrigação - Informações do contrato de cessão no cedente", InfoAdicional.INF_0, IdentificacaoCliente.ID_0),
    /**
     * The only constant with ID_8.
     */
    INF_ADICIONAL_1203 ("1203", "1203 - Informações do Cedente", InfoAdicional.INF_6, IdentificacaoCliente.ID_8),
	INF_ADICIONAL_1301 ("1301", "1301 - Veículos automotores acima de 2 toneladas", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1401 ("1401", "1401 - Vinculação Legal e Regulatória - Cumprimento de direcionamento obrigatório de depósitos à vista para microfinanças", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1402 ("1402", "1402 - Vinculação Legal e Regulatória - Cumprimento de exigibilidades do crédito rural MCR", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1403 ("1403", "1403 - Vinculação Legal e Regulatória - Redução de recolhimento compulsório sobre recursos à vista para programas de investimento", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1404 ("1404", "1404 - Vinculação Legal e Regulatória - Redução de recolhimento compulsório sobre recursos à vista para operações específicas de crédito rural", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1405 ("1405", "1405 - Vinculação Legal e Regulatória - Cumprimento de direcionamento obrigatório de depósitos de poupança livre", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1406 ("1406", "1406 - Vinculação Legal e Regulatória - Redução de recolhimento compulsório sobre recursos a prazo", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_1407 ("1407", "1407 - Vinculação Legal e Regulatória - Transferidas ao Banco Central em operação de redesconto ou empréstimo", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
	INF_ADICIONAL_1408 ("1408", "1408 - Vinculação Legal e Regulatória - Outro uso regulatório", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
	/**
	 * 1501 to 1503 are the only constants with ID_9.
	 */
	INF_ADICIONAL_1501 ("1501", "1501 - Ente Consignante Público", InfoAdicional.INF_0, IdentificacaoCliente.ID_9),
	INF_ADICIONAL_1502 ("1502", "1502 - Ente Consignante Privado", InfoAdicional.INF_0, IdentificacaoCliente.ID_9),
	INF_ADICIONAL_1503 ("1503", "1503 - Ente Consignante INSS", InfoAdicional.INF_0, IdentificacaoCliente.ID_9),
	/**
	 * 1601 and 1701 share ID_10 and no other constant uses it.
	 */
	INF_ADICIONAL_1601 ("1601", "1601 - Informação de Correspondente Bancário", InfoAdicional.INF_0, IdentificacaoCliente.ID_10),
    INF_ADICIONAL_1701 ("1701", "1701 - Informação de reestruturação de instrumentos financeiros", InfoAdicional.INF_0, IdentificacaoCliente.ID_10),
   	INF_ADICIONAL_1801 ("1801", "1801 - Operação registrada em outros sistemas de informação - CADIP", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1802 ("1802", "1802 - Operação registrada em outros sistemas de informação - SICOR", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1901 ("1901", "1901 - Operação com colateral financeiro - Depósitos à vista", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1902 ("1902", "1902 - Operação com colateral financeiro - Depósitos de pouopança", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1903 ("1903", "1903 - Operação com colateral financeiro - Depósitos em ouro", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1904 ("1904", "1904 - Operação com colateral financeiro - Notas de crédito vinculadas", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1998 ("1998", "1998 - Operação com colateral financeiro - Outros sem registro", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_1999 ("1999", "1999 - Operação com colateral financeiro - Outros com registro", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2001 ("2001", "2001 - Saldo total", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2002 ("2002", "2002 - Saldo vincendo", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2003 ("2003", "2003 - Informações Complementares de crédito rural - Bônus/Rebate", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	/**
   	 * The only constant with ID_11.
   	 */
   	INF_ADICIONAL_2101 ("2101", "2101 - Empréstimo entre pessoas", InfoAdicional.INF_0, IdentificacaoCliente.ID_11),
   	INF_ADICIONAL_2201 ("2201", "2201 - Operação não própria - Identificação da entidade assemelhada", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2202 ("2202", "2202 - Operação não própria - Identificação de fundo administrado", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2301 ("2301", "2301 - Sistemas de Amortização - SAC", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2302 ("2302", "2302 - Sistemas de Amortização - PRICE", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2303 ("2303", "2303 - Sistemas de Amortização - SACRE", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2399 ("2399", "2399 - Sistemas de Amortização - Outros sistemas de amortização", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2401 ("2401", "2401 - Exposição garantida por imóvel residencial", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2402 ("2402", "2402 - Exposição garantida por imóvel não residencial e há dependência do fluxo de caixa", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2403 ("2403", "2403 - Exposição garantida por imóvel residencial e há dependência do fluxo de caixa. A exposição e a fonte de renda não estão na mesma moeda, e não haja ao menos 90% de hedge", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2404 ("2404", "2404 - Exposição garantida por imóvel residencial e não há dependência do fluxo de caixa. A exposição e a fonte de renda estejam na mesma moeda, ou haja ao menos 90% de hedge", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2405 ("2405", "2405 - Exposição vinculada a imóvel que atenda ao art. 54 da Res.BCB 229/22", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
    INF_ADICIONAL_2406 ("2406", "2406 - Financiamento especializado", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2407 ("2407", "2407 - Instrumento de pagamento pós-pago em que não tenha ocorrido atraso, parcelamento ou qualquer outra forma de financiamento do saldo devedor da fatura nos últimos 360 dias", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2408 ("2408", "2408 - Limite de crédito em que não tenha ocorrido saque nos últimos 360 dias corridos", InfoAdicional.INF_0, IdentificacaoCliente.ID_1),
   	INF_ADICIONAL_2409 ("2409", "2409 - Exposição garantida por imóvel não residencial e não há dependência do fluxo de caixa", InfoAdicional.INF_0, IdentificacaoCliente.ID_1);

    /**
     * A literal copy of the fully qualified class name; it does not follow a rename or package
     * move, so it has to be edited by hand.
     */
    public final static String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional";

    /**
     * All four fields are final and set once by the constructor; codigo is the lookup key used by
     * get and the text returned by toString.
     */
    private final String codigo;
    private final String descricao;
    private final IdentificacaoCliente identificacaoCliente;
    /**
     * Read through getInfoAdicional, whose name differs from the field's, and compared directly in
     * isInfoAdicionalSaida.
     */
    private final InfoAdicional categoriaInfoAdicional;

    /**
     * The third argument is the category and the fourth the client identification, the reverse of
     * the field declaration order, so new constants must follow the argument order used above.
     */
    TipoInformacaoAdicional(String codigo, String descricao
                          , InfoAdicional categoriaInfoAdicional
                          , IdentificacaoCliente identificacaoCliente) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.identificacaoCliente = identificacaoCliente;
        this.categoriaInfoAdicional = categoriaInfoAdicional;
    }

    /**
     * Returns the bare code rather than the constant name, so concatenation and logging show e.g.
     * 0301 instead of INF_ADICIONAL_0301.
     */
    @Override
    public String toString() {
        return this.codigo;
    }

    /**
     * This value keys mapaEnums in carregaMapaEnums, which is why it has to be unique across
     * constants.
     */
    @Override
    public String getCodigo() {
        return this.codigo;
    }

    @Override
    public String getDescricao() {
        return this.descricao;
    }

    public InfoAdicional getInfoAdicional() {
        return this.categoriaInfoAdicional;
    }

    public IdentificacaoCliente getIdentificaoCliente() {
        return this.identificacaoCliente;
    }

    /**
     * Compares the category with INF_3 by equals, so only the 03xx exit codes answer true; the
     * hand-written INF_03 set holds the same constants only as long as both are edited together.
     */
    public boolean isInfoAdicionalSaida() {
        return InfoAdicional.INF_3.equals(this.categoriaInfoAdicional);
    }

    /**
     * Looks the code up in mapaEnums; an unknown code, a code with extra spaces or a null key
     * gives null rather than an exception. A call from a constant's constructor, or from a static
     * initializer placed before the block that loads the map, would find mapaEnums still null and
     * throw NullPointerException.
     */
    public static TipoInformacaoAdicional get(final String chave) {
    	return mapaEnums.get(chave);
    }

    /**
     * Builds the map in a local variable and assigns the field only when it is complete; if two
     * constants ever shared a code, put would keep the one declared later.
     */
    private static void carregaMapaEnums() {
    	Map<String,TipoInformacaoAdicional> mapa = new HashMap<>();
    	for (TipoInformacaoAdicional info : Arrays.asList(TipoInformacaoAdicional.values())) {
			mapa.put(info.getCodigo(), info);
		}
    	mapaEnums = mapa;
	}

	/**
	 * Returns, in declaration order, every constant whose identification is in filtroIdentCli and
	 * whose category is in filtroInfoAdicional; a null set skips that test, while an empty set
	 * matches nothing. Example: passing null and a set holding only INF_3 yields the seventeen
	 * exit constants from 0301 to 0399. Each call returns a new list that the caller may modify.
	 */
	protected static List<TipoInformacaoAdicional> getTiposInformacaoAdicional(Set<IdentificacaoCliente> filtroIdentCli, Set<InfoAdicional> filtroInfoAdicional) {
    	List<TipoInformacaoAdicional> listaInfo = new ArrayList<>();
    	// values() returns a fresh array in declaration order, which fixes the order of the result
    	// list.
    	for (TipoInformacaoAdicional info : values()) {
    		if (isFiltroCompativel(filtroIdentCli, info.getIdentificaoCliente())
    			&& isFiltroCompativel(filtroInfoAdicional, info.getInfoAdicional())) {
    			listaInfo.add(info);
    		}
    	}
    	return listaInfo;
    }

	/**
	 * A null filter means no restriction; otherwise the set's contains decides, which for the
	 * HashSet and EnumSet used in this enum comes down to enum identity.
	 */
	private static <T> boolean isFiltroCompativel(Set<T> filtro, T elemento) {
		return filtro == null || filtro.contains(elemento);
	}


    /**
     * EnumSet iterates in declaration order; it holds exactly the seventeen constants whose
     * category is INF_3.
     */
    public final static Set<TipoInformacaoAdicional> INF_03 = EnumSet.of(
            TipoInformacaoAdicional.INF_ADICIONAL_0301,
            TipoInformacaoAdicional.INF_ADICIONAL_0302,
            TipoInformacaoAdicional.INF_ADICIONAL_0303,
            TipoInformacaoAdicional.INF_ADICIONAL_0304,
            TipoInformacaoAdicional.INF_ADICIONAL_0305,
            TipoInformacaoAdicional.INF_ADICIONAL_0306,
            TipoInformacaoAdicional.INF_ADICIONAL_0307,
            TipoInformacaoAdicional.INF_ADICIONAL_0308,
            TipoInformacaoAdicional.INF_ADICIONAL_0309,
            TipoInformacaoAdicional.INF_ADICIONAL_0310,
            TipoInformacaoAdicional.INF_ADICIONAL_0311,
            TipoInformacaoAdicional.INF_ADICIONAL_0312,
            TipoInformacaoAdicional.INF_ADICIONAL_0313,
            TipoInformacaoAdicional.INF_ADICIONAL_0314,
            TipoInformacaoAdicional.INF_ADICIONAL_0315,
            TipoInformacaoAdicional.INF_ADICIONAL_0316,
            TipoInformacaoAdicional.INF_ADICIONAL_0399);

    /**
     * Four registry codes, 0401, 0402, 0403 and 0405, chosen by hand rather than by category, so
     * the other INF_4 constants are left out.
     */
    public final static Set<TipoInformacaoAdicional> INF_04 = new HashSet<>(Arrays.asList(TipoInformacaoAdicional.INF_ADICIONAL_0401,
    																					  TipoInformacaoAdicional.INF_ADICIONAL_0402,
    																					  TipoInformacaoAdicional.INF_ADICIONAL_0403,
    																					  TipoInformacaoAdicional.INF_ADICIONAL_0405
    																					));

    /**
     * Superset of INF_04 that adds 0407 to 0411, nine codes in all; 0499 and the 06xx codes are
     * still absent.
     */
    public final static Set<TipoInformacaoAdicional> INF_04_RC52 = new HashSet<>(Arrays.asList(TipoInformacaoAdicional.INF_ADICIONAL_0401,
    																							TipoInformacaoAdicional.INF_ADICIONAL_0402,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0403,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0405,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0407,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0408,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0409,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0410,
    																						    TipoInformacaoAdicional.INF_ADICIONAL_0411
                                                                                              ));
    /**
     * A one-element set, so a contains check against it behaves like an equality test with 1201.
     */
    public final static Set<TipoInformacaoAdicional> RETENCAO_RISCO = new HashSet<>(Arrays.asList(TipoInformacaoAdicional.INF_ADICIONAL_1201));

    /**
     * Holds only 1202 and seeds the CESSAO list further down.
     */
    public final static Set<TipoInformacaoAdicional> CONTRATO_CESSAO = new HashSet<>(Arrays.asList(TipoInformacaoAdicional.INF_ADICIONAL_1202));

    /**
     * The nine assignor constants from the 01xx and 07xx blocks; HashSet iteration order is
     * unspecified, and that order carries over to CESSAO.
     */
    public final static Set<TipoInformacaoAdicional> CEDENTE_CESSAO = new HashSet<>(Arrays.asList(INF_ADICIONAL_0102,
                                                                                                  INF_ADICIONAL_0103,
                                                                                                  INF_ADICIONAL_0104,
                                                                                                  INF_ADICIONAL_0702,
                                                                                                  INF_ADICIONAL_0703,
                                                                                                  INF_ADICIONAL_0704,
                                                                                                  INF_ADICIONAL_0705,
                                                                                                  INF_ADICIONAL_0706,
                                                                                                  INF_ADICIONAL_0707));

	/**
	 * Stays null until the static block below runs; because static fields and blocks initialize in
	 * textual order, any static initializer above this point that calls get would fail.
	 */
	private static Map<String, TipoInformacaoAdicional> mapaEnums;

	static {
        carregaMapaEnums();
    }

	/**
	 * Mutable list filled by the next static block; a constant matching both filter calls would be
	 * added twice, since List.addAll keeps duplicates.
	 */
	public final static List<TipoInformacaoAdicional> INFORMACOES_DISPONIVEIS = new ArrayList<>();

	static {
		// Adds the constants matching IDENT_3 and IA_1_OU_6, then those matching IDENT_8 and IA_6,
		// each group in declaration order.
		INFORMACOES_DISPONIVEIS.addAll(getTiposInformacaoAdicional(IdentificacaoCliente.IDENT_3, InfoAdicional.IA_1_OU_6));
		INFORMACOES_DISPONIVEIS.addAll(getTiposInformacaoAdicional(IdentificacaoCliente.IDENT_8, InfoAdicional.IA_6));
	}
    
    /**
     * Starts with the single 1202 element copied from CONTRATO_CESSAO; it must stay declared after
     * that set, since copying a still-null set would throw NullPointerException.
     */
    public final static List<TipoInformacaoAdicional> CESSAO = new ArrayList<>(CONTRATO_CESSAO);

    /**
     * Starts as every constant in declaration order and is trimmed in the block below.
     */
    public final static List<TipoInformacaoAdicional> DIF_CESSAO = new ArrayList<>(Arrays.asList(TipoInformacaoAdicional.values()));
    
    static {
    	// Afterwards CESSAO has ten entries: 1202 followed by the nine CEDENTE_CESSAO constants in
    	// HashSet order.
    	CESSAO.addAll(CEDENTE_CESSAO);
    	// removeAll drops each constant found in CESSAO and keeps the rest in declaration order;
    	// it must run after the addAll above, or only 1202 would be removed.
    	DIF_CESSAO.removeAll(CESSAO);
    }
    
}
