/*
 * Records, for each operation with an IPOC, a fixed-width line in a temporary text file tied to
 * the received file, and a second kind of line for each 0316 additional information that points to
 * another IPOC. ValidarDuplicidadeUtil does the writing. The constructor opens the writer with a
 * path built from the received file, and validar appends lines as operations arrive.
 * concluirValidacao must be called last to close the file. Additional information entries that
 * lack a quantity, have an empty code or repeat the operation's own IPOC are reported as REGRA_S79
 * instead of being written.
 */
package br.gov.eldara.scr2.parsing.validacao.regra;

import br.gov.eldara.scr2.configuracao.ConfiguracaoSistema;
import br.gov.eldara.scr2.negocio.dao.EopEvolucaoOperacaoDAO;
import br.gov.eldara.scr2.negocio.entidade.AbstractEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.entidade.AbstractInformacaoAdicional;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacaoPK;
import br.gov.eldara.scr2.negocio.enums.Mensagem;
import br.gov.eldara.scr2.negocio.enums.TipoAcaoCorrecaoParcial;
import br.gov.eldara.scr2.negocio.enums.TipoInformacaoAdicional;
import br.gov.eldara.scr2.parsing.util.ValidarDuplicidadeUtil;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.util.ContextoUtil;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegraS79B extends ControleRegistroAvisoErro implements RegraValidacao<AbstractEvolucaoOperacao<?>> {

    protected static final Logger LOG = LoggerFactory.getLogger(RegraS79B.class);

    /**
     * The same prefix is used by RegraS79Semanal; the two names are told apart by the fields
     * criaNomeArquivoTemporario appends.
     */
    private static final String PREFIXO_ARQUIVO = "SCR2_VD_IPOC";

    private final transient ValidarDuplicidadeUtil validadorDuplicidadeUtil;

    private EopEvolucaoOperacaoDAO operacaoDAO;


    /**
     * arquivoRecebido is dereferenced directly here, so it must be non-null; the path is the
     * validation directory for its document type followed by the generated name.
     */
    public RegraS79B(final boolean registraErro, final AqrArquivoRecebido arquivoRecebido) {
        super(registraErro);
        this.validadorDuplicidadeUtil = new ValidarDuplicidadeUtil(ConfiguracaoSistema.getDiretorioValidacao(arquivoRecebido.getTipoDocumento())
                + criaNomeArquivoTemporario(arquivoRecebido), true);

        validadorDuplicidadeUtil.setArquivoRecebido(arquivoRecebido);
    }


    /**
     * Looks the DAO up from ContextoUtil on first use and keeps it in the field, so later calls
     * reuse that instance.
     */
    protected EopEvolucaoOperacaoDAO getEopEvolucaoOperacaoDAO() {
        if (operacaoDAO == null) {
            operacaoDAO = ContextoUtil.getBean(EopEvolucaoOperacaoDAO.class);
        }
        return operacaoDAO;
    }

    /**
     * Left-pads with zeros up to tamanhoTotalEopId; a value already that long or longer is
     * returned unchanged, never cut. Example: "123" with 19 gives sixteen zeros then "123".
     */
    protected String obterEopIdComZerosAEsquerda(String eopId, int tamanhoTotalEopId) {
        if (eopId == null) {
            return "";
        }

        int tamanhoEopId = eopId.length();
        int necessarioAdicionar = tamanhoTotalEopId - tamanhoEopId;
        StringBuilder eopIdComZeros = new StringBuilder();
        for (int i = 0; i <= (necessarioAdicionar - 1); i++) {
            eopIdComZeros.append("0");
        }
        eopIdComZeros.append(eopId);
        return eopIdComZeros.toString();
    }

    /**
     * Right-pads with spaces; longer input passes through whole, so columns only line up while the
     * IPOC fits the width. Example: "ABC" with 5 gives "ABC" plus two spaces.
     */
    protected String obterIpocComBrancosADireita(String ipoc, int tamanhoTotalIpoc) {
        if (ipoc == null) {
            return "";
        }

        int tamanhoIpoc = ipoc.length();
        int necessarioAdicionar = tamanhoTotalIpoc - tamanhoIpoc;
        StringBuilder ipocComBrancos = new StringBuilder();
        ipocComBrancos.append(ipoc);
        for (int i = 0; i <= (necessarioAdicionar - 1); i++) {
            ipocComBrancos.append(" ");
        }
        return ipocComBrancos.toString();
    }

    @Override
    public void validar(AbstractEvolucaoOperacao<?> eop, IRelatorioErro relatorioErro) {
        if (eop != null && eop.getIpoc() != null) {
            long eopId = -1;
            // Any exception while reading the id (missing action, missing stored operation, key of
            // another type) ends the whole call, so the additional-information loop below is
            // skipped too.
            try {

                // INCLUIR takes the id from the operation's own key; every other action takes it
                // from the operation already stored.
                if (eop.getTipoAcao().equals(TipoAcaoCorrecaoParcial.INCLUIR)) {
                    eopId = ((EopEvolucaoOperacaoPK) eop.getPk()).getId();
                } else {
                    eopId = eop.getEvolucaoOperacaoExistente().getPk().getId();
                }
            } catch (Exception e) {
                LOG.error("Alteração de uma operação com ipoc: " + eop.getIpoc()
                        + " que não existe no banco: não vai escrever no arquivo.");
                return;
            }
            String eopIdString = String.valueOf(eopId);

            String eopTamanhoIdeal = obterEopIdComZerosAEsquerda(eopIdString, 19);
            String ipoc = obterIpocComBrancosADireita(eop.getIpoc(), 67);

            // Layout: IPOC padded to 67, "AA", id zero-padded to 19, then the action name; for id
            // 42 that is columns 1-67 IPOC, 68-69 "AA", 70-88 seventeen zeros and "42".
            this.validadorDuplicidadeUtil.escreverLinha(String.format("%s%s", ipoc, "AA" + eopTamanhoIdeal + eop.getTipoAcao().getNome()));
        }

        for (AbstractInformacaoAdicional<?> inf : eop.getInformacoesAdicionais()) {
            if (TipoInformacaoAdicional.INF_ADICIONAL_0316.equals(inf.getInfCdTp())) {
                String infCdIpoc = inf.getInfCd();

                // Queried before the checks below, so it runs for each 0316 entry, whether or not
                // a line is written.
                boolean existeEopPorIpoc = getEopEvolucaoOperacaoDAO().existeEopPorIpoc(eop.getCodigoDatabase(),
                        eop.getEvolucaoCliente().getCodigoCliente(), eop.getEvolucaoCliente().getTipoCliente(), infCdIpoc);

                // Written line: referenced IPOC padded to 67, "CD", then S when a stored operation
                // with that IPOC exists for the same database code, client code and client type,
                // otherwise N, then the source line number padded to 5.
                if (inf.getInfQtReg() != null && !StringUtils.isEmpty(infCdIpoc) && !infCdIpoc.equals(eop.getIpoc())) {

                    String ipocInfCd = obterIpocComBrancosADireita(inf.getInfCd(), 67);
                    String numLinha = obterIpocComBrancosADireita(String.valueOf(eop.getNumeroLinha()), 5);
                    this.validadorDuplicidadeUtil.escreverLinha(
                            String.format("%s", ipocInfCd + "CD" + (existeEopPorIpoc ? "S" : "N") + numLinha));

                } else {

                    // The variable is reused to hold the operation's position text for the
                    // message.
                    infCdIpoc = String.format(
                            "(Elemento 'Op', Remessa = %s, Parte = %s, Linha Arquivo XML = %s)",
                            eop.getNumeroRemessa(), eop.getNumeroParteRemessa(), eop.getNumeroLinha());
                    registrarMensagemRelatorioErro(relatorioErro, Mensagem.REGRA_S79, infCdIpoc);
                }
            }
        }

        return;
    }

    /**
     * Joins prefix, received-file key, resulting-document key, trimmed protocol, remittance
     * number, part and institution key with dots, ending in .txt.
     */
    private String criaNomeArquivoTemporario(final AqrArquivoRecebido arquivoRecebido) {
        String retorno = null;
        if (arquivoRecebido != null) {
            retorno = String.format("%s.%s.%s.%s.%s.%s.%s.txt", PREFIXO_ARQUIVO, arquivoRecebido.getPk(), arquivoRecebido.getDocumentoResultante().getPk(),
                    arquivoRecebido.getProtocoloTrim(), arquivoRecebido.getNumeroRemessa(), arquivoRecebido.getParteRemessa(),
                    arquivoRecebido.getInstituicaoFinanceira().getPk());
        }

        return retorno;
    }

    @Override
    public void concluirValidacao(IRelatorioErro relatorioErro) {

        // Closes the file written by validar, so no lines can follow this call.
        this.validadorDuplicidadeUtil.realizafecharArquivoEscrita();

    }

    @Override
    public void concluirValidacaoPai(IRelatorioErro relatorioErro) {

    }

}
