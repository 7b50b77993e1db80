package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3040;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra A15 - Duplicidade na chave de identificação do agregado. As chaves são
 * gravadas em um arquivo temporário e a duplicidade é verificada ao concluir a
 * validação.
 */
public class RegraA15 implements RegraValidacao<AbstractAgregado> {

    /**
     * Differs from A07's prefix, so the two rules write separate files for the same received file.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2_VD_AGR_DUPLICIDADE";
    
    /**
     * One key per aggregate is written here. Duplicates are found only in concluirValidacao.
     */
    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

    public RegraA15(AqrArquivoRecebido arquivoRecebido) {
        validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(
                ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento()) + criaNomeArquivoTemporario(arquivoRecebido));
    }
    
    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
    	// Uses the A15 key rather than A07's, so the two rules detect duplicates on different
    	// keys.
    	validadorDuplicidadeUtil.escreverLinha(AgregadorDoc3040.getChaveA15(agregado));
    }
    
    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Must follow every validar call, since it reads the whole key file.
        validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDados(relatorioErro, Mensagem.REGRA_A15);
    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {
    }
    
    /**
     * Monta o nome do arquivo temporário para a validação do arquivo: 
     * prefixo.pkArquivo.pkDocumentoResultante.protocoloTrim.numeroRemessa.parteRemessa.pkInstituicaoFinanceira.txt
     * 
     * @param arquivoRecebido - Contém os dados do processamento para formar o nome do arquivo. 
     * @return Retorna o nomeArquivo.
     */
    private String criaNomeArquivoTemporario(AqrArquivoRecebido arquivoRecebido) {

        String retorno = null;
        
        // With a null argument the name is null.
        if (arquivoRecebido != null) {
            // Example: pk 10, document 20, protocol "P1", shipment 3 part 1, institution 7 gives
            // "SCR2_VD_AGR_DUPLICIDADE.10.20.P1.3.1.7.txt".
            retorno = String.format("%s.%s.%s.%s.%s.%s.%s.txt", 
                    PREFIXO_ARQUIVO,
                    arquivoRecebido.getPk(),
                    arquivoRecebido.getDocumentoResultante().getPk(),
                    arquivoRecebido.getProtocoloTrim(),
                    arquivoRecebido.getNumeroRemessa(),
                    arquivoRecebido.getParteRemessa(),
                    arquivoRecebido.getInstituicaoFinanceira().getPk());
        }

        return retorno;
    }
    
}
