/*
 * Runs the S79 duplicate check on IPOC records across the parts of a submission. Unlike the other
 * duplicate rules, it skips single-part submissions and logs when input is missing. It also gives
 * ValidarDuplicidadeUtil the document and this rule's serialization flag before calling the
 * IPOC-specific check.
 */
package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** S79: verifica se existem registros IPOC duplicados entre as partes da remessa.
 */
public class RegraFimValidacaoDuplicatasIPOCRemessa extends RegraValidacaoRemessa {

	private static final Logger LOG = LoggerFactory
			.getLogger(RegraFimValidacaoDuplicatasIPOCRemessa.class);
    /** Prefixo do nome do arquivo finalizado. */
    private static final String PREFIXO_ARQUIVO_DESTINO = "SCR2_VD_IPOC_REMESSA";
    
    /** Prefixo do nome do arquivo temporário. */
    private static final String PREFIXO_ARQUIVO_ORIGEM = "SCR2_VD_IPOC";
    
    /**
     * Set by setSerializar and forwarded to the utility on each validar call; false until set.
     */
    private boolean serializar;
    
    /** {@inheritDoc} */
    @Override
    public void validar(DreDocResultante documentoResultante, IRelatorioErro relatorioErro) {
    	
    	// Both missing-input exits log at info level and register nothing in the report.
    	if (documentoResultante == null) {
    		LOG.info("Não tem documentoResultante, matou a execução");
    		return;
    	} else if (documentoResultante.getArquivosRecebidos() == null) {
    		LOG.info("Não tem Arquivos Recebidos, matou a execução");
            return;
        } else if(documentoResultante.getArquivosRecebidos().size() == 1){
        	// remessa com uma única parte: nada a validar
        	return;
        }else{
            // Reached with two or more parts, or with an empty list, which the size test does not
            // catch. The document and flag are set on the utility before the check call, so the
            // check runs with both in place.
            ValidarDuplicidadeUtil validarDuplicidadeUtil =
                new ValidarDuplicidadeUtil(this.criaNomeArquivoConcatenado(documentoResultante),
                        this.gerarNomesArquivosTemporariosRemessa(documentoResultante));
        	validarDuplicidadeUtil.setDocumentoResultante(documentoResultante);
            validarDuplicidadeUtil.setSerializar(isSerializar());
            validarDuplicidadeUtil.realizaValidacaoDuplicidadeDadosIPOCRemessa(relatorioErro, Mensagem.REGRA_S79);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String getPrefixoParte() {
        // IPOC files use the SCR2_VD_IPOC prefixes, which keeps them apart from the other
        // duplicate rules' files.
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
