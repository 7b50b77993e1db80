/*
 * Runs the REGRA_A15 duplicate check over aggregate records across all parts of a submission. It
 * hands the concatenated target path and the per-part temporary paths to ValidarDuplicidadeUtil.
 * It keeps no state and never serializes.
 */
package br.gov.eldara.scr2.batch.remessa.validacao.regra;

import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

public class RegraFimValidacaoDuplicatasAgregadoA15Remessa extends RegraValidacaoRemessa{

    /** Prefixo do nome do arquivo finalizado. */
    private static final String PREFIXO_ARQUIVO_DESTINO = "SCR2_VD_AGR_DUPLICIDADE_REMESSA";
    
    /** Prefixo do nome do arquivo temporário. */
    private static final String PREFIXO_ARQUIVO_ORIGEM = "SCR2_VD_AGR_DUPLICIDADE";
    
   
    /** {@inheritDoc} */
    @Override
    public void validar(DreDocResultante documentoResultante, IRelatorioErro relatorioErro) {
        // A null document or a null list of received files ends the rule without registering
        // anything.
        if(documentoResultante==null){
            return;
        }
        else if(documentoResultante.getArquivosRecebidos()==null){
            return;
        }else{
            // The third argument, true, is also passed by the A07 aggregate rule, but not by the
            // client-duplicate rules.
            ValidarDuplicidadeUtil validarDuplicidadeUtil =
                new ValidarDuplicidadeUtil(this.criaNomeArquivoConcatenado(documentoResultante),
                        this.gerarNomesArquivosTemporariosRemessa(documentoResultante), true);
            
            validarDuplicidadeUtil.realizaValidacaoDuplicidadeDadosRemessa(relatorioErro, Mensagem.REGRA_A15);
        }
    }
    
    
    /** {@inheritDoc} */
    @Override
    protected String getPrefixoParte() {
        // This rule's files use the SCR2_VD_AGR_DUPLICIDADE prefixes, which keeps them apart from
        // the A07 rule's SCR2_VD_AGR files.
        return PREFIXO_ARQUIVO_ORIGEM;
    }

    /** {@inheritDoc} */
    @Override
    protected String getPrefixoRemessa() {
        return PREFIXO_ARQUIVO_DESTINO;
    }
    
    
    /** {@inheritDoc} */
    @Override
    public void setSerializar(boolean serializar) {
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isSerializar() {
        return false;
    }
    
}
