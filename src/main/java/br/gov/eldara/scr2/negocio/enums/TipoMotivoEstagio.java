package br.gov.eldara.scr2.negocio.enums;

import br.gov.eldara.scr2.util.EnumUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumeração dos tipos de motivos dos estágios possíveis para o instrumento.
 *
 */
public enum TipoMotivoEstagio implements IEnumerationDominiosCharacter {

    MOT_101("101", "101 - Classificação inicial"),
    MOT_102("102", "102 - Redução do risco de crédito"),
    MOT_103("103", "103 - Ativo que deixou de ser caracterizado como ativo com problema de recuperação de crédito"),
    MOT_201("201", "201 - Aumento significativo de risco"),
    MOT_202("202", "202 - Ativo que deixou de ser caracterizado como ativo com problema de recuperação de crédito"),
    MOT_301("301", "301 - Classificação inicial"),
    MOT_302("302", "302 - Atraso superior a 90 dias"),
    MOT_303("303", "303 - Reestruturação - Recuperação judicial ou extrajudicial"),
    MOT_304("304", "304 - Reestruturação - Outros"),
    MOT_305("305", "305 - Falência decretada"),
    MOT_306("306", "306 - Outra medida judicial que limite, atrase ou impeça o cumprimento das obrigações nas condições pactuadas"),
    MOT_307("307", "307 - Descumprimento de cláusula contratual relevante"),
    MOT_308("308", "308 - Avaliação direta ou indireta de incapacidade financeira para honra da obrigação nas condições pactuadas"),
    MOT_309("309", "309 - Instrumento negociado com desconto significativo"),
    MOT_310("310", "310 - Arrasto"),
    MOT_311("311", "311 - Em processo de cura");
        
    public static final String CLASS_NAME = TipoMotivoEstagio.class.getName();
    
    /**
     * Every code is exactly this many digits, from "101" to "311". The map keys and the padding
     * width in get() must agree.
     */
    public static final int TAMANHO_CAMPO = 3;

    private static Map<String, String> mapaDescricao;

    private static Map<String, TipoMotivoEstagio> mapaEnums;

    private String codigo;

    /**
     * Construtor inicializa a naturezaOperacao.
     *
     * @param naturezaOperacao
     */
    private TipoMotivoEstagio(final String naturezaOperacao, final String descricao) {
        // Only the code is kept. The description argument is not stored; getDescricao() reads
        // mapaDescricao instead.
        this.codigo = naturezaOperacao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCodigo() {
        return codigo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescricao() {
        return getTextoDescricao(codigo);
    }

    /**
     * Retorna a descrição do enum a partir da chave enviada.
     * @param chave chave de busca para o motivo de estágio.
     * @return descrição do enum.
     */
    public static String getTextoDescricao(final String chave) {
        return mapaDescricao.get(chave);
    }

    /**
     * Resgata uma entidade a partir do seu código.
     *
     * @param chave Chave representativa da entidade.
     * @return Entidade. A chave é preenchida à esquerda com zeros até 3 dígitos.
     */
    public static TipoMotivoEstagio get(final String chave) {
    	// Looks up mapaEnums through EnumUtil, passing TAMANHO_CAMPO as the width. The keys in the
    	// map are always three characters.
    	return EnumUtil.getEnumZeroLeftPad(chave, TAMANHO_CAMPO, mapaEnums);
        
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Prints the bare code, for example "302", not the "302 - ..." text returned by
        // getDescricao().
        return codigo;
    }

    /**
     * Iniciando o mapa com as descrições dos motivos de estágio.
     */
    private static void carregaMapaDescricao() {
        mapaDescricao = new HashMap<String, String>();
        // These texts repeat the ones in the constant list, and only this copy is read, so both
        // must change together. MOT_103 and MOT_202 share the same text, as do MOT_101 and
        // MOT_301; they do not collide because the key is the code.
        adicionarDescricaoMapa(MOT_101, "101 - Classificação inicial");
        adicionarDescricaoMapa(MOT_102, "102 - Redução do risco de crédito");
        adicionarDescricaoMapa(MOT_103, "103 - Ativo que deixou de ser caracterizado como ativo com problema de recuperação de crédito");
        adicionarDescricaoMapa(MOT_201, "201 - Aumento significativo de risco");
        adicionarDescricaoMapa(MOT_202, "202 - Ativo que deixou de ser caracterizado como ativo com problema de recuperação de crédito");
        adicionarDescricaoMapa(MOT_301, "301 - Classificação inicial");
        adicionarDescricaoMapa(MOT_302, "302 - Atraso superior a 90 dias");
        adicionarDescricaoMapa(MOT_303, "303 - Reestruturação - Recuperação judicial ou extrajudicial");
        adicionarDescricaoMapa(MOT_304, "304 - Reestruturação - Outros");
        adicionarDescricaoMapa(MOT_305, "305 - Falência decretada");
        adicionarDescricaoMapa(MOT_306, "306 - Outra medida judicial que limite, atrase ou impeça o cumprimento das obrigações nas condições pactuadas");
        adicionarDescricaoMapa(MOT_307, "307 - Descumprimento de cláusula contratual relevante");
        adicionarDescricaoMapa(MOT_308, "308 - Avaliação direta ou indireta de incapacidade financeira para honra da obrigação nas condições pactuadas");
        adicionarDescricaoMapa(MOT_309, "309 - Instrumento negociado com desconto significativo");
        adicionarDescricaoMapa(MOT_310, "310 - Arrasto");
        adicionarDescricaoMapa(MOT_311, "311 - Em processo de cura");
    }

    /**
     * Adiciona o motivo de estágio (com sua descrição) no mapa de descrições.
     *
     * @param motivo enumeração com o motivo de estágio a ser adicionado ao mapa.
     * @param descricao descrição do motivo de estágio.
     */
    private static void adicionarDescricaoMapa(final TipoMotivoEstagio motivo, final String descricao) {
        mapaDescricao.put(motivo.getCodigo(), descricao);
    }

    /**
     * Método para iniciar o mapa de Enums.
     */
    private static void carregaMapaEnums() {
        // Built from values() in a local map and published only when complete, so mapaEnums is
        // either null or full.
        Map<String, TipoMotivoEstagio> mapa = new HashMap<String, TipoMotivoEstagio>();
        for (TipoMotivoEstagio info : Arrays.asList(TipoMotivoEstagio.values())) {
            mapa.put(info.getCodigo(), info);
        }
        mapaEnums = mapa;
    }

    static {
        // The enum map is filled from values(), but descriptions are listed by hand. A new
        // constant added only above still resolves through get() but has a null description.
        carregaMapaEnums();
        carregaMapaDescricao();
    }
}
