package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.entidade.AbstractAgregado;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3040;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;

/**
 * Regra A07 - Duplicidade na chave de identificação do agregado. As chaves são
 * gravadas em um arquivo temporário e a duplicidade é verificada ao concluir a
 * validação.
 */
public class RegraA07 implements RegraValidacao<AbstractAgregado> {

    /**
     * Keeps A07's temporary file apart from A15's, whose prefix differs, so both rules can run on
     * the same received file.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2_VD_AGR";
    
    /**
     * Collects one key per aggregate during validar; duplicates are only searched for in
     * concluirValidacao.
     */
    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

    public RegraA07(AqrArquivoRecebido arquivoRecebido) {
        // The path is the validation directory for the document type plus the file name built
        // below, so each received file gets its own key file.
        validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(
                ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento()) + criaNomeArquivoTemporario(arquivoRecebido));
    }
    
    @Override
    public void validar(AbstractAgregado agregado, IRelatorioErro relatorioErro) {
        // Only writes the key. No error can be reported here, because a duplicate may appear later
        // in the file.
        validadorDuplicidadeUtil.escreverLinha(AgregadorDoc3040.getChave(agregado));
    }
    

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {
        // Must run after every validar call, since it compares the keys already written.
        validadorDuplicidadeUtil.realizaValidacaoDuplicidadeDados(relatorioErro, Mensagem.REGRA_A07);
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
            // Example: pk 10, resulting document 20, protocol "P1", shipment 3 part 1, institution
            // 7 gives "SCR2_VD_AGR.10.20.P1.3.1.7.txt".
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
