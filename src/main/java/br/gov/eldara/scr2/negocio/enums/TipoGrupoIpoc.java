/*
 * Holds a single group type, PADRAO with integer code 0, and the static lookups around it. It
 * resolves by code through mapaEnums and by description text through get(String), and it keeps a
 * separate code-to-text map and a per-code DRE flag map. The static block runs after all static
 * field initializers above it, so mapaDRE already exists while mapaEnums and mapaDescricao are
 * created inside the block.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoGrupoIpoc implements IEnumerationDominiosInteger {
  PADRAO(0, "PADRÃO");

  /**
   * A fixed-size list from Arrays.asList; getListaTipoGrupoIpoc instead builds a new ArrayList on
   * each call.
   */
  public static final List<TipoGrupoIpoc> L_TIPOGRUPO_VALIDACAO = Arrays.asList(PADRAO);
  public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoGrupoIpoc";
  
  private TipoGrupoIpoc(Integer codigo, String descricao) {
    this.codigo = codigo;
    this.descricao = descricao;
  }
  
  private Integer codigo;
  private String descricao;
  
  private final static Logger LOG = LoggerFactory.getLogger(TipoGrupoIpoc.class);
  
  private static Map<Integer, String> mapaDescricao;
  
  private static Map<Integer, TipoGrupoIpoc> mapaEnums;
  
  private static Map<Integer, Boolean> mapaDRE = new HashMap<Integer, Boolean>();
  
  public static List<TipoGrupoIpoc> getListaTipoGrupoIpoc(){
    List<TipoGrupoIpoc> lista = new ArrayList<TipoGrupoIpoc>();
    lista.add(PADRAO);
    return lista;
  }
  
  static{
    carregaMapaEnums();
    carregaMapaDescricao();
    
  }
 
  @Override
  public Integer getCodigo() {
    return this.codigo;
  }
 
  @Override
  public String getDescricao() {
    return this.descricao;
  }
  
  @Override
  public String toString() {
    return this.descricao;
  }
  
  public boolean hasDRE(){
    return getDRE(this.codigo);
  }
  
  public static String getTextoDescricao(Integer chave){
    return mapaDescricao.get(chave);
  }
  
  /**
   * Boolean.TRUE.equals turns a missing or null entry into false instead of a NullPointerException
   * from unboxing.
   */
  public static boolean getDRE(Integer chave){
    return Boolean.TRUE.equals(mapaDRE.get(chave));
  }
  
  /**
   * Unknown codes, including null, log a warning and return null.
   */
  public static TipoGrupoIpoc get(Integer chave) {
    
    TipoGrupoIpoc tipoDocumento = mapaEnums.get(chave);
    
    if (tipoDocumento == null) {
      LOG.warn(String.format("Tipo Grupo Ipoc '%s' não cadastrada.", chave));
    }
    
    return mapaEnums.get(chave);
      
  }
  
  private static void carregaMapaDescricao() {
    mapaDescricao = new HashMap<Integer, String>();
	// The stored text "PADRAO" has no accent, unlike getDescricao's "PADRÃO", so
	// getTextoDescricao(0) and PADRAO.getDescricao() return different strings.
	adicionarDescricaoMapa(PADRAO, "PADRAO");
	
  }
  
  private static void adicionarDescricaoMapa(TipoGrupoIpoc tipoGrupoIpoc, String descricao) {
    
    mapaDescricao.put(tipoGrupoIpoc.getCodigo(), descricao);     
  }
  
  /**
   * Matches against getDescricao exactly, so "PADRÃO" returns PADRAO while "PADRAO", "padrão" or
   * null return null, and no warning is logged.
   */
  public static TipoGrupoIpoc get(String tipo) {
	
	TipoGrupoIpoc retorno = null;  
    
    if (PADRAO.getDescricao().equals(tipo)){
      retorno =  PADRAO;
    } 
	  
	return retorno;
  }
  

  private static void carregaMapaEnums() {
    
    mapaEnums = new HashMap<Integer, TipoGrupoIpoc>();
    
    for (TipoGrupoIpoc tp : TipoGrupoIpoc.values()) {
      adicionarEnumMapa(tp);
    }
    
  }

  private static void adicionarEnumMapa(TipoGrupoIpoc estado) {
    mapaEnums.put(estado.getCodigo(), estado);
  }

}
