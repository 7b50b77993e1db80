/*
 * Extends the audit logger so that each billing record and each audit record also goes to the
 * normal path and is then appended as one text line to a local file. The file sits in the "log/"
 * directory found on the system classpath and is named from the current time in the dd-MM-yyyy-HH
 * pattern, so each hour gets its own file. Billing files end in "cobranca.tmp" and audit files end
 * in ".tmp".
 */
package br.gov.eldara.scr2.util;

import br.gov.eldara.comum.bilhetagem.Informacoes;
import br.gov.eldara.comum.controle.LogCorporativo;
import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.dto.CriterioConsultaClienteDTO;
import br.gov.eldara.scr2.negocio.dto.LogAuditoriaDTO;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.wicket.util.io.IOUtils;

public class UtilLogAuditoriaStub extends UtilLogAuditoria {

    private static final String LOG = "log/";

    /**
     * The pattern stops at the hour, so all records written within the same hour share one file.
     */
    private final SimpleDateFormat formato = new SimpleDateFormat("dd-MM-yyyy-HH");

    /**
     * Sobrescreve o método UtilLogAuditoria.registraInformacoesDeCobranca() para gravar as informações referentes a Bilhetagem / Cobrancao local.
     */
    @Override
    public void registraInformacoesDeCobranca(CriterioConsultaClienteDTO cliente) {

        // Builds the same Informacoes as the parent class, so both paths record identical content.
        Informacoes informacao = getInformacoesDeCobranca(cliente);

        // Log Corporativo
        LogCorporativo.bilhetagem(informacao);

        // Log Local
        registraInformacoesDeCobrancaArquivo(informacao);

    }

    /**
     * The corporate log has already received the record before this runs, so a failed file write
     * does not undo it.
     */
    private void registraInformacoesDeCobrancaArquivo(Informacoes informacao) {

        FileWriter arquivoAuditoria = null;
        BufferedWriter bufArquivoAuditoria = null;
        try {
            // The "log/" resource must exist on the classpath as a directory, or getSystemResource
            // returns null. Records are appended, so the hour's file keeps every record.
            arquivoAuditoria = new FileWriter(ClassLoader.getSystemResource(LOG).getFile()
                    + formato.format(new Date())
                    + "cobranca.tmp", true);

            bufArquivoAuditoria = new BufferedWriter(arquivoAuditoria);
            bufArquivoAuditoria.write(informacao.toString());
            bufArquivoAuditoria.newLine();

        } catch (IOException e) {
            // The IOException is wrapped in ExcecaoInfraScr, so callers do not handle it as a
            // checked exception.
            throw new ExcecaoInfraScr(e);
        } finally {
            // Closing the buffered writer first flushes the pending line. The second close covers
            // the case where the FileWriter opened but the buffered writer was never created.
            IOUtils.closeQuietly(bufArquivoAuditoria);
            IOUtils.closeQuietly(arquivoAuditoria);
        }

    }


    /**
     * Sobrescreve o método UtilLogAuditoria.gerarLogAuditoria() para gerar o log de auditoria em arquivo texto.
     */
    @Override
    public void gerarLogAuditoria(LogAuditoriaDTO auditoria) {

        // The parent sends the record to the "auditoria" logger before the file is touched, so
        // that entry exists even if the file write fails.
        super.gerarLogAuditoria(auditoria);

        FileWriter arquivoAuditoria = null;
        BufferedWriter bufArquivoAuditoria = null;
        try {
            // The suffix ".tmp" follows the hour directly, so an hour's audit file and billing
            // file differ only by "cobranca" in the name.
            arquivoAuditoria = new FileWriter(ClassLoader.getSystemResource(LOG).getFile()
                    + formato.format(new Date())
                    + ".tmp", true);

            bufArquivoAuditoria = new BufferedWriter(arquivoAuditoria);
            bufArquivoAuditoria.write(auditoria.toString());
            bufArquivoAuditoria.newLine();

        } catch (IOException e) {
            throw new ExcecaoInfraScr(e);
        } finally {
            IOUtils.closeQuietly(bufArquivoAuditoria);
            IOUtils.closeQuietly(arquivoAuditoria);
        }
    }
}
