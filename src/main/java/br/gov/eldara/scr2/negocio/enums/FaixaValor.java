package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ENUM que representa os códigos de Faixa de Valor das documentação de lote do SCR.
 * 
 */
public enum FaixaValor implements IEnumerationDominiosCharacter {

    /**
     * Codes are the one-character strings "1" to "5". get matches them exactly, so "01" or " 1"
     * finds nothing.
     */
    ATE_99("1", "R$ 0,01 a R$ 99,99"),
    ENTRE_100_E_499("2", "R$ 100,00 a R$ 499,99"),
    ENTRE_500_E_999("3", "R$ 500,00 a R$ 999,99"),
    ENTRE_1000_E_4999("4", "R$ 1.000,00 a R$ 4.999,99"),
    ACIMA_DE_5000("5", "acima de R$5.000,00");
    
    public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.FaixaValor";
    private static final Logger LOG = LoggerFactory.getLogger(FaixaValor.class);
    
	private String codigo;
    private String descricao;
	
    /**
     * Construtor único.
     * 
     * @param codigo código da instância.
     * @param descricao descrição da instância.
     */
    private FaixaValor(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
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
     * Definição da descrição a ser apresentada nas tabelas de documentos.
     * 
     * @return Descrição para expresão tabular.
     */
    public String toString() {
        // This is the text shown in tables; for example, ENTRE_500_E_999 gives "3 - R$ 500,00 a R$
        // 999,99".
        return this.codigo + " - " + this.descricao;
    }
    
    /*
     * Compõe um mapa das instâncias associadas a cada código
     */
    private static Map<String, FaixaValor> mapaEnums;
    
    static {
        carregaMapaEnums();
    }

    /**
     * Retorna a instância correspondente ao código fornecido.
     * 
     * @param chave chave do mapa representada pela codificação de um valor enum.
     * @return [FaixaValor] Enum correspondente à chave do mapa. 
     */
    public static FaixaValor get(String chave) {
        // A null key returns null at once without logging. Only non-null unknown keys log a
        // warning.
        if (chave == null) { return null; }
        final FaixaValor faixa = mapaEnums.get(chave);
        if (faixa == null) {
            LOG.warn(
                String.format("Tipo de controle '%s' não cadastrado.", chave));
        }
        return faixa;
    }

    /**
     * Itera sobre a lista de valores da enum e os monta em um mapa para localização eficiente.
     */
    private static void carregaMapaEnums() {
        // The map is filled locally and assigned only when complete, so mapaEnums is never seen
        // half filled.
        Map<String, FaixaValor> mapa = new HashMap<String, FaixaValor>();
		for (final FaixaValor faixa : Arrays.asList(FaixaValor.values())) {
			mapa.put(faixa.getCodigo(), faixa);
		}
		mapaEnums = mapa;
    }
}
