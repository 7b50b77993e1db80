/*
 * Runs the I03 client-duplicate check for the 3068 variant. The target and part paths come from
 * this rule's own prefixes and go to ValidarDuplicidadeUtil, which compares the records and writes
 * to the report. The flag handled by setSerializar and isSerializar is kept, but validar does not
 * read it.
 */
package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/** I03: verifica se existem registros de cliente duplicados entre as partes da remessa.
 */
public class RegraFimValidacaoDuplicatasClienteRemessa3068 extends RegraValidacaoRemessa{

	/** Prefixo do nome do arquivo finalizado. */
    private static final String PREFIXO_ARQUIVO_DESTINO = "SCR2_VD_CLI_REMESSA_3068";
    
    /** Prefixo do nome do arquivo temporário. */
    private static final String PREFIXO_ARQUIVO_ORIGEM = "SCR2_VD_CLI_3068";
    
   /**
    * False until setSerializar is called.
    */
   private boolean serializar;
    /** {@inheritDoc} */
    @Override
    public void validar(DreDocResultante documentoResultante, IRelatorioErro relatorioErro) {
    	// With no document or no received-file list, nothing is checked and nothing is reported.
    	if(documentoResultante==null){
    		return;
    	}
    	else if(documentoResultante.getArquivosRecebidos()==null){
    		return;
    	}else{
	        ValidarDuplicidadeUtil validarDuplicidadeUtil =
	            new ValidarDuplicidadeUtil(this.criaNomeArquivoConcatenado(documentoResultante),
	                    this.gerarNomesArquivosTemporariosRemessa(documentoResultante));
	        validarDuplicidadeUtil.realizaValidacaoDuplicidadeDadosRemessa(relatorioErro, Mensagem.REGRA_I03);
    	}
    }

	/** {@inheritDoc} */
    @Override
    protected String getPrefixoParte() {
        // The 3068 suffix keeps these files apart from those of the other client rules.
        return PREFIXO_ARQUIVO_ORIGEM;
    }

    /** {@inheritDoc} */
    @Override
    protected String getPrefixoRemessa() {
        return PREFIXO_ARQUIVO_DESTINO;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isSerializar() {
        return serializar;
    }

    /** {@inheritDoc} */
    @Override
    public void setSerializar(boolean serializar) {
        this.serializar = serializar;
    }
}
