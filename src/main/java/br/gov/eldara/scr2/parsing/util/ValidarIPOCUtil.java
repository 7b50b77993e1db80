/*
 * Checks an IPOC string, a fixed-layout identifier: eight characters of CNPJ, four of modality,
 * one of client type, then a client code whose width depends on that type, and the rest as
 * contract. The obter* extractors cut these segments at fixed offsets. The isIpocValido* checks
 * either compare each segment with an operation's fields or test its form alone. They return an
 * empty string when nothing fails, otherwise the failing segment names joined by commas. Blank
 * input, or input shorter than 21 characters, gets an invalid-IPOC message instead.
 */
package br.gov.eldara.scr2.parsing.util;

import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.enums.ModalidadeOperacao;
import br.gov.eldara.scr2.negocio.enums.TipoCliente;
import br.gov.eldara.scr2.util.Constantes;
import br.gov.eldara.scr2.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ValidarIPOCUtil {
	
	private static final Integer INDEX_CARACTER_CNPJ_IPOC = 8; // Indice para pegar os 8 primeiros caracteres do IPOC
	
	private static final Integer INDEX_CARACTER_MODALIDADE_IPOC = 12; // Indice para pegar os caracter da modalidade
	private static final Integer INDEX_CARACTER_TipoCli_IPOC = 13; // Indice para pegar os caracter do tipo cliente
	
	/**
	 * Upper bound on how many characters may follow the client code, used by the length rule in
	 * isIpocValidoByIPOC and isIpocValidoByIPOCDOC3055.
	 */
	private static final Integer INDEX_CARACTER_TAMANHO_MAX_CONTRATO = 40;
	
	private static final Integer TAMANHO_MINIMO_IPOC = 21; // Tamanho mínimo do IPOC válido
	
	private static final String VIRGULA = ",";

	/**
	 * Compares every IPOC segment, contract included, with the matching field of the operation. A
	 * null operation yields the empty string, the same as a fully consistent one. Failures are
	 * listed in the fixed order CNPJ, Modalidade, CliTp, CliCd, Contrt, for example
	 * 'Inconsistência(s): CNPJ,Contrt'.
	 */
	public static String isIpocValidoByEOP(AbstractEvolucaoOperacao<?> eop) {
		
		String result = StringUtils.EMPTY;
		
		if (eop != null) {
		
			String ipoc = eop.getIpoc();
			
			boolean modalidadeValida = false;
			boolean contratoValido = false;
			String codContrato = null;
			
			if (StringUtils.isEmpty(ipoc)) {
			}
			
			if (StringUtils.isNotBlank(ipoc) && ipoc.length() >= TAMANHO_MINIMO_IPOC) {
				
			
					String cnpj = obterCNPJByIPOC(ipoc);
					String modalidade = obterModalidadeByIPOC(ipoc);
					String tipoCliente = obterTipoClienteByIPOC(ipoc);
					String codCliente = obterCodClienteByIPOC(ipoc);
					
					Integer cnpjIpoc = null;
					
					try {
						// A non-numeric prefix leaves cnpjIpoc null, so the equality below fails
						// and CNPJ is reported. Parsing drops leading zeros, so a prefix of
						// 00012345 matches a stored CNPJ of 12345.
						cnpjIpoc = Integer.parseInt(cnpj);
					} catch (Exception e) {}
					
					  // Se a convers&atilde;o do CNPJ/Modalidade/TipoCliente/CodCliente/Contrato n&atilde;o foi valido
				    // as igualdades retornar&atilde;o false.
					
					boolean cnpjValido = eop.getCnpjIf().equals(cnpjIpoc);
					// The client type is compared here by its code string against the single
					// character at index 12, whereas isIpocValidoByIPOC compares enum values.
					boolean tipoClienteValido = eop.getTipoCliente().getCodigo().equals(tipoCliente);
					boolean codClienteValido = eop.getCodigoCliente().trim().equals(codCliente);
					
					// An operation without a modality always counts as a modality mismatch.
					modalidadeValida = eop.getModalidade() != null ? modalidade.equals(eop.getModalidade().getCodigo()) : false;
				
					// The contract must equal the stored contract code exactly after trimming and
					// StringUtil.removerDelimitador.
					codContrato = obterContratoByIPOC(ipoc);
					
					if (eop.getCodigoContrato() != null && eop.getCodigoContrato().equals(codContrato)) {
						contratoValido = true;
					}
					
					List<String> errosEncontrados = new ArrayList<>();
					
					if (!cnpjValido) {
						errosEncontrados.add("CNPJ");
					}
					
					if (!modalidadeValida) {
						errosEncontrados.add("Modalidade");
					}
					
					if (!tipoClienteValido) {
						errosEncontrados.add("CliTp");
					}
					
					if (!codClienteValido) {
						errosEncontrados.add("CliCd");
					}
					
					if (!contratoValido) {
						errosEncontrados.add("Contrt");
					}
					
					if (errosEncontrados.size() > 0) {
						result += "Inconsistência(s): " + StringUtils.join(errosEncontrados, VIRGULA);
					}
					
			} else {
				// This spelling, 'Ipoc Inválido', differs from the 'IPOC Inválido' used by the
				// other two checks, so callers matching on text must handle both.
				result = "Ipoc Inválido";
			}
			
		}
			
	return result;
		
	}

	/**
	 * True only when isIpocValidoByIPOC returns an empty string, which also happens for a null
	 * operation; the contract comparison of isIpocValidoByEOP plays no part here.
	 */
	public static boolean isIpocValido(AbstractEvolucaoOperacao<?> eop) {
		
		boolean result = false;
		if ("".equals(isIpocValidoByIPOC(eop))) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Stricter than a form check but looser than isIpocValidoByEOP. The modality only has to be a
	 * code that ModalidadeOperacao.get recognises, not the operation's own modality. The contract
	 * is not compared; only its length is limited.
	 */
	public static String isIpocValidoByIPOC(AbstractEvolucaoOperacao<?> eop) {
		
		String result = StringUtils.EMPTY;
		
		if (eop != null) {
		
			String ipoc = eop.getIpoc();
			
			if (StringUtils.isEmpty(ipoc)) {
			}
			
			if (StringUtils.isNotBlank(ipoc) && ipoc.length() >= TAMANHO_MINIMO_IPOC) {
				
					   String cnpj = obterCNPJByIPOC(ipoc);
					   String modalidade = obterModalidadeByIPOC(ipoc);
					   String codCliente = obterCodClienteByIPOC(ipoc);
					   
				     TipoCliente tipoCliente = obterTipoClienteIPOC(ipoc);
				     
				     int tamanhoCodCliente = obterQtdCharCodCliente(tipoCliente);
				     // Index where the contract starts: 13 plus the client-code width for the
				     // IPOC's type, with the fallback width when the type is unknown.
				     int tamanhoMinimoIpoc = INDEX_CARACTER_TipoCli_IPOC + tamanhoCodCliente;
				     
				     boolean validacaoTamanhoContrato = false;
				     // The contract tail may be at most 40 characters, so an IPOC of length 13 +
				     // width + 41 is reported as Contrt.
				     if ((ipoc.length() - tamanhoMinimoIpoc) <= INDEX_CARACTER_TAMANHO_MAX_CONTRATO) {
				    	 validacaoTamanhoContrato = true;
				     }
				    
					// Se a convers&atilde;o do CNPJ/Modalidade/TipoCliente/CodCliente/Contrato n&atilde;o foi valido
				    // as igualdades retornar&atilde;o false.
					
					Integer cnpjIpoc = null;
					
					try {
						cnpjIpoc = Integer.parseInt(cnpj);
					} catch (Exception e) {}
					
					
					boolean cnpjValido = eop.getCnpjIf().equals(cnpjIpoc);
					// A type character that TipoCliente.get does not map leaves tipoCliente null,
					// which never equals the operation's type.
					boolean tipoClienteValido = eop.getTipoCliente().equals(tipoCliente);
					boolean codClienteValido = eop.getCodigoCliente().trim().equals(codCliente);
					boolean modalidadeValida = ModalidadeOperacao.get(modalidade) != null ? true : false;
					
					List<String> errosEncontrados = new ArrayList<>();
					
					if (!cnpjValido) {
						errosEncontrados.add("CNPJ");
					}
					
					if (!modalidadeValida) {
						errosEncontrados.add("Modalidade");
					}
					
					if (!tipoClienteValido) {
						errosEncontrados.add("CliTp");
					}
					
					if (!codClienteValido) {
						errosEncontrados.add("CliCd");
					}
					
					if (!validacaoTamanhoContrato) {
						errosEncontrados.add("Contrt");
					}
					
					if (errosEncontrados.size() > 0) {
						result += "Inconsistência(s): " + StringUtils.join(errosEncontrados, VIRGULA);
					}
					
			} else {
				result = "IPOC Inválido";
			}
		}
			
		return result;
		
	}
	

	/**
	 * Checks a bare IPOC with no operation to compare against, so each segment is only tested for
	 * form. A null input returns the empty string, the same as a fully valid IPOC.
	 */
	public static String isIpocValidoByIPOCDOC3055(String ipoc3055) {
		
		String result = StringUtils.EMPTY;
			
		if (ipoc3055 != null) {
		
			String ipoc = ipoc3055;
			
			if (StringUtils.isEmpty(ipoc)) {
			}
			
			if (StringUtils.isNotBlank(ipoc) && ipoc.length() >= TAMANHO_MINIMO_IPOC) {
				
			
				   String cnpj = obterCNPJByIPOC(ipoc);
					 String modalidade = obterModalidadeByIPOC(ipoc);
					 TipoCliente tipoCliente = obterTipoClienteIPOC(ipoc);
					 String codCliente = obterCodClienteByIPOC(ipoc);
					 
					 
					// Se a conversão do CNPJ/Modalidade/TipoCliente/CodCliente/Contrato não foi valido
				    // as igualdades retornarão false.
				     
				     int tamanhoCodCliente = obterQtdCharCodCliente(tipoCliente);
				     int tamanhoMinimoIpoc = INDEX_CARACTER_TipoCli_IPOC + tamanhoCodCliente;
				     
				     boolean validacaoTamanhoContrato = false;
				     if ((ipoc.length() - tamanhoMinimoIpoc) <= INDEX_CARACTER_TAMANHO_MAX_CONTRATO) {
				    	 validacaoTamanhoContrato = true;
				     }
				    
					boolean cnpjValido = (cnpj.length() == 8 ? true : false);
					boolean modalidadeValida = ModalidadeOperacao.get(modalidade) != null ? true : false;
					boolean tipoClienteValido = tipoCliente != null && TipoCliente.get(tipoCliente.getCodigo()) != null ? true : false;
					// Passes only when the type is one of the six listed kinds and the cut code
					// has that kind's width. obterCodClienteByIPOC returns an empty string when
					// the IPOC is too short for the width, which then fails.
					boolean codClienteValido = verificaQtdCharCodCliente(tipoCliente, codCliente.length());
					
					List<String> errosEncontrados = new ArrayList<>();
					
					if (!cnpjValido) {
						errosEncontrados.add("CNPJ");
					}
					
					if (!modalidadeValida) {
						errosEncontrados.add("Modalidade");
					}
					
					if (!tipoClienteValido) {
						errosEncontrados.add("CliTp");
					}
					
					if (!codClienteValido) {
						errosEncontrados.add("CliCd");
					}
					
					if (!validacaoTamanhoContrato) {
						errosEncontrados.add("Contrt");
					}
					
					if (errosEncontrados.size() > 0) {
						result += "Inconsistência(s): " + StringUtils.join(errosEncontrados, VIRGULA);
					}
					
			} else {
				result = "IPOC Inválido";
			}
			
		}
			
		return result;
		
	}

	/**
	 * Builds a throwaway operation from the IPOC's own segments and runs the operation check.
	 * CNPJ, type and client code therefore compare against themselves, and the outcome turns on
	 * the modality being known and the contract length. Integer.valueOf throws
	 * NumberFormatException when the first eight characters are not a decimal number, or when the
	 * input is null or shorter than eight.
	 */
	public static boolean isIpocValido (String ipoc) {
		
        final EopEvolucaoOperacao opTesteIpoc = new EopEvolucaoOperacao();
        
        opTesteIpoc.setIpoc(StringUtils.trim(ipoc));
        opTesteIpoc.setCnpjIf(Integer.valueOf(obterCNPJByIPOC(ipoc)));
        opTesteIpoc.setTipoCliente(obterTipoClienteIPOC(ipoc));
        opTesteIpoc.setCodigoCliente(obterCodClienteByIPOC(ipoc));
        opTesteIpoc.setModalidade(ModalidadeOperacao.get(obterModalidadeByIPOC(ipoc)));
       
        return isIpocValido(opTesteIpoc);
		
	}

  /**
   * Maps a client type to the width of its client code. The CPF and CNPJ types have their own
   * widths; every other value, null included, falls back to the width for other persons.
   */
  private static int obterQtdCharCodCliente(TipoCliente tipo){
    	
    	int result = Constantes.QTD_DE_CARACTER_CODIGO_OUTRAS_PESSOAS;
 
    	if (TipoCliente.PF_COM_CPF == tipo) {
    		result = Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_FISICA;
    	} else if (TipoCliente.PJ_COM_CNPJ == tipo) { 
    		result = Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA;
    	} else if (TipoCliente.PF_EXTERIOR == tipo || TipoCliente.PF_SEM_CPF == tipo
    			|| TipoCliente.PJ_EXTERIOR == tipo || TipoCliente.PJ_SEM_CNPJ == tipo) {
    		result = Constantes.QTD_DE_CARACTER_CODIGO_OUTRAS_PESSOAS;
    	}
    	
    	return result;
    	
    }
  
  /**
   * Unlike obterQtdCharCodCliente, there is no fallback: a null or unlisted type returns false
   * whatever the length.
   */
  private static boolean verificaQtdCharCodCliente (TipoCliente tipo, Integer qtdCharCodCliente) {

  	
  	if (TipoCliente.PF_COM_CPF == tipo && qtdCharCodCliente == Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_FISICA) {
  		return true;
  	} else if (TipoCliente.PJ_COM_CNPJ == tipo && qtdCharCodCliente == Constantes.QTD_DE_CARACTER_CODIGO_PESSOA_JURIDICA) { 
  		return true;
  	} else if ((TipoCliente.PF_EXTERIOR == tipo || TipoCliente.PF_SEM_CPF == tipo
  			|| TipoCliente.PJ_EXTERIOR == tipo || TipoCliente.PJ_SEM_CNPJ == tipo) && qtdCharCodCliente == Constantes.QTD_DE_CARACTER_CODIGO_OUTRAS_PESSOAS) {
  		return true;
  	}
  	
  	return false;
  	
  }
  
  
	public static String obterCNPJByIPOC(String ipoc) {
		String result = StringUtils.EMPTY;
		// Returns the first eight characters, or an empty string when the input is null, empty or
		// shorter than eight; for example '12345678ABCDX...' gives '12345678'.
		if (StringUtils.isNotEmpty(ipoc) &&  ipoc.length() >= INDEX_CARACTER_CNPJ_IPOC) {
			result = ipoc.substring(0,INDEX_CARACTER_CNPJ_IPOC);
		}
		return result;
	}
	
	public static String obterModalidadeByIPOC(String ipoc) {
		String result = StringUtils.EMPTY;
		// Characters at indexes 8 to 11, which is 'ABCD' for the example above.
		if (StringUtils.isNotEmpty(ipoc) && ipoc.length() >= INDEX_CARACTER_MODALIDADE_IPOC) {
			result = ipoc.substring(INDEX_CARACTER_CNPJ_IPOC,INDEX_CARACTER_MODALIDADE_IPOC);
		}
		return result;
	}
	
	private static String obterTipoClienteByIPOC(String ipoc) {
		String result = StringUtils.EMPTY;
		// Single character at index 12, 'X' in the example.
		if (StringUtils.isNotEmpty(ipoc) && ipoc.length() >= INDEX_CARACTER_TipoCli_IPOC) {
			result = ipoc.substring(INDEX_CARACTER_MODALIDADE_IPOC,INDEX_CARACTER_TipoCli_IPOC);
		}
		return result;
	}
	
	public static TipoCliente obterTipoClienteIPOC(String ipoc) {
		TipoCliente result = null;
		String tipo = obterTipoClienteByIPOC(ipoc);
		if (StringUtils.isNotEmpty(tipo)) {
			// A missing type character gives null without calling TipoCliente.get.
			result = TipoCliente.get(tipo);
		}
		return result;
	}
	
	public static String obterCodClienteByIPOC(String ipoc) {
		String result = StringUtils.EMPTY;
		// The type is resolved before the length check. For short input it comes back null, which
		// only selects the fallback width.
		TipoCliente tipo = obterTipoClienteIPOC(ipoc);
		 if (StringUtils.isNotEmpty(ipoc) && ipoc.length() >= INDEX_CARACTER_TipoCli_IPOC) {
			 int tamanhoCodCliente = obterQtdCharCodCliente(tipo);
			 int tamanhoMinimoIpoc = INDEX_CARACTER_TipoCli_IPOC + tamanhoCodCliente;
			 if (ipoc.length() >= tamanhoMinimoIpoc) {
				 // Cut from index 13 for exactly the type's width. If the IPOC ends before that,
				 // the result stays empty rather than partial.
				 result = ipoc.substring(INDEX_CARACTER_TipoCli_IPOC, tamanhoMinimoIpoc);
			 }
		 }
		return result;
	}
	
	public static String obterContratoByIPOC(String ipoc) {
		String result = StringUtils.EMPTY;
		
		if (StringUtils.isNotEmpty(ipoc) && ipoc.length() >= INDEX_CARACTER_TipoCli_IPOC) {
			
			int tamanhoCodCliente = obterQtdCharCodCliente(obterTipoClienteIPOC(ipoc));
			 int tamanhoMinimoIpoc = INDEX_CARACTER_TipoCli_IPOC + tamanhoCodCliente;
			 if (ipoc.length() >= tamanhoMinimoIpoc) {
				 	// Takes everything from the end of the client code to the end of the string.
				 	// This is empty when the IPOC ends right after the client code.
				 	result = ipoc.substring(tamanhoMinimoIpoc, ipoc.length());
					result = StringUtil.removerDelimitador(StringUtils.trim(result));
			 }
		}
		return result;
	}
}
