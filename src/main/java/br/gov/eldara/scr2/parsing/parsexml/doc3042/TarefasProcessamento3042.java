/*
 * Holds the per-parse collaborators of a 3042 parse (validator, serializer, two aggregators,
 * loader), all created from the parser configuration, plus an MD5 digest over element attributes.
 * A null collaborator means that stage is off, and most methods check for null before delegating.
 * Attributes are fed in through calcularChecksum while parsing; concluirCalculoChecksum then turns
 * the digest into a hex string. When errors were reported, concluirSerializacao deletes the output
 * files instead of closing them.
 */
package br.gov.eldara.scr2.parsing.parsexml.doc3042;

import br.gov.eldara.scr2.excecao.ExcecaoInfraScr;
import br.gov.eldara.scr2.negocio.entidade.AqrArquivoRecebido;
import br.gov.eldara.scr2.negocio.entidade.CliCliente;
import br.gov.eldara.scr2.negocio.entidade.DreDocResultante;
import br.gov.eldara.scr2.negocio.entidade.EopEvolucaoOperacao;
import br.gov.eldara.scr2.negocio.usertype.CodigoDataBase;
import br.gov.eldara.scr2.parsing.agregacao.AgregadorDoc3042;
import br.gov.eldara.scr2.parsing.carregamento.CarregadorDoc3042;
import br.gov.eldara.scr2.parsing.parsexml.configuracao.ConfiguracaoParserDoc3042;
import br.gov.eldara.scr2.parsing.serializacao.doc3042.SerializadorDoc3042;
import br.gov.eldara.scr2.parsing.validacao.IRelatorioErro;
import br.gov.eldara.scr2.parsing.validacao.ValidadorDoc3042;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;

/**
 * Tarefas para serem usadas durante a execução do parser do DOC 3042.
 * 
 */
public class TarefasProcessamento3042 {

    /**
     * Names and values are converted with this charset before hashing; characters it cannot map
     * become the charset's replacement byte.
     */
    private static final String US_ASCII_ENCODE = "us-ascii";
    private static final Logger LOG = LoggerFactory.getLogger(TarefasProcessamento3042.class);
    /**
     * Radix used to print digest bytes as hexadecimal.
     */
    private static final Integer DEZESSEIS = Integer.valueOf(16);

    protected final transient IRelatorioErro relatorioErro;
    protected transient SerializadorDoc3042 serializador;
    protected transient ValidadorDoc3042 validador;
    protected transient CarregadorDoc3042 carregador;
    protected transient AgregadorDoc3042 agregador;
    /**
     * Unlike agregador, this second aggregator is final and is not cleared by
     * desligarSerializacaoAgregacao.
     */
    protected final AgregadorDoc3042 agregadorCliente;

    /**
     * Stays null if MD5 is unavailable; the checksum methods then do nothing.
     */
    protected transient MessageDigest digest;
    /**
     * Lowercase hex MD5 set by concluirCalculoChecksum. It stays null if the validator is off or
     * no digest exists.
     */
    private String calculoFinalChecksum;
    private String calculoChecksumValidador;

    TarefasProcessamento3042(AqrArquivoRecebido arquivoRecebido, CodigoDataBase dataBase, DreDocResultante dre,
            ConfiguracaoParserDoc3042 configuracao, IRelatorioErro relatorioErro) {
        this.relatorioErro = relatorioErro;
        this.validador = configuracao.criaValidador(dataBase, relatorioErro);
        this.serializador = configuracao.criaSerializador(dre, arquivoRecebido);
        // Mirrors isSerializadorAtivo(); validation counts as external exactly when no serializer
        // was created.
        boolean isSerializar;
        if (serializador != null) {
            isSerializar = true;
        } else {
            isSerializar = false;
        }
        if (this.validador != null) {
            boolean validacaoExterna = !isSerializadorAtivo();
            LOG.info("Tipo de validação é externa? " + validacaoExterna);
            this.validador.adicionarRegrasSerializacaoValidacaoRemessa(arquivoRecebido, isSerializar, validacaoExterna);
        }

        // Each aggregator comes from its own configuration call, so disabling agregador leaves
        // agregadorCliente in place.
        agregador = configuracao.criaAgregador();
        agregadorCliente = configuracao.criaAgregador();

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LOG.warn(e.getLocalizedMessage(), e);
        }
        carregador = configuracao.criaCarregador();
    }

    public SerializadorDoc3042 getSerializador() {
        return serializador;
    }

    public ValidadorDoc3042 getValidador() {
        return validador;
    }

    public AgregadorDoc3042 getAgregador() {
        return agregador;
    }

    public AgregadorDoc3042 getAgregadorCliente() {
        return agregadorCliente;
    }

    public CarregadorDoc3042 getCarregador() {
        return carregador;
    }

    public boolean isSerializadorAtivo() {
        return serializador != null;
    }

    public boolean isValidadorAtivo() {
        return validador != null;
    }

    public boolean isAgregadorAtivo() {
        return agregador != null;
    }

    public void concluirValidacao() {
        if (validador != null) {
            validador.concluirValidacao();
        }
    }

    public void concluirValidacaoTamanhoOperacao(AqrArquivoRecebido aqrArquivoRecebido) {
        if (validador != null) {
            validador.concluirValidacaoArquivo(aqrArquivoRecebido);
        }
    }

    public void concluirValidacaoClienteSemOperacao(AqrArquivoRecebido aqrArquivoRecebido) {
        if (validador != null) {
            validador.concluirValidacaoClienteSemOperacao(aqrArquivoRecebido);
        }
    }

    public void concluirSerializacao() {
        // Errors take precedence: output files are deleted and serialization is switched off
        // rather than the files being closed.
        if (relatorioErro.hasErros()) {
            desligarSerializacaoAgregacao();
        } else if (serializador != null) {
            serializador.fechaTodosArquivos();
        }
    }

    public void calcularChecksum(Attributes attributes) {
        if (digest != null) {
            // For each attribute in order, the name bytes and then the value bytes are fed in with
            // no separator. Attribute order and element order therefore both change the result.
            for (int i = 0; i < attributes.getLength(); i++) {
                try {
                    digest.update(attributes.getQName(i).getBytes(US_ASCII_ENCODE));
                    digest.update(attributes.getValue(i).getBytes(US_ASCII_ENCODE));
                } catch (UnsupportedEncodingException e) {
                    // Any failure, such as a null value, is rethrown wrapped as ExcecaoInfraScr.
                    throw new ExcecaoInfraScr(e);
                } catch (Exception e) {
                    throw new ExcecaoInfraScr(e);
                }
            }
        }
    }

    public void concluirCalculoChecksum() {
        // The final checksum is produced only while the validator is on.
        if (validador != null) {
            if (digest == null) {
                return;
            }
            // digest() also resets the MessageDigest, so any later calcularChecksum calls start a
            // fresh hash.
            byte[] b = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two. Byte
                // 0x0a gives 0x10a, printed "10a", kept as "0a"; byte -1 gives 0x1ff, kept as
                // "ff". An MD5 result thus becomes 32 characters.
                sb.append(Integer.toString((b[i] & 0xff) + 0x100, DEZESSEIS.intValue()).substring(1));
            }
            calculoFinalChecksum = sb.toString();
        }
    }

    public void desligarValidacaoInterna() {
        // Only the validator is cleared; the validation-finishing methods become no-ops
        // afterwards.
        validador = null;
    }

    public void desligarSerializacaoAgregacao() {
        if (serializador != null) {
            // Written files are removed before the references are dropped, so nothing partial is
            // left behind.
            serializador.deletaTodosArquivos();
        }
        serializador = null;
        agregador = null;
    }

    /**
     * @return the calculoFinalChecksum
     */
    public String getCalculoFinalChecksum() {
        return calculoFinalChecksum;
    }

    /**
     * @return the calculoChecksumValidador
     */
    public String getCalculoChecksumValidador() {
        return calculoChecksumValidador;
    }

    /**
     * @param calculoChecksumValidador the calculoChecksumValidador to set
     */
    public void setCalculoChecksumValidador(String calculoChecksumValidador) {
        this.calculoChecksumValidador = calculoChecksumValidador;
    }

    /**
     * Carrega os demais dados da operação.
     */
    public void finalizarDadosOperacao(EopEvolucaoOperacao evolucaoOperacao) {
        // Requires the configuration to have supplied a loader, since carregador is used without a
        // null check.
        carregador.carregarDadosOperacao(evolucaoOperacao);
    }

    /**
     * Carrega os demais dados do cliente.
     */
    public void finalizarDadosCliente(CliCliente cliente) {
        carregador.carregarDadosCliente(cliente);
    }
}
