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

/**
 * <p>
 * Validar se o IPOC já foi informado para outra operação (Elemento Op) ou informado como Identificação atribuida da
 * operação pela IF credora (Elemento InfA - código 0316).
 * <ul>
 * <li>Obter no elemento 'Op' o valor do atributo 'ipoc' e registrá-lo no arquivo de validação de duplicidade;</li>
 * <li>Para cada elemento '<strong>InfA</strong>' com código '<strong>0316</strong>', se '<strong>INF-CD</strong>' e
 * '<strong>INF-NCONT</strong>' estiverem preenchidos e '<strong>INF-CD</strong>' for diferente do IPOC da operação,
 * registrar o valor no arquivo de validação de duplicidade;</li>
 * <li>Caso contrário, '<strong>Atribuir erro</strong>' para a situação.</li>
 * </ul>
 * </p>
 * 
 */
public class RegraS79 extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    /**
     * First part of the temporary file name. RegraS79A uses the same prefix.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2_VD_IPOC";
    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;
    
    /**
     * arquivoRecebido must not be null, since its document type is read here before the name
     * builder's own null check runs.
     */
    public RegraS79(boolean registraErro, AqrArquivoRecebido arquivoRecebido) {
        super(registraErro);
        
        this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento()) + criaNomeArquivoTemporario(arquivoRecebido), true);
        this.validadorDuplicidadeUtil.setArquivoRecebido(arquivoRecebido);
    }

    /**
     * Left-pads with zeros to the given width. A longer value is returned unchanged, not cut.
     * Example: "12345" at width 19 gives 14 zeros followed by 12345.
     */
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

    /**
     * Right-pads with spaces to the given width. A longer value is returned unchanged, and null
     * gives "".
     */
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
     * Operation line layout: the IPOC padded to 67, then "AA", then the 19-digit id, 88 characters
     * in all. The tag at position 68 separates operation lines from InfA lines, which use "CD".
     */
    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
    	
        if (eop != null) {
        	
        	if(eop.getIpoc() != null) {
        		
        		// The key must be an EopEvolucaoOperacaoPK. Any other key type throws
        		// ClassCastException here.
        		long eopId = ((EopEvolucaoOperacaoPK) eop.getPk()).getId();
	        	String eopIdString = String.valueOf(eopId);
	        	String eopTamanhoIdeal = obterEopIdComZerosAEsquerda(eopIdString, 19);
	        	String ipoc = obterIpocComBrancosADireita(eop.getIpoc(), 67);
	        	
	        	//Escrevendo no arquivo
	        	validadorDuplicidadeUtil.escreverLinha(String.format("%s%s", ipoc, "AA" + eopTamanhoIdeal));
        	}
        }
        
        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            if (TipoInformacaoAdicional.INF_ADICIONAL_0316.equals(inf.getInfCdTp())) {
            	
            	String infCdIpoc = inf.getInfCd();
            	
            	// Erro se faltar o contador ou o código, ou se o código repetir o IPOC da própria operação
            	if (!(inf.getInfQtReg() != null && !StringUtils.isEmpty(infCdIpoc) && !infCdIpoc.equals(eop.getIpoc()))) {
            		// The variable is reused to hold the location text for the message; it no
            		// longer holds an IPOC.
            		infCdIpoc = String.format("(Elemento 'Op', Remessa = %s, Parte = %s, Linha Arquivo XML = %s)", 
            				eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
            		registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S79, infCdIpoc);	
            	} else {
            		String ipocInfCd = obterIpocComBrancosADireita(inf.getInfCd(), 67);
	            	// InfA line layout: the code padded to 67, then "CD", 69 characters in all.
	            	validadorDuplicidadeUtil.escreverLinha(String.format("%s", ipocInfCd + "CD"));
            	}
            }
        }
        
    }

    /**
     * The name is the prefix and six identifying values joined by dots, ending in ".txt". It is
     * null when no file is given.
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
