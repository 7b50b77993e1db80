package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacaoPK;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Validar se o IPOC já foi informado para outra operação (Elemento Op) ou informado como Identificação atribuida da
 * operação pela IF credora (Elemento InfA - código 0316).
 * <ul>
 * <li>Obter no elemento 'Op' o valor do atributo 'ipoc' e registrá-lo, com o tipo de ação, no arquivo de validação
 * de duplicidade;</li>
 * <li>Para cada elemento '<strong>InfA</strong>' com código '<strong>0316</strong>', se '<strong>INF-CD</strong>' e
 * '<strong>INF-NCONT</strong>' estiverem preenchidos e '<strong>INF-CD</strong>' for diferente do IPOC da operação,
 * registrar o valor e a linha no arquivo de validação de duplicidade;</li>
 * <li>Caso contrário, '<strong>Atribuir erro</strong>' para a situação.</li>
 * </ul>
 * </p>
 * 
 */
public class RegraS79A extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

	protected static final Logger LOG = LoggerFactory.getLogger(RegraS79A.class);

    private static final String PREFIXO_ARQUIVO = "SCR2_VD_IPOC";
    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;
    
    public RegraS79A(boolean registraErro, AqrArquivoRecebido arquivoRecebido) {
        super(registraErro);
        
        // arquivoRecebido must not be null, because its document type is read before the name
        // builder's null check.
        this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento()) + criaNomeArquivoTemporario(arquivoRecebido), true);
        this.validadorDuplicidadeUtil.setArquivoRecebido(arquivoRecebido);
    }

    protected String obterEopIdComZerosAEsquerda(String eopId, final int tamanhoTotalEopId) {
        if (eopId == null) {
            return "";
        }
        final int tamanhoEopId = eopId.length();
        int necessarioAdicionar = tamanhoTotalEopId - tamanhoEopId;
        StringBuilder eopIdComZeros = new StringBuilder();

        for (int i = 0; i <= necessarioAdicionar - 1; i++) {
            eopIdComZeros.append("0");
        }

        eopIdComZeros.append(eopId);

        return eopIdComZeros.toString();
    }

    protected String obterIpocComBrancosADireita(String ipoc, final int tamanhoTotalIpoc) {
        if (ipoc == null) {
            return "";
        }
        final int tamanhoIpoc = ipoc.length();
        int necessarioAdicionar = tamanhoTotalIpoc - tamanhoIpoc;
        StringBuilder ipocComBrancos = new StringBuilder();
        ipocComBrancos.append(ipoc);

        for (int i = 0; i <= necessarioAdicionar - 1; i++) {
            ipocComBrancos.append(" ");
        }

        return ipocComBrancos.toString();
    }

    /**
     * Operation line layout: the IPOC padded to 67, then "AA", the 19-digit id and the action type
     * name. Example: id 42 gives "AA0000000000000000042" followed by the name.
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    	
        if (eop != null) {
        	
        	if(eop.getIpoc() != null) {
        		
        		long eopId = 0;
        		// If the key is missing or of another type, the exception is caught and logged.
        		// The line is still written, with id 0 padded to nineteen zeros.
        		try {
        			eopId = ((EopEvolucaoOperacaoPK) eop.getPk()).getId();
				} catch (Exception e) {
					LOG.error("Alteração de uma operação com ipoc: " + eop.getIpoc() + " que não existe no banco: não vai escrever no arquivo.");
				}
        		
	        	String eopIdString = String.valueOf(eopId);
	        	String eopTamanhoIdeal = obterEopIdComZerosAEsquerda(eopIdString, 19);
	        	String ipoc = obterIpocComBrancosADireita(eop.getIpoc(), 67);
	        	
	        	//Escrevendo no arquivo
	        	validadorDuplicidadeUtil.escreverLinha(
	        			String.format("%s%s", ipoc, "AA" + eopTamanhoIdeal + eop.getTipoAcao().getNome()));
        	}
        }
        
        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            if (TipoInformacaoAdicional.INF_ADICIONAL_0316.equals(inf.getInfCdTp())) {
            	
            	// Ipoc informado nessa info adicional
            	String infCdIpoc = inf.getInfCd();
            	
            	boolean existeEopPorIpoc = false;
            	
            	// Erro se faltar o contador ou o código, ou se o código repetir o IPOC da própria operação
            	if (!(inf.getInfQtReg() != null && !StringUtils.isEmpty(infCdIpoc) && !infCdIpoc.equals(eop.getIpoc()))) {
            		// Location text replaces the code for the message. Unlike RegraS79, only the
            		// XML line number is given.
            		infCdIpoc = String.format("(Elemento 'Op', Linha Arquivo XML = %s)", 
            				eop.getNumeroLinha());
            		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S79A, infCdIpoc);	
            	} else {
	            	String ipocInfCd = obterIpocComBrancosADireita(inf.getInfCd(), 67);
	            	String numLinha = obterIpocComBrancosADireita(String.valueOf(eop.getNumeroLinha()), 5);
	            	// InfA line layout: the code padded to 67, then "CD", one S/N flag taken from
	            	// existeEopPorIpoc, and the line number padded to 5. The line is 75 characters
	            	// when the number fits in 5.
	            	validadorDuplicidadeUtil.escreverLinha(
	            			String.format("%s", ipocInfCd + "CD" + (existeEopPorIpoc ?  "S" : "N") + numLinha));
            	}
            }
        }
        
    }

    /**
     * Same naming rule as RegraS79, so both rules build the same file name for the same received
     * file.
     */
    private String criaNomeArquivoTemporario(AqrArquivoRecebido arquivoRecebido) {
        String retorno = null;

        if (arquivoRecebido != null) {
            retorno = String.format("%s.%s.%s.%s.%s.%s.%s.txt", PREFIXO_ARQUIVO, arquivoRecebido.getPk(),
                    arquivoRecebido.getDocumentoResultante().getPk(), arquivoRecebido.getProtocoloTrim(),
                    arquivoRecebido.getNumeroRemessa(), arquivoRecebido.getParteRemessa(), arquivoRecebido
                            .getInstituicaoFinanceira().getPk());
        }
        
        return retorno;
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
    	// Closes the duplicity file. Call it once, after the last validar call.
    	validadorDuplicidadeUtil.realizafecharArquivoEscrita();
    }
    
    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    	// Não existe nada a ser feito
    }

}
