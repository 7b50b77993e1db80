/*
 * Defines three severity levels keyed by the codes "1" to "3". It resolves a code string back to
 * its level through a HashMap filled once in the static block.
 */
package br.gov.eldara.scr2.negocio.enums;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum TipoGravidadeEnum implements IEnumerationDominiosCharacter {
	
  BAIXA("1", "Baixa"),
  MEDIA("2", "Média"),
  ALTA("3", "Alta");
  
  
  private static final Logger LOG = LoggerFactory.getLogger(TipoGravidadeEnum.class);
  public static final String CLASS_NAME = "br.gov.eldara.scr2.negocio.enums.TipoGravidadeEnum";	   
  
  private static Map<String, TipoGravidadeEnum> mapaEnums;
  
  static {
    carregaMapaEnums();
  }
  
  private String codigo;
  private String descricao;

  private TipoGravidadeEnum(String codigo, String descricao) {
    this.codigo = codigo;
    this.descricao = descricao;
  }
  
  @Override
  public String getCodigo() {
    return this.codigo;
  }

  @Override
  public String getDescricao() {
    return this.descricao;
  }
  
  @Override
  public String toString() {
    // Joins code and description, e.g. MEDIA prints as "2 - Média".
    return this.codigo + " - " + this.descricao;
  }
  
  /**
   * Matches the string exactly: "2" gives MEDIA, while "02" or null returns null after logging a
   * warning.
   */
  public static TipoGravidadeEnum get(String chave) {
	  
	  TipoGravidadeEnum tipo = mapaEnums.get(chave);
	  
	  if (tipo == null) {
		  LOG.warn(String.format("Tipo Gravidade '%s' não cadastrada.", chave));
	  }
	  
	  return tipo;
  }
  
  private static void carregaMapaEnums() {
	  Map<String, TipoGravidadeEnum> mapa = new HashMap<String, TipoGravidadeEnum>();
	    
	  // Adds one entry per constant in declaration order; a repeated code would keep only the
	  // later constant.
	  for (TipoGravidadeEnum gravidade : Arrays.asList(TipoGravidadeEnum.values())) {
		  mapa.put(gravidade.getCodigo(), gravidade);
	  }
	    
	  mapaEnums = mapa;
	}
}
